// Stand-in for play-services-measurement's session timer (a library internal named only by
// DeferredTask case 7).
package analytics;

public class SessionTimer {
    public void cancel() {
    }
}
