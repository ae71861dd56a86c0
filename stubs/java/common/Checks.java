// Stand-in for play-services-basement's Preconditions as the map screen names it.
package common;

import android.os.Looper;
import android.text.TextUtils;

public final class Checks {
    private Checks() {
    }

    public static <T> T notNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    public static String notEmpty(String value, Object message) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return value;
    }

    public static void onMainThread(String message) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
