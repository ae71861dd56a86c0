/*
 * Listener for the main activity's banner ad that makes the banner visible once an ad has loaded;
 * it ignores the closed, opened and clicked events.
 */
package app.lotto2;

import ads.AdEventListener;

import com.elroro.ailotto.MainActivity;

public final class BannerAdListener extends AdEventListener {
    public final MainActivity activity;

    public BannerAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdLoaded() {
        // Visibility 0 is View.VISIBLE.
        this.activity.adMobBanner.setVisibility(0);
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onAdClicked() {
    }
}
