/*
 * Handles taps on the personal number entry screen, with the constructor's mode picking the
 * action: 0 clears all 45 balls, 1 toggles the tapped ball, 2 closes the screen, and any other
 * value saves the six chosen numbers. Selection state lives on the shared PersonalInput. Position
 * 1 of each numberStats entry flags whether that number is chosen, and selectedIndex counts the
 * chosen ones, so every branch keeps the two in step. Choosing the sixth ball runs a NetworkTask
 * to fetch past win counts for the set. Saving runs two more NetworkTasks for the two scores,
 * checks the local LottoMgr database for a duplicate and then inserts a row.
 */
package app.lotto2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elroro.ailotto.PersonalInput;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class NumberPickListener implements View.OnClickListener {
    public final int mode;
    public final PersonalInput activity;

    public NumberPickListener(PersonalInput activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        PersonalInput activity;
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    activity = this.activity;
                    // Saving needs exactly six selected; the toggle branch maintains this count
                    // and refuses to raise it past six.
                    if (activity.selectedIndex == 6) {
                        int picked = 0;

                        // Rebuilds the six number fields in ascending order from the flags, the
                        // same way NetworkTask does, so the duplicate lookup and the stored row
                        // both use the sorted set.
                        for (int index = 0; index < 45; ++index) {
                            if ((Integer) ((ArrayList) activity.numberStats.get(index)).get(1) == 1) {
                                ++picked;
                                if (picked == 1) {
                                    activity.drawCount = index + 1;
                                }

                                if (picked == 2) {
                                    activity.spinCount = index + 1;
                                }

                                if (picked == 3) {
                                    activity.pickedTotal = index + 1;
                                }

                                if (picked == 4) {
                                    activity.rowCount = index + 1;
                                }

                                if (picked == 5) {
                                    activity.fieldCount = index + 1;
                                }

                                if (picked == 6) {
                                    activity.cellCount = index + 1;
                                }
                            }
                        }

                        // The table is created on first use; the schema lists every column that
                        // the insert below fills.
                        activity.database = activity.openOrCreateDatabase("LottoMgr", 0, (SQLiteDatabase.CursorFactory) null);
                        activity.database.execSQL("CREATE TABLE IF NOT EXISTS NumberMgr (id integer primary key autoincrement, input_date DATETIME, num1 VARCHAR(2), num2 VARCHAR(2), num3 VARCHAR(2), num4 VARCHAR(2), num5 VARCHAR(2), num6 VARCHAR(2), type VARCHAR(10), ai_score float, ai_score2 float, sc integer, oddeven VARCHAR(3), number_sum integer, number_avg integer, front_sum integer, front_avg integer, behind_sum integer, behind_avg integer, first_sum integer, first_avg integer, last_sum integer, last_avg integer);");
                        activity.database.close();
                        // A second handle is opened for the duplicate lookup and stays open until
                        // one of the branches below closes it together with the cursor.
                        SQLiteDatabase database = activity.openOrCreateDatabase("LottoMgr", 0, (SQLiteDatabase.CursorFactory) null);
                        // A row matches only when all six positions hold the same numbers. Because
                        // the numbers are stored sorted, the same set chosen in any tap order is
                        // found.
                        Cursor cursor = database.rawQuery("select * from NumberMgr where Num1 = '" + activity.drawCount + "'" + " and Num2 = '" + activity.spinCount + "'" + " and Num3 = '" + activity.pickedTotal + "'" + " and Num4 = '" + activity.rowCount + "'" + " and Num5 = '" + activity.fieldCount + "'" + " and Num6 = '" + activity.cellCount + "'", (String[]) null);
                        if (cursor.getCount() != 0) {
                            Toast.makeText(activity, "이미 있는 번호입니다.", Toast.LENGTH_SHORT).show();
                            cursor.close();
                            database.close();
                        } else {
                            // The score requests run one after the other: each thread is joined
                            // before the next starts, so xScale (mode 1) is fetched before yScale
                            // (mode 0). Both are in place before the check below, and this click
                            // handler waits for both answers.
                            activity.autoThread = new Thread(new NetworkTask(activity, 1));
                            activity.autoThread.start();

                            try {
                                activity.autoThread.join();
                            } catch (InterruptedException e) {
                                e.toString();
                            }

                            activity.pickThread = new Thread(new NetworkTask(activity, 0));
                            activity.pickThread.start();

                            try {
                                activity.pickThread.join();
                            } catch (InterruptedException e) {
                                e.toString();
                            }

                            // both scores are only set when the server could be reached
                            if (activity.xScale != 0.0D && activity.yScale != 0.0D) {
                                // Counts odd and even numbers for the oddeven column, stored as
                                // "odd:even". For example, 3, 11, 25, 30, 41, 45 has five odd
                                // numbers and one even, giving "5:1".
                                int oddCount;
                                int evenCount;
                                if (activity.drawCount % 2 == 1) {
                                    oddCount = 1;
                                    evenCount = 0;
                                } else {
                                    evenCount = 1;
                                    oddCount = 0;
                                }

                                if (activity.spinCount % 2 == 1) {
                                    ++oddCount;
                                } else {
                                    ++evenCount;
                                }

                                if (activity.pickedTotal % 2 == 1) {
                                    ++oddCount;
                                } else {
                                    ++evenCount;
                                }

                                if (activity.rowCount % 2 == 1) {
                                    ++oddCount;
                                } else {
                                    ++evenCount;
                                }

                                if (activity.fieldCount % 2 == 1) {
                                    ++oddCount;
                                } else {
                                    ++evenCount;
                                }

                                if (activity.cellCount % 2 == 1) {
                                    ++oddCount;
                                } else {
                                    ++evenCount;
                                }

                                // For the same example: numberSum 155, frontSum (first three)
                                // 3+11+25 = 39, behindSum (last three) 30+41+45 = 116, tensSum
                                // 0+1+2+3+4+4 = 14, and onesSum 3+1+5+0+1+5 = 15.
                                int numberSum = activity.drawCount + activity.spinCount + activity.pickedTotal + activity.rowCount + activity.fieldCount + activity.cellCount;
                                int frontSum = activity.drawCount + activity.spinCount + activity.pickedTotal;
                                int behindSum = activity.rowCount + activity.fieldCount + activity.cellCount;
                                int tensSum = activity.drawCount / 10;
                                tensSum += activity.spinCount / 10;
                                tensSum += activity.pickedTotal / 10;
                                tensSum += activity.rowCount / 10;
                                tensSum += activity.fieldCount / 10;
                                tensSum += activity.cellCount / 10;
                                int onesSum = activity.drawCount % 10;
                                onesSum += activity.spinCount % 10;
                                onesSum += activity.pickedTotal % 10;
                                onesSum += activity.rowCount % 10;
                                onesSum += activity.fieldCount % 10;
                                onesSum += activity.cellCount % 10;
                                long currentTimeMillis = System.currentTimeMillis();
                                Date date = new Date(currentTimeMillis);
                                // The row is built as one statement. The numbers go in as quoted
                                // strings for the VARCHAR columns and the scores as plain doubles,
                                // with sc as 1 and every average column as 0. input_date holds
                                // only the day, in yyyy-MM-dd form.
                                String query = "insert into NumberMgr (input_date, num1, num2, num3, num4, num5, num6, type, ai_score, ai_score2, sc, oddeven, number_sum, number_avg, front_sum, front_avg, behind_sum, behind_avg, first_sum, first_avg, last_sum, last_avg)  Values ('"
                                        + (new SimpleDateFormat("yyyy-MM-dd")).format(date) + "', '" + activity.drawCount
                                        + "', '" + activity.spinCount + "', '" + activity.pickedTotal + "', '" + activity.rowCount
                                        + "', '" + activity.fieldCount + "', '" + activity.cellCount + "',"
                                        + "'직접입력', " + activity.xScale + ", " + activity.yScale
                                        + ", 1, '" + oddCount + ":" + evenCount + "', " + numberSum
                                        + ", 0, " + frontSum + ", 0, " + behindSum + ", 0, " + tensSum
                                        + ", 0, " + onesSum + ", 0)";

                                // On success the screen closes after the toast. If the insert
                                // throws SQLiteException, the exception is caught, no toast
                                // appears and the screen stays open.
                                try {
                                    activity.database = activity.openOrCreateDatabase("LottoMgr", 0, (SQLiteDatabase.CursorFactory) null);
                                    activity.database.execSQL(query);
                                    activity.database.close();
                                    Toast.makeText(activity, "직접 입력 번호가 저장되었습니다.\n관리하기에서 확인할 수 있습니다.", Toast.LENGTH_SHORT).show();
                                    activity.finish();
                                } catch (SQLiteException e) {
                                    e.getMessage();
                                }

                                // The lookup cursor and its database handle are closed whether or
                                // not the insert succeeded.
                                cursor.close();
                                database.close();
                            } else {
                                cursor.close();
                                database.close();
                                // Reached when either score is still 0.0, which the check above
                                // treats as no server answer, so no row is saved.
                                Toast.makeText(activity, "직접 입력 번호를 저장할 수 없습니다.\n(인터넷 연결이 필요합니다)", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(activity, "6개의 번호를 선택해주세요.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    activity = this.activity;
                    activity.finish();
                }
            } else {
                activity = this.activity;
                // ball image ids are 1000 + number, their labels 1000 higher
                int id = view.getId();
                // Recovers the ball number from the view id: id 1017 gives number 17 and
                // numberStats index 16.
                int number = id % 1000;
                int index = number - 1;
                if ((Integer) ((ArrayList) activity.numberStats.get(index)).get(1) == 0) {
                    // Selecting is refused once six are chosen, which keeps selectedIndex within 0
                    // to 6.
                    if (activity.selectedIndex != 6) {
                        ((ArrayList) activity.numberStats.get(index)).set(1, 1);
                        activity.setBallImage((ImageView) activity.findViewById(id), number);
                        int labelId = id + 1000;
                        ((TextView) activity.findViewById(labelId)).setTextColor(-1);
                        int selected = activity.selectedIndex + 1;
                        activity.selectedIndex = selected;
                        if (selected == 6) {
                            // Reaching the sixth ball fetches past win counts for the set.
                            // NetworkTask mode 2 derives the numbers itself, and the join makes
                            // pickedList hold its five entries before they are read below.
                            activity.timerThread = new Thread(new NetworkTask(activity, 2));
                            activity.timerThread.start();

                            try {
                                activity.timerThread.join();
                            } catch (InterruptedException e) {
                                e.toString();
                            }

                            String summary;
                            // Builds a summary of the non-zero rank counts, joined by two spaces;
                            // counts 0, 2, 0, 5, 0 give two entries, for ranks 2 and 4. When every
                            // count is 0, as in the all-zero failure result, the summary stays
                            // empty and a could-not-load message is shown instead.
                            if (Integer.parseInt((String) activity.pickedList.get(0)) != 0) {
                                summary = "" + "1등:" + (String) activity.pickedList.get(0) + "회";
                            } else {
                                summary = "";
                            }

                            if (Integer.parseInt((String) activity.pickedList.get(1)) != 0) {
                                if (!summary.equals("")) {
                                    summary = summary.concat("  ");
                                }
                                summary = summary + "2등:" + (String) activity.pickedList.get(1) + "회";
                            }

                            if (Integer.parseInt((String) activity.pickedList.get(2)) != 0) {
                                if (!summary.equals("")) {
                                    summary = summary.concat("  ");
                                }
                                summary = summary + "3등:" + (String) activity.pickedList.get(2) + "회";
                            }

                            if (Integer.parseInt((String) activity.pickedList.get(3)) != 0) {
                                if (!summary.equals("")) {
                                    summary = summary.concat("  ");
                                }
                                summary = summary + "4등:" + (String) activity.pickedList.get(3) + "회";
                            }

                            if (Integer.parseInt((String) activity.pickedList.get(4)) != 0) {
                                if (!summary.equals("")) {
                                    summary = summary.concat("  ");
                                }
                                summary = summary + "5등:" + (String) activity.pickedList.get(4) + "회";
                            }

                            String text = summary;
                            if (summary.equals("")) {
                                text = "과거 당첨내역을 불러오지 못했습니다.";
                            }

                            activity.resultView.setText(text);
                        }
                    } else {
                        Toast.makeText(activity, "6개 까지만 선택할 수 있습니다.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ((ArrayList) activity.numberStats.get(index)).set(1, 0);
                    // The flag was just cleared; the image, label color and count follow. Only
                    // flagged balls reach here, so the count drops by exactly one and stays in
                    // step with the flags.
                    activity.setBallImage((ImageView) activity.findViewById(id), 0);
                    int labelId = id + 1000;
                    ((TextView) activity.findViewById(labelId)).setTextColor(-2236963);
                    activity.selectedIndex = activity.selectedIndex - 1;
                }

                // Any tap that leaves fewer than six selected resets the result text to the
                // prompt, so a summary stays on screen only while six are chosen.
                if (activity.selectedIndex != 6) {
                    activity.resultView.setText("번호 6개를 선택해주세요.");
                }
            }
        } else {
            // Clearing walks every number and resets its flag, image and label, whose ids are
            // number + 1000 and number + 2000 (index + 1001 and index + 2001). The count is zeroed
            // once the loop ends.
            int index = 0;

            while (true) {
                activity = this.activity;
                if (index >= 45) {
                    activity.selectedIndex = 0;
                    return;
                }

                ((ArrayList) activity.numberStats.get(index)).set(1, 0);
                activity.setBallImage((ImageView) activity.findViewById(index + 1001), 0);
                ((TextView) activity.findViewById(index + 2001)).setTextColor(-2236963);
                activity.resultView.setText("번호 6개를 선택해주세요.");
                ++index;
            }
        }

    }
}
