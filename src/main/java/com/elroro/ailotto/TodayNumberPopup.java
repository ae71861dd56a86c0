/*
 * Shows a popup with six numbered balls whose sizes come from screen percentages, and links it to
 * the local "LottoMgr" SQLite database. onCreate creates the NumberMgr and recommendMgr tables if
 * they are missing, then looks for today's row in recommendMgr. If it finds one, it shows those
 * numbers; if not, it runs a NumberFetchTask on a thread and waits for it. What that lookup finds
 * is stored in isNotInputTodayNumber and queryType, and mOK and mCancle branch on those two
 * fields. mOK runs two more NumberFetchTask threads one after another, then writes a statistics
 * row to NumberMgr and records or promotes the entry in recommendMgr. mCancle stores fresh numbers
 * as '추천대기'. Dates are written as yyyy-MM-dd text and matched by string equality in the SQL.
 */
package com.elroro.ailotto;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.lotto.ClickDispatcher;

import app.lotto2.NumberFetchTask;

public class TodayNumberPopup extends AppCompatActivity {
    /**
     * Ball image views 1 to 6. Each is paired with the ball text view of the same index, sized in
     * onCreate and given a drawable by setImage according to its number.
     */
    public ImageView ballImage1;
    public ImageView ballImage2;
    public ImageView ballImage3;
    public ImageView ballImage4;
    public ImageView ballImage5;
    public ImageView ballImage6;
    public TextView ballText1;
    public TextView ballText2;
    public TextView ballText3;
    public TextView ballText4;
    public TextView ballText5;
    public TextView ballText6;
    public Button okButton;
    public Button cancelButton;
    /**
     * Each of these threads runs one NumberFetchTask and is joined right after start, so the
     * calling UI thread waits until the task ends.
     */
    public Thread loadThread = null;
    public Thread aiScoreThread = null;
    public Thread statsThread = null;
    /**
     * Integer forms of the six numbers. The fresh-entry paths of mOK and mCancle read them as they
     * stand after the fetch threads finish. The stored-entry paths of mOK first parse them from
     * the text fields.
     */
    public int firstNumber = 0;
    public int secondNumber = 0;
    public int thirdNumber = 0;
    public int fourthNumber = 0;
    public int fifthNumber = 0;
    public int sixthNumber = 0;
    /**
     * Text forms of num1 to num6 from the last recommendMgr row read for today in onCreate. They
     * stay empty when no row was found.
     */
    public String firstNumberText = "";
    public String secondNumberText = "";
    public String thirdNumberText = "";
    public String fourthNumberText = "";
    public String fifthNumberText = "";
    public String sixthNumberText = "";
    /**
     * Shared handle that is reopened before each statement and closed after it, rather than held
     * open for the activity's lifetime.
     */
    public SQLiteDatabase db = null;
    /**
     * Set to true only when onCreate finds a row for today. It selects between the fresh-entry and
     * stored-entry branches of mOK and mCancle.
     */
    public Boolean isNotInputTodayNumber = false;
    /**
     * Type column of the last row read. Given the query's filter it can only be '추천번호' or '추천대기',
     * and mOK branches on exactly those two values.
     */
    public String queryType = "";
    /**
     * Today's date as yyyy-MM-dd, set in onCreate. Some mOK paths wrap it in single quotes in
     * place before using it as an SQL literal.
     */
    public String date = "";
    /**
     * ai_score is reset to 0 before each scoring fetch, and both scores are concatenated into the
     * NumberMgr insert as float text.
     */
    public float ai_score = 0.0f;
    public float ai_score2 = 0.0f;
    /**
     * Read after the fetch threads are joined. The value "NotInternet" stops any save and, in
     * onCreate, closes the popup with result code 2.
     */
    public String httpResult = "";

    /**
     * Static accessor that returns the given popup's scoring thread, which is null until mOK
     * starts one.
     */
    public static Thread getAiScoreThread(TodayNumberPopup popup) {
        return popup.aiScoreThread;
    }

    /**
     * Static accessor that returns the given popup's statistics thread, which is null until mOK
     * starts one.
     */
    public static Thread getStatsThread(TodayNumberPopup popup) {
        return popup.statsThread;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.popup_todaynumber);

        int statusBarHeight = 0;
        // Looks up the platform status bar height by name. If the resource is not found the id is
        // 0, statusBarHeight stays 0 and the full display height is used.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int display_width = dm.widthPixels;
        int display_height = dm.heightPixels - statusBarHeight;

        // One percent of the screen in each direction. For example, 1080 px wide gives 10.8, and
        // 2400 px tall minus an 80 px status bar gives 23.2.
        double displayWidthUnit = display_width / 100.0;
        double displayHeightUnit = display_height / 100.0;
        // Fixed 320dp popup width in pixels. At density 3.0 this is 960 px, and every horizontal
        // size below is carved out of it.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 320.0f, this.getResources().getDisplayMetrics());

