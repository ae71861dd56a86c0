// Stand-in for FirebaseApp: the default app, made for the running application on first use.
package core;

import android.app.ActivityThread;
import android.content.Context;

public final class AppRegistry {
    private static AppRegistry defaultApp;

    public final Context context;

    private AppRegistry(Context context) {
        this.context = context;
    }

    public static synchronized AppRegistry defaultApp() {
        // Made here on first use, whereas FirebaseApp throws until initializeApp has run.
        if (defaultApp == null) {
            Context context = ActivityThread.currentApplication();
            if (context == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
            }
            defaultApp = new AppRegistry(context);
        }
        return defaultApp;
    }
}
