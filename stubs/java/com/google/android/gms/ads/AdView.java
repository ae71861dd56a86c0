// Stand-in for Google Mobile Ads' banner view (com.google.android.gms.ads.AdView, play-services-ads).
// A plain empty view: no ad network answers here, so every load reports "no ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ads.AdEventListener;
import ads.AdRequestBuilder;

public class AdView extends FrameLayout {
    private AdEventListener listener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    /** loadAd(AdRequest): no ad is served, so the listener hears onAdFailedToLoad(NO_FILL). */
    public void a(AdRequestBuilder request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdFailedToLoad(3);
        });
    }
}
