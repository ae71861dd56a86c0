/*
 * Shows a screen of generated six-number picks passed in through the launching Intent. Each pick
 * gets a card with ball images, the two AI scores and an arrow button, and cancel and save-all
 * buttons follow the cards. For each pick, onCreate parses the comma-separated string into
 * number1..number6 and runs NumberScoreTask in modes 2, 1 and 0, each joined before the next.
 * Between modes 2 and 1 it drops picks that historyCheck excludes, then records per-pick
 * statistics in parallel lists and builds the card views. The activity hands itself to
 * NumberScoreTask and CreateResultClickListener, cards are found again by ids 1001 + index and
 * 2001 + index, and onActivityResult hides a card by deleteIndex or selectedIndex.
 */
package com.elroro.ailotto;


import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

import util.TextBuilder;

import keys.CursorUtil;

import app.lotto2.CreateResultClickListener;
import app.lotto2.NumberScoreTask;

public class CreateResult2 extends AppCompatActivity {
    /**
     * The pick currently being processed in the onCreate loop; all six are reset to -1 before each
     * parse, and number6 still being -1 afterwards is what routes a pick to the no-match message.
     */
    public int number1;
    public int number2;
    public int number3;
    public int number4;
    public int number5;
    public int number6;
    final public ArrayList<Integer> totalSums; // 6개의 로또번호 합에 대한 리스트
    final public ArrayList<Integer> firstThreeSums; // 첫 3개의 로또번호 합에 대한 리스트
    final public ArrayList<Integer> lastThreeSums; // 뒤 3개의 로또번호 합에 대한 리스트
    final public ArrayList<Integer> tensDigitSums; // 10의 자리 수에 대한 6개 로또번호 합 리스트
    final public ArrayList<Integer> unitsDigitSums; // 1의 자리 수에 대한 6개 로또번호 합 리스트
    final public ArrayList<Integer> oddCounts; // 6개 번호중에 홀수 카운트에 대한 합 리스트
    final public ArrayList<Float> aiScoreList1;
    final public ArrayList<Float> aiScoreList2;
    /**
     * One entry per pick in the order received, as numbers separated by ", "; an entry is set to
     * "" when its pick has no match or its card is hidden, so list positions keep matching the
     * card ids.
     */
    public ArrayList<String> resultStrings;
    public ArrayList inNumbers; //include 번호리스트
    public ArrayList exNumbers; //exclude 번호리스트
    public ArrayList nearNumbers;
    /**
     * Created empty in onCreate; after the first NumberScoreTask is joined, onCreate parses win1,
     * win2 and win3 from it with Integer.parseInt, so when historyCheck is nonzero those entries
     * must hold decimal strings by then or a NumberFormatException ends onCreate.
     */
    public HashMap resultMap;
    public LinearLayout resultContainer;
    public SQLiteDatabase database = null;
    /**
     * Each is started and joined at once inside the loop, so the three tasks never overlap with
     * each other or with the rest of onCreate.
     */
    public Thread firstThread;
    public Thread secondThread;
    public Thread thirdThread;
    /**
     * Printed with one decimal on every card right after the third task is joined; onCreate itself
     * never assigns them.
     */
    public float aiScore1 = 0;
    public float aiScore2 = 0;

    public int aiCheck = 0;
    public int historyCheck = 0;
    public int unseenCheck = -1;

    /**
     * Bounds received as strings; onCreate only stores them, and getStringExtra leaves a field
     * null when its extra is absent, replacing the "" default.
     */
    public String allSumMin = "";
    public String allSumMax = "";
    public String frontSumMin = "";
    public String frontSumMax = "";
    public String behindSumMin = "";
    public String behindSumMax = "";
    public String firstSumMin = "";
    public String firstSumMax = "";
    public String lastSumMin = "";
    public String lastSumMax = "";
    public String oddCountMin = "";
    public String oddCountMax = "";

    /**
     * Indexes of the card to hide when a result with code 1 or 2 arrives; -1 means no card has
     * been chosen yet.
     */
    public int deleteIndex = -1;
    public int selectedIndex = -1;

