// Stand-in for androidx.core's ActivityCompat.shouldShowRequestPermissionRationale.
package permissions;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class PermissionRationale {
    private PermissionRationale() {
    }

    public static boolean shouldShow(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
