package com.google.ads.mediation;

import com.elroro.ailotto.SplashActivity;

import A0.q_2;
import V1.x_2;

/**
 * The splash screen's app-open ad callback. A shown ad marks the splash as waiting for it; when
 * the ad is dismissed or can't be shown the wait is over, and if the splash timer has already run
 * out (isNavigating) the main screen starts here instead of in SplashTimer.
 */
public final class d_2 extends q_2 {
    public final SplashActivity activity;

    public d_2(SplashActivity activity) {
        this.activity = activity;
    }

    // ad dismissed
    @Override
    public final void c() {
        adDone();
    }

    // ad failed to show
    @Override
    public final void e(x_2 error) {
        adDone();
    }

    // ad shown
    @Override
    public final void g() {
        activity.isAdLoaded = true;
    }

    private void adDone() {
        activity.isTimerDone = true;
        if (activity.isNavigating) {
            SplashActivity.goToMain(activity);
        }
    }
}
