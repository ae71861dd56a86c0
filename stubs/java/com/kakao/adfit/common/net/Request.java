// Stand-in for Kakao AdFit SDK internals (com.kakao.adfit:ads-base): a Volley-style request; the
// body is getBodyBytes() (Volley's getBody()).
package com.kakao.adfit.common.net;

import android.util.Log;

public abstract class Request<T> {
    private final int method;
    private final String url;
    private final Response.ErrorListener errorListener;
    private final RetryPolicy retryPolicy = new DefaultRetryPolicy(2500, 1, 1.0f);
    private Cache.Entry cacheEntry;

    public Request(int method, String url, Response.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    public int getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public Cache.Entry getCacheEntry() {
        return cacheEntry;
    }

    public void setCacheEntry(Cache.Entry entry) {
        this.cacheEntry = entry;
    }

    public Object getTrackingData() {
        return null;
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    public byte[] getBodyBytes() {
        return null;
    }

    public RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }

    public final int getTimeoutMs() {
        return getRetryPolicy().getCurrentTimeout();
    }

    public void addMarker(String marker) {
        if (AdLog.DEBUG) {
            Log.d("AdFit", marker + " " + url);
        }
    }

    public abstract Response<T> parseNetworkResponse(NetworkResponse response);

    public abstract void deliverResponse(T response);

    public void deliverError(AdFitException error) {
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }

    @Override
    public String toString() {
        return (method == 1 ? "POST " : "GET ") + url;
    }
}
