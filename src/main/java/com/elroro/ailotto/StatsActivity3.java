/*
 * Counts how often each ball number 1–45 appeared in the first 5, 10, 15 or 20 draw records passed
 * in the intent, and lays the numbers out grouped by that count. onCreate computes
 * screen-percentage units, sizes the fixed views and wires the range spinner. It then either shows
 * a warning when listCount is zero or copies each record from the intent into records and calls
 * buildFrequencyGrid. buildFrequencyGrid reads rangeSpinner, records, the units and
 * displayMetrics, so it can run only after onCreate has set them, and it appends its rows to
 * resultContainer. Outside touches are left unhandled.
 */
package com.elroro.ailotto;

import app.lotto.ClickDispatcher;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;

import listeners.SpinnerSelectionListener;

import app.lotto2.StyledSpinnerAdapter;

public class StatsActivity3 extends AppCompatActivity {

    /**
     * Its selected position decides how many records buildFrequencyGrid counts.
     */
    public Spinner rangeSpinner;

    /**
     * Receives every row built by buildFrequencyGrid; the method only appends to it.
     */
    public LinearLayout resultContainer;

    /**
     * One list per draw, added in intent-key order "list0", "list1", …. buildFrequencyGrid reads
     * positions 1 to 6 of each as ball numbers and counts from the start of this list.
     */
    public final ArrayList<ArrayList<Integer>> records = new ArrayList<>();

    public int recordCount = 0;

    public DisplayMetrics displayMetrics;

    /**
     * Set in onCreate to 1% of the screen width and 1% of the height below the status bar. Every
     * size in buildFrequencyGrid is a multiple of these.
     */
    public double widthUnit, heightUnit;

    /**
     * Spinner positions 0–3 map to 5, 10, 15 and 20 records, and any other position leaves
     * recordTarget at 0 so nothing is counted. records must hold at least recordTarget entries.
     */
    public final void buildFrequencyGrid() {
        int recordTarget = 0;
        if (rangeSpinner.getSelectedItemPosition() == 0) recordTarget = 5;
        if (rangeSpinner.getSelectedItemPosition() == 1) recordTarget = 10;
        if (rangeSpinner.getSelectedItemPosition() == 2) recordTarget = 15;
        if (rangeSpinner.getSelectedItemPosition() == 3) recordTarget = 20;

        // Slot n-1 holds the number of times ball n appeared. All 45 slots start at zero, so
        // numbers never drawn end up in the zero-frequency group.
        ArrayList<Integer> ball3NumberList = new ArrayList<>();

        for (int i = 0; i < 45; i++)
            ball3NumberList.add(0);

        //최근 recordTarget 회 간의 번호 출현 빈도 기록
        for (int index = 0; index < recordTarget; index++) {
            // Each of the six drawn numbers is shifted down by one to its slot, and that slot is
            // incremented. For example, a record whose position 1 holds 7 adds one to slot 6.
            ball3NumberList.set(records.get(index).get(1) - 1, ball3NumberList.get(records.get(index).get(1) - 1) + 1);
            ball3NumberList.set(records.get(index).get(2) - 1, ball3NumberList.get(records.get(index).get(2) - 1) + 1);
            ball3NumberList.set(records.get(index).get(3) - 1, ball3NumberList.get(records.get(index).get(3) - 1) + 1);
            ball3NumberList.set(records.get(index).get(4) - 1, ball3NumberList.get(records.get(index).get(4) - 1) + 1);
            ball3NumberList.set(records.get(index).get(5) - 1, ball3NumberList.get(records.get(index).get(5) - 1) + 1);
            ball3NumberList.set(records.get(index).get(6) - 1, ball3NumberList.get(records.get(index).get(6) - 1) + 1);

        }

        // lastIndex is the highest frequency found. The outer loop creates one group for every
        // count from 0 up to it, including counts no number has; those get a label and an empty
        // area.
        int lastIndex = Collections.max(ball3NumberList);

        //windowWidth6 : 출현 회차 숫자 및 그 하단 줄에 있는 모든 빈 공간들의 가로 길이
        //7개의 번호와 그 사이 남는 공간과 양쪽 편에 남는 공간의 가로 길이를 모두 합친 값
        //emptyCellWidth : 빈 공간 하나의 가로 길이
        int windowWidth6 = (int)(widthUnit * 90.0) - (int)(widthUnit * 15.0) - (int)(widthUnit * 8.0);
        // Worked example at 1080 px width: widthUnit is 10.8, so windowWidth6 is 972 - 162 - 86 =
        // 724 px. Each of the seven cells is then 724 / 7 = 103 px, with integer division dropping
        // the remainder.
        int emptyCellWidth = windowWidth6 / 7;

        //i : 번호 빈도
        for (int i = 0; i < lastIndex + 1; i++){
            // A 1dp-high strip drawn with the line drawable separates each frequency group from
            // the one above it.
            LinearLayout line0 = new LinearLayout(StatsActivity3.this);
            line0.setOrientation(LinearLayout.VERTICAL);
            line0.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    (int)(1.0f * displayMetrics.density)));
            line0.setBackgroundResource(R.drawable.line);
            resultContainer.addView(line0);

