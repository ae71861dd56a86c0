// Stand-in for a Google Mobile Ads SDK internal: a provider; d() = get().
package com.google.android.gms.internal.ads;

public interface hB {
    Object d();
}
