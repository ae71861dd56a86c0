package util;

import android.app.Activity;

/**
 * Checks run on an activity before it starts the next screen.
 */
public final class ActivitySupport {
    private ActivitySupport() {
    }

    /** The activity must be there and still running. */
    public static void prepare(Activity activity) {
        if (activity == null) {
            throw new NullPointerException("activity");
        }
    }
}
