package ads;

import android.util.Log;
import android.view.View;

import com.elroro.ailotto.History;
import com.elroro.ailotto.MapActivity2;
import com.elroro.ailotto.StoreActivity;
import com.kakao.adfit.ads.AdListener;

import app.lotto2.AdLoadListener;

/**
 * Listener of the Kakao AdFit banner that replaces a failed Audience Network banner
 * (AdLoadListener.onError). The banner was hidden by its screen, so it is shown once an ad has
 * loaded; on failure it stays hidden. mode picks the screen: 16 History, 17 MapActivity2,
 * 19 StoreActivity.
 */
public final class AdCallback implements AdListener {
    public final AdLoadListener listener;
    public final int mode;

    public AdCallback(AdLoadListener listener, int mode) {
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public final void onAdLoaded() {
        switch (this.mode) {
            case 16:
                ((History) listener.parent).bannerAdView.setVisibility(View.VISIBLE);
                break;
            case 17:
                ((MapActivity2) listener.parent).kakaoAdView.setVisibility(View.VISIBLE);
                break;
            default:
                ((StoreActivity) listener.parent).bannerAdView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onAdFailed(int errorCode) {
        Log.d("AdFit", "banner failed to load: " + errorCode);
    }

    @Override
    public final void onAdClicked() {
    }
}
