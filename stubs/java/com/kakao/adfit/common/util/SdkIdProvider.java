// Stand-in for Kakao AdFit SDK internals (com.kakao.adfit:ads-base): the SDK install ID, made once
// and kept in the app's preferences.
package com.kakao.adfit.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class SdkIdProvider {
    private SdkIdProvider() {
    }

    public static synchronized String getSdkId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("com.kakao.adfit.preference", Context.MODE_PRIVATE);
        String id = preferences.getString("sdkid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("sdkid", id).apply();
        }
        return id;
    }
}
