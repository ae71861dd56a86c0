// Stand-in for play-services-measurement's "app went to the background" runnable state (a library
// internal named only by DeferredTask case 7).
package analytics;

import com.google.android.gms.internal.ads.Qw;

public class BackgroundTransition {
    public Qw owner;
    public long elapsedTime;
    public long eventTime;
}
