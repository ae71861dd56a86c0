// Stand-in for Kakao AdFit SDK internals (com.kakao.adfit:ads-base): a request error that carries
// the response.
package com.kakao.adfit.common.net;

public class AuthFailureError extends AdFitException {
    public AuthFailureError(NetworkResponse response) {
        super(response);
    }
}
