// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.YAxis (PhilJay/MPAndroidChart 3.1).
package com.github.mikephil.charting.components;

/** The left or right value axis of a chart. */
public class YAxis extends AxisBase {
}
