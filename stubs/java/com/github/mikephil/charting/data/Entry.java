// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.Entry (PhilJay/MPAndroidChart 3.1).
package com.github.mikephil.charting.data;

/** One point of a data set: its x position and y value. */
public class Entry {
    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
