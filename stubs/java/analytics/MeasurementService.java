// Stand-in for play-services-measurement's service hub (a library internal named only by
// DeferredTask case 7): its log, settings, config and event logger.
package analytics;

import android.os.Bundle;
import android.util.Log;

/**
 * Holds the log, settings, config and event logger; each static check throws IllegalStateException
 * on a null component, and Config.isEnabled always returns false.
 */
public class MeasurementService {
    public EventLog eventLog;
    public Settings settings;
    public Config config;
    public EventLogger eventLogger;

    public static void checkEventLog(EventLog eventLog) {
        checkNotNull(eventLog);
    }

    public static void checkSettings(Settings settings) {
        checkNotNull(settings);
    }

    public static void checkEventLogger(EventLogger eventLogger) {
        checkNotNull(eventLogger);
    }

    private static void checkNotNull(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static class Settings {
        public final BooleanSetting backgroundState = new BooleanSetting();
    }

    public static class BooleanSetting {
        private boolean value;

        public void set(boolean value) {
            this.value = value;
        }
    }

    public static class Config {
        public boolean isEnabled() {
            return false;
        }
    }

    public static class EventLogger {
        public void logEvent(long timestamp, Bundle params, String origin, String name) {
            Log.d("Measurement", "Event " + origin + "/" + name + " at " + timestamp);
        }
    }
}
