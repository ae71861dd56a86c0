// Stand-in for Kakao AdFit SDK internals (com.kakao.adfit:ads-base): times one HTTP attempt.
package com.kakao.adfit.common.util;

import android.os.SystemClock;

import com.kakao.adfit.common.net.AdLog;

import java.net.HttpURLConnection;

public class RequestTracker {
    private String url;
    private long startMs;

    public void start(HttpURLConnection connection, Object trackingData) {
        this.url = String.valueOf(connection.getURL());
        this.startMs = SystemClock.elapsedRealtime();
    }

    public void finish(byte[] responseContents) {
        if (url != null && AdLog.DEBUG) {
            AdLog.debug("%s: %d bytes in %d ms", url, responseContents != null ? responseContents.length : 0,
                    SystemClock.elapsedRealtime() - startMs);
        }
    }
}
