/*
 * Each d() call casts the wrapped provider's result to Xe and returns a new ig built with 1.
 */
package com.google.android.gms.internal.ads;

public final class ll implements YA {
    public final hB a;

    public ll(YA provider) {
        this.a = provider;
    }

    @Override
    public final Object d() {
        Xe xe = (Xe) this.a.d();
        return new ig(xe, 1);
    }
}
