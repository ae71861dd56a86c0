// Stand-in for WorkManager's ListenableWorker.Result.Retry (named only by DeferredTask case 5).
package work;

public class RetryResult extends WorkResult {
}
