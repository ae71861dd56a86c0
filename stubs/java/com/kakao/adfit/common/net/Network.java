// Stand-in for Kakao AdFit SDK internals (com.kakao.adfit:ads-base): performs one request.
package com.kakao.adfit.common.net;

public interface Network {
    NetworkResponse performRequest(Request<?> request) throws AdFitException;
}
