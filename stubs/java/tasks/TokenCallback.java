// Stand-in for Play services' completion-listener wrapper: runs the listener on its executor once
// the task is complete.
package tasks;

import java.util.concurrent.Executor;

import async.CompletionListener;
import async.TaskResult;

public final class TokenCallback {
    public final Executor executor;
    public final CompletionListener listener;

    public TokenCallback(Executor executor, CompletionListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void onComplete(TaskResult task) {
        executor.execute(() -> listener.onComplete(task));
    }
}
