// Stand-in for play-services-measurement's local event store (a library internal named only by
// DeferredTask case 8).
package analytics;

public class EventStore {
    public final UploadManager manager;

    public EventStore(UploadManager manager) {
        this.manager = manager;
    }

    public void initialize() {
        manager.initializedComponents++;
    }

    public void prepare() {
    }
}
