// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.XAxis (PhilJay/MPAndroidChart 3.1).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

/** The x axis: where its labels go, how they are named, the step between them and its grid lines. */
public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    public XAxisPosition position = XAxisPosition.BOTTOM;
    public IndexAxisValueFormatter valueFormatter;
    public float granularity = 1.0f;
    public boolean drawGridLines = true;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void setValueFormatter(IndexAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    /** The label of the axis position x, or the number itself without a formatter. */
    public String label(float x) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(x) : String.valueOf((int) x);
    }
}
