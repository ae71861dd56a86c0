// Stand-in for Kakao AdFit SDK internals (com.kakao.adfit:ads-base): the SDK's wall clock.
package com.kakao.adfit.common.util;

public class Clock {
    private static final Clock DEFAULT = new Clock();

    public static Clock getDefault() {
        return DEFAULT;
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
