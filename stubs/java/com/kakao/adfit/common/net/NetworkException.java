// Stand-in for Kakao AdFit SDK internals (com.kakao.adfit:ads-base): the connection failed.
package com.kakao.adfit.common.net;

public class NetworkException extends AdFitException {
    public NetworkException(Throwable cause) {
        super(cause);
    }
}
