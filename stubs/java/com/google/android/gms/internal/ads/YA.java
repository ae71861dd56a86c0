// Stand-in for a Google Mobile Ads SDK internal: a provider factory (a kind of hB).
package com.google.android.gms.internal.ads;

public interface YA extends hB {
}
