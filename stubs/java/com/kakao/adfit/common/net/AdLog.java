// Stand-in for Kakao AdFit SDK internals (com.kakao.adfit:ads-base): the SDK's log.
package com.kakao.adfit.common.net;

import android.util.Log;

import java.util.Locale;

public final class AdLog {
    private static final String TAG = "AdFit";
    public static final boolean DEBUG = false;

    private AdLog() {
    }

    public static void debug(String format, Object... args) {
        Log.d(TAG, String.format(Locale.US, format, args));
    }

    public static void warn(String format, Object... args) {
        Log.w(TAG, String.format(Locale.US, format, args));
    }

    public static void error(String format, Object... args) {
        Log.e(TAG, String.format(Locale.US, format, args));
    }
}
