// Stand-in for WorkManager's ListenableWorker.Result.Failure (named only by DeferredTask case 5).
package work;

public class FailureResult extends WorkResult {
}
