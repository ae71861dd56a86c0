// Stand-in for WorkManager's ListenableWorker (WorkManager is not a dependency; named only by the
// library copies in DeferredTask cases 1 and 5).
package androidx.work;

import concurrent.PendingResult;

public abstract class ListenableWorker {
    public abstract PendingResult startWork();
}
