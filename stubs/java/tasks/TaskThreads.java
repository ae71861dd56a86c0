// Stand-in for Play services' TaskExecutors: main runs each command on the main thread.
package tasks;

import android.os.Handler;
import android.os.Looper;

public final class TaskThreads {
    public static final TaskExecutor main = new TaskExecutor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    private TaskThreads() {
    }
}
