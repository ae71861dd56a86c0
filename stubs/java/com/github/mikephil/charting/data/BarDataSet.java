// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarDataSet (PhilJay/MPAndroidChart 3.1).
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** The bars of one set with its label, its colours (used in turn, one per bar) and legend form size. */
public class BarDataSet {
    public final List<BarEntry> entries;
    public final String label;
    public int[] colors = {0xFF8CEAFF};
    public float formSize = 8.0f;
    public boolean drawValues = true;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<BarEntry>();
        this.label = label;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    /** Size in dp of the form that stands for this set in the legend. */
    public void setFormSize(float size) {
        formSize = size;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public int getColor(int index) {
        return colors[index % colors.length];
    }
}
