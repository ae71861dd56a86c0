// Stand-in for a Google Mobile Ads SDK internal (the object ll builds from an Xe).
package com.google.android.gms.internal.ads;

public class ig {
    public final Xe a;
    public final int b;

    public ig(Xe a, int b) {
        this.a = a;
        this.b = b;
    }
}