            LinearLayout line = new LinearLayout(StatsActivity3.this);
            line.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams lineLP = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            line.setLayoutParams(lineLP);

            resultContainer.addView(line);

            //빈도 텍스트 뷰
            TextView tv = new TextView(StatsActivity3.this);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tv.setTypeface(null, Typeface.BOLD);
            tv.setTextColor(Color.WHITE);
            String tvText = String.valueOf(i) + "번";
            tv.setText(tvText);
            tv.setBackground(null);



            // The label is 15 units wide, matching the width subtracted from windowWidth6, and as
            // tall as one cell row.
            ViewGroup.LayoutParams tvLP = new ViewGroup.LayoutParams(
                    (int)(widthUnit * 15.0),
                    (int)(widthUnit * 2.0) + emptyCellWidth);
            tv.setLayoutParams(tvLP);
            line.addView(tv);

            // The first cell in a row uses cellLP without left padding. Later cells are one
            // widthUnit wider and carry a one-unit left padding, so the gap between balls sits on
            // their left side.
            ViewGroup.LayoutParams cellLP = new ViewGroup.LayoutParams(emptyCellWidth, (int)(widthUnit * 2.0) + emptyCellWidth);
            ViewGroup.LayoutParams cellLPEx = new ViewGroup.LayoutParams(
                    (int)widthUnit + emptyCellWidth, (int)(widthUnit * 2.0) + emptyCellWidth);

            LinearLayout frequencyContainer = new LinearLayout(StatsActivity3.this);
            frequencyContainer.setOrientation(LinearLayout.VERTICAL);
            frequencyContainer.setLayoutParams(lineLP);
            line.addView(frequencyContainer);

            //적절한 위치에 번호 이미지 구성
            int listNum = 0;
            // currentRow starts null but is replaced before first use: the first matching number
            // has listNum 0, and 0 % 7 == 0 creates a row.
            LinearLayout currentRow = null;

