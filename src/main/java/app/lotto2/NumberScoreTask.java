/*
 * Performs one blocking web request for the six numbers currently held in CreateResult2, and mode
 * picks the endpoint. Mode 0 fetches a second AI score, mode 1 a first AI score, and any other
 * mode a count of past results by rank. Each mode writes its result back into the activity's
 * fields and lists, and any failure sets number6 to -1. The numbers are read from shared activity
 * fields, so they must be set before run starts. Run it off the main thread, since Android rejects
 * network access there.
 */
package app.lotto2;

import com.elroro.ailotto.CreateResult2;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NumberScoreTask implements Runnable {
    public final int mode;
    public final CreateResult2 activity;

    public NumberScoreTask(CreateResult2 activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Object[] args3;
        switch (this.mode) {
            case 0:
                args3 = new Object[6];

                try {
                    args3[0] = activity.number1;
                    args3[1] = activity.number2;
                    args3[2] = activity.number3;
                    args3[3] = activity.number4;
                    args3[4] = activity.number5;
                    args3[5] = activity.number6;
                    // Zero-pads each number to two digits and joins them, so 3, 11, 17, 25, 33, 41
                    // becomes the path segment 031117253341.
                    String number3 = String.format("%02d%02d%02d%02d%02d%02d", args3);

                    String API3 = activity.buildKey() + "SetNLP2/" + number3;
                    URL url3 = new URL(API3);
                    InputStreamReader isr3 = new InputStreamReader(url3.openConnection().getInputStream(), "UTF-8");
                    BufferedReader bfreader3 = new BufferedReader(isr3);

                    try {
                        // Expects one line of JSON whose result value holds a number, such as
                        // {"result": "0.87"}. Anything else throws and goes to the catch block.
                        activity.aiScore2 = Float.parseFloat(new JSONObject(bfreader3.readLine()).getString("result"));
                    } finally {
                        bfreader3.close();
                    }
                    // The score is appended only after a successful read, one entry per call.
                    activity.aiScoreList2.add(activity.aiScore2);
                } catch (Exception e) {
                    String ss = e.toString();
                    // On failure, number6 is overwritten with -1 and -1.0f is appended, so
                    // aiScoreList2 still gains exactly one entry per call.
                    activity.number6 = -1;
                    activity.aiScoreList2.add(-1.0f);
                }
                break;
            case 1:
                args3 = new Object[6];

                try {
                    args3[0] = activity.number1;
                    args3[1] = activity.number2;
                    args3[2] = activity.number3;
                    args3[3] = activity.number4;
                    args3[4] = activity.number5;
                    args3[5] = activity.number6;

                    String number1 = String.format("%02d%02d%02d%02d%02d%02d", args3);

                    String API = activity.buildKey() + "SetNLP/" + number1;
                    URL url = new URL(API);
                    InputStreamReader isr3 = new InputStreamReader(url.openConnection().getInputStream(), "UTF-8");
                    BufferedReader bfreader3 = new BufferedReader(isr3);

                    try {
                        activity.aiScore1 = Float.parseFloat(new JSONObject(bfreader3.readLine()).getString("result"));
                    } finally {
                        bfreader3.close();
                    }
                    activity.aiScoreList1.add(activity.aiScore1);
                } catch (Exception e) {
                    String ss = e.toString();
                    // Handles failure the same way as mode 0, but for aiScoreList1.
                    activity.number6 = -1;
                    activity.aiScoreList1.add(-1.0f);
                }
                break;
            default:
                args3 = new Object[6];

                try {
                    // Clearing first means no counts from an earlier combination remain. If the
                    // request fails, the map stays empty, because the puts come only after the
                    // loop.
                    activity.resultMap.clear();
                    args3[0] = activity.number1;
                    args3[1] = activity.number2;
                    args3[2] = activity.number3;
                    args3[3] = activity.number4;
                    args3[4] = activity.number5;
                    args3[5] = activity.number6;

                    String number2 = String.format("%02d%02d%02d%02d%02d%02d", args3);

                    String API2 = activity.buildKey() + "GetResultWin/" + number2;
                    URL url2 = new URL(API2);
                    InputStreamReader isr2 = new InputStreamReader(url2.openConnection().getInputStream(), "UTF-8");
                    BufferedReader bfreader2 = new BufferedReader(isr2);

                    String apiReturn2;
                    try {
                        apiReturn2 = bfreader2.readLine();
                    } finally {
                        bfreader2.close();
                    }
                    // Removes the wrapper with a regex, hence the escaped brace. What is left must
                    // be a bare JSON array.
                    apiReturn2 = apiReturn2.replaceFirst("\\{\"result\": ", "");
                    apiReturn2 = apiReturn2.replace("}]}", "}]");

                    JSONArray jsonAry2 = new JSONArray(apiReturn2);
                    int win1 = 0, win2 = 0, win3 = 0, win4 = 0, win5 = 0;

                    for (int j = 0; j < jsonAry2.length(); j++) {
                        JSONObject order = jsonAry2.getJSONObject(j);
                        HashMap item = new HashMap();
                        // Each entry's result is a rank given as text. Values 1 to 5 are tallied
                        // and any other value is ignored, so results 1, 3, 3, 7 give win1 = 1 and
                        // win3 = 2.
                        int value = Integer.parseInt((String) order.getString("result"));

                        if (value == 1) {
                            ++win1;
                        } else if (value == 2) {
                            ++win2;
                        } else if (value == 3) {
                            ++win3;
                        } else if (value == 4) {
                            ++win4;
                        } else if (value == 5) {
                            ++win5;
                        }
                    }

                    // Stores the counts as strings under the keys win1 to win5.
                    activity.resultMap.put("win1", String.valueOf(win1));
                    activity.resultMap.put("win2", String.valueOf(win2));
                    activity.resultMap.put("win3", String.valueOf(win3));
                    activity.resultMap.put("win4", String.valueOf(win4));
                    activity.resultMap.put("win5", String.valueOf(win5));
                } catch (Exception e) {
                    String ss = e.toString();
                    activity.number6 = -1;
                }
        }

    }
}