    /**
     * Starts with no parsed pick and empty statistics lists; the lists are final, so every pick
     * processed during the activity's life is appended to the same instances.
     */
    public CreateResult2() {
        number1 = -1;
        number2 = -1;
        number3 = -1;
        number4 = -1;
        number5 = -1;
        number6 = -1;
        totalSums = new ArrayList();
        firstThreeSums = new ArrayList();
        lastThreeSums = new ArrayList();
        tensDigitSums = new ArrayList();
        unitsDigitSums = new ArrayList();
        oddCounts = new ArrayList();
        aiScoreList1 = new ArrayList();
        aiScoreList2 = new ArrayList();
    }

    // 문자열 리소스 조각들을 이어 붙인다
    public final String buildKey() {
        return TextBuilder.concat(TextBuilder.of(TextBuilder.of(getString(2131689526) + getString(2131689514) + getString(2131689514) + getString(2131689509) + getString(2131689642)).append(getString(2131689643)).append(getString(2131689643)).append(getString(2131689531)).append(getString(2131689544)).append(getString(2131689654)).append(getString(2131689531)).toString()).append(getString(2131689565)).append(getString(2131689654)).append(getString(2131689536)).append(getString(2131689572)).append(getString(2131689654)).append(getString(2131689573)).toString(), "0").append(getString(2131689642)).append(getString(2131689573)).append(getString(2131689545)).append(getString(2131689572)).append(getString(2131689643)).toString();
    }

    /**
     * Picks the ball image by tens band: 0 gets ball00, 1–10 ball10, 11–20 ball20, 21–30 ball30,
     * 31–40 ball40 and anything above 40 ball50. For example 27 fails num < 21 and passes num <
     * 31, so it gets ball30; a negative value is below 11 and also gets ball10.
     */
    public final void setBallImage(ImageView image, int num) {
        int resId;
        if (num == 0) {
            resId = R.drawable.ball00;
        } else if (num < 11) {
            resId = R.drawable.ball10;
        } else if (num < 21) {
            resId = R.drawable.ball20;
        } else if (num < 31) {
            resId = R.drawable.ball30;
        } else if (num < 41) {
            resId = R.drawable.ball40;
        } else {
            resId = R.drawable.ball50;
        }
        image.setImageResource(resId);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.createresult2);

        Intent intent = getIntent();

        // getStringArrayListExtra returns null when the extra is missing, and the loop below reads
        // this list at every index below nResultLimit, so that count must not exceed the list
        // size.
        resultStrings = intent.getStringArrayListExtra("strCreateResult");
        historyCheck = intent.getIntExtra("historyCheck", 0);    //과거 추첨 번호 제외 0=전체, 1=1등, 2=2등, 3=3등
        aiCheck = intent.getIntExtra("aicheck", 0);
        inNumbers = intent.getIntegerArrayListExtra("inList");
        exNumbers = intent.getIntegerArrayListExtra("exList");
        unseenCheck = intent.getIntExtra("unseen_check", -1);

        allSumMin = intent.getStringExtra("allsum_min");
        allSumMax = intent.getStringExtra("allsum_max");
        frontSumMin = intent.getStringExtra("frontsum_min");
        frontSumMax = intent.getStringExtra("frontsum_max");
        behindSumMin = intent.getStringExtra("behindsum_min");
        behindSumMax = intent.getStringExtra("behindsum_max");
        firstSumMin = intent.getStringExtra("firstsum_min");
        firstSumMax = intent.getStringExtra("firstsum_max");
        lastSumMin = intent.getStringExtra("lastsum_min");
        lastSumMax = intent.getStringExtra("lastsum_max");
        oddCountMin = intent.getStringExtra("oddcount_min");
        oddCountMax = intent.getStringExtra("oddcount_max");


        nearNumbers = intent.getIntegerArrayListExtra("nearList");

        int nResultCount = intent.getIntExtra("nResultLimit", 0);   //출력가능한 결과값 수

        resultMap = new HashMap();
        resultMap.clear();

        LinearLayout layoutButtons;
        Button btnResultCancel;
        Button btnResultSave;
        String strCreateResult;

        // Looks up the platform status bar height by resource name; if the lookup gives 0 the
        // height stays 0 and the full display height is used.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels - statusBarHeight;

        // Each holds one percent of the usable width or height in pixels; a 1080-pixel-wide screen
        // gives 10.8, and the sizes below are percentages built from these.
        double nWidthDpi = (screenWidth / 100.00);
        double nHeightDpi = (screenHeight / 100.00);

