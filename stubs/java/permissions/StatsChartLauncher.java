// Stand-in for androidx.core's ActivityCompat.requestPermissions (a second R8 name for it).
package permissions;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class StatsChartLauncher {
    private StatsChartLauncher() {
    }

    public static void request(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
