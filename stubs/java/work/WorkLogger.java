// Stand-in for WorkManager's androidx.work.Logger (named only by DeferredTask case 5).
package work;

import android.util.Log;

public class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();

    public static WorkLogger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message, Throwable... throwables) {
        Log.d(tag, message, throwables.length > 0 ? throwables[0] : null);
    }

    /**
     * Debug always reaches logcat here; WorkManager's logger filters it by its configured level.
     */
    public void error(String tag, String message, Throwable... throwables) {
        Log.e(tag, message, throwables.length > 0 ? throwables[0] : null);
    }
}
