/*
 * Forwards each ad show callback to the optional delegate first, then updates the AppOpenManager:
 * showing sets isShowingAd, and dismissal clears it, drops the stored ad and calls loadAd.
 */
package app.lotto2;

import A0.q_2;
import V1.x_2;

final public class AdShowCallbackProxy extends q_2 {
    public final AppOpenManager owner;
    public final q_2 delegate;

    public AdShowCallbackProxy(AppOpenManager owner, com.google.ads.mediation.d_2 delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    // ad dismissed: drop it and load the next one
    @Override
    public final void c() {
        final var callback = this.delegate;
        if (callback != null) {
            callback.c();
        }
        this.owner.isShowingAd = false;
        this.owner.appOpenAd = null;
        this.owner.loadAd();
    }

    /**
     * An error is only passed on; isShowingAd and appOpenAd keep their values.
     */
    @Override
    public final void e(x_2 error) {
        final var callback = this.delegate;
        if (callback != null) {
            callback.e(error);
        }
    }

    // ad shown
    @Override
    public final void g() {
        final var callback = this.delegate;
        if (callback != null) {
            callback.g();
        }
        this.owner.isShowingAd = true;
    }
}
