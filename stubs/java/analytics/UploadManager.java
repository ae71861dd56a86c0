// Stand-in for play-services-measurement's upload manager (a library internal named only by
// DeferredTask cases 6 and 8): the components it holds and the calls the start-up makes.
package analytics;

/**
 * Five components' initialize raises initializedComponents toward expectedComponents;
 * checkInitialized throws on a null store, processPending does nothing, accessors return fixed
 * objects.
 */
public class UploadManager {
    public UploadComponent uploadComponent;
    public EventStore eventStore;
    public AppMetadata metadata;
    public UploadState uploadState;
    public Uploader uploader;
    public ServiceModule serviceModule;
    public SessionModule sessionModule;
    public UploadCallback callback;
    public int expectedComponents = 5;
    public int initializedComponents;
    public boolean initialized;

    private final LifecycleTracker scheduler = new LifecycleTracker();
    private final UploadConfig config = new UploadConfig();
    private final EventLog log = new EventLog();
    private final Object clock = new Object();

    public static void checkInitialized(EventStore store) {
        if (store == null) {
            throw new IllegalStateException("Upload component not created");
        }
    }

    public LifecycleTracker scheduler() {
        return scheduler;
    }

    public UploadConfig config() {
        return config;
    }

    public EventLog log() {
        return log;
    }

    public Object clock() {
        return clock;
    }

    public void processPending() {
    }
}