        TextView titleTextView = (TextView) this.findViewById(R.id.title);
        int margin = 3;
        // Title width is the popup width minus a 3dp margin on each side, and its height is 7
        // percent of the usable height. With the numbers above this is 960 - 18 = 942 px wide and
        // 162 px tall.
        ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(width-(int)(2*margin*dm.density), (int)(7 * displayHeightUnit));
        layoutParams.setMargins((int)(margin*dm.density),(int)(margin*dm.density),0,(int)(margin*dm.density));
        titleTextView.setLayoutParams(layoutParams);

        // Takes away 6 and then 5 width units, then splits the rest among six balls. Example: 960
        // - 64 - 54 = 842, so ballWidth = 842 / 6 = 140 px.
        int usableWidth = width - (int)(displayWidthUnit * 2.0 * 3.0)-(int)(displayWidthUnit *5.0);
        int ballWidth = usableWidth / 6;
        int difference1 = 1;
        int start_width = 3;
        ballImage1 = (ImageView) this.findViewById(R.id.ballImage1);
        ViewGroup.LayoutParams p = ballImage1.getLayoutParams();
        // The first ball is widened by start_width units and left-padded by the same amount, so
        // the drawable keeps about ballWidth while a 3-unit gap opens on its left. Height adds 2
        // height units, which the padding splits evenly between top and bottom.
        p.width = ballWidth      + (int)(displayWidthUnit *start_width);
        p.height = ballWidth + (int)(2.0*displayHeightUnit);
        ballImage1.setLayoutParams(p);
        int padding = (int)(2.0*displayHeightUnit)/2;
        ballImage1.setPadding((int)(start_width *displayWidthUnit),padding, 0,padding);

        ballText1 = (TextView) this.findViewById(R.id.ballText1);
        ballText1.setGravity(Gravity.CENTER);
        ballText1.setTypeface(null, Typeface.BOLD);
        ballText1.setTextColor(Color.WHITE);
        // The text view gets the same size and left padding as its image so the centered number
        // sits over the ball drawn beneath it.
        ViewGroup.LayoutParams p2 = ballText1.getLayoutParams();
        p2.width = ballWidth      + (int)(displayWidthUnit *start_width);
        p2.height = ballWidth + (int)(2.0*displayHeightUnit);
        ballText1.setLayoutParams(p2);
        ballText1.setPadding((int)(start_width *displayWidthUnit), 0, 0, 0);

        ballImage2 = (ImageView) this.findViewById(R.id.ballImage2);
        ViewGroup.LayoutParams p3 = ballImage2.getLayoutParams();
        // Balls 2 to 6 use a 1-unit gap (difference1) in place of the first ball's 3-unit lead-in.
        p3.width = ballWidth      + (int)(displayWidthUnit *difference1);
        p3.height = ballWidth + (int)(2.0*displayHeightUnit);
        ballImage2.setLayoutParams(p3);
        ballImage2.setPadding((int)(difference1 *displayWidthUnit),padding, 0,padding);

        ballText2 = (TextView) this.findViewById(R.id.ballText2);
        ballText2.setGravity(Gravity.CENTER);
        ballText2.setTypeface(null, Typeface.BOLD);
        ballText2.setTextColor(Color.WHITE);
        ViewGroup.LayoutParams p4 = ballText2.getLayoutParams();
        p4.width = ballWidth      + (int)(displayWidthUnit *difference1);
        p4.height = ballWidth + (int)(2.0*displayHeightUnit);
        ballText2.setLayoutParams(p4);
        ballText2.setPadding((int)(difference1 *displayWidthUnit),0, 0,0);

        ballImage3 = (ImageView) this.findViewById(R.id.ballImage3);
        // Balls 3 to 6 reuse the p3 and p4 LayoutParams objects given to ball 2. Changing those
        // objects later affects every view that holds them.
        ballImage3.setLayoutParams(p3);
        ballImage3.setPadding((int)(difference1*displayWidthUnit),padding, 0,padding);

        ballText3 = (TextView) this.findViewById(R.id.ballText3);
        ballText3.setGravity(Gravity.CENTER);
        ballText3.setTypeface(null, Typeface.BOLD);
        ballText3.setTextColor(Color.WHITE);
        ballText3.setLayoutParams(p4);
        ballText3.setPadding((int)(difference1*displayWidthUnit), 0, 0,0);

        ballImage4 = (ImageView) this.findViewById(R.id.ballImage4);
        ballImage4.setLayoutParams(p3);
        ballImage4.setPadding((int)(difference1*displayWidthUnit),padding, 0,padding);

        ballText4 = (TextView) this.findViewById(R.id.ballText4);
        ballText4.setGravity(Gravity.CENTER);
        ballText4.setTypeface(null, Typeface.BOLD);
        ballText4.setTextColor(Color.WHITE);
        ballText4.setLayoutParams(p4);
        ballText4.setPadding((int)(difference1*displayWidthUnit), 0, 0,0);

        ballImage5 = (ImageView) this.findViewById(R.id.ballImage5);
        ballImage5.setLayoutParams(p3);
        ballImage5.setPadding((int)(difference1*displayWidthUnit),padding, 0,padding);

        ballText5 = (TextView) this.findViewById(R.id.ballText5);
        ballText5.setGravity(Gravity.CENTER);
        ballText5.setTypeface(null, Typeface.BOLD);
        ballText5.setTextColor(Color.WHITE);
        ballText5.setLayoutParams(p4);
        ballText5.setPadding((int)(difference1*displayWidthUnit), 0, 0,0);

