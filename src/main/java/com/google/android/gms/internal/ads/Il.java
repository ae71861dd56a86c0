/*
 * Holds one Dependency, set at construction and exposed as final field a.
 */
package com.google.android.gms.internal.ads;

import common.Dependency;

public final class Il {
    public final Dependency a;

    public Il(Dependency dependency) {
        this.a = dependency;
    }
}
