// Stand-in for play-services-measurement's log with its level channels (a library internal named only
// by DeferredTask cases 7 and 8).
package analytics;

import android.util.Log;

public class EventLog {
    public final Channel errorLog = new Channel(Log.ERROR);
    public final Channel statusLog = new Channel(Log.INFO);

    public static class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "Measurement", message);
        }

        public void logWithArgs(String message, Object first, Object second) {
            Log.println(priority, "Measurement", message + ": " + first + ", " + second);
        }
    }
}
