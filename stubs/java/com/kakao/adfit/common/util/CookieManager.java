// Stand-in for Kakao AdFit SDK internals (com.kakao.adfit:ads-base): the SDK's cookie store (a
// Kotlin object, hence INSTANCE), kept in memory per host.
package com.kakao.adfit.common.util;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public final class CookieManager {
    public static final CookieManager INSTANCE = new CookieManager();

    private final Map<String, String> cookies = new HashMap<>();

    private CookieManager() {
    }

    public synchronized String getCookie(String url) {
        return cookies.get(hostOf(url));
    }

    public synchronized void setCookie(String url, String cookie) {
        cookies.put(hostOf(url), cookie);
    }

    private static String hostOf(String url) {
        String host = Uri.parse(url).getHost();
        return host != null ? host : url;
    }
}
