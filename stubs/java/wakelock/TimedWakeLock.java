// Stand-in for play-services' com.google.android.gms.stats.WakeLock (named only by DeferredTask's
// default case): a counted lock.
package wakelock;

public class TimedWakeLock {
    public final Object lock = new Object();
    public String name;
    public int refCount;

    public boolean isHeld() {
        synchronized (lock) {
            return refCount > 0;
        }
    }

    public void release() {
        synchronized (lock) {
            if (refCount > 0) {
                refCount--;
            }
        }
    }

    public void releaseAll() {
        synchronized (lock) {
            refCount = 0;
        }
    }
}
