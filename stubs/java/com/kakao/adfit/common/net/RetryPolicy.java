// Stand-in for Kakao AdFit SDK internals (com.kakao.adfit:ads-base): decides whether a failed
// attempt is tried again.
package com.kakao.adfit.common.net;

public interface RetryPolicy {
    int getCurrentTimeout();

    int getCurrentRetryCount();

    void retry(AdFitException error) throws AdFitException;
}
