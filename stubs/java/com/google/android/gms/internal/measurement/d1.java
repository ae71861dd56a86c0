// Stand-in for play-services-base's Api descriptor (merged by R8 into the measurement class d1).
package com.google.android.gms.internal.measurement;

public class d1 {
    public final String name;

    public d1(String name) {
        this.name = name;
    }
}
