// Stand-in for Play services' TaskExecutors.MAIN_THREAD under the name the map screen uses.
package tasks;

public final class TaskRunners {
    public static final TaskExecutor mainThread = TaskThreads.main;

    private TaskRunners() {
    }
}
