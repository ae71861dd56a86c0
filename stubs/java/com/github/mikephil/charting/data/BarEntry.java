// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarEntry (PhilJay/MPAndroidChart 3.1).
package com.github.mikephil.charting.data;

/** One bar: drawn at x, as high as y. */
public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
