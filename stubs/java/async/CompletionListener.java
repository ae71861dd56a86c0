// Stand-in for Play services' OnCompleteListener.
package async;

public interface CompletionListener {
    void onComplete(TaskResult task);
}
