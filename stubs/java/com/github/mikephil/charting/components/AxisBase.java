// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.AxisBase (PhilJay/MPAndroidChart 3.1).
package com.github.mikephil.charting.components;

/** What an axis draws: its line, and for the x axis also the grid lines and the labels. */
public class AxisBase {
    public boolean drawAxisLine = true;

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }
}
