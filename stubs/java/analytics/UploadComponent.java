// Stand-in for a play-services-measurement upload component (a library internal named only by
// DeferredTask case 8).
package analytics;

public class UploadComponent {
    public final UploadManager manager;

    public UploadComponent(UploadManager manager) {
        this.manager = manager;
    }
}
