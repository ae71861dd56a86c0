// Stand-in for Google Mobile Ads' InitializationStatus (play-services-ads): no adapters here.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
