// Stand-in for Kakao AdFit SDK internals (com.kakao.adfit:ads-base): Volley's HttpHeaderParser,
// builds a cache entry from the response headers (Date, Cache-Control max-age, ETag, Last-Modified).
package com.kakao.adfit.common.net.http;

import com.kakao.adfit.common.net.Cache;
import com.kakao.adfit.common.net.NetworkResponse;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class HttpHeaderParser {
    private HttpHeaderParser() {
    }

    public static Cache.Entry parseCacheHeaders(NetworkResponse response) {
        long now = System.currentTimeMillis();
        Map<String, String> headers = response.headers != null ? response.headers : Collections.<String, String>emptyMap();
        long maxAgeMs = 0;
        boolean noCache = false;
        String cacheControl = headers.get("Cache-Control");
        if (cacheControl != null) {
            for (String token : cacheControl.split(",")) {
                token = token.trim();
                if (token.equals("no-cache") || token.equals("no-store")) {
                    noCache = true;
                } else if (token.startsWith("max-age=")) {
                    try {
                        maxAgeMs = Long.parseLong(token.substring(8)) * 1000;
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        }
        if (noCache) {
            return null;
        }
        Cache.Entry entry = new Cache.Entry();
        entry.data = response.data;
        entry.etag = headers.get("ETag");
        entry.serverDate = parseDate(headers.get("Date"));
        entry.lastModified = parseDate(headers.get("Last-Modified"));
        entry.softTtl = now + maxAgeMs;
        entry.ttl = entry.softTtl;
        entry.responseHeaders = headers;
        return entry;
    }

    private static long parseDate(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return httpDateFormat().parse(value).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /** Epoch milliseconds as an HTTP date (If-Modified-Since), the form parseDate reads. */
    static String formatDate(long epochMs) {
        return httpDateFormat().format(new Date(epochMs));
    }

    private static SimpleDateFormat httpDateFormat() {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format;
    }
}
