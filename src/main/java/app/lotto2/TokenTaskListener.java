/*
 * Serves the main activity both as the pager's page-change listener and as the completion listener
 * of a token request. On success it stores the returned token on the activity, then runs the token
 * upload on a worker thread and waits for it to end; on failure it logs a warning.
 */
package app.lotto2;

import android.util.Log;
import android.widget.ImageView;

import async.CompletionListener;
import async.TaskResult;

import com.elroro.ailotto.MainActivity;

import push.TokenResponse;

import ui.pager.Callback;

public final class TokenTaskListener implements Callback, CompletionListener {
    public final MainActivity activity;

    public TokenTaskListener(MainActivity activity) {
        this.activity = activity;
    }

    /** The drawer's labels of the pager pages 0-3. */
    public static final String[] PAGE_NAMES = {"최근 회차", "생성하기", "통계보기", "관리하기"};

    /**
     * As the pager's page-change listener: the footer names the previous, current and next page,
     * and the current page's tab icon is shown solid, the others faded.
     */
    @Override
    public void onPageSelected(int position) {
        MainActivity act = this.activity;
        act.bottomLeftText.setText(position > 0 ? "◀ " + PAGE_NAMES[position - 1] : "");
        act.bottomCenterText.setText(PAGE_NAMES[position]);
        // The end pages get an empty side label, so positions 0 and 3 never index outside the
        // array.
        act.bottomRightText.setText(position < PAGE_NAMES.length - 1 ? PAGE_NAMES[position + 1] + " ▶" : "");
        ImageView[] tabs = {act.tabIconOne, act.tabIconTwo, act.tabIconThree, act.tabIconFour};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setAlpha(i == position ? 1.0f : 0.4f);
        }
    }

    @Override
    public void onComplete(TaskResult task) {
        MainActivity act = this.activity;
        if (task.isSuccessful()) {
            String token = ((TokenResponse) task.getResult()).token;
            // The token is stored before the task starts because ServerRequestTask mode 0 reads it
            // from the activity. The join then blocks the calling thread until the upload
            // finishes.
            act.updateNote = token;
            act.workerThread = new Thread(new ServerRequestTask(act, 0));
            act.workerThread.start();
            try {
                act.workerThread.join();
            } catch (InterruptedException e) {
                e.toString();
            }
        } else {
            Log.w("MainActivity", "getInstanceId failed", task.getException());
        }
    }
}
