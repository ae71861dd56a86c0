// Stand-in for a play-services-measurement upload component (a library internal named only by
// DeferredTask case 8).
package analytics;

public class SessionModule {
    public final UploadManager manager;

    public SessionModule(UploadManager manager) {
        this.manager = manager;
    }

    public void initialize() {
        manager.initializedComponents++;
    }
}
