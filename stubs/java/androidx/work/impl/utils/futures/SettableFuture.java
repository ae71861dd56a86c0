// Stand-in for WorkManager's SettableFuture (named only through Worker.f and
// ConstraintTrackingWorker.i in DeferredTask cases 1 and 5): k sets the value, l the failure.
package androidx.work.impl.utils.futures;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import concurrent.PendingResult;

/**
 * There is no get or cancel, so the stored value and failure cannot be read back, unlike
 * WorkManager's SettableFuture.
 */
public class SettableFuture<V> implements PendingResult {
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean done;
    private V value;
    private Throwable failure;

    public boolean k(V value) {
        return complete(value, null);
    }

    public boolean l(Throwable failure) {
        return complete(null, failure);
    }

    private boolean complete(V value, Throwable failure) {
        List<Runnable> toRun;
        synchronized (this) {
            if (done) {
                return false;
            }
            done = true;
            this.value = value;
            this.failure = failure;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        Runnable posted = () -> executor.execute(listener);
        synchronized (this) {
            if (!done) {
                listeners.add(posted);
                return;
            }
        }
        posted.run();
    }
}
