// Stand-in for Google Mobile Ads' app-open ad (AppOpenAd): no ad network answers here, so every
// load reports "no ad" to its callback on the main thread.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import A0.e_2;
import A0.i_2;
import A0.q_2;
import C0.a_2;
import V1.x_2;

public final class s6 {
    /** Holds the FullScreenContentCallback in a. */
    public static final class CallbackHolder {
        public q_2 a;
    }

    public final CallbackHolder b = new CallbackHolder();

    /** AppOpenAd.load(context, adUnitId, request, callback). */
    public static void a(Context context, String adUnitId, e_2 request, a_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.d(new i_2(3, "No fill.")));
    }

    /** AppOpenAd.show(activity): nothing can be shown without an ad. */
    public final void b(Activity activity) {
        if (b.a != null) b.a.e(new x_2(4, "The ad can not be shown."));
    }
}
