// Stand-in for play-services-measurement's long preference (obfuscated library internal named only by
// DeferredTask case 8 through analytics.UploadState): a() reads, b(long) writes.
package com.google.android.gms.internal.ads;

public final class m5 {
    private long value;

    public long a() {
        return value;
    }

    public void b(long value) {
        this.value = value;
    }
}
