// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description (PhilJay/MPAndroidChart 3.1).
package com.github.mikephil.charting.components;

/** The text a chart draws in its corner; a disabled description is not drawn. */
public class Description {
    public String text = "Description Label";
    public boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
