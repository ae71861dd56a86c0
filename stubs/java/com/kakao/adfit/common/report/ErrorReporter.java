// Stand-in for Kakao AdFit SDK internals (com.kakao.adfit:ads-base): the SDK's error report, logged.
package com.kakao.adfit.common.report;

import android.util.Log;

public final class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void report(Throwable throwable) {
        Log.w("AdFit", "SDK error", throwable);
    }
}
