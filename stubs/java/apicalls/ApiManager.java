// Stand-in for play-services-base's GoogleApiManager: one per process; its handler runs queued API calls
// (message 13) of the current generation on the main thread.
package apicalls;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.atomic.AtomicInteger;

import apibase.ApiClient;
import tasks.TaskSource;

public final class ApiManager {
    private static ApiManager instance;

    public final AtomicInteger generation = new AtomicInteger();
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 13) {
                ApiMessage message = (ApiMessage) msg.obj;
                if (message.generation == generation.get()) {
                    message.call.run(message.client);
                } else {
                    message.call.source.setException(new IllegalStateException("stale API call"));
                }
            }
        }
    };

    private ApiManager() {
    }

    public static synchronized ApiManager get() {
        if (instance == null) {
            instance = new ApiManager();
        }
        return instance;
    }

    /** The real manager records the call for telemetry (method key); nothing to record here. */
    public void trackTask(TaskSource source, int methodKey, ApiClient client) {
    }
}
