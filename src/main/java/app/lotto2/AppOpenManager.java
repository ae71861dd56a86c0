/*
 * Shows an app-open ad when the app's process comes to the foreground, using settings read once
 * from an OptionsBuilder. It listens on two levels: process lifecycle events set and read
 * isShowingAd, and activity callbacks keep currentActivity, the screen an ad is shown on.
 * showAdIfLoaded is the one path to showing an ad. It refuses while isShowingAd is set, starts
 * loadAd when no ad is held or the held one is too old, and otherwise attaches an
 * AdShowCallbackProxy and shows the ad.
 */
package app.lotto2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.internal.ads.s6;

public final class AppOpenManager extends C0.a_2 implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public final A0.e_2 adRequest;
    public final Application application;
    public final String adUnitId;
    public final boolean showAdOnStart;
    public s6 appOpenAd = null;
    public Activity currentActivity;
    public boolean isShowingAd = false;
    public long loadTime = 0;

    /**
     * Reads the application, ad unit id, request and start flag from the config's fields, then
     * registers for activity callbacks and process lifecycle events, so construction alone starts
     * the listening.
     */
    public AppOpenManager(support.OptionsBuilder config, int i) {
        Application application = (Application) config.b;
        this.application = application;
        this.adUnitId = (String) config.c;
        this.adRequest = (A0.e_2) config.d;
        this.showAdOnStart = config.enabled;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner processLifecycleOwner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        processLifecycleOwner.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onApplicationBecameActive() {
        // A null callback is passed, so an ad shown on start reports to no caller.
        if (this.showAdOnStart && !this.isShowingAd) {
            showAdIfLoaded(null);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        // Pause and stop of the process both set isShowingAd, which blocks later showAdIfLoaded
        // calls and the currentActivity update in onActivityStarted.
        this.isShowingAd = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        this.isShowingAd = true;
    }

    // A loaded ad stays valid for four hours
    public final void loadAd() {
        // 14400000 ms is 4 × 60 × 60 × 1000; a load starts only with no ad held or one older than
        // that, and a failure to start it is logged, not thrown.
        if (this.appOpenAd == null || System.currentTimeMillis() - this.loadTime > 14400000) {
            AppOpenLoadCallback appOpenLoadCallback = new AppOpenLoadCallback(this);
            try {
                s6.a(this.application, this.adUnitId, this.adRequest, appOpenLoadCallback);
            } catch (Exception e) {
                Log.e("AppOpenManager", "Can't show the ad: " + e.toString());
            }
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Resume updates currentActivity even while isShowingAd is set, unlike onActivityStarted.
        this.currentActivity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (!this.isShowingAd) {
            this.currentActivity = activity;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    public final void showAdIfLoaded(com.google.ads.mediation.d_2 callback) {
        if (this.isShowingAd) {
            Log.e("AppOpenManager", "Can't show the ad: Already showing the ad");
            return;
        }
        if (this.appOpenAd == null || System.currentTimeMillis() - this.loadTime > 14400000) {
            Log.d("AppOpenManager", "Can't show the ad: Ad not available");
            loadAd();
        } else {
            AdShowCallbackProxy adShowCallbackProxy = new AdShowCallbackProxy(this, callback);
            try {
                // A failure attaching the proxy is only logged; the show call below still runs
                // with the activity last recorded.
                this.appOpenAd.b.a = adShowCallbackProxy;
            } catch (Exception e) {
                Log.d("AppOpenManager", "Screen Callback Error:" + e.toString());
            }
            this.appOpenAd.b(this.currentActivity);
        }
    }

    /**
     * The splash screen hands in its callback here: a fresh ad is shown with it, so the splash
     * hears when the ad is shown and dismissed. Without a fresh ad a load starts and the callback
     * is not kept.
     */
    public final void setListener(com.google.ads.mediation.d_2 listener) {
        showAdIfLoaded(listener);
    }
}
