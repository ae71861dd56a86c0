// Stand-in for play-services-base's unregister-listener call (zah): drops the listener registered under
// key from the client and completes the task with whether there was one.
package apicalls;

import apibase.ApiClient;
import tasks.TaskSource;

public final class UnregisterListenerCall {
    public final ListenerKey key;
    public final TaskSource source;

    public UnregisterListenerCall(ListenerKey key, TaskSource source) {
        this.key = key;
        this.source = source;
    }

    public void run(ApiClient client) {
        try {
            source.setResult(client.unregister(key));
        } catch (RuntimeException e) {
            source.setException(e);
        }
    }
}
