// Stand-in for androidx.core's ActivityCompat.shouldShowRequestPermissionRationale (a second R8 name).
package core;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class ActivityHelper {
    private ActivityHelper() {
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
