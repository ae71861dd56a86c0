// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Legend (PhilJay/MPAndroidChart 3.1).
package com.github.mikephil.charting.components;

/** The key under or beside a chart: one coloured form per colour of the data, then the set's label. */
public class Legend {
    public enum LegendForm { LINE }
    public enum LegendVerticalAlignment { BOTTOM }
    public enum LegendHorizontalAlignment { LEFT }
    public enum LegendOrientation { HORIZONTAL }

    public LegendForm form;
    public float textSize = 10.0f;
    public LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    public LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    public LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    public boolean drawInside;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    /** Size in dp, as in the library. */
    public void setTextSize(float size) {
        textSize = size;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        verticalAlignment = alignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        horizontalAlignment = alignment;
    }

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    public void setDrawInside(boolean inside) {
        drawInside = inside;
    }
}
