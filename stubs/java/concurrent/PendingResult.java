// Stand-in for Guava's ListenableFuture (named only by DeferredTask case 5).
package concurrent;

import java.util.concurrent.Executor;

public interface PendingResult {
    void addListener(Runnable listener, Executor executor);
}
