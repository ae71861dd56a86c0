// Stand-in for Kakao AdFit SDK internals (com.kakao.adfit:ads-base): the connection or read timed out.
package com.kakao.adfit.common.net;

public class TimeoutError extends AdFitException {
    public TimeoutError() {
        super();
    }
}