        for (int iCount = 0; iCount < nResultCount; iCount++) {
            number1 = -1;
            number2 = -1;
            number3 = -1;
            number4 = -1;
            number5 = -1;
            number6 = -1;
            strCreateResult = (String) resultStrings.get(iCount);

            // Splits on commas and skips two characters after each, so every comma must be
            // followed by one space. For "3, 14, 22, 31, 38, 45" the loop fills number1..number5
            // and leaves numCount at 6 with "45" remaining. Past the sixth value nothing is
            // assigned, fewer than six leaves number6 at -1, and a non-numeric piece throws
            // NumberFormatException.
            int idx = strCreateResult.indexOf(",");
            int numCount = 1;
            while (idx != -1) {
                String num = strCreateResult.substring(0, idx);
                strCreateResult = strCreateResult.substring(idx + 2);
                if (numCount == 1) {
                    number1 = Integer.parseInt(num);
                }
                if (numCount == 2) {
                    number2 = Integer.parseInt(num);
                }
                if (numCount == 3) {
                    number3 = Integer.parseInt(num);
                }
                if (numCount == 4) {
                    number4 = Integer.parseInt(num);
                }
                if (numCount == 5) {
                    number5 = Integer.parseInt(num);
                }
                if (numCount == 6) {
                    number6 = Integer.parseInt(num);
                }
                numCount++;
                idx = strCreateResult.indexOf(",");
            }
            // Handles the text after the last comma; an empty entry or an empty remainder assigns
            // nothing.
            if (!strCreateResult.equals("")) {
                if (numCount == 1) {
                    number1 = Integer.parseInt(strCreateResult);
                }
                if (numCount == 2) {
                    number2 = Integer.parseInt(strCreateResult);
                }
                if (numCount == 3) {
                    number3 = Integer.parseInt(strCreateResult);
                }
                if (numCount == 4) {
                    number4 = Integer.parseInt(strCreateResult);
                }
                if (numCount == 5) {
                    number5 = Integer.parseInt(strCreateResult);
                }
                if (numCount == 6) {
                    number6 = Integer.parseInt(strCreateResult);
                }
            }

            // Mode 2 is joined before the history check reads win1..win3 from resultMap, so
            // anything it writes there is in place for that check. The join blocks the UI thread
            // until the task returns, and an interrupt is dropped so processing continues with the
            // next step.
            firstThread = new Thread(new NumberScoreTask(this, 2));
            firstThread.start();
            try {
                firstThread.join();
            } catch (InterruptedException e) {
                e.toString();
            }
            // 조건에 맞는 추첨전 번호 제외 시작
            if (historyCheck != 0 && number6 != -1) {    //기존당첨번호 제외
                int nWin1 = Integer.parseInt((String) resultMap.get("win1"));
                int nWin2 = Integer.parseInt((String) resultMap.get("win2"));
                int nWin3 = Integer.parseInt((String) resultMap.get("win3"));
                if (historyCheck == 1) {
                    if (nWin1 > 0) {    //기존 1등제외
                        number6 = -1;
                    }
                } else if (historyCheck == 2) {
                    if (nWin1 > 0) {    //기존 1등제외
                        number6 = -1;
                    }
                    if (nWin2 > 0) {    //기존 2등제외
                        number6 = -1;
                    }
                } else {
                    if (nWin1 > 0) {    //기존 1등제외
                        number6 = -1;
                    }
                    if (nWin2 > 0) {    //기존 2등제외
                        number6 = -1;
                    }
                    if (nWin3 > 0) {    //기존 3등제외
                        number6 = -1;
                    }
                }
            }
            // 조건에 맞는 추첨전 번호 제외 끝

            secondThread = new Thread(new NumberScoreTask(this, 1));
            // Modes 1 and then 0 run after the history check, also one at a time, so the card text
            // built below reads aiScore1 and aiScore2 only after both have been joined.
            secondThread.start();
            try {
                secondThread.join();
            } catch (InterruptedException e) {
                e.toString();
            }

            thirdThread = new Thread(new NumberScoreTask(this, 0));
            thirdThread.start();
            try {
                thirdThread.join();
            } catch (InterruptedException e) {
                e.toString();
            }


            // The scroll column is 85% of the screen width; the title, card and ball sizes below
            // are derived from it.
            LinearLayout scroll = (LinearLayout) findViewById(R.id.layout_scroll);
            ViewGroup.LayoutParams paramsScroll = scroll.getLayoutParams();

            paramsScroll.width = (int) (nWidthDpi * 85);
            paramsScroll.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            scroll.setLayoutParams(paramsScroll);

            TextView title = (TextView) findViewById(R.id.title_text);
            // The title is as wide as the scroll column less 6 dp and 7% of the usable height
            // tall, with 3 dp left and top margins.
            LinearLayout.LayoutParams paramsTitle = new LinearLayout.LayoutParams(paramsScroll.width - (int) (6 * displayMetrics.density), (int) (nHeightDpi * 7));
            paramsTitle.setMargins((int) (3 * displayMetrics.density), (int) (3 * displayMetrics.density), 0, 0);
            title.setLayoutParams(paramsTitle);

            resultContainer = (LinearLayout) findViewById(R.id.rl_createlottoResult);

            // -1 is pushed into every stat list so that index i of each list still lines up with
            // resultStrings. aiScoreList1 and aiScoreList2 get nothing here. No views with ids 1001 +
            // i or 2001 + i are created for this index.
            if (number6 == -1) {
                //오로지 6번째 값이 없을시 -1로 설정하여 No match를 표시한다.
                resultStrings.set(iCount, "");
                totalSums.add(-1);
                firstThreeSums.add(-1);
                lastThreeSums.add(-1);
                tensDigitSums.add(-1);
                unitsDigitSums.add(-1);
                oddCounts.add(-1);


                // The no-match message is a centered white line in a borderless box with a bottom
                // margin of 2% of the height; it gets no id.
                LinearLayout.LayoutParams paramLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                paramLayout.setMargins(0, 0, 0, (int) (nHeightDpi * 2));

                LinearLayout layout = new LinearLayout(CreateResult2.this);
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.setLayoutParams(paramLayout);
                layout.setBackground(null);
                resultContainer.addView(layout);

                TextView content = new TextView(CreateResult2.this);
                content.setGravity(Gravity.CENTER);
                content.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                content.setTextColor(Color.WHITE);
                content.setText("조건에 맞는 번호가 없습니다.\n(인터넷 연결이 필요합니다)");
                layout.addView(content);

                // Skips card building for this pick; the -1 entries and the blanked string added
                // above keep every list aligned with the pick index.
                continue;
            } else {
                // Worked example for 3, 14, 22, 31, 38, 45: total 153, first three 39, last three
                // 114, tens digits 0+1+2+3+3+4 = 13, units digits 3+4+2+1+8+5 = 23, and three odd
                // numbers (3, 31, 45).
                totalSums.add(number1 + number2 + number3 + number4 + number5 + number6);
                firstThreeSums.add(number1 + number2 + number3);
                lastThreeSums.add(number4 + number5 + number6);
                tensDigitSums.add(number1 / 10 + number2 / 10 + number3 / 10 + number4 / 10 + number5 / 10 + number6 / 10);
                unitsDigitSums.add(number1 % 10 + number2 % 10 + number3 % 10 + number4 % 10 + number5 % 10 + number6 % 10);
                int oddCount = 0;
                if (number1 % 2 == 1) oddCount++;
                if (number2 % 2 == 1) oddCount++;
                if (number3 % 2 == 1) oddCount++;
                if (number4 % 2 == 1) oddCount++;
                if (number5 % 2 == 1) oddCount++;
                if (number6 % 2 == 1) oddCount++;
                oddCounts.add(oddCount);

            }

            // A card is 79.5% of the screen width, with margins of 3% on the left and 2.5% on the
            // right and a 1% of height gap below.
            int resultWidth = (int) (nWidthDpi * 79.5);

            LinearLayout.LayoutParams paramLayout = new LinearLayout.LayoutParams(resultWidth, LinearLayout.LayoutParams.WRAP_CONTENT);    //wrap_content
            paramLayout.setMargins((int) (nWidthDpi * 3), 0, (int) (nWidthDpi * 2.5), (int) (nHeightDpi * 1));

            LinearLayout layout = new LinearLayout(CreateResult2.this);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setLayoutParams(paramLayout);
            layout.setBackgroundResource(R.drawable.printlotto_result);
            // The id 1001 + index lets onActivityResult find this card again; it stays distinct
            // from the arrow ids at 2001 + index only while fewer than 1000 picks are shown.
            layout.setId(iCount + 1001);    //등록
            // Mode 0 of CreateResultClickListener handles a tap on the card itself.
            layout.setOnClickListener(new CreateResultClickListener(this, 0));
            resultContainer.addView(layout);


            LinearLayout nrcLayout1 = new LinearLayout(this);
            nrcLayout1.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams paramLayout1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            nrcLayout1.setLayoutParams(paramLayout1);
            nrcLayout1.setBackground(null);
            layout.addView(nrcLayout1);

            // The arrow is 6% of the screen width. On a 1080-pixel-wide screen the scroll column
            // is 918 and the arrow 64, so the ball cell below is (918 - 129 - 32 - 64) / 6 + 10 =
            // 125 pixels, with integer division dropping the half.
            int imageResult = (int) (nWidthDpi * 6);

            // 공 한 칸의 크기는 스크롤 영역 너비 기준
            int imageWidth = (paramsScroll.width - (int) (nWidthDpi * 6 * 2) - (int) (nWidthDpi * 3) - imageResult) / 6 + (int) (nWidthDpi * 1);

            // One params object is shared by all six ball holders; each holder is a RelativeLayout
            // so its number text can sit over its ball image.
            RelativeLayout.LayoutParams paramsLayout4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            RelativeLayout nrcLayout2 = new RelativeLayout(this);
            nrcLayout2.setLayoutParams(paramsLayout4);
            nrcLayout1.addView(nrcLayout2);
            ImageView nrcImage2 = new ImageView(this);

            // Ball image and number text share these square params and the same padding, and with
            // no RelativeLayout rules both sit at the top left, so the text added second is drawn
            // over the ball.
            ViewGroup.LayoutParams paramsImgLayout = new ViewGroup.LayoutParams(imageWidth, imageWidth);
            nrcImage2.setLayoutParams(paramsImgLayout);


            // Left and top padding is 1% of the screen width in whole pixels, 10 on a
            // 1080-pixel-wide screen.
            int paddingSize = (int) (nWidthDpi);
            nrcImage2.setPadding(paddingSize, paddingSize, 0, 0);
            setBallImage(nrcImage2, number1);
            nrcImage2.setBackground(null);
            nrcLayout2.addView(nrcImage2);

            TextView nrcView2 = new TextView(this);
            CursorUtil.styleText(nrcView2, 17, Color.WHITE, null, 1);
            // setTextSize runs after styleText, so 22 dip is the size in effect whatever styleText
            // set.
            nrcView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
            nrcView2.setLayoutParams(paramsImgLayout);
            nrcView2.setPadding(paddingSize, paddingSize, 0, 0);
            nrcView2.setText(String.valueOf(number1));
            nrcView2.setBackground(null);
            nrcLayout2.addView(nrcView2);

            RelativeLayout nrcLayout3 = new RelativeLayout(this);
            nrcLayout3.setLayoutParams(paramsLayout4);
            nrcLayout1.addView(nrcLayout3);
            ImageView nrcImage3 = new ImageView(this);
            nrcImage3.setLayoutParams(paramsImgLayout);
            nrcImage3.setPadding(paddingSize, paddingSize, 0, 0);
            setBallImage(nrcImage3, number2);
            nrcImage3.setBackground(null);
            nrcLayout3.addView(nrcImage3);

            TextView textView = new TextView(this);
            CursorUtil.styleText(textView, 17, Color.WHITE, null, 1);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
            textView.setLayoutParams(paramsImgLayout);
            textView.setPadding(paddingSize, paddingSize, 0, 0);
            textView.setText(String.valueOf(number2));
            textView.setBackground(null);
            nrcLayout3.addView(textView);


            RelativeLayout nrcLayout4 = new RelativeLayout(this);
            nrcLayout4.setLayoutParams(paramsLayout4);
            nrcLayout1.addView(nrcLayout4);

            ImageView nrcImage4 = new ImageView(this);
            nrcImage4.setLayoutParams(paramsImgLayout);
            nrcImage4.setPadding(paddingSize, paddingSize, 0, 0);
            setBallImage(nrcImage4, number3);
            nrcImage4.setBackground(null);
            nrcLayout4.addView(nrcImage4);

            TextView textView2 = new TextView(this);
            CursorUtil.styleText(textView2, 17, Color.WHITE, null, 1);
            textView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
            textView2.setLayoutParams(paramsImgLayout);
            textView2.setPadding(paddingSize, paddingSize, 0, 0);
            textView2.setText(String.valueOf(number3));
            textView2.setBackground(null);
            nrcLayout4.addView(textView2);

            RelativeLayout nrcLayout5 = new RelativeLayout(this);
            nrcLayout5.setLayoutParams(paramsLayout4);
            nrcLayout1.addView(nrcLayout5);
            ImageView nrcImage5 = new ImageView(this);
            nrcImage5.setLayoutParams(paramsImgLayout);
            nrcImage5.setPadding(paddingSize, paddingSize, 0, 0);
            setBallImage(nrcImage5, number4);
            nrcImage5.setBackground(null);
            nrcLayout5.addView(nrcImage5);

            TextView textView3 = new TextView(this);
            CursorUtil.styleText(textView3, 17, Color.WHITE, null, 1);
            textView3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
            textView3.setLayoutParams(paramsImgLayout);
            textView3.setPadding(paddingSize, paddingSize, 0, 0);
            textView3.setText(String.valueOf(number4));
            textView3.setBackground(null);
            nrcLayout5.addView(textView3);

            RelativeLayout nrcLayout6 = new RelativeLayout(this);
            nrcLayout6.setLayoutParams(paramsLayout4);
            nrcLayout1.addView(nrcLayout6);
            ImageView nrcImage6 = new ImageView(this);
            nrcImage6.setLayoutParams(paramsImgLayout);
            nrcImage6.setPadding(paddingSize, paddingSize, 0, 0);
            setBallImage(nrcImage6, number5);
            nrcImage6.setBackground(null);
            nrcLayout6.addView(nrcImage6);

            TextView textView4 = new TextView(this);
            CursorUtil.styleText(textView4, 17, Color.WHITE, null, 1);
            textView4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
            textView4.setLayoutParams(paramsImgLayout);
            textView4.setPadding(paddingSize, paddingSize, 0, 0);
            textView4.setText(String.valueOf(number5));
            textView4.setBackground(null);
            nrcLayout6.addView(textView4);

            RelativeLayout nrcLayout7 = new RelativeLayout(this);
            nrcLayout7.setLayoutParams(paramsLayout4);
            nrcLayout1.addView(nrcLayout7);
            ImageView nrcImage7 = new ImageView(this);
            nrcImage7.setLayoutParams(paramsImgLayout);
            nrcImage7.setPadding(paddingSize, paddingSize, 0, 0);
            setBallImage(nrcImage7, number6);
            nrcImage7.setBackground(null);
            nrcLayout7.addView(nrcImage7);

            TextView textView5 = new TextView(this);
            CursorUtil.styleText(textView5, 17, Color.WHITE, null, 1);
            textView5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
            textView5.setLayoutParams(paramsImgLayout);
            textView5.setPadding(paddingSize, paddingSize, 0, 0);
            textView5.setText(String.valueOf(number6));
            textView5.setBackground(null);
            nrcLayout7.addView(textView5);

            ImageView result = new ImageView(CreateResult2.this);
            LinearLayout.LayoutParams paramResult = new LinearLayout.LayoutParams(imageResult, imageWidth);
            paramResult.setMargins((int) (nWidthDpi * 2.5), 0, 0, 0);
            result.setLayoutParams(paramResult);
            // Vertical padding centers the arrow in the ball-height row. With a cell of 125 and a
            // width percent of 10.8, (int)(10.8 * 6 * 1.0952) is 70, so (125 - 70) / 2 = 27 pixels
            // above and below.
            int adWidth = (imageWidth - (int) (nWidthDpi * 6 * 1.0952)) / 2;
            result.setPadding(0, adWidth, 0, adWidth);
            result.setImageResource(R.drawable.ar_button);
            result.setScaleType(ImageView.ScaleType.FIT_XY);
            result.setBackground(null);
            // The arrow id is 2001 + index; mode 1 of CreateResultClickListener handles its tap.
            result.setId(iCount + 2001);    //등록
            result.setOnClickListener(new CreateResultClickListener(this, 1));
            nrcLayout1.addView(result);

            LinearLayout scoreLayout = new LinearLayout(this);
            scoreLayout.setOrientation(LinearLayout.HORIZONTAL);

            LinearLayout.LayoutParams scoreParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            scoreLayout.setLayoutParams(scoreParams);
            scoreLayout.setBackground(null);
            layout.addView(scoreLayout);
            TextView score1 = new TextView(CreateResult2.this);
            score1.setGravity(Gravity.CENTER);
            score1.setTextColor(Color.WHITE);
            score1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            // Both scores use %.1f, so 72.46 shows as "72.5"; the row under the balls is 4.5% of
            // the usable height tall.
            String score = "AI #1 : " + String.format("%.1f", aiScore1) + "점  /  AI #2 : " + String.format("%.1f", aiScore2) + "점";
            score1.setText(score);
            scoreParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (nHeightDpi * 4.5));
            score1.setLayoutParams(scoreParams);
            scoreLayout.addView(score1);
        }

        // Looked up again after the loop because the loop only assigns resultContainer when
        // nResultLimit is above 0; without this the button row would have no parent on an empty
        // result.
        resultContainer = (LinearLayout) findViewById(R.id.rl_createlottoResult);
        layoutButtons = new LinearLayout(this);
        layoutButtons.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams paramLayoutButtons = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutButtons.setLayoutParams(paramLayoutButtons);
        layoutButtons.setBackground(null);
        resultContainer.addView(layoutButtons);

        //btn 간격 간결함
        TextView textResult = new TextView(this);
        // An empty TextView 16% of the width wide acts as a spacer that pushes the two buttons
        // toward the center.
        ViewGroup.LayoutParams paramResult = new ViewGroup.LayoutParams((int) (nWidthDpi * 16), (int) (nHeightDpi * 11));
        textResult.setLayoutParams(paramResult);
        layoutButtons.addView(textResult);

        // Both buttons are 25% of the width by 6% of the usable height, sit 2% of the height below
        // the cards and are 3% of the width apart.
        int btnWidth = (int) (nWidthDpi * 25);
        int btnHeight = (int) (nHeightDpi * 6);

        btnResultCancel = new Button(CreateResult2.this);
        btnResultCancel.setTextColor(Color.WHITE);
        btnResultCancel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
        btnResultCancel.setText("취소");

        LinearLayout.LayoutParams paramBtnCancel = new LinearLayout.LayoutParams(btnWidth, btnHeight);
        paramBtnCancel.setMargins(0, (int) (nHeightDpi * 2), 0, 0);
        btnResultCancel.setLayoutParams(paramBtnCancel);
        btnResultCancel.setPadding(0, 0, 0, 0);
        btnResultCancel.setBackgroundResource(R.drawable.printlotto_result);
        // Mode 2 of CreateResultClickListener handles the cancel button.
        btnResultCancel.setOnClickListener(new CreateResultClickListener(this, 2));
        layoutButtons.addView(btnResultCancel);

        btnResultSave = new Button(CreateResult2.this);
        btnResultSave.setTextColor(Color.WHITE);
        btnResultSave.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
        btnResultSave.setText("전체 저장");

        LinearLayout.LayoutParams paramBtnSave = new LinearLayout.LayoutParams(btnWidth, btnHeight);
        paramBtnSave.setMargins((int) (nWidthDpi * 3), (int) (nHeightDpi * 2), 0, 0);
        btnResultSave.setLayoutParams(paramBtnSave);
        btnResultSave.setPadding(0, 0, 0, 0);
        btnResultSave.setBackgroundResource(R.drawable.printlotto_result);
        // Mode 3 of CreateResultClickListener handles the save-all button.
        btnResultSave.setOnClickListener(new CreateResultClickListener(this, 3));
        layoutButtons.addView(btnResultSave);

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 1 removes the card at deleteIndex and code 2 the one at selectedIndex. Both
        // start at -1, so the chosen index must point at a shown card before the result arrives.
        // Blanking the string marks the entry as removed, and GONE collapses its space.
        if (resultCode == 1) {
            resultStrings.set(deleteIndex, "");
            LinearLayout nrcLayout8 = (LinearLayout) findViewById(1001 + deleteIndex);
            nrcLayout8.setVisibility(View.GONE);
        } else if (resultCode == 2) {
            resultStrings.set(selectedIndex, "");
            LinearLayout nrcLayout8 = (LinearLayout) findViewById(1001 + selectedIndex);
            nrcLayout8.setVisibility(View.GONE);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int eventAction = event.getAction();

        if (eventAction == MotionEvent.ACTION_OUTSIDE) {
            return false;
        }

        return true;
    }
}
