// Stand-in for Kakao AdFit SDK internals (com.kakao.adfit:ads-base): the User-Agent the SDK sends.
package com.kakao.adfit.common.util;

import android.content.Context;
import android.os.Build;

public final class UserAgentUtils {
    private UserAgentUtils() {
    }

    public static String getUserAgent(Context context) {
        String agent = System.getProperty("http.agent");
        if (agent == null || agent.isEmpty()) {
            agent = "Dalvik/2.1.0 (Linux; U; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
        }
        return agent + " " + context.getPackageName();
    }
}