        ballImage6 = (ImageView) this.findViewById(R.id.ballImage6);
        ballImage6.setLayoutParams(p3);
        ballImage6.setPadding((int)(difference1*displayWidthUnit),padding, 0,padding);

        ballText6 = (TextView) this.findViewById(R.id.ballText6);
        ballText6.setGravity(Gravity.CENTER);
        ballText6.setTypeface(null, Typeface.BOLD);
        ballText6.setTextColor(Color.WHITE);
        ballText6.setLayoutParams(p4);
        ballText6.setPadding((int)(difference1*displayWidthUnit), 0, 0,0);

        // Button row layout. Three buttons of 22 units make 66 units, and four 1.5-unit gaps make
        // 6 units. circle_width is half the leftover width and becomes the OK button's left
        // margin, which centers the row. Example: (960 - 712 - 64) / 2 = 92 px.
        start_width=6;
        int difference = 66;
        int circle_width = (width - ((int) (displayWidthUnit * difference) + (int) (displayWidthUnit * start_width))) / 2;
        int button_width = 22;
        okButton = (Button) this.findViewById(R.id.mOk);
        LinearLayout.LayoutParams p5 = new LinearLayout.LayoutParams((int) (button_width * displayWidthUnit), (int) (6 * displayHeightUnit));
        p5.setMargins(circle_width, (int) (2 * displayHeightUnit), (int) (1.5 * displayWidthUnit), (int) (2 * displayHeightUnit));
        okButton.setLayoutParams(p5);

        cancelButton = (Button) this.findViewById(R.id.mCancle);
        LinearLayout.LayoutParams p6 = new LinearLayout.LayoutParams((int) (button_width * displayWidthUnit), (int) (6 * displayHeightUnit));
        p6.setMargins((int) (1.5 * displayWidthUnit), (int) (2 * displayHeightUnit), (int) (1.5 * displayWidthUnit), (int) (2 * displayHeightUnit));
        cancelButton.setLayoutParams(p6);

        Button testButton = (Button) this.findViewById(R.id.mTest);
        LinearLayout.LayoutParams p7 = new LinearLayout.LayoutParams((int) (button_width * displayWidthUnit), (int) (6 * displayHeightUnit));
        p7.setMargins((int) (1.5 * displayWidthUnit), (int) (2 * displayHeightUnit), (int) (0), (int) (2 * displayHeightUnit));
        testButton.setLayoutParams(p7);
        // The test button's click handling lives in ClickDispatcher with code 17. This class sets
        // no listener for the OK and cancel buttons.
        testButton.setOnClickListener(new ClickDispatcher(this, 17));


