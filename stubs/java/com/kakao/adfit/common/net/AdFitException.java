// Stand-in for Kakao AdFit SDK internals (com.kakao.adfit:ads-base, not on a public registry): the
// SDK's Volley-style request error, the base of the net errors.
package com.kakao.adfit.common.net;

public class AdFitException extends Exception {
    public final NetworkResponse networkResponse;

    public AdFitException() {
        this.networkResponse = null;
    }

    public AdFitException(NetworkResponse response) {
        this.networkResponse = response;
    }

    public AdFitException(Throwable cause) {
        super(cause);
        this.networkResponse = null;
    }
}
