// Stand-in for play-services-basement's GooglePlayServicesUtilLight: the stand-in services are always
// there (0 = SUCCESS), and their remote context is the app's own.
package availability;

import android.content.Context;

public final class ServicesAvailability {
    public static int versionCode = 12451000;

    private ServicesAvailability() {
    }

    public static int checkAvailability(Context context, int minVersion) {
        return 0;
    }

    public static Context remoteContext(Context context) {
        return context.getApplicationContext();
    }
}