        try{
            // Opens or creates the app-private LottoMgr file. The six numbers are stored as
            // VARCHAR(2) text, and NumberMgr adds score, odd/even and sum columns.
            db = openOrCreateDatabase(                                                         // 파일명
                    "LottoMgr",
                    Context.MODE_PRIVATE,
                    null);

            // SQLite 데이터베이스 테이블 생성
            db.execSQL(
                    "CREATE TABLE IF NOT EXISTS NumberMgr " +
                            "(id integer primary key autoincrement, " +
                            "input_date DATETIME, " +
                            "num1 VARCHAR(2), num2 VARCHAR(2), num3 VARCHAR(2), " +
                            "num4 VARCHAR(2), num5 VARCHAR(2), num6 VARCHAR(2), " +
                            "type VARCHAR(10), " +
                            "ai_score float, " +
                            "ai_score2 float, " +
                            "sc integer, " +
                            "oddeven VARCHAR(3), " +
                            "number_sum integer, number_avg integer, " +
                            "front_sum integer, front_avg integer, " +
                            "behind_sum integer, behind_avg integer, " +
                            "first_sum integer, first_avg integer, " +
                            "last_sum integer, last_avg integer);");
            // The handle is closed and reopened between statements, so each CREATE runs on its own
            // connection.
            db.close();

            db = openOrCreateDatabase(                                                         // 파일명
                    "LottoMgr",
                    Context.MODE_PRIVATE,
                    null);

            // SQLite 데이터베이스 테이블 생성
            db.execSQL(
                    "CREATE TABLE IF NOT EXISTS recommendMgr " +
                            "(id integer primary key autoincrement, " +
                            "input_date DATETIME, " +
                            "num1 VARCHAR(2), num2 VARCHAR(2), num3 VARCHAR(2), " +
                            "num4 VARCHAR(2), num5 VARCHAR(2), num6 VARCHAR(2), " +
                            "type VARCHAR(10));");
            db.close();

            // Formats today with the device's default locale and time zone. This must match the
            // yyyy-MM-dd strings written by mOK and mCancle, because rows are found by string
            // equality on input_date.
            Date dNow = new Date();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            date = formatter.format(dNow);

            SQLiteDatabase todayDb = openOrCreateDatabase("LottoMgr", Context.MODE_PRIVATE, null);
            String InsertQuery = "'" + date + "'";
            // Accepts both stored types so that a saved entry and a pending entry are each found
            // for today.
            String myQuery = "SELECT * FROM recommendMgr WHERE " +
                    "(type='추천번호' or type='추천대기') " +
                    "AND input_date=" + InsertQuery;

            Cursor curTalbe1 = todayDb.rawQuery(myQuery, null);

            if (curTalbe1 != null) {
                // Each pass of the loop overwrites the same fields. When today has several rows,
                // the values from the last row the cursor returns are the ones shown.
                if (curTalbe1.moveToFirst()) {
                    isNotInputTodayNumber = true;
                    do {
                        queryType = curTalbe1.getString(curTalbe1.getColumnIndex("type"));
                        firstNumberText = curTalbe1.getString(curTalbe1.getColumnIndex("num1"));
                        secondNumberText = curTalbe1.getString(curTalbe1.getColumnIndex("num2"));
                        thirdNumberText = curTalbe1.getString(curTalbe1.getColumnIndex("num3"));
                        fourthNumberText = curTalbe1.getString(curTalbe1.getColumnIndex("num4"));
                        fifthNumberText = curTalbe1.getString(curTalbe1.getColumnIndex("num5"));
                        sixthNumberText = curTalbe1.getString(curTalbe1.getColumnIndex("num6"));
                    } while (curTalbe1.moveToNext());
                    // The stored text is parsed back to int only to pick the ball drawable. The
                    // text itself is shown as stored.
                    setImage(ballImage1, Integer.parseInt(firstNumberText));
                    ballText1.setText(firstNumberText);
                    setImage(ballImage2, Integer.parseInt(secondNumberText));
                    ballText2.setText(secondNumberText);
                    setImage(ballImage3, Integer.parseInt(thirdNumberText));
                    ballText3.setText(thirdNumberText);
                    setImage(ballImage4, Integer.parseInt(fourthNumberText));
                    ballText4.setText(fourthNumberText);
                    setImage(ballImage5, Integer.parseInt(fifthNumberText));
                    ballText5.setText(fifthNumberText);
                    setImage(ballImage6, Integer.parseInt(sixthNumberText));
                    ballText6.setText(sixthNumberText);
                } else {
                    isNotInputTodayNumber = false;

                    // No row for today yet. Mode 2 of NumberFetchTask runs on a new thread that is
                    // joined at once, so onCreate blocks until it ends and then sees whatever
                    // httpResult it left.
                    loadThread = new Thread(new NumberFetchTask(this, 2));
                    loadThread.start();
                    try {
                        loadThread.join();
                    } catch (InterruptedException e) {
                        e.toString();
                    }
                    if (httpResult == "NotInternet") {
                        Intent intent = new Intent();
                        // Returns result code 2 with an empty intent and closes the popup, so the
                        // caller can tell the no-network case apart.
                        setResult(2, intent);
                        finish();
                    }
                }
            } else {
                isNotInputTodayNumber = false;

                loadThread = new Thread(new NumberFetchTask(this, 2));
                loadThread.start();
                try {
                    loadThread.join();
                } catch (InterruptedException e) {
                    e.toString();
                }
                if (httpResult == "NotInternet") {
                    Intent intent = new Intent();
                    setResult(2, intent);
                    finish();
                }
            }
            // Releases the cursor and the query's own connection once the display or fetch step is
            // done.
            curTalbe1.close();
            todayDb.close();
        }
        catch(SQLiteException e){
            // Database errors are only read and ignored. The popup stays open with whatever views
            // were set before the failure.
            e.getMessage();
        }
    }//onCreate

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns false for outside touches and consumes every other touch event, so the popup
        // does not pass them on.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            return false;
        }
        return true;
    }
        @Override
        public void onBackPressed() {

        }
    /**
     * Save action, with three paths. With no entry for today it fetches a score and statistics for
     * the number fields, then writes both tables. With a '추천대기' entry it promotes that row and
     * adds statistics. With a '추천번호' entry it adds statistics only when NumberMgr has no identical
     * row for today.
     */
    public void mOK(View v) {
        if (isNotInputTodayNumber == false) {
            Toast toast;
            // The score is cleared first, then mode 1 and mode 0 fetches run strictly in sequence,
            // each joined before the next starts, so any fields they set are visible afterwards.
            ai_score = 0.0f;
            aiScoreThread = new Thread(new NumberFetchTask(this, 1));
            aiScoreThread.start();
            try {
                aiScoreThread.join();
            } catch (InterruptedException e) {
                e.toString();
            }
            statsThread = new Thread(new NumberFetchTask(this, 0));
            statsThread.start();
            try {
                statsThread.join();
            } catch (InterruptedException e) {
                e.toString();
            }

            // Nothing is written unless the fetches finished without reporting "NotInternet".
            if (httpResult != "NotInternet") {
                try {

                    db = openOrCreateDatabase("LottoMgr", Context.MODE_PRIVATE, null);

                    // 내부 DB에 insert
                    Date dNow = new Date();
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    date = formatter.format(dNow);
                    // Wraps the date in single quotes here because it is concatenated directly
                    // into the VALUES list.
                    date = "'" + date + "'";


                    String numStr1 = String.valueOf(firstNumber);
                    String numStr2 = String.valueOf(secondNumber);
                    String numStr3 = String.valueOf(thirdNumber);
                    String numStr4 = String.valueOf(fourthNumber);
                    String numStr5 = String.valueOf(fifthNumber);
                    String numStr6 = String.valueOf(sixthNumber);
                    // Worked example with 3, 12, 19, 27, 34, 45: the sum is 140, frontSum is
                    // 3+12+19 = 34 and behindSum is 27+34+45 = 106.
                    int numSum = Integer.parseInt(numStr1) + Integer.parseInt(numStr2) + Integer.parseInt(numStr3) +
                            Integer.parseInt(numStr4) + Integer.parseInt(numStr5) + Integer.parseInt(numStr6);
                    int numFS = Integer.parseInt(numStr1) + Integer.parseInt(numStr2);
                    int numSS = Integer.parseInt(numStr3);
                    int numFSS = Integer.parseInt(numStr4) + Integer.parseInt(numStr5);
                    int numSSS = Integer.parseInt(numStr6);
                    int frontSum = numFS + numSS;
                    // Tens digits of the six numbers. In the example this is 0+1+1+2+3+4 = 11.
                    int numFN = Integer.parseInt(numStr1) / 10 + Integer.parseInt(numStr2) / 10 +
                            Integer.parseInt(numStr3) / 10 + Integer.parseInt(numStr4) / 10 +
                            Integer.parseInt(numStr5) / 10;
                    int numSN = Integer.parseInt(numStr6) / 10;
                    int behindSum = numFSS + numSSS;
                    // Units digits of the six numbers. In the example this is 3+2+9+7+4+5 = 30.
                    int numFS1 = Integer.parseInt(numStr1) % 10 + Integer.parseInt(numStr2) % 10 +
                            Integer.parseInt(numStr3) % 10 + Integer.parseInt(numStr4) % 10 +
                            Integer.parseInt(numStr5) % 10;
                    int numSS1 = Integer.parseInt(numStr6) % 10;
                    int numberAVG = numFN + numSN;
                    int numberAVG1 = numFS1 + numSS1;
                    int oddCount = 0;
                    int evenCount = 0;

                    // Counts odd and even numbers. The example has four odd (3, 19, 27, 45) and
                    // two even (12, 34), which is stored as '4:2'.
                    if (Integer.parseInt(numStr1) % 2 == 0)
                        evenCount++;
                    else oddCount++;
                    if (Integer.parseInt(numStr2) % 2 == 0)
                        evenCount++;
                    else oddCount++;
                    if (Integer.parseInt(numStr3) % 2 == 0)
                        evenCount++;
                    else oddCount++;
                    if (Integer.parseInt(numStr4) % 2 == 0)
                        evenCount++;
                    else oddCount++;
                    if (Integer.parseInt(numStr5) % 2 == 0)
                        evenCount++;
                    else oddCount++;
                    if (Integer.parseInt(numStr6) % 2 == 0)
                        evenCount++;
                    else oddCount++;

                    String oddEvenValue = String.valueOf(oddCount) + ":" + String.valueOf(evenCount);
                    oddEvenValue = "'" + oddEvenValue + "'";

                    // Column mapping: number_sum takes the total, front_sum and behind_sum take
                    // the two half sums, first_sum takes the tens-digit sum and last_sum takes the
                    // units-digit sum. sc is 0 and each *_avg column is 0.0.
                    db.execSQL("INSERT INTO NumberMgr " +
                            "(input_date, num1, num2, num3, num4, num5, num6, type" +
                            ", ai_score, ai_score2, sc, oddeven, number_sum, number_avg" +
                            ", front_sum, front_avg, behind_sum, behind_avg" +
                            ", first_sum, first_avg, last_sum, last_avg) " +
                            " Values (" +
                            date + "," +
                            "'" + numStr1 + "','" + numStr2 + "','" + numStr3 + "'," +
                            "'" + numStr4 + "','" + numStr5 + "','" + numStr6 + "'," +
                            "'추천번호'," + ai_score + ", " + ai_score2 + ", 0, " + oddEvenValue + "," + numSum +
                            ",0.0, " + frontSum +
                            ", 0.0, " + behindSum +
                            ",0.0, " + numberAVG +
                            ", 0.0, " + numberAVG1 + ",0.0)");
                    db.close();

                    db = openOrCreateDatabase("LottoMgr", Context.MODE_PRIVATE, null);
                    // 내부 DB에 insert
                    db.execSQL("INSERT INTO recommendMgr " +
                            "(input_date, num1, num2, num3, num4, num5, num6, type) " +
                            " Values (" +
                            date + "," +
                            "'" + numStr1 + "','" + numStr2 + "','" + numStr3 + "'," +
                            "'" + numStr4 + "','" + numStr5 + "','" + numStr6 + "'," +
                            "'추천번호');");
                    db.close();

                    toast = Toast.makeText(getApplicationContext(), "정상적으로 저장되었습니다.", Toast.LENGTH_LONG);
                    toast.show();
                    // The popup closes only after both inserts succeed. A database error skips the
                    // toast and leaves it to the finish call at the end of the method.
                    finish();

                } catch (SQLiteException e) {
                    e.getMessage();
                }
            } else {
                // On no network neither table is touched and the popup closes with a failure
                // toast.
                toast = Toast.makeText(getApplicationContext(), "오늘의 추천번호를 저장하는데 실패했습니다. 인터넷 연결을 확인하세요.", Toast.LENGTH_LONG);
                toast.show();
                finish();
            }
        } else {
            // Pending entry from mCancle. The ints are loaded from the stored text before the
            // fetches start, because the fresh path reads those ints too.
            if (queryType.equals("추천대기")) {
                    try {
                        Toast toast;
                        ai_score = 0.0f;
                        firstNumber = Integer.parseInt(firstNumberText);
                        secondNumber = Integer.parseInt(secondNumberText);
                        thirdNumber = Integer.parseInt(thirdNumberText);
                        fourthNumber = Integer.parseInt(fourthNumberText);
                        fifthNumber = Integer.parseInt(fifthNumberText);
                        sixthNumber = Integer.parseInt(sixthNumberText);
                        aiScoreThread = new Thread(new NumberFetchTask(this, 1));
                        aiScoreThread.start();
                        try {
                            aiScoreThread.join();
                        } catch (InterruptedException e) {
                            e.toString();
                        }
                        statsThread = new Thread(new NumberFetchTask(this, 0));
                        statsThread.start();
                        try {
                            statsThread.join();
                        } catch (InterruptedException e) {
                            e.toString();
                        }
                        if (httpResult != "NotInternet") {
                            db = openOrCreateDatabase("LottoMgr", Context.MODE_PRIVATE, null);
                            String InsertQuery = "'" + date + "'";
                            // Marks today's matching recommendMgr row as '추천번호' by comparing all
                            // six numbers and the quoted date, so onCreate will show it as saved
                            // from then on.
                            String strSQL = "update recommendMgr set type='추천번호' " +
                                    "where num1=" + firstNumberText +
                                    " and num2=" + secondNumberText +
                                    " and num3=" + thirdNumberText +
                                    " and num4=" + fourthNumberText +
                                    " and num5=" + fifthNumberText +
                                    " and num6=" + sixthNumberText +
                                    " and input_date=" + InsertQuery;
                            db.execSQL(strSQL);
                            db.close();
                            // 내부 DB에 insert
                            db = openOrCreateDatabase("LottoMgr", Context.MODE_PRIVATE, null);

                            // Same statistics as the fresh path, but taken from the text fields.
                            // The example numbers give 140, 34, 106, 11 and 30 again.
                            int numSum = Integer.parseInt(firstNumberText) + Integer.parseInt(secondNumberText) + Integer.parseInt(thirdNumberText) +
                                    Integer.parseInt(fourthNumberText) + Integer.parseInt(fifthNumberText) + Integer.parseInt(sixthNumberText);
                            int frontSum = Integer.parseInt(firstNumberText) + Integer.parseInt(secondNumberText) + Integer.parseInt(thirdNumberText);
                            int behindSum = Integer.parseInt(fourthNumberText) + Integer.parseInt(fifthNumberText) + Integer.parseInt(sixthNumberText);
                            int numberAVG = Integer.parseInt(firstNumberText) / 10 + Integer.parseInt(secondNumberText) / 10 + Integer.parseInt(thirdNumberText) / 10 +
                                    Integer.parseInt(fourthNumberText) / 10 + Integer.parseInt(fifthNumberText) / 10 + Integer.parseInt(sixthNumberText) / 10;
                            int numberAVG1 = Integer.parseInt(firstNumberText) % 10 + Integer.parseInt(secondNumberText) % 10 + Integer.parseInt(thirdNumberText) % 10 +
                                    Integer.parseInt(fourthNumberText) % 10 + Integer.parseInt(fifthNumberText) % 10 + Integer.parseInt(sixthNumberText) % 10;
                            int oddCount = 0;
                            int evenCount = 0;

                            if (Integer.parseInt(firstNumberText) % 2 == 0)
                                evenCount++;
                            else oddCount++;
                            if (Integer.parseInt(secondNumberText) % 2 == 0)
                                evenCount++;
                            else oddCount++;
                            if (Integer.parseInt(thirdNumberText) % 2 == 0)
                                evenCount++;
                            else oddCount++;
                            if (Integer.parseInt(fourthNumberText) % 2 == 0)
                                evenCount++;
                            else oddCount++;
                            if (Integer.parseInt(fifthNumberText) % 2 == 0)
                                evenCount++;
                            else oddCount++;
                            if (Integer.parseInt(sixthNumberText) % 2 == 0)
                                evenCount++;
                            else oddCount++;

                            String oddEvenValue = String.valueOf(oddCount) + ":" + String.valueOf(evenCount);
                            oddEvenValue = "'" + oddEvenValue + "'";

                            // In this path date still holds onCreate's unquoted value, so it is
                            // quoted here just before the insert.
                            date = "'" + date + "'";
                            db.execSQL("INSERT INTO NumberMgr " +
                                    "(input_date, num1, num2, num3, num4, num5, num6, type" +
                                    ", ai_score, ai_score2, sc, oddeven, number_sum, number_avg" +
                                    ", front_sum, front_avg, behind_sum, behind_avg" +
                                    ", first_sum, first_avg, last_sum, last_avg) " +
                                    " Values (" +
                                    date + "," +
                                    "'" + firstNumberText + "','" + secondNumberText + "','" + thirdNumberText + "'," +
                                    "'" + fourthNumberText + "','" + fifthNumberText + "','" + sixthNumberText + "'," +
                                    "'추천번호'," + ai_score + ", " + ai_score2 + ", 0, " + oddEvenValue + "," + numSum +
                                    ",0.0, " + frontSum +
                                    ", 0.0, " + behindSum +
                                    ",0.0, " + numberAVG +
                                    ", 0.0, " + numberAVG1 + ",0.0)");
                            db.close();
                            toast = Toast.makeText(getApplicationContext(), "정상적으로 저장되었습니다.", Toast.LENGTH_LONG);
                            toast.show();
                        } else {
                            toast = Toast.makeText(getApplicationContext(), "오늘의 추천번호를 저장하는데 실패했습니다. 인터넷 연결을 확인하세요.", Toast.LENGTH_LONG);
                            toast.show();
                        }
                    } catch (SQLException e) {
                        e.getMessage();
                    }
                    // Closes the popup after either toast, and also when an SQLException was
                    // caught.
                    finish();
            } else if (queryType.equals("추천번호")) {
                SQLiteDatabase database;
                database = openOrCreateDatabase("LottoMgr", Context.MODE_PRIVATE, null);
                String InsertQuery = "'" + date + "'";
                Cursor cursor = null;
                cursor = database.rawQuery(
                        "SELECT * FROM NumberMgr " +
                                "WHERE num1=" + firstNumberText +
                                " and num2=" + secondNumberText +
                                " and num3=" + thirdNumberText +
                                " and num4=" + fourthNumberText +
                                " and num5=" + fifthNumberText +
                                " and num6=" + sixthNumberText +
                                " AND input_date=" + InsertQuery, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        // Duplicate found. The user is told and the popup closes without fetching
                        // anything.
                        Toast.makeText(this, "이미 있는 번호입니다.", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast toast;
                        // The lookup connection is closed before the joined fetches, so it is not
                        // held open while the UI thread waits.
                        database.close();
                        ai_score = 0.0f;
                        firstNumber = Integer.parseInt(firstNumberText);
                        secondNumber = Integer.parseInt(secondNumberText);
                        thirdNumber = Integer.parseInt(thirdNumberText);
                        fourthNumber = Integer.parseInt(fourthNumberText);
                        fifthNumber = Integer.parseInt(fifthNumberText);
                        sixthNumber = Integer.parseInt(sixthNumberText);
                        aiScoreThread = new Thread(new NumberFetchTask(this, 1));
                        aiScoreThread.start();
                        try {
                            aiScoreThread.join();
                        } catch (InterruptedException e) {
                            e.toString();
                        }
                        statsThread = new Thread(new NumberFetchTask(this, 0));
                        statsThread.start();
                        try {
                            statsThread.join();
                        } catch (InterruptedException e) {
                            e.toString();
                        }

                        // Only the NumberMgr row is added here, because recommendMgr already holds
                        // this entry as '추천번호'.
                        if (httpResult != "NotInternet") {
                            int numSum = Integer.parseInt(firstNumberText) + Integer.parseInt(secondNumberText) + Integer.parseInt(thirdNumberText) +
                                    Integer.parseInt(fourthNumberText) + Integer.parseInt(fifthNumberText) + Integer.parseInt(sixthNumberText);
                            int frontSum = Integer.parseInt(firstNumberText) + Integer.parseInt(secondNumberText) + Integer.parseInt(thirdNumberText);
                            int behindSum = Integer.parseInt(fourthNumberText) + Integer.parseInt(fifthNumberText) + Integer.parseInt(sixthNumberText);
                            int numberAVG = Integer.parseInt(firstNumberText) / 10 + Integer.parseInt(secondNumberText) / 10 + Integer.parseInt(thirdNumberText) / 10 +
                                    Integer.parseInt(fourthNumberText) / 10 + Integer.parseInt(fifthNumberText) / 10 + Integer.parseInt(sixthNumberText) / 10;
                            int numberAVG1 = Integer.parseInt(firstNumberText) % 10 + Integer.parseInt(secondNumberText) % 10 + Integer.parseInt(thirdNumberText) % 10 +
                                    Integer.parseInt(fourthNumberText) % 10 + Integer.parseInt(fifthNumberText) % 10 + Integer.parseInt(sixthNumberText) % 10;
                            int oddCount = 0;
                            int evenCount = 0;

                            if (Integer.parseInt(firstNumberText) % 2 == 0)
                                evenCount++;
                            else oddCount++;
                            if (Integer.parseInt(secondNumberText) % 2 == 0)
                                evenCount++;
                            else oddCount++;
                            if (Integer.parseInt(thirdNumberText) % 2 == 0)
                                evenCount++;
                            else oddCount++;
                            if (Integer.parseInt(fourthNumberText) % 2 == 0)
                                evenCount++;
                            else oddCount++;
                            if (Integer.parseInt(fifthNumberText) % 2 == 0)
                                evenCount++;
                            else oddCount++;
                            if (Integer.parseInt(sixthNumberText) % 2 == 0)
                                evenCount++;
                            else oddCount++;

                            String oddEvenValue = String.valueOf(oddCount) + ":" + String.valueOf(evenCount);
                            oddEvenValue = "'" + oddEvenValue + "'";

                            db = openOrCreateDatabase("LottoMgr", Context.MODE_PRIVATE, null);

                            // Quotes the onCreate date for the insert, as in the pending path.
                            date = "'" + date + "'";
                            db.execSQL("INSERT INTO NumberMgr " +
                                    "(input_date, num1, num2, num3, num4, num5, num6, type" +
                                    ", ai_score, ai_score2, sc, oddeven, number_sum, number_avg" +
                                    ", front_sum, front_avg, behind_sum, behind_avg" +
                                    ", first_sum, first_avg, last_sum, last_avg) " +
                                    " Values (" +
                                    date + "," +
                                    "'" + firstNumberText + "','" + secondNumberText + "','" + thirdNumberText + "'," +
                                    "'" + fourthNumberText + "','" + fifthNumberText + "','" + sixthNumberText + "'," +
                                    "'추천번호'," + ai_score + ", " + ai_score2 + ", 0, " + oddEvenValue + "," + numSum +
                                    ",0.0, " + frontSum +
                                    ", 0.0, " + behindSum +
                                    ",0.0, " + numberAVG +
                                    ", 0.0, " + numberAVG1 + ",0.0)");
                            db.close();
                            toast = Toast.makeText(getApplicationContext(), "정상적으로 저장되었습니다.", Toast.LENGTH_LONG);
                            toast.show();
                        } else {
                            toast = Toast.makeText(getApplicationContext(), "오늘의 추천번호를 저장하는데 실패했습니다. 인터넷 연결을 확인하세요.", Toast.LENGTH_LONG);
                            toast.show();
                        }
                        finish();
                    }
                }
                cursor.close();
                database.close();

            }
        }
        // Reached after each branch that completes normally, so the popup closes even on paths
        // that already called finish.
        finish();
    }

    /**
     * Cancel action. With no entry for today, it stores the current number fields in recommendMgr
     * as '추천대기' with today's date. onCreate will then show them next time, and mOK's pending
     * branch can promote them. With an existing entry it only closes the popup.
     */
    public void mCancle(View v) {
        if (isNotInputTodayNumber == false) {
            try {
                db = openOrCreateDatabase("LottoMgr", Context.MODE_PRIVATE, null);

                // 내부 DB에 insert
                Date dNow = new Date();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                // A local date that hides the field. It is formatted fresh and quoted for the
                // insert, and the field keeps its own value.
                String date = formatter.format(dNow);

                date = "'" + date + "'";

                String numStr1 = String.valueOf(firstNumber);
                String numStr2 = String.valueOf(secondNumber);
                String numStr3 = String.valueOf(thirdNumber);
                String numStr4 = String.valueOf(fourthNumber);
                String numStr5 = String.valueOf(fifthNumber);
                String numStr6 = String.valueOf(sixthNumber);
                db.execSQL("INSERT INTO recommendMgr " +
                        "(input_date, num1, num2, num3, num4, num5, num6, type) " +
                        " Values (" +
                        date + "," +
                        "'" + numStr1 + "','" + numStr2 + "','" + numStr3 + "'," +
                        "'" + numStr4 + "','" + numStr5 + "','" + numStr6 + "'," +
                        "'추천대기');");
                db.close();


            } catch (SQLiteException e) {
                // A database error is ignored and the popup still closes below, so nothing is
                // stored in that case.
                e.getMessage();
            }
        }
        finish();
    }

    /**
     * Maps a number to one of five ball drawables by range: below 11 gives ball1, 11 to 20 gives
     * ball2, 21 to 30 gives ball3, 31 to 40 gives ball4 and anything higher gives ball5. For
     * example, 27 falls in the third range. Zero and negative values also get ball1.
     */
    public final void setImage(ImageView setImg, int pID) {
        if (pID < 11)
            setImg.setImageResource(R.drawable.ball1);
        else if (pID < 21)
            setImg.setImageResource(R.drawable.ball2);
        else if (pID < 31)
            setImg.setImageResource(R.drawable.ball3);
        else if (pID < 41)
            setImg.setImageResource(R.drawable.ball4);
        else
            setImg.setImageResource(R.drawable.ball5);
    }

    // Joins string resource fragments, with a literal "0" inserted among them
    public final String buildTitle() {
        return getString(2131689526) + getString(2131689514) + getString(2131689514) + getString(2131689509)
                + getString(2131689642) + getString(2131689643) + getString(2131689643) + getString(2131689531)
                + getString(2131689544) + getString(2131689654) + getString(2131689531) + getString(2131689565)
                + getString(2131689654) + getString(2131689536) + getString(2131689572) + getString(2131689654)
                + getString(2131689573) + "0" + getString(2131689642) + getString(2131689573)
                + getString(2131689545) + getString(2131689572) + getString(2131689643);
    }

}
