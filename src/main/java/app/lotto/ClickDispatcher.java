/*
 * Routes clicks from many screens through one listener. The kind chosen at construction picks a
 * branch in onClick, and target must have the type that branch casts to, or the cast throws
 * ClassCastException. Most branches finish an activity or hide a view. Kinds 0 and 1 drive a menu
 * presenter and a dialog controller, and kind 17 hands off to saveRecommendation. That method
 * blocks on two NumberFetchTask threads run one after the other, derives sums and odd/even counts
 * from six numbers, and writes rows into the LottoMgr database with SQL built by string
 * concatenation. It reports result code 3 or 4 before finishing the popup.
 */
package app.lotto;

import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.elroro.ailotto.CreateLoad;
import com.elroro.ailotto.History;
import com.elroro.ailotto.PersonalInformation;
import com.elroro.ailotto.QuestionPopup;
import com.elroro.ailotto.Share;
import com.elroro.ailotto.StatsActivity;
import com.elroro.ailotto.StatsActivity2;
import com.elroro.ailotto.StatsActivity3;
import com.elroro.ailotto.StatsActivity4;
import com.elroro.ailotto.StatsActivity5;
import com.elroro.ailotto.StatsActivity6;
import com.elroro.ailotto.StatsActivity7;
import com.elroro.ailotto.TodayNumberPopup;
import com.elroro.ailotto.Update;
import com.elroro.ailotto.UpdateContent;
import com.google.android.material.internal.NavigationMenuItemView;

import java.text.SimpleDateFormat;
import java.util.Date;

import H1.f_2;
import H1.m_2;
import androidx.appcompat.view.menu.MenuItemImpl;

import app.lotto2.NumberFetchTask;

/**
 * 여러 화면의 클릭 동작을 kind 값으로 나누어 처리하는 공용 리스너.
 */
public final class ClickDispatcher implements android.view.View.OnClickListener {

    /**
     * Branch selector for onClick: values 0 to 18 each have their own case, and any other value
     * falls to the default case, which finishes an UpdateContent.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on. It is stored as Object and cast in each case, so it must
     * match kind: for example a TodayNumberPopup for kind 17 or an Update for kind 18.
     */
    public final Object target;

