// Stand-in for Google Mobile Ads' AppOpenAd.AppOpenAdLoadCallback:
// f(ad) = onAdLoaded, d(LoadAdError) = onAdFailedToLoad.
package C0;

import A0.i_2;

public abstract class a_2 {
    public void f(Object ad) {
    }

    public void d(i_2 loadAdError) {
    }
}
