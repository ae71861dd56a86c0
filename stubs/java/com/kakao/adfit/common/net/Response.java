// Stand-in for Kakao AdFit SDK internals (com.kakao.adfit:ads-base): a parsed response or an error.
package com.kakao.adfit.common.net;

public class Response<T> {
    public interface ErrorListener {
        void onErrorResponse(AdFitException error);
    }

    public final T result;
    public final Cache.Entry cacheEntry;
    public final AdFitException error;

    private Response(T result, Cache.Entry cacheEntry, AdFitException error) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = error;
    }

    public static <T> Response<T> success(T result, Cache.Entry cacheEntry) {
        return new Response<>(result, cacheEntry, null);
    }

    public static <T> Response<T> error(AdFitException error) {
        return new Response<>(null, null, error);
    }

    public boolean isSuccess() {
        return error == null;
    }
}
