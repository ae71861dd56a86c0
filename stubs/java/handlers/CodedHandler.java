// Stand-in for an R8-merged play-services class picked by code: 13 = the API exception mapper a client is
// built with, 14 = the completion listener of removeLocationUpdates (the result is not looked at).
package handlers;

import android.util.Log;

import async.CompletionListener;
import async.TaskResult;

public class CodedHandler implements CompletionListener {
    public final int code;

    public CodedHandler(int code) {
        this.code = code;
    }

    @Override
    public void onComplete(TaskResult task) {
        if (code == 14 && !task.isSuccessful()) {
            Log.w("LocationClient", "removing location updates failed", task.getException());
        }
    }
}
