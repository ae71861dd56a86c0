// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarData (PhilJay/MPAndroidChart 3.1).
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** The data sets a bar chart draws; each bar is this wide in x units (the library's default). */
public class BarData {
    public final List<BarDataSet> dataSets = new ArrayList<>();
    public float barWidth = 0.85f;

    public void addDataSet(BarDataSet set) {
        dataSets.add(set);
    }
}
