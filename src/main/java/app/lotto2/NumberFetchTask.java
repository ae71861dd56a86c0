/*
 * Fetches data from a URL for a TodayNumberPopup and writes the result straight into that popup's
 * fields. The mode fixed at construction picks the request: a score for the popup's current six
 * numbers on the SetNLP2/ or SetNLP/ path, or today's six numbers, which are then drawn into the
 * six ball images and texts. Every request URL starts with the popup's buildTitle() prefix, and
 * each branch reads one line of JSON. Any exception sets httpResult to "NotInternet" instead.
 */
package app.lotto2;

import com.elroro.ailotto.TodayNumberPopup;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;

import org.json.JSONObject;

public final class NumberFetchTask implements Runnable {
    public final int mode; // 0=SetNLP2 score, 1=SetNLP score, otherwise today's numbers
    /**
     * Shared with the caller: this task reads its numbers and its buildTitle() prefix, and writes
     * scores, numbers, views or httpResult back into it.
     */
    public final TodayNumberPopup popup;

    public NumberFetchTask(TodayNumberPopup popup, int i) {
        this.mode = i;
        this.popup = popup;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // SetNLP2 score
                try {
                    TodayNumberPopup host = popup;
                    // Each number is zero-padded to two digits, so 3, 12, 25, 31, 40, 45 become
                    // "031225314045", a fixed 12-character path segment.
                    String numStr = String.format("%02d%02d%02d%02d%02d%02d", host.firstNumber, host.secondNumber,
                            host.thirdNumber, host.fourthNumber, host.fifthNumber, host.sixthNumber);
                    StringBuilder aiRankUrl = new StringBuilder();
                    aiRankUrl.append(host.buildTitle());
                    aiRankUrl.append("SetNLP2/");
                    aiRankUrl.append(numStr);
                    // Only the first line of the response is read, so the JSON body must arrive on
                    // a single line. A missing or malformed line fails in the JSONObject
                    // constructor and lands in the catch.
                    InputStreamReader reader = new InputStreamReader(new URL(aiRankUrl.toString()).openConnection()
                                     .getInputStream(), "UTF-8");
                    String urlData;
                    try {
                        urlData = new BufferedReader(reader).readLine();
                    } finally {
                        reader.close();
                    }
                    new HashMap<>();
                    // The "result" value is read as a string and parsed as a float, so "0.87"
                    // becomes 0.87f. A non-numeric string throws NumberFormatException before
                    // ai_score2 is assigned.
                    host.ai_score2 = Float.parseFloat(new JSONObject(urlData).getString("result"));
                    return;
                } catch (Exception e) {
                    e.toString();
                    popup.httpResult = "NotInternet";
                    return;
                }
            case 1:
                // SetNLP score
                try {
                    TodayNumberPopup host = popup;
                    String numStr = String.format("%02d%02d%02d%02d%02d%02d", host.firstNumber, host.secondNumber,
                            host.thirdNumber, host.fourthNumber, host.fifthNumber, host.sixthNumber);
                    StringBuilder aiRankUrl = new StringBuilder();
                    aiRankUrl.append(host.buildTitle());
                    aiRankUrl.append("SetNLP/");
                    aiRankUrl.append(numStr);
                    InputStreamReader reader = new InputStreamReader(new URL(aiRankUrl.toString()).openConnection()
                                     .getInputStream(), "UTF-8");
                    String urlData;
                    try {
                        urlData = new BufferedReader(reader).readLine();
                    } finally {
                        reader.close();
                    }
                    new HashMap<>();
                    // Same request as mode 0 but on the SetNLP/ path, storing into ai_score
                    // instead of ai_score2.
                    host.ai_score = Float.parseFloat(new JSONObject(urlData).getString("result"));
                    return;
                } catch (Exception e) {
                    e.toString();
                    popup.httpResult = "NotInternet";
                    return;
                }
            default:
                // getTodayNumber
                try {
                    InputStreamReader reader = new InputStreamReader(
                            new URL(popup.buildTitle() + "GetTodayNumber").openConnection()
                                    .getInputStream(), "UTF-8");
                    String jsonStr;
                    try {
                        jsonStr = new BufferedReader(reader).readLine();
                    } finally {
                        reader.close();
                    }
                    JSONObject jSONObject = new JSONObject(jsonStr);
                    TodayNumberPopup host = popup;
                    // Fields are assigned one at a time. If a later key such as num4 is missing,
                    // getInt throws after the first three numbers were already overwritten, and
                    // before any ball view has been updated.
                    host.firstNumber = jSONObject.getInt("num1");
                    host.secondNumber = jSONObject.getInt("num2");
                    host.thirdNumber = jSONObject.getInt("num3");
                    host.fourthNumber = jSONObject.getInt("num4");
                    host.fifthNumber = jSONObject.getInt("num5");
                    host.sixthNumber = jSONObject.getInt("num6");
                    // Each ball gets its image from setImage with the number and a text label with
                    // the plain decimal value, so 7 shows as "7", not the padded "07" used in the
                    // score URLs.
                    host.setImage(host.ballImage1, host.firstNumber);
                    host.ballText1.setText(String.valueOf(host.firstNumber));
                    host.setImage(host.ballImage2, host.secondNumber);
                    host.ballText2.setText(String.valueOf(host.secondNumber));
                    host.setImage(host.ballImage3, host.thirdNumber);
                    host.ballText3.setText(String.valueOf(host.thirdNumber));
                    host.setImage(host.ballImage4, host.fourthNumber);
                    host.ballText4.setText(String.valueOf(host.fourthNumber));
                    host.setImage(host.ballImage5, host.fifthNumber);
                    host.ballText5.setText(String.valueOf(host.fifthNumber));
                    host.setImage(host.ballImage6, host.sixthNumber);
                    host.ballText6.setText(String.valueOf(host.sixthNumber));
                    return;
                } catch (Exception e) {
                    e.toString();
                    popup.httpResult = "NotInternet";
                    return;
                }
        }
    }
}
