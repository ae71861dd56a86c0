// Stand-in for WorkManager's ListenableWorker.Result (named only by DeferredTask cases 1 and 5).
package work;

public abstract class WorkResult {
}
