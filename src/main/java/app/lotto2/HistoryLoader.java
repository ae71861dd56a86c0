/*
 * Loads the full list of past winning draws for the History screen, and mode picks what run does.
 * Mode 0 does the blocking network read on whatever thread calls it and fills the activity's
 * drawHistory list. It switches to the UI thread only to change views, so it must not run on the
 * main thread. Any other mode wraps this loader in a DeferredTask with code 9 and posts that to
 * the UI thread instead.
 */
package app.lotto2;

import android.view.View;
import android.widget.ListView;

import com.elroro.ailotto.History;
import com.elroro.ailotto.R;

import ui.pager.DeferredTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

// 역대 당첨 번호 내역 조회
public final class HistoryLoader implements Runnable {
    public final int mode;
    public final History historyActivity;

    public HistoryLoader(History historyActivity, int mode) {
        this.mode = mode;
        this.historyActivity = historyActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                try {
                    // The base address comes from the activity's joined resource strings, and the
                    // endpoint name is appended after it.
                    String apiKey = historyActivity.joinResourceStrings();
                    String API;

                    API = apiKey + "GetWinningHistory/";
                    URL url = new URL(API);
                    InputStreamReader isr = new InputStreamReader(url.openConnection().getInputStream(), "UTF-8");
                    BufferedReader bfreader = new BufferedReader(isr);

                    String apiReturn;
                    try {
                        // Only the first line of the response is read, so the whole JSON body must
                        // arrive on a single line.
                        apiReturn = bfreader.readLine();
                    } finally {
                        bfreader.close();
                    }
                    // Strips the object wrapper so only the array remains: {"result": [{...}]}
                    // becomes [{...}]. If the text does not match exactly, JSONArray throws and
                    // the catch block runs.
                    apiReturn = apiReturn.replace("{\"result\": ", "");
                    apiReturn = apiReturn.replace("}]}", "}]");

                    JSONArray jsonAry = new JSONArray(apiReturn);

                    for(int j = 0; j < jsonAry.length(); ++j) {
                        JSONObject order = jsonAry.getJSONObject(j);
                        // getInt throws if any of the eight keys is missing, and that stops
                        // processing of the remaining entries.
                        int step = order.getInt("step");
                        int num1 = order.getInt("num1");
                        int num2 = order.getInt("num2");
                        int num3 = order.getInt("num3");
                        int num4 = order.getInt("num4");
                        int num5 = order.getInt("num5");
                        int num6 = order.getInt("num6");
                        int bonus = order.getInt("bonus");

                        // Each entry holds eight values in a fixed order: step, num1 to num6, then
                        // bonus. Readers of drawHistory rely on that order.
                        ArrayList<Integer> item = new ArrayList<Integer>();
                        item.add(step);
                        item.add(num1);
                        item.add(num2);
                        item.add(num3);
                        item.add(num4);
                        item.add(num5);
                        item.add(num6);
                        item.add(bonus);

                        historyActivity.drawHistory.add(item);
                    }

                    historyActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On success only the status text is hidden. The list data was already
                            // appended from this background thread.
                            historyActivity.titleView.setVisibility(View.GONE);
                        }
                    });
                } catch (Exception e) {
                    // Items added before a failure stay in drawHistory, but the list view is
                    // hidden.
                    historyActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            historyActivity.titleView.setText("역대 당첨 번호 내역을\n불러오지 못했습니다.\n\n(인터넷 연결이 필요합니다)");
                            ((ListView) historyActivity.findViewById(R.id.history_listview)).setVisibility(View.GONE);
                        }
                    });
                }
                break;
            default:
                DeferredTask bm = new DeferredTask(this, 9);
                historyActivity.runOnUiThread(bm);
        }
    }
}
