// Stand-in for androidx.core's ActivityCompat.requestPermissions under the name the map screen uses.
package permissions;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
