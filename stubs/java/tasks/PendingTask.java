// Stand-in for Play services' Task implementation: a result or an error set once, and listeners
// (queued in listeners, run by flush) told on their executors when it is there.
package tasks;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import async.CompletionListener;
import async.TaskResult;

public final class PendingTask implements TaskResult {
    public final Queue<TokenCallback> listeners = new ConcurrentLinkedQueue<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    @Override
    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    @Override
    public synchronized Object getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    public void addCompleteListener(Executor executor, CompletionListener listener) {
        listeners.add(new TokenCallback(executor, listener));
        flush();
    }

    /** Hands the task to every queued listener once it is complete. */
    public void flush() {
        synchronized (this) {
            if (!complete) return;
        }
        TokenCallback callback;
        while ((callback = listeners.poll()) != null) {
            callback.onComplete(this);
        }
    }

    void complete(Object result, Exception exception) {
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            this.complete = true;
            this.result = result;
            this.exception = exception;
        }
        flush();
    }
}
