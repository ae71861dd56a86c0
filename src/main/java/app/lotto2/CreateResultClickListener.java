/*
 * Handles taps on the generated-combination result screen, and mode picks the action: 0 opens the
 * detail screen for one combination, 1 asks to delete one, 2 closes the screen, and any other
 * value saves every combination to the local SQLite database. Modes 0 and 1 recover a list index
 * from the tapped view's ID, so view IDs must encode the position the way those branches decode
 * it. The save branch parses each comma-separated result string, reads the matching entries of
 * several per-index lists on the activity, writes rows into the NumberMgr table of LottoMgr, and
 * then finishes the activity.
 */
package app.lotto2;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.view.View;
import android.widget.Toast;

import com.elroro.ailotto.Alert;
import com.elroro.ailotto.CreateResult;
import com.elroro.ailotto.CreateResult2;

import java.text.SimpleDateFormat;
import java.util.Date;

// 조합 결과 화면 클릭
// 개별 상세/삭제, 닫기, 전체 저장 버튼
public final class CreateResultClickListener implements View.OnClickListener {
    public final int mode;
    public final CreateResult2 activity;

    public CreateResultClickListener(CreateResult2 activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                activity.selectedIndex = v.getId();
                // Turns the view ID into a zero-based index into resultStrings by taking the
                // remainder by 1000 and subtracting one. For example, ID 1003 gives 3 - 1 = 2, the
                // third result. An ID whose remainder is 0 gives -1, and the get below then
                // throws.
                activity.selectedIndex = activity.selectedIndex % 1000 - 1;

                // Passes the chosen result string with all the generation filters (include and
                // exclude lists, sum ranges, odd-count range, near numbers), so the detail screen
                // works with the same settings. The result comes back under request code 1.
                Intent nextIntent = new Intent(activity, CreateResult.class);
                nextIntent.putExtra("from", "result");
                nextIntent.putExtra("strCreateResult", activity.resultStrings.get(activity.selectedIndex));
                nextIntent.putExtra("aicheck", activity.aiCheck);
                nextIntent.putExtra("historyCheck", activity.historyCheck);
                nextIntent.putIntegerArrayListExtra("inList", activity.inNumbers);
                nextIntent.putIntegerArrayListExtra("exList", activity.exNumbers);
                nextIntent.putExtra("unseen_check", activity.unseenCheck);
                nextIntent.putExtra("allsum_min", activity.allSumMin);
                nextIntent.putExtra("allsum_max", activity.allSumMax);
                nextIntent.putExtra("frontsum_min", activity.frontSumMin);
                nextIntent.putExtra("frontsum_max", activity.frontSumMax);
                nextIntent.putExtra("behindsum_min", activity.behindSumMin);
                nextIntent.putExtra("behindsum_max", activity.behindSumMax);
                nextIntent.putExtra("firstsum_min", activity.firstSumMin);
                nextIntent.putExtra("firstsum_max", activity.firstSumMax);
                nextIntent.putExtra("lastsum_min", activity.lastSumMin);
                nextIntent.putExtra("lastsum_max", activity.lastSumMax);
                nextIntent.putExtra("oddcount_min", activity.oddCountMin);
                nextIntent.putExtra("oddcount_max", activity.oddCountMax);
                nextIntent.putIntegerArrayListExtra("nearList", activity.nearNumbers);
                activity.startActivityForResult(nextIntent, 1);
                break;
            case 1:
                activity.deleteIndex = v.getId();
                // Uses the same scheme with a modulus of 2000, so ID 2005 gives 5 - 1 = 4. Only
                // the index is stored here. This branch opens the confirmation dialog and deletes
                // nothing itself.
                activity.deleteIndex = activity.deleteIndex % 2000 - 1;
                Intent intent = new Intent(activity, Alert.class);
                intent.putExtra("title", "생성 번호 삭제");
                intent.putExtra("content", "해당 생성 번호를\n삭제하시겠습니까?");
                activity.startActivityForResult(intent, 1);
                break;
            case 2:
                activity.finish();
                break;
            default:
                // Counts only rows actually inserted, so duplicates and failed inserts are left
                // out of the number shown in the toast.
                int savecnt = 0;

                for (int i = 0; i < activity.resultStrings.size(); i++) {
                    // Empty strings are skipped, but the parallel lists read by index i below must
                    // still have an entry at every index, skipped ones included.
                    if (!activity.resultStrings.get(i).equals("")) {
                        String test = activity.resultStrings.get(i);
                        // The parser expects each comma to be followed by exactly one more
                        // character, because each step drops two characters after the comma.
                        // Tracing "3, 11, 41": the first piece is "3" (number1), then "11"
                        // (number2), and the loop ends with "41" left in test for the block below.
                        int startPos = test.indexOf(",");
                        int sortnum = 1;

                        while (startPos != -1) {
                            String temp = test.substring(0, startPos);
                            test = test.substring(startPos + 2);
                            if (sortnum == 1) {
                                activity.number1 = Integer.parseInt(temp);
                            }

                            if (sortnum == 2) {
                                activity.number2 = Integer.parseInt(temp);
                            }

                            if (sortnum == 3) {
                                activity.number3 = Integer.parseInt(temp);
                            }

                            if (sortnum == 4) {
                                activity.number4 = Integer.parseInt(temp);
                            }

                            if (sortnum == 5) {
                                activity.number5 = Integer.parseInt(temp);
                            }

                            if (sortnum == 6) {
                                activity.number6 = Integer.parseInt(temp);
                            }

                            ++sortnum;
                            startPos = test.indexOf(",");
                        }

                        // The text after the last comma is the final number, and with six numbers
                        // sortnum is 6 here, so it fills number6. No branch parses pieces beyond
                        // the sixth, so they are dropped. If fewer than six numbers are present,
                        // the remaining numberN fields keep whatever the previous combination left
                        // in them.
                        if (!test.equals("")) {
                            if (sortnum == 1) {
                                activity.number1 = Integer.parseInt(test);
                            }

                            if (sortnum == 2) {
                                activity.number2 = Integer.parseInt(test);
                            }

                            if (sortnum == 3) {
                                activity.number3 = Integer.parseInt(test);
                            }

                            if (sortnum == 4) {
                                activity.number4 = Integer.parseInt(test);
                            }

                            if (sortnum == 5) {
                                activity.number5 = Integer.parseInt(test);
                            }

                            if (sortnum == 6) {
                                activity.number6 = Integer.parseInt(test);
                            }
                        }

                        long now = System.currentTimeMillis();
                        Date nowDate = new Date(now);
                        // Only the calendar date, in yyyy-MM-dd form, goes into input_date.
                        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
                        String inputDate = sd.format(nowDate);
                        // This local fills the type column; the sc column itself receives aiCheck.
                        String sc = "자동생성";
                        int total = activity.totalSums.get(i);
                        int front = activity.firstThreeSums.get(i);
                        int behind = activity.lastThreeSums.get(i);
                        int first = activity.tensDigitSums.get(i);
                        int last = activity.unitsDigitSums.get(i);
                        int odd = activity.oddCounts.get(i);
                        // A combination has six numbers, so the even count is whatever is not odd.
                        // Odd 4 gives the ratio string "4:2".
                        int even = 6 - odd;
                        activity.aiScore1 = activity.aiScoreList1.get(i);
                        activity.aiScore2 = activity.aiScoreList2.get(i);
                        // Each average divides by how many numbers its sum covers: six for the
                        // total and the digit sums, three for the front and back halves. A total
                        // of 130 gives about 21.67.
                        double avg = (double) total / 6.0D;
                        double favg = (double) front / 3.0D;
                        double bavg = (double) behind / 3.0D;
                        double tavg = (double) first / 6.0D;
                        double uavg = (double) last / 6.0D;
                        // Creates the table on first use and closes that connection before a
                        // separate one is opened for the duplicate check.
                        activity.database = activity.openOrCreateDatabase("LottoMgr", 0, null);
                        activity.database.execSQL("CREATE TABLE IF NOT EXISTS NumberMgr (id integer primary key autoincrement, input_date DATETIME, num1 VARCHAR(2), num2 VARCHAR(2), num3 VARCHAR(2), num4 VARCHAR(2), num5 VARCHAR(2), num6 VARCHAR(2), type VARCHAR(10), ai_score float, ai_score2 float, sc integer, oddeven VARCHAR(3), number_sum integer, number_avg integer, front_sum integer, front_avg integer, behind_sum integer, behind_avg integer, first_sum integer, first_avg integer, last_sum integer, last_avg integer);");
                        activity.database.close();
                        SQLiteDatabase db = activity.openOrCreateDatabase("LottoMgr", 0, null);
                        // A row counts as a duplicate only if all six positions match in order.
                        // SQLite column names are case-insensitive, so Num1 matches num1.
                        String queryB = "select * from NumberMgr where "
                                + "Num1 = '" + activity.number1 + "' and "
                                + "Num2 = '" + activity.number2 + "' and "
                                + "Num3 = '" + activity.number3 + "' and "
                                + "Num4 = '" + activity.number4 + "' and "
                                + "Num5 = '" + activity.number5 + "' and "
                                + "Num6 = '" + activity.number6 + "'";
                        Cursor sc1 = db.rawQuery(queryB, null);

                        // Inserts only when no matching row exists, so saving the same screen
                        // twice adds nothing the second time.
                        if (sc1.getCount() == 0) {
                            String queryA = "insert into NumberMgr ("
                                    + "input_date, "
                                    + "num1, num2, num3, num4, num5, num6, type, "
                                    + "ai_score, "
                                    + "ai_score2, "
                                    + "sc, oddeven, number_sum, number_avg, front_sum, front_avg, "
                                    + "behind_sum, behind_avg, "
                                    + "first_sum, "
                                    + "first_avg, "
                                    + "last_sum, "
                                    + "last_avg) "
                                    + " Values ("
                                    + "'" + inputDate + "', '" + activity.number1 + "', '" + activity.number2 + "', '" + activity.number3 + "', '" + activity.number4 + "', '" + activity.number5 + "', '" + activity.number6 + "', "
                                    + "'" + sc + "', "
                                    + activity.aiScore1 + ", "
                                    + activity.aiScore2 + ", "
                                    + activity.aiCheck + ", '"
                                    + odd + ":" + even + "', "
                                    + total + ", " + avg + ", " + front + ", " + favg + ", "
                                    + behind + ", " + bavg + ", " + first + ", " + tavg + ", " + last + ", " + uavg
                                    + ")";

                            // The insert runs on its own connection through activity.database. On
                            // SQLiteException that connection is closed if it is still open, and
                            // savecnt is not increased.
                            try {
                                activity.database = activity.openOrCreateDatabase("LottoMgr", 0, null);
                                activity.database.execSQL(queryA);
                                activity.database.close();
                                ++savecnt;
                            } catch (SQLiteException e) {
                                String sqlerr = e.getMessage();
                                if (activity.database != null && activity.database.isOpen()) {
                                    activity.database.close();
                                }
                            }
                        }

                        // The duplicate-check cursor and its connection are closed for every
                        // non-empty string, whether or not an insert happened.
                        sc1.close();
                        db.close();
                    }
                }

                // Reports how many new rows were written, then closes the screen.
                Toast.makeText(activity, "생성 번호(" + savecnt + "개)가 저장되었습니다.\n관리하기에서 확인할 수 있습니다.", Toast.LENGTH_SHORT).show();
                activity.finish();
        }

    }
}
