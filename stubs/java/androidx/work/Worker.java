// Stand-in for WorkManager's Worker (named only by DeferredTask case 1): f is its result future.
package androidx.work;

import androidx.work.impl.utils.futures.SettableFuture;

import concurrent.PendingResult;
import work.WorkResult;

public abstract class Worker extends ListenableWorker {
    public final SettableFuture<WorkResult> f = new SettableFuture<>();

    public abstract WorkResult doWork();

    @Override
    public PendingResult startWork() {
        return f;
    }
}
