// Stand-in for Kakao AdFit SDK internals (com.kakao.adfit:ads-base): string checks.
package com.kakao.adfit.common.util;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isNotEmpty(String value) {
        return value != null && !value.isEmpty();
    }
}
