// Stand-in for WorkManager's WorkerFactory (named only by DeferredTask case 5): a(...) is
// createWorkerWithDefaultFallback; no worker classes are registered here.
package androidx.work;

import android.content.Context;

public class WorkerFactory {
    public ListenableWorker a(Context context, String workerClassName, WorkerParameters parameters) {
        return null;
    }
}
