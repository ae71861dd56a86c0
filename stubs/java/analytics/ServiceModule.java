// Stand-in for a play-services-measurement upload component (a library internal named only by
// DeferredTask case 8).
package analytics;

public class ServiceModule {
    public final UploadManager manager;

    public ServiceModule(UploadManager manager, int kind) {
        this.manager = manager;
    }

    public void initialize() {
        manager.initializedComponents++;
    }
}
