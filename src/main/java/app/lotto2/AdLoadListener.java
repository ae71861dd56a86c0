/*
 * Handles banner ad callbacks for three screens, and mode picks the screen: 0 is History, 1 is
 * MapActivity2, and any other value is StoreActivity. A successful load makes the ad container
 * visible. A failed load hides the container, then destroys and drops the screen's current AdView.
 * It then gives the screen's second banner view a client ID read from a string resource, attaches
 * a new AdCallback and loads it.
 */
package app.lotto2;

import android.view.View;
import android.widget.LinearLayout;

import com.elroro.ailotto.History;
import com.elroro.ailotto.MapActivity2;
import com.elroro.ailotto.StoreActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;
import ads.AdCallback;

public final class AdLoadListener implements AdListener {
    /**
     * Selects the target screen and the cast onError applies, so parent must be an instance of the
     * activity class that matches this mode, or the cast throws ClassCastException.
     */
    public final int mode;
    public final AppCompatActivity parent;
    /**
     * The same layout is shown on load and hidden on error, whatever the mode.
     */
    public final LinearLayout adContainer;

    public AdLoadListener(AppCompatActivity parent, LinearLayout adContainer, int mode) {
        this.mode = mode;
        this.parent = parent;
        this.adContainer = adContainer;
    }

    private final void onAdShown(Ad ad) {
    }

    private final void onAdHidden(Ad ad) {
    }

    private final void onAdPaused(Ad ad) {
    }

    private final void onAdResumed(Ad ad) {
    }

    private final void onAdExpired(Ad ad) {
    }

    private final void onAdReset(Ad ad) {
    }

    @Override
    public final void onAdClicked(Ad ad) {
        switch (this.mode) {
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }

    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // Every branch does the same thing, so the outcome does not depend on mode.
        switch (this.mode) {
            case 0:
                adContainer.setVisibility(View.VISIBLE);
                break;
            case 1:
                adContainer.setVisibility(View.VISIBLE);
                break;
            default:
                adContainer.setVisibility(View.VISIBLE);
        }

    }

    // 광고 로드 실패 시 기존 광고를 정리하고 대체 배너를 불러온다
    @Override
    public final void onError(Ad ad, AdError error) {
        // Each branch keeps the same order: hide the container, destroy the old AdView if there is
        // one, clear the field, then set up and load the replacement. Clearing the field after
        // destroy keeps the screen from holding a destroyed view. Only the code passed to
        // AdCallback differs by screen: 16, 17 or 19.
        switch (this.mode) {
            case 0:
                adContainer.setVisibility(View.GONE);
                AdView facebookAdView1;
                if ((facebookAdView1 = ((History)parent).adView) != null) {
                    facebookAdView1.destroy();
                }

                ((History)parent).adView = (AdView)null;
                ((History)parent).bannerAdView.setClientId(((History)parent).getString(2131689616));
                ((History)parent).bannerAdView.setAdListener(new AdCallback(this, 16));
                ((History)parent).bannerAdView.loadAd();

                break;
            case 1:
                adContainer.setVisibility(View.GONE);
                AdView facebookAdView;
                if ((facebookAdView = ((MapActivity2)parent).facebookAdView) != null) {
                    facebookAdView.destroy();
                }

                ((MapActivity2)parent).facebookAdView = (AdView)null;
                ((MapActivity2)parent).kakaoAdView.setClientId(((MapActivity2)parent).getString(2131689616));
                ((MapActivity2)parent).kakaoAdView.setAdListener(new AdCallback(this, 17));
                ((MapActivity2)parent).kakaoAdView.loadAd();

                break;
            // Any mode other than 0 or 1 lands here and treats parent as a StoreActivity.
            default:
                adContainer.setVisibility(View.GONE);

                AdView facebookAdView2;
                if ((facebookAdView2 = ((StoreActivity)parent).adView) != null) {
                    facebookAdView2.destroy();
                }

                ((StoreActivity)parent).adView = (AdView)null;
                ((StoreActivity)parent).bannerAdView.setClientId(((StoreActivity)parent).getString(2131689616));
                ((StoreActivity)parent).bannerAdView.setAdListener(new AdCallback(this, 19));
                ((StoreActivity)parent).bannerAdView.loadAd();
        }

    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        switch (this.mode) {
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }

    }
}
