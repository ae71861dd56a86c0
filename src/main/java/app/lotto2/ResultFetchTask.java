/*
 * Runnable holding the network requests of the ManageInfo screen. Each request reads one line from
 * a URL built on buildRequestKey() and writes the parsed result straight into ManageInfo fields.
 * Action 0 looks up past draws for the screen's six numbers, filling historyRecords with one map
 * per draw and winCounts with how many draws reached each rank from 1 to 5; on any failure both
 * are emptied and networkStatus becomes "NotInternet". Any other action loads the latest winning
 * numbers into prevNumber1 to prevNumber6. The reads block, so the task belongs on a worker
 * thread.
 */
package app.lotto2;

import com.elroro.ailotto.ManageInfo;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResultFetchTask implements Runnable
{
    public final int action;
    public final ManageInfo manageInfo;

    public ResultFetchTask(final ManageInfo manageInfo, final int action) {
        this.action = action;
        this.manageInfo = manageInfo;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                // An Object array is handed to String.format as its whole argument list, so each
                // %02d takes one number; 3, 11, 17, 25, 33, 42 gives 031117253342.
                final Object[] numbers = new Object[6];
                final ManageInfo info = this.manageInfo;
                try {
                    // Both collections are replaced before any request, so the catch block always
                    // has non-null ones to clear and data from an earlier run never survives.
                    info.historyRecords = new ArrayList();
                    info.winCounts = new HashMap();
                    numbers[0] = info.number1;
                    numbers[1] = info.number2;
                    numbers[2] = info.number3;
                    numbers[3] = info.number4;
                    numbers[4] = info.number5;
                    numbers[5] = info.number6;
                    final String format = String.format("%02d%02d%02d%02d%02d%02d", numbers);
                    final String url = info.buildRequestKey() + "GetResultWin/" + format;
                    final String json;
                    // Only the first line of the reply is read, so the whole JSON must arrive on
                    // one line. Try-with-resources closes the stream even when reading fails.
                    try (final InputStream inputStream = new URL(url).openConnection().getInputStream()) {
                        // Strip the wrapping object so only the result array is left
                        json = new BufferedReader(new InputStreamReader(inputStream, "UTF-8")).readLine().replaceFirst("\\{\"result\": ", "").replace("}]}", "}]");
                    }
                    // After the replacements above, a reply such as {"result": [{...}]} is reduced
                    // to [{...}] for JSONArray.
                    final JSONArray jsonArray = new JSONArray(json);
                    int firstCount = 0;
                    int secondCount = 0;
                    int thirdCount = 0;
                    int fourthCount = 0;
                    int fifthCount = 0;
                    // Each element is one draw. total_lst is itself a string holding a JSON array
                    // and must have at least six entries; otherwise getString throws and the whole
                    // lookup falls into the catch.
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        final JSONObject jsonObject = jsonArray.getJSONObject(i);
                        final HashMap<String, String> record = new HashMap<String, String>();
                        final String stepDate = jsonObject.getString("step_date");
                        final String step = jsonObject.getString("step");
                        final String result = jsonObject.getString("result");
                        record.put("date", stepDate);
                        record.put("step", step);
                        record.put("result", result);
                        final JSONArray winningNumbers = new JSONArray(jsonObject.getString("total_lst"));
                        record.put("num1", winningNumbers.getString(0));
                        record.put("num2", winningNumbers.getString(1));
                        record.put("num3", winningNumbers.getString(2));
                        record.put("num4", winningNumbers.getString(3));
                        record.put("num5", winningNumbers.getString(4));
                        record.put("num6", winningNumbers.getString(5));
                        record.put("bnum", jsonObject.getString("bonus"));
                        info.historyRecords.add(record);
                        // A result that is not a number throws and fails the lookup. Numeric
                        // results outside 1 to 5 stay in historyRecords but are counted nowhere,
                        // so results 1, 5, 5 and 0 give win1 1, win5 2 and the rest 0.
                        final int rank = Integer.parseInt(result);
                        if (rank == 1) {
                            ++firstCount;
                        }
                        if (rank == 2) {
                            ++secondCount;
                        }
                        if (rank == 3) {
                            ++thirdCount;
                        }
                        if (rank == 4) {
                            ++fourthCount;
                        }
                        if (rank == 5) {
                            ++fifthCount;
                        }
                    }
                    final HashMap<String, String> counts = new HashMap<String, String>();
                    counts.put("win1", String.valueOf(firstCount));
                    counts.put("win2", String.valueOf(secondCount));
                    counts.put("win3", String.valueOf(thirdCount));
                    counts.put("win4", String.valueOf(fourthCount));
                    counts.put("win5", String.valueOf(fifthCount));
                    // The counts map is set only after every draw has parsed, so a partial count
                    // never replaces the empty map created above.
                    info.winCounts = counts;
                }
                catch (Exception e) {
                    e.toString();
                    info.historyRecords.clear();
                    info.winCounts.clear();
                    info.networkStatus = "NotInternet";
                }
                return;
            }
            default: {
                final ManageInfo info = this.manageInfo;
                try {
                    // The reply is parsed as one JSON object that must hold integer fields num1 to
                    // num6.
                    final String url = info.buildRequestKey() + "GetLastWinningInfo/";
                    final String line;
                    try (final InputStream inputStream = new URL(url).openConnection().getInputStream()) {
                        line = new BufferedReader(new InputStreamReader(inputStream, "UTF-8")).readLine();
                    }
                    final JSONObject jsonObject = new JSONObject(line);
                    // Fields are assigned in order, so a failure at a later key leaves earlier
                    // prevNumber fields updated and the rest at their old values; the error is
                    // otherwise ignored.
                    info.prevNumber1 = jsonObject.getInt("num1");
                    info.prevNumber2 = jsonObject.getInt("num2");
                    info.prevNumber3 = jsonObject.getInt("num3");
                    info.prevNumber4 = jsonObject.getInt("num4");
                    info.prevNumber5 = jsonObject.getInt("num5");
                    info.prevNumber6 = jsonObject.getInt("num6");
                }
                catch (Exception e) {
                    e.toString();
                }
                return;
            }
        }
    }
}
