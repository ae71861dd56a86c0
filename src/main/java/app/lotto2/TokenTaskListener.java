package app.lotto2;

import android.util.Log;

import async.CompletionListener;
import async.TaskResult;

import com.elroro.ailotto.MainActivity;

import push.TokenResponse;

import ui.pager.Callback;

/**
 * Turns a successful token result into a blocking upload of that token; a failed result is only
 * logged.
 */
public final class TokenTaskListener implements Callback, CompletionListener {
    public final MainActivity activity;

    public TokenTaskListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(TaskResult task) {
        MainActivity act = this.activity;
        if (task.isSuccessful()) {
            String token = ((TokenResponse) task.getResult()).token;
            // Store the token before starting the task, because mode 0 of ServerRequestTask reads
            // updateNote to build its request body.
            act.updateNote = token;
            act.workerThread = new Thread(new ServerRequestTask(act, 0));
            act.workerThread.start();
            try {
                // Joining right away makes this callback wait until the upload finishes or times
                // out.
                act.workerThread.join();
            } catch (InterruptedException e) {
                e.toString();
            }
        } else {
            Log.w("MainActivity", "getInstanceId failed", task.getException());
        }
    }
}
