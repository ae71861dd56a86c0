// Stand-in for play-services-measurement's activity state (obfuscated library internal named only by
// DeferredTask case 7): c is its session timer, b(...) records the time spent in the foreground.
package com.google.android.gms.internal.ads;

public final class y0_2 {
    public Object c;

    public boolean b(long elapsedTime, boolean force, boolean fromBackground) {
        return false;
    }
}
