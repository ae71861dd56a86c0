// Stand-in for play-services-measurement's upload callback (a library internal named only by
// DeferredTask case 6 and 8).
package analytics;

public class UploadCallback {
    public final UploadManager manager;

    public UploadCallback(UploadManager manager) {
        this.manager = manager;
    }
}