            for (int bNum_ = 0; bNum_ < 45;bNum_++) {
                if (ball3NumberList.get(bNum_) == i){
                    ViewGroup.LayoutParams cellLP_;
                    // Every seventh match (listNum 0, 7, 14, …) starts a new horizontal row inside
                    // frequencyContainer. A group of ten numbers therefore wraps into rows of
                    // seven and three.
                    if (listNum % 7 == 0){
                        cellLP_ = cellLP;
                        currentRow = new LinearLayout(StatsActivity3.this);
                        currentRow.setOrientation(LinearLayout.HORIZONTAL);
                        currentRow.setLayoutParams(lineLP);
                        frequencyContainer.addView(currentRow);
                    } else cellLP_ = cellLPEx;

                    RelativeLayout.LayoutParams rowLP = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    RelativeLayout row = new RelativeLayout(StatsActivity3.this);
                    row.setLayoutParams(rowLP);
                    currentRow.addView(row);

                    ImageView iv = new ImageView(StatsActivity3.this);
                    iv.setLayoutParams(cellLP_);
                    if (listNum % 7 == 0) iv.setPadding(0, (int)widthUnit, 0, (int)widthUnit);
                    else iv.setPadding((int)widthUnit, (int)widthUnit, 0, (int)widthUnit);
                    // bNum_ is the zero-based slot and bNum the ball number shown. The image is
                    // picked by the same ten-number ranges as StatsActivity2.setNumberImage.
                    int bNum = bNum_ + 1;
                    int res;
                    if (bNum == 0) res = R.drawable.default_ball;
                    else {
                        if (bNum < 11) res = R.drawable.ball1;
                        else if (bNum < 21) res = R.drawable.ball2;
                        else if (bNum < 31) res = R.drawable.ball3;
                        else if (bNum < 41) res = R.drawable.ball4;
                        else res = R.drawable.ball5;
                    }
                    iv.setImageResource(res);
                    row.addView(iv);

                    TextView tv_i = new TextView(StatsActivity3.this);
                    tv_i.setGravity(Gravity.CENTER);
                    tv_i.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                    tv_i.setTypeface(null, Typeface.BOLD);
                    tv_i.setTextColor(Color.WHITE);
                    // The label shares the cell's params and, on non-first cells, the same left
                    // padding. The number therefore centres over the ball image beneath it in the
                    // RelativeLayout.
                    tv_i.setLayoutParams(cellLP_);
                    if (listNum % 7 != 0) tv_i.setPadding((int)widthUnit, 0, 0, 0);
                    tv_i.setText(String.valueOf(bNum));
                    tv_i.setBackground(null);
                    row.addView(tv_i);

                    // listNum counts only the numbers placed in the current frequency group, so
                    // row wrapping restarts for each group.
                    listNum++;
                }
            }

        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stats3);

        Intent itt = getIntent();
        // listCount is both the zero-means-no-data flag and the number of "list" + index extras
        // read below.
        int listCount = itt.getIntExtra("listCount", 0);

        int statusBarHeight = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels - statusBarHeight;

        widthUnit = width / 100.0; heightUnit = height / 100.0;

        LinearLayout svWindow = findViewById(R.id.statsView);
        ViewGroup.LayoutParams svWindowLP = svWindow.getLayoutParams();
        svWindowLP.width = (int)(widthUnit * 90.0);
        svWindowLP.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        svWindow.setLayoutParams(svWindowLP);

        LinearLayout titleWindow = findViewById(R.id.statsTitleWindow);
        LinearLayout.LayoutParams titleWindowLP = new LinearLayout.LayoutParams((int)(widthUnit * 90.0) - (int)(displayMetrics.density * 6.0f), (int)(heightUnit * 8.0));
        titleWindowLP.setMargins((int)(displayMetrics.density * 3.0f), (int)(displayMetrics.density * 3.0f), 0, (int)(displayMetrics.density * 3.0f));
        titleWindow.setLayoutParams(titleWindowLP);

        ImageButton backBtn = findViewById(R.id.stats2BackBtn);
        ViewGroup.LayoutParams backBtnLP = backBtn.getLayoutParams();
        backBtnLP.width = (int)(widthUnit * 8.0);
        backBtnLP.height = (int)(widthUnit * 8.0);
        backBtn.setLayoutParams(backBtnLP);
        backBtn.setOnClickListener(new ClickDispatcher(StatsActivity3.this, 12));

        TextView title = findViewById(R.id.statsTitleTV);
        LinearLayout.LayoutParams titleLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(heightUnit * 8.0));
        title.setLayoutParams(titleLP);

        TextView warning = findViewById(R.id.statsWarningTV);
        TextView statsCountTV = findViewById(R.id.statsCountTV);
        rangeSpinner = findViewById(R.id.statsSpinner);
        // Labels come from the stats_range_arr resource. Their order must match the
        // position-to-count mapping in buildFrequencyGrid.
        String[] rangeArr = getResources().getStringArray(R.array.stats_range_arr);
        StyledSpinnerAdapter spinnerAdapter = new StyledSpinnerAdapter(
                this,
                android.R.layout.simple_spinner_item,
                rangeArr,
                1);
        spinnerAdapter.labels = rangeArr;
        spinnerAdapter.context = this;
        rangeSpinner.setAdapter(spinnerAdapter);
        rangeSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 2));

        resultContainer = findViewById(R.id.resultContainer);

        // Without data, the count label and spinner are hidden, the warning gets 22% of the
        // height, and buildFrequencyGrid is not called.
        if (listCount == 0) {
            statsCountTV.setVisibility(View.GONE);
            rangeSpinner.setVisibility(View.GONE);

            ViewGroup.LayoutParams warningTV_LP = warning.getLayoutParams();
            warningTV_LP.height = (int)(heightUnit * 22.0);
            warning.setPadding(0, 0, 0, (int)(heightUnit * 2.0));
            warning.setText("회차 누적 출현 정보를\n가져오지 못했습니다.\n\n(인터넷 연결이 필요합니다)");
        } else {
            warning.setVisibility(View.GONE);

            ViewGroup.LayoutParams statsTV_LP = statsCountTV.getLayoutParams();
            statsTV_LP.width = (int) (widthUnit * 45.0);
            statsTV_LP.height = (int) (heightUnit * 6.0);
            statsCountTV.setPadding((int) (widthUnit * 3.0), 0, 0, 0);

            ViewGroup.LayoutParams spinnerLP = rangeSpinner.getLayoutParams();
            spinnerLP.width = (int)(widthUnit * 42.0);
            spinnerLP.height = (int)(heightUnit * 6.0);

            // Extras are keyed "list0" through "list" + (listCount - 1), and each becomes one
            // entry in records, in that order.
            for (int index = 0; index < listCount; index++) {
                ArrayList<Integer> record = itt.getIntegerArrayListExtra("list" + String.valueOf(index));
                records.add(record);
            }

            // The first grid uses whatever position the spinner reports at this moment, so records
            // and the unit fields must already be filled.
            buildFrequencyGrid();
        }
    }

    //창 바깥 터치는 처리하지 않음
    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // Returning false leaves touches outside the window unhandled, while every other touch
        // returns true and is consumed here.
        if (ev.getAction() == MotionEvent.ACTION_OUTSIDE)
            return false;
        return true;
    }
}
