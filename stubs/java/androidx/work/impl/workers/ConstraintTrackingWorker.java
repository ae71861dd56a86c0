// Stand-in for WorkManager's ConstraintTrackingWorker (named only by DeferredTask case 5): k is its
// TAG, i its result future, j the delegate, f its parameters, g its lock, h "constraints unmet".
package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;

import java.util.UUID;
import java.util.concurrent.Executor;

import concurrent.PendingResult;
import work.WorkResult;

public class ConstraintTrackingWorker extends ListenableWorker {
    public static final String k = "ConstraintTrkngWrkr";

    public final SettableFuture<WorkResult> i = new SettableFuture<>();
    public ListenableWorker j;
    public final WorkerParameters f;
    public final Object g = new Object();
    public volatile boolean h;

    private final Context context;
    /**
     * Fresh random id, empty input; WorkManager reads both from the parameters.
     */
    private final UUID id = UUID.randomUUID();
    private final Data inputData = new Data();
    private final WorkerFactory workerFactory = new WorkerFactory();

    public ConstraintTrackingWorker(Context context, WorkerParameters parameters) {
        this.context = context;
        this.f = parameters;
    }

    public final Context getApplicationContext() {
        return context.getApplicationContext();
    }

    public final UUID getId() {
        return id;
    }

    public final Data getInputData() {
        return inputData;
    }

    public WorkerFactory getWorkerFactory() {
        return workerFactory;
    }

    /**
     * Null here; WorkManager supplies a task executor.
     */
    public Object getTaskExecutor() {
        return null;
    }

    /**
     * Runs tasks inline, not on WorkManager's background threads.
     */
    public Executor getBackgroundExecutor() {
        return Runnable::run;
    }

    @Override
    public PendingResult startWork() {
        return i;
    }
}
