// Stand-in for WorkManager's WorkerParameters (named only by DeferredTask case 5).
package androidx.work;

public class WorkerParameters {
}
