// Stand-in for Play services' Task (com.google.android.gms.tasks.Task) as its listeners see it.
package async;

public interface TaskResult {
    boolean isSuccessful();

    Object getResult();

    Exception getException();
}
