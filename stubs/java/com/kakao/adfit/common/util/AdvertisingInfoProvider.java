// Stand-in for Kakao AdFit SDK internals (com.kakao.adfit:ads-base), which read the Google
// advertising ID through Play services. Play services do not run here, so there is no ad ID and
// ad tracking counts as limited.
package com.kakao.adfit.common.util;

import android.content.Context;

public final class AdvertisingInfoProvider {
    private AdvertisingInfoProvider() {
    }

    public static Info getInfo(Context context) {
        return new Info(null, true);
    }

    public static final class Info {
        private final String adId;
        private final boolean limitAdTrackingEnabled;

        public Info(String adId, boolean limitAdTrackingEnabled) {
            this.adId = adId;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getAdId() {
            return adId;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
