// Stand-in for play-services-measurement's stored upload state (a library internal named only by
// DeferredTask case 8).
package analytics;

import com.google.android.gms.internal.ads.m5;

public class UploadState {
    public final UploadManager manager;
    public final m5 firstStartTime = new m5();

    public UploadState(UploadManager manager) {
        this.manager = manager;
    }

    public void initialize() {
        manager.initializedComponents++;
    }
}