    /**
     * Binds one behavior to one target; both fields are final, so a listener never changes its
     * branch after construction.
     */
    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(android.view.View v) {
        // Each case casts target to its own type. The clicked view v is read only by cases 0 and
        // 1; case 17 passes it on, but saveRecommendation does not use it.
        switch (kind) {
            case 0: {
                // The clicked view must be a navigation menu row, whose item data is the menu item
                // to invoke.
                NavigationMenuItemView menuView = (NavigationMenuItemView) v;
                m_2 presenter = (m_2) target;
                f_2 adapter = presenter.e;
                // Flag d on the adapter is raised before the item is invoked and lowered after, so
                // it is true only while this click is being handled; both steps skip a null
                // adapter.
                if (adapter != null) {
                    adapter.d = true;
                }
                MenuItemImpl item = menuView.getItemData();
                // The boolean returned by presenter.c.q, together with the item being non-null and
                // checkable, decides whether the adapter's d method receives the item.
                boolean invoked = presenter.c.q(item, presenter, 0);
                if (item != null && item.isCheckable() && invoked) {
                    presenter.e.d(item);
                }
                // The adapter is read again from presenter.e instead of reusing the earlier local,
                // so the flag is cleared on whatever adapter the presenter holds after the
                // invocation.
                f_2 afterAdapter = presenter.e;
                if (afterAdapter != null) {
                    afterAdapter.d = false;
                }
                // The presenter's e method runs last on every click through this case, after the
                // flag is cleared.
                presenter.e();
                break;
            }
            case 1: {
                g.d_2 controller = (g.d_2) target;
                Message message = null;
                // Only the first matching button counts: the clicked view is compared by identity
                // with h, l and p in turn. A button whose stored message is null yields no
                // message.
                if (v == controller.h && controller.j != null) {
                    // Message.obtain with a message argument sends a copy, so the stored template
                    // stays usable for later clicks.
                    message = Message.obtain(controller.j);
                } else if (v == controller.l && controller.n != null) {
                    message = Message.obtain(controller.n);
                } else if (v == controller.p && controller.r != null) {
                    message = Message.obtain(controller.r);
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Whichever view was clicked, and even when no button message was sent, a message
                // with what = 1 and controller.b as obj goes to handler H.
                controller.H.obtainMessage(1, controller.b).sendToTarget();
                break;
            }
            case 2:
                ((i.b_2) target).a();
                break;
            case 3: {
                // Collapses the toolbar's expanded action view only when it has one. Otherwise the
                // click does nothing.
                ((Toolbar) target).collapseActionView();
                break;
            }
            // Cases 4, 5 and 7 to 16 only close the activity passed as target, and no result is
            // set here.
            case 4:
                ((CreateLoad)target).finish();
                break;
            case 5:
                ((History)target).finish();
                break;
            // Visibility value 8 is View.GONE, so the layout is hidden and also gives up its space
            // in its parent.
            case 6:
                ((LinearLayout)target).setVisibility(8);
                break;
            case 7:
                ((PersonalInformation)target).finish();
                break;
            case 8:
                ((QuestionPopup)target).finish();
                break;
            case 9:
                ((Share)target).finish();
                break;
            case 10:
                ((StatsActivity)target).finish();
                break;
            case 11:
                ((StatsActivity2)target).finish();
                break;
            case 12:
                ((StatsActivity3)target).finish();
                break;
            case 13:
                ((StatsActivity4)target).finish();
                break;
            case 14:
                ((StatsActivity5)target).finish();
                break;
            case 15:
                ((StatsActivity6)target).finish();
                break;
            case 16:
                ((StatsActivity7)target).finish();
                break;
            // Saving goes through saveRecommendation, which needs a TodayNumberPopup as target.
            case 17:
                saveRecommendation(v);
                break;
            // Hands result code 635 back to the activity that started the Update screen, with the
            // same value under the extra key result, then closes it.
            case 18: {
                Intent i = new Intent();
                i.putExtra("result", "635");
                Update u = (Update) target;
                u.setResult(635, i);
                u.finish();
                break;
            }
            // Every kind outside 0 to 18, negative ones included, lands here, so target must then
            // be an UpdateContent.
            default:
                ((UpdateContent)target).finish();
                break;
        }
    }

    /**
     * Saves the six numbers shown by a TodayNumberPopup along one of three paths. When
     * isNotInputTodayNumber is false, the numbers are already held in int fields. Otherwise they
     * are held as text, and queryType must be 추천대기 or 추천번호; any other queryType saves nothing.
     * Each path that returns normally reaches popup.finish at the bottom of the method, so the
     * popup closes even after a caught database error.
     */
    private final void saveRecommendation(android.view.View v) {
        TodayNumberPopup popup = (TodayNumberPopup) target;
        if (!popup.isNotInputTodayNumber) {
            // ai_score is reset to 0 before the tasks run, so if nothing sets it, 0 goes into the
            // saved row.
            popup.ai_score = 0.0F;
            // The task with argument 1 is started and joined before the task with argument 0 is
            // created, so the two run one after another and this click handler waits on both. An
            // interrupt is swallowed, and the save goes on.
            popup.aiScoreThread = new Thread(new NumberFetchTask(popup, 1));
            TodayNumberPopup.getAiScoreThread(popup).start();
            try {
                TodayNumberPopup.getAiScoreThread(popup).join();
            } catch (InterruptedException e) {
                e.toString();
            }
            popup.statsThread = new Thread(new NumberFetchTask(popup, 0));
            TodayNumberPopup.getStatsThread(popup).start();
            try {
                TodayNumberPopup.getStatsThread(popup).join();
            } catch (InterruptedException e) {
                e.toString();
            }
            // httpResult is read only after both joins. The != test against the NotInternet
            // literal chooses between writing rows and showing the connection-failure toast.
            if (popup.httpResult != "NotInternet") {
                try {
                    popup.db = popup.openOrCreateDatabase("LottoMgr", 0, null);
                    Date date = new Date();
                    // The date is today's, in yyyy-MM-dd form, then wrapped in single quotes so it
                    // can be pasted into the SQL as a text literal; popup.date keeps the quoted
                    // form afterwards.
                    popup.date = new SimpleDateFormat("yyyy-MM-dd").format(date);
                    popup.date = "'" + popup.date + "'";
                    // Each number becomes a String for the SQL text, and the sums below parse it
                    // back, which gives the same int.
                    String num1 = String.valueOf(popup.firstNumber);
                    String num2 = String.valueOf(popup.secondNumber);
                    String num3 = String.valueOf(popup.thirdNumber);
                    String num4 = String.valueOf(popup.fourthNumber);
                    String num5 = String.valueOf(popup.fifthNumber);
                    String num6 = String.valueOf(popup.sixthNumber);
                    // Worked example for 3, 12, 25, 31, 38, 44: x (all six) = 153, y (first three)
                    // = 40, z (last three) = 113, yz (tens digits) = 0+1+2+3+3+4 = 13, yzz (ones
                    // digits) = 3+2+5+1+8+4 = 23.
                    int x = Integer.parseInt(num1) + Integer.parseInt(num2) + Integer.parseInt(num3)
                            + Integer.parseInt(num4) + Integer.parseInt(num5) + Integer.parseInt(num6);

                    int y = Integer.parseInt(num1) + Integer.parseInt(num2) + Integer.parseInt(num3);

                    int z = Integer.parseInt(num4) + Integer.parseInt(num5) + Integer.parseInt(num6);
                    int yz = Integer.parseInt(num1) / 10 + Integer.parseInt(num2) / 10 + Integer.parseInt(num3) / 10
                            + Integer.parseInt(num4) / 10 + Integer.parseInt(num5) / 10 + Integer.parseInt(num6) / 10;
                    int yzz = Integer.parseInt(num1) % 10 + Integer.parseInt(num2) % 10 + Integer.parseInt(num3) % 10
                            + Integer.parseInt(num4) % 10 + Integer.parseInt(num5) % 10 + Integer.parseInt(num6) % 10;
                    // Counts odd and even values among the six. For 3, 12, 25, 31, 38, 44 that is
                    // 3 odd and 3 even, stored as the quoted text '3:3' with the odd count first.
                    int oddNumber = 0;
                    int evenNumber = 0;
                    if (Integer.parseInt(num1) % 2 == 0) {
                        evenNumber = evenNumber + 1;
                    } else {
                        oddNumber = oddNumber + 1;
                    }
                    if (Integer.parseInt(num2) % 2 == 0) {
                        evenNumber = evenNumber + 1;
                    } else {
                        oddNumber = oddNumber + 1;
                    }
                    if (Integer.parseInt(num3) % 2 == 0) {
                        evenNumber = evenNumber + 1;
                    } else {
                        oddNumber = oddNumber + 1;
                    }
                    if (Integer.parseInt(num4) % 2 == 0) {
                        evenNumber = evenNumber + 1;
                    } else {
                        oddNumber = oddNumber + 1;
                    }
                    if (Integer.parseInt(num5) % 2 == 0) {
                        evenNumber = evenNumber + 1;
                    } else {
                        oddNumber = oddNumber + 1;
                    }
                    if (Integer.parseInt(num6) % 2 == 0) {
                        evenNumber = evenNumber + 1;
                    } else {
                        oddNumber = oddNumber + 1;
                    }

                    String oddEven = String.valueOf(oddNumber) + ":" + String.valueOf(evenNumber);
                    oddEven = "'" + oddEven + "'";
                    // Each save writes one NumberMgr row. The numbers go in as quoted text and
                    // type is 추천번호. ai_score and ai_score2 come from the popup, and sc and every
                    // *_avg column get 0 or 0.0. The sums fill number_sum, front_sum, behind_sum,
                    // first_sum and last_sum in the order x, y, z, yz, yzz.
                    popup.db.execSQL("INSERT INTO NumberMgr (input_date, num1, num2, num3, num4, num5, num6, type, ai_score, ai_score2, sc, oddeven, number_sum, number_avg, front_sum, front_avg, behind_sum, behind_avg, first_sum, first_avg, last_sum, last_avg)  Values (" + popup.date + ",'" + num1 + "','" + num2 + "','" + num3 + "','" + num4 + "','" + num5 + "','" + num6 + "','추천번호'," + popup.ai_score + ", " + popup.ai_score2 + ", 0, " + oddEven + "," + x + ",0.0, " + y + ", 0.0, " + z + ",0.0, " + yz + ", 0.0, " + yzz + ",0.0)");
                    popup.db.close();

                    // The database is closed and reopened between the two inserts; the
                    // recommendMgr row repeats the date, numbers and type without the statistics.
                    popup.db = popup.openOrCreateDatabase("LottoMgr", 0, null);
                    popup.db.execSQL("INSERT INTO " + "recommendMgr" + " (input_date, num1, num2, num3, num4, num5, num6, type)  Values (" + popup.date + ",'" + num1 + "','" + num2 + "','" + num3 + "','" + num4 + "','" + num5 + "','" + num6 + "','추천번호');");
                    popup.db.close();
                    // Result code 3, also sent as the extra result, tells the caller the numbers
                    // were saved; it is set only after both inserts succeed.
                    Toast.makeText(popup.getApplicationContext(), "정상적으로 저장되었습니다.", Toast.LENGTH_LONG).show();

                    Intent intent = new Intent();
                    intent.putExtra("result", "3");// key, "value 또는 변수"
                    popup.setResult(3, intent);
                    popup.finish();
                } catch (SQLiteException e) {
                    e.getMessage();
                }
            } else {
                // Without a connection the popup closes with nothing written and no result code
                // set.
                Toast toast = Toast.makeText(popup.getApplicationContext(), "오늘의 추천번호를 저장하는데 실패했습니다. 인터넷 연결을 확인하세요.", Toast.LENGTH_LONG);
                toast.show();
                popup.finish();
            }
        } else {
            // For 추천대기 the six numbers come from the text fields and are parsed into the int
            // fields before either task starts; text that is not a number throws
            // NumberFormatException out of onClick.
            if (popup.queryType.equals("추천대기")) {
                popup.ai_score = 0.0F;
                popup.firstNumber = Integer.parseInt(popup.firstNumberText);
                popup.secondNumber = Integer.parseInt(popup.secondNumberText);
                popup.thirdNumber = Integer.parseInt(popup.thirdNumberText);
                popup.fourthNumber = Integer.parseInt(popup.fourthNumberText);
                popup.fifthNumber = Integer.parseInt(popup.fifthNumberText);
                popup.sixthNumber = Integer.parseInt(popup.sixthNumberText);
                // Same order as the first path: the argument-1 task is joined before the
                // argument-0 task starts, so this click blocks until both end.
                popup.aiScoreThread = new Thread(new NumberFetchTask(popup, 1));
                TodayNumberPopup.getAiScoreThread(popup).start();
                try {
                    TodayNumberPopup.getAiScoreThread(popup).join();
                } catch (InterruptedException e) {
                    e.toString();
                }
                popup.statsThread = new Thread(new NumberFetchTask(popup, 0));
                TodayNumberPopup.getStatsThread(popup).start();
                try {
                    TodayNumberPopup.getStatsThread(popup).join();
                } catch (InterruptedException e) {
                    e.toString();
                }
                if (popup.httpResult != "NotInternet") {
                    try {
                        popup.db = popup.openOrCreateDatabase("LottoMgr", 0, null);
                        // This path uses popup.date as it already stands and does not set it to
                        // today. quotedDate wraps it for the WHERE clause, while popup.date itself
                        // is quoted later, just before the insert.
                        String quotedDate = "'" + popup.date + "'";
                        // The recommendMgr row with the same six numbers and date has its type set
                        // to 추천번호. Here the numbers are compared as bare values, but below they
                        // are inserted as quoted text. If no row matches, the update changes
                        // nothing and the insert still runs.
                        String updateSql = "update recommendMgr set type='추천번호' where num1=" + popup.firstNumberText + " and num2=" + popup.secondNumberText + " and num3=" + popup.thirdNumberText + " and num4=" + popup.fourthNumberText + " and num5=" + popup.fifthNumberText + " and num6=" + popup.sixthNumberText + " and input_date=" + quotedDate;
                        popup.db.execSQL(updateSql);
                        popup.db.close();
                        popup.db = popup.openOrCreateDatabase("LottoMgr", 0, null);
                        // sum through sum5 follow the same pattern as x, y, z, yz and yzz in the
                        // first path: all six, first three, last three, tens digits, then ones
                        // digits.
                        int sum = Integer.parseInt(popup.firstNumberText) + Integer.parseInt(popup.secondNumberText) + Integer.parseInt(popup.thirdNumberText)
                                + Integer.parseInt(popup.fourthNumberText) + Integer.parseInt(popup.fifthNumberText) + Integer.parseInt(popup.sixthNumberText);

                        int sum2 = Integer.parseInt(popup.firstNumberText) + Integer.parseInt(popup.secondNumberText) + Integer.parseInt(popup.thirdNumberText);

                        int sum3 = Integer.parseInt(popup.fourthNumberText) + Integer.parseInt(popup.fifthNumberText) + Integer.parseInt(popup.sixthNumberText);
                        int sum4 = Integer.parseInt(popup.firstNumberText) / 10 + Integer.parseInt(popup.secondNumberText) / 10 + Integer.parseInt(popup.thirdNumberText) / 10
                                + Integer.parseInt(popup.fourthNumberText) / 10 + Integer.parseInt(popup.fifthNumberText) / 10 + Integer.parseInt(popup.sixthNumberText) / 10;
                        int sum5 = Integer.parseInt(popup.firstNumberText) % 10 + Integer.parseInt(popup.secondNumberText) % 10 + Integer.parseInt(popup.thirdNumberText) % 10
                                + Integer.parseInt(popup.fourthNumberText) % 10 + Integer.parseInt(popup.fifthNumberText) % 10 + Integer.parseInt(popup.sixthNumberText) % 10;
                        int oddNumber = 0;
                        int evenNumber = 0;
                        if (Integer.parseInt(popup.firstNumberText) % 2 == 0) {
                            evenNumber = evenNumber + 1;
                        } else {
                            oddNumber = oddNumber + 1;
                        }
                        if (Integer.parseInt(popup.secondNumberText) % 2 == 0) {
                            evenNumber = evenNumber + 1;
                        } else {
                            oddNumber = oddNumber + 1;
                        }
                        if (Integer.parseInt(popup.thirdNumberText) % 2 == 0) {
                            evenNumber = evenNumber + 1;
                        } else {
                            oddNumber = oddNumber + 1;
                        }
                        if (Integer.parseInt(popup.fourthNumberText) % 2 == 0) {
                            evenNumber = evenNumber + 1;
                        } else {
                            oddNumber = oddNumber + 1;
                        }
                        if (Integer.parseInt(popup.fifthNumberText) % 2 == 0) {
                            evenNumber = evenNumber + 1;
                        } else {
                            oddNumber = oddNumber + 1;
                        }
                        if (Integer.parseInt(popup.sixthNumberText) % 2 == 0) {
                            evenNumber = evenNumber + 1;
                        } else {
                            oddNumber = oddNumber + 1;
                        }
                        String oddEven = String.valueOf(oddNumber) + ":" + String.valueOf(evenNumber);
                        oddEven = "'" + oddEven + "'";
                        popup.date = "'" + popup.date + "'";
                        popup.db.execSQL("INSERT INTO NumberMgr (input_date, num1, num2, num3, num4, num5, num6, type, ai_score, ai_score2, sc, oddeven, number_sum, number_avg, front_sum, front_avg, behind_sum, behind_avg, first_sum, first_avg, last_sum, last_avg)  Values (" + popup.date + ",'" + popup.firstNumberText + "','" + popup.secondNumberText + "','" + popup.thirdNumberText + "','" + popup.fourthNumberText + "','" + popup.fifthNumberText + "','" + popup.sixthNumberText + "','추천번호'," + popup.ai_score + ", " + popup.ai_score2 + ", 0, " + oddEven + "," + sum + ",0.0, " + sum2 + ", 0.0, " + sum3 + ",0.0, " + sum4 + ", 0.0, " + sum5 + ",0.0)");
                        popup.db.close();
                        Toast.makeText(popup.getApplicationContext(), "정상적으로 저장되었습니다.", Toast.LENGTH_LONG).show();

                        Intent intent = new Intent();
                        intent.putExtra("result", "3");// key, "value 또는 변수"
                        popup.setResult(3, intent);
                    } catch (SQLException e) {
                        e.getMessage();
                    }
                } else {
                    Toast toast = Toast.makeText(popup.getApplicationContext(), "오늘의 추천번호를 저장하는데 실패했습니다. 인터넷 연결을 확인하세요.", Toast.LENGTH_LONG);
                    toast.show();
                }
                // This path closes the popup whether or not the save worked; finish runs again at
                // the end of the method.
                popup.finish();
            } else if (popup.queryType.equals("추천번호")) {
                SQLiteDatabase database = popup.openOrCreateDatabase("LottoMgr", 0, null);//lottoMgr이라는 데이터베이스를 엽니다.
                String whereClause = "'" + popup.date + "'";
                Cursor cursor = database.rawQuery("SELECT * FROM NumberMgr WHERE num1=" + popup.firstNumberText + " and num2=" + popup.secondNumberText + " and num3=" + popup.thirdNumberText + " and num4=" + popup.fourthNumberText + " and num5=" + popup.fifthNumberText + " and num6=" + popup.sixthNumberText + " AND input_date=" + whereClause, null);
                if (cursor != null) {
                    // A matching row means the numbers are already stored: the user is told so,
                    // result code 4 is returned, and no fetch task runs.
                    if (cursor.moveToFirst()) {
                        Toast.makeText(popup, "이미 있는 번호입니다.", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        intent.putExtra("result", "4");// key, "value 또는 변수"
                        popup.setResult(4, intent);

                    } else {
                        // No match: the query database is closed before the fetch tasks run, and a
                        // fresh handle is opened into popup.db for the insert.
                        database.close();
                        popup.ai_score = 0.0F;
                        popup.firstNumber = Integer.parseInt(popup.firstNumberText);
                        popup.secondNumber = Integer.parseInt(popup.secondNumberText);
                        popup.thirdNumber = Integer.parseInt(popup.thirdNumberText);
                        popup.fourthNumber = Integer.parseInt(popup.fourthNumberText);
                        popup.fifthNumber = Integer.parseInt(popup.fifthNumberText);
                        popup.sixthNumber = Integer.parseInt(popup.sixthNumberText);
                        popup.aiScoreThread = new Thread(new NumberFetchTask(popup, 1));
                        TodayNumberPopup.getAiScoreThread(popup).start();
                        try {
                            TodayNumberPopup.getAiScoreThread(popup).join();
                        } catch (InterruptedException e) {
                            e.toString();
                        }
                        popup.statsThread = new Thread(new NumberFetchTask(popup, 0));
                        TodayNumberPopup.getStatsThread(popup).start();
                        try {
                            TodayNumberPopup.getStatsThread(popup).join();
                        } catch (InterruptedException e) {
                            e.toString();
                        }
                        if (popup.httpResult != "NotInternet") {

                            int x = Integer.parseInt(popup.firstNumberText) + Integer.parseInt(popup.secondNumberText) + Integer.parseInt(popup.thirdNumberText)
                                    + Integer.parseInt(popup.fourthNumberText) + Integer.parseInt(popup.fifthNumberText) + Integer.parseInt(popup.sixthNumberText);

                            int y = Integer.parseInt(popup.firstNumberText) + Integer.parseInt(popup.secondNumberText) + Integer.parseInt(popup.thirdNumberText);

                            int z = Integer.parseInt(popup.fourthNumberText) + Integer.parseInt(popup.fifthNumberText) + Integer.parseInt(popup.sixthNumberText);
                            int yz = Integer.parseInt(popup.firstNumberText) / 10 + Integer.parseInt(popup.secondNumberText) / 10 + Integer.parseInt(popup.thirdNumberText) / 10
                                    + Integer.parseInt(popup.fourthNumberText) / 10 + Integer.parseInt(popup.fifthNumberText) / 10 + Integer.parseInt(popup.sixthNumberText) / 10;
                            int yzz = Integer.parseInt(popup.firstNumberText) % 10 + Integer.parseInt(popup.secondNumberText) % 10 + Integer.parseInt(popup.thirdNumberText) % 10
                                    + Integer.parseInt(popup.fourthNumberText) % 10 + Integer.parseInt(popup.fifthNumberText) % 10 + Integer.parseInt(popup.sixthNumberText) % 10;
                            int oddNumber = 0;
                            int evenNumber = 0;
                            if (Integer.parseInt(popup.firstNumberText) % 2 == 0) {
                                evenNumber = evenNumber + 1;
                            } else {
                                oddNumber = oddNumber + 1;
                            }
                            if (Integer.parseInt(popup.secondNumberText) % 2 == 0) {
                                evenNumber = evenNumber + 1;
                            } else {
                                oddNumber = oddNumber + 1;
                            }
                            if (Integer.parseInt(popup.thirdNumberText) % 2 == 0) {
                                evenNumber = evenNumber + 1;
                            } else {
                                oddNumber = oddNumber + 1;
                            }
                            if (Integer.parseInt(popup.fourthNumberText) % 2 == 0) {
                                evenNumber = evenNumber + 1;
                            } else {
                                oddNumber = oddNumber + 1;
                            }
                            if (Integer.parseInt(popup.fifthNumberText) % 2 == 0) {
                                evenNumber = evenNumber + 1;
                            } else {
                                oddNumber = oddNumber + 1;
                            }
                            if (Integer.parseInt(popup.sixthNumberText) % 2 == 0) {
                                evenNumber = evenNumber + 1;
                            } else {
                                oddNumber = oddNumber + 1;
                            }
                            String oddEven = String.valueOf(oddNumber) + ":" + String.valueOf(evenNumber);
                            oddEven = "'" + oddEven + "'";
                            popup.db = popup.openOrCreateDatabase("LottoMgr", 0, null);
                            popup.date = "'" + popup.date + "'";
                            // Unlike the other two paths, nothing is written to recommendMgr here;
                            // only the NumberMgr row with statistics is inserted.
                            popup.db.execSQL("INSERT INTO NumberMgr (input_date, num1, num2, num3, num4, num5, num6, type, ai_score, ai_score2, sc, oddeven, number_sum, number_avg, front_sum, front_avg, behind_sum, behind_avg, first_sum, first_avg, last_sum, last_avg)  Values (" + popup.date + ",'" + popup.firstNumberText + "','" + popup.secondNumberText + "','" + popup.thirdNumberText + "','" + popup.fourthNumberText + "','" + popup.fifthNumberText + "','" + popup.sixthNumberText + "','추천번호'," + popup.ai_score + ", " + popup.ai_score2 + ", 0, " + oddEven + "," + x + ",0.0, " + y + ", 0.0, " + z + ",0.0, " + yz + ", 0.0, " + yzz + ",0.0)");
                            popup.db.close();
                            Toast.makeText(popup.getApplicationContext(), "정상적으로 저장되었습니다.", Toast.LENGTH_LONG).show();

                            Intent intent = new Intent();
                            intent.putExtra("result", "3");// key, "value 또는 변수"
                            popup.setResult(3, intent);
                        } else {
                            // Without a connection no row is written and no result code is set.
                            Toast.makeText(popup.getApplicationContext(), "오늘의 추천번호를 저장하는데 실패했습니다. 인터넷 연결을 확인하세요.", Toast.LENGTH_LONG).show();
                        }
                    }
                    // The popup closes inside the non-null cursor check, after either the
                    // duplicate notice or the save attempt.
                    popup.finish();
                }
                cursor.close();
                database.close();
            }
        }
        // Closing the popup here covers every branch, including a queryType that matches neither
        // literal, where this is the only action taken.
        popup.finish();
    }
}
