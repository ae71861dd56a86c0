// Stand-in for play-services-location's LocationRequest with its R8 field names: a = priority,
// b = interval, c = fastest interval, d = fastest interval set explicitly; static d(long) checks a duration.
package com.google.android.gms.location;

public class LocationRequest {
    public int a = 102;
    public long b = 3600000L;
    public long c = 600000L;
    public boolean d;

    public LocationRequest() {
    }

    public static void d(long millis) {
        if (millis < 0L) {
            throw new IllegalArgumentException("invalid interval: " + millis);
        }
    }
}
