// Stand-in for play-services-measurement's activity lifecycle tracker (a library internal named only
// by DeferredTask case 7).
package analytics;

import com.google.android.gms.internal.ads.y0_2;

public class LifecycleTracker {
    public Object service;
    public y0_2 activityState;

    public void checkWorkerThread() {
    }
}
