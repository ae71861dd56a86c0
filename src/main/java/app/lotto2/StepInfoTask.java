/*
 * Fetches one lottery round's draw result for ScanQR from a web service and stores the numbers in
 * the screen's fields. Mode 0 queries GetStepInfo_720 and reads s_num, six numbers and six bonus
 * targets; any other mode queries GetStepInfo for six numbers and one bonus ball. The base address
 * comes from buildCardNumber and the round from roundNumberText. hasResult is set first, and each
 * view change is posted with runOnUiThread, through UiUpdateTask on success or DeferredTask on
 * failure. Run it off the UI thread, since Android rejects network calls on the main thread and
 * that exception would end up in the catch.
 */
package app.lotto2;

import android.util.TypedValue;

import com.elroro.ailotto.ScanQR;

import ui.pager.DeferredTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

import org.json.JSONObject;

public final class StepInfoTask implements Runnable {
    public final ScanQR screen;
    public final int mode;

    public StepInfoTask(ScanQR param, int type) {
        mode = type;
        screen = param;
    }

    @Override
    public final void run() {
        ScanQR ownerClass;
        // Matching is by value, so mode 0 takes case 0 even though default is written first.
        switch (mode) {
            default: {
                ownerClass = screen;

                try {
                    var buildCardNumberText = ownerClass.buildCardNumber();
                    // The path is joined to buildCardNumber's result with no separator added.
                    buildCardNumberText += "GetStepInfo/" + ownerClass.roundNumberText;
                    var url = new URL(buildCardNumberText);
                    String reader;
                    try (var stream = url.openConnection().getInputStream();
                         var inputStreamReader = new InputStreamReader(stream, "UTF-8");
                         var bufferedReader = new BufferedReader(inputStreamReader)) {
                        // Only the first line of the reply is read, so the JSON must arrive on one
                        // line; an empty body gives null, and the contains call then fails into
                        // the catch.
                        reader = bufferedReader.readLine();
                    }
                    // An undrawn round comes back as this text instead of JSON, so the label is
                    // set to show the round as not yet drawn.
                    if (reader.contains("Not Information")) {
                        ownerClass.hasResult = false;
                        // The views belong to the UI thread, so the text is set there.
                        ownerClass.runOnUiThread(() -> {
                        ownerClass.roundCountLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26.0F);
                        ownerClass.roundCountLabel.setText(ownerClass.roundNumberText + " 회\n미추첨 복권입니다.");
                        });
                    } else {
                        ownerClass.hasResult = true;
                        var jsonObject = new JSONObject(reader);
                        var dateText = jsonObject.getString("step_date");
                        // Dashes become dots, so a yyyy-MM-dd value reads yyyy.MM.dd.
                        dateText = dateText.replaceAll("-", ".");
                        ownerClass.firstBall = jsonObject.getInt("num1");
                        ownerClass.secondBall = jsonObject.getInt("num2");
                        ownerClass.thirdBall = jsonObject.getInt("num3");
                        ownerClass.fourthBall = jsonObject.getInt("num4");
                        ownerClass.fifthBall = jsonObject.getInt("num5");
                        ownerClass.sixthBall = jsonObject.getInt("num6");
                        ownerClass.bonusBall = jsonObject.getInt("bonusnum");

                        var uiThreadDateText = dateText;

                        // The fields are written before posting, so the posted task sees the new
                        // numbers; 1 picks UiUpdateTask's mode for this result.
                        ownerClass.runOnUiThread(new UiUpdateTask(this, uiThreadDateText, 1));
                    }
                } catch (Exception e) {
                    // A bad address, a network error, a null reply or a missing JSON key all end
                    // here.
                    ownerClass.hasResult = false;
                    ownerClass.runOnUiThread(new DeferredTask(this, 13));
                }
                break;
            }
            case 0: {
                ownerClass = screen;

                try {
                    var buildCardNumberText = ownerClass.buildCardNumber();
                    buildCardNumberText += "GetStepInfo_720/" + ownerClass.roundNumberText;
                    var url = new URL(buildCardNumberText);
                    String reader;
                    try (var stream = url.openConnection().getInputStream();
                         var inputStreamReader = new InputStreamReader(stream, "UTF-8");
                         var bufferedReader = new BufferedReader(inputStreamReader)) {
                        reader = bufferedReader.readLine();
                    }
                    if (reader.contains("Not Information")) {
                        ownerClass.hasResult = false;
                        // The views belong to the UI thread, so the text is set there.
                        ownerClass.runOnUiThread(() -> {
                        ownerClass.roundCountLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26.0F);
                        ownerClass.roundCountLabel.setText(ownerClass.roundNumberText + " 회\n미추첨 복권입니다.");
                        });
                    } else {
                        ownerClass.hasResult = true;
                        var jsonObject = new JSONObject(reader);
                        var dateString = jsonObject.getString("step_date");
                        dateString = dateString.replaceAll("-", ".");
                        // Keeps the first ten characters, a yyyy.MM.dd date; a shorter string
                        // throws and lands in the catch.
                        var validDateString = dateString.substring(0, 10);
                        ownerClass.slot0Value = jsonObject.getInt("s_num");
                        ownerClass.firstBall = jsonObject.getInt("num1");
                        ownerClass.secondBall = jsonObject.getInt("num2");
                        ownerClass.thirdBall = jsonObject.getInt("num3");
                        ownerClass.fourthBall = jsonObject.getInt("num4");
                        ownerClass.fifthBall = jsonObject.getInt("num5");
                        ownerClass.sixthBall = jsonObject.getInt("num6");
                        ownerClass.slot1Target = jsonObject.getInt("bonus_num1");
                        ownerClass.slot2Target = jsonObject.getInt("bonus_num2");
                        ownerClass.slot3Target = jsonObject.getInt("bonus_num3");
                        ownerClass.slot4Target = jsonObject.getInt("bonus_num4");
                        ownerClass.slot5Target = jsonObject.getInt("bonus_num5");
                        ownerClass.slot6Target = jsonObject.getInt("bonus_num6");

                        var uiThreadDateText = validDateString;
                        ownerClass.runOnUiThread(new UiUpdateTask(this, uiThreadDateText, 0));
                    }
                } catch (Exception e) {
                    ownerClass.hasResult = false;
                    // Failure code 12 belongs to this mode, against 13 in the default branch.
                    ownerClass.runOnUiThread(new DeferredTask(this, 12));
                }
            }
        }

    }
}
