/*
 * Shows how many times each ball number from 1 to 45 has been drawn, as a scrolling grid of three
 * number-and-count pairs per line. onCreate reads the counts from the launching intent and sizes
 * the fixed views in screen-percentage units. It then either shows a warning when the count extra
 * is zero or builds fifteen lines of views in code, with setNumberImage choosing the ball drawable
 * for each number. Touch events are consumed except those outside the window.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class StatsActivity2 extends AppCompatActivity {

    /**
     * Picks the drawable by value: -2 and -1 map to the two fuse images and 0 to the default ball.
     * Each block of ten numbers (1–10, 11–20, 21–30, 31–40) gets its own image, and 41 and above
     * share the last one. For example, 27 fails the <11 and <21 tests and lands on ball3. Values
     * below -2 reach the range checks and get ball1.
     */
    public final void setNumberImage(ImageView ImageView, int bNumber) {
        int res;
        if (bNumber == -2){
            res = R.drawable.fuse2;
        } else {
            if (bNumber == -1) {
                res = R.drawable.fuse1;
            } else {
                if (bNumber == 0) {
                    res = R.drawable.default_ball;
                } else {
                    if (bNumber < 11) res = R.drawable.ball1;
                    else if (bNumber < 21) res = R.drawable.ball2;
                    else if (bNumber < 31) res = R.drawable.ball3;
                    else if (bNumber < 41) res = R.drawable.ball4;
                    else res = R.drawable.ball5;
                }
            }
        }
        ImageView.setImageResource(res);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stats2);

        Intent itt = getIntent();
        // listCount only acts as a flag here. Zero selects the warning path, and any other value
        // makes the code read 45 entries from list. In that case list must hold at least 45
        // counts, with index n-1 for ball n.
        int listCount = itt.getIntExtra("listCount", 0);
        ArrayList<Integer> list = itt.getIntegerArrayListExtra("list");


        // The status bar height is looked up through the platform dimension resource so the layout
        // math covers only the area below it. If the resource is missing, the full display height
        // is used.
        int statusBarHeight = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels - statusBarHeight;

        // All sizes below are screen percentages: one unit is 1% of the width or of the usable
        // height. On a 1080-pixel-wide screen widthUnit is 10.8, so the 90-unit window is 972 px
        // wide.
        double widthUnit = width / 100.0, heightUnit = height / 100.0;

        LinearLayout sv = findViewById(R.id.statsView);
        ViewGroup.LayoutParams svLP = sv.getLayoutParams();
        svLP.width = (int)(widthUnit * 90.0);
        svLP.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        sv.setLayoutParams(svLP);

        LinearLayout titleWindow = findViewById(R.id.statsTitleWindow);
        // The title bar is the window width minus 6dp, so with its 3dp left margin it sits inset
        // inside the window. Its height is 8% of the usable height.
        LinearLayout.LayoutParams titleWindowLP = new LinearLayout.LayoutParams((int)(widthUnit * 90.0) - (int)(displayMetrics.density * 6.0f), (int)(heightUnit * 8.0));
        titleWindowLP.setMargins((int)(displayMetrics.density * 3.0f), (int)(displayMetrics.density * 3.0f), 0, (int)(displayMetrics.density * 3.0f));
        titleWindow.setLayoutParams(titleWindowLP);

        ImageButton backBtn = findViewById(R.id.stats2BackBtn);
        ViewGroup.LayoutParams backBtnLP = backBtn.getLayoutParams();
        // Both sides use widthUnit, so the back button stays square whatever the screen's aspect
        // ratio.
        backBtnLP.width = (int)(widthUnit * 8.0);
        backBtnLP.height = (int)(widthUnit * 8.0);
        backBtn.setLayoutParams(backBtnLP);
        backBtn.setOnClickListener(new ClickDispatcher(StatsActivity2.this, 11));

        TextView title = findViewById(R.id.statsTitleTV);
        LinearLayout.LayoutParams titleLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(heightUnit * 8.0));
        title.setLayoutParams(titleLP);

        TextView warning = findViewById(R.id.statsWarningTV);

        // With no data the warning text gets 22% of the height plus bottom padding, and the grid
        // below is never built.
        if (listCount == 0) {
            ViewGroup.LayoutParams warningTV_LP = warning.getLayoutParams();
            warningTV_LP.height = (int)(heightUnit * 22.0);
            warning.setPadding(0, 0, 0, (int)(heightUnit * 2.0));
            warning.setText("전체 번호 출현 정보를\n가져오지 못했습니다.\n\n(인터넷 연결이 필요합니다)");
        } else {
            warning.setVisibility(View.GONE);

            ScrollView statsScrollView = findViewById(R.id.statsScrollView);
            ViewGroup.LayoutParams svScLP = statsScrollView.getLayoutParams();
            // The scroll area height is derived from the width (114 units), not the height, so it
            // scales with the same unit as the cells it holds.
            svScLP.height = (int)(widthUnit * 114.0);

            LinearLayout sc = findViewById(R.id.statsScrollViewContainer);
            // Each of these layout-parameter objects is created once and shared by every line and
            // cell built in the loop. Changing one of them therefore resizes every view that uses
            // it.
            LinearLayout.LayoutParams lineLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            RelativeLayout.LayoutParams rowLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The ball image and its number label use identically sized params and the same 3-unit
            // left padding. The label is stacked over the image at the top-left of the
            // RelativeLayout, so the number lines up on the ball.
            ViewGroup.LayoutParams ivLP = new ViewGroup.LayoutParams((int)(widthUnit * 13.0), (int)(widthUnit * 12.0));
            ViewGroup.LayoutParams titleTextViewLP = new ViewGroup.LayoutParams((int)(widthUnit * 13.0), (int)(widthUnit * 12.0)),
                    countTextViewLP = new ViewGroup.LayoutParams((int)(widthUnit * 16.0), (int)(widthUnit * 12.0));

            //한 줄에 번호 3개와 각 번호의 출현 횟수 표시
            for (int bNum = 0; bNum < 45;) {
                // Each pass builds one horizontal line for three consecutive numbers. bNum is
                // advanced by 3 inside the body, so passes start at 0, 3, …, 42 and produce 15
                // lines covering 1–45.
                LinearLayout line = new LinearLayout(StatsActivity2.this);
                line.setOrientation(LinearLayout.HORIZONTAL);
                line.setLayoutParams(lineLP);

                RelativeLayout row1 = new RelativeLayout(StatsActivity2.this);
                row1.setLayoutParams(rowLP);
                ImageView iv1 = new ImageView(StatsActivity2.this);
                iv1.setLayoutParams(ivLP);
                // One unit of top and bottom padding shrinks the ball inside its 12-unit-high
                // cell, and the 3-unit left padding indents it from the line start.
                iv1.setPadding((int)(widthUnit * 3.0), (int)widthUnit, 0, (int)widthUnit);
                int ball1Number = bNum + 1;
                setNumberImage(iv1, ball1Number);
                row1.addView(iv1);
                TextView tv1 = new TextView(StatsActivity2.this);
                tv1.setGravity(Gravity.CENTER);
                tv1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
                tv1.setTypeface(null, Typeface.BOLD);
                tv1.setTextColor(Color.WHITE);
                tv1.setText(String.valueOf(ball1Number));
                tv1.setLayoutParams(titleTextViewLP);
                tv1.setPadding((int)(widthUnit * 3.0), 0, 0, 0);
                row1.addView(tv1);
                line.addView(row1);

                TextView tv1c = new TextView(StatsActivity2.this);
                tv1c.setLayoutParams(countTextViewLP);
                tv1c.setGravity(Gravity.CENTER);
                tv1c.setTextColor(Color.WHITE);
                tv1c.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                tv1c.setTypeface(null, Typeface.BOLD);
                // list is zero-based, so ball n's count is list.get(n - 1). That index is bNum
                // here, ball1Number (bNum + 1) for the second ball and ball2Number (bNum + 2) for
                // the third.
                String text1c = String.valueOf(list.get(bNum)) + "회";
                tv1c.setText(text1c);
                line.addView(tv1c);

                RelativeLayout row2 = new RelativeLayout(StatsActivity2.this);
                row2.setLayoutParams(rowLP);
                ImageView iv2 = new ImageView(StatsActivity2.this);
                iv2.setLayoutParams(ivLP);
                iv2.setPadding((int)(widthUnit * 3.0), (int)widthUnit, 0, (int)widthUnit);
                int ball2Number = bNum + 2;
                setNumberImage(iv2, ball2Number);
                row2.addView(iv2);
                TextView tv2 = new TextView(StatsActivity2.this);
                tv2.setGravity(Gravity.CENTER);
                tv2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
                tv2.setTypeface(null, Typeface.BOLD);
                tv2.setTextColor(Color.WHITE);
                tv2.setText(String.valueOf(ball2Number));
                tv2.setLayoutParams(titleTextViewLP);
                tv2.setPadding((int)(widthUnit * 3.0), 0, 0, 0);
                row2.addView(tv2);
                line.addView(row2);

                TextView tv2c = new TextView(StatsActivity2.this);
                tv2c.setLayoutParams(countTextViewLP);
                tv2c.setGravity(Gravity.CENTER);
                tv2c.setTextColor(Color.WHITE);
                tv2c.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                tv2c.setTypeface(null, Typeface.BOLD);
                String text2c = String.valueOf(list.get(ball1Number)) + "회";
                tv2c.setText(text2c);
                line.addView(tv2c);

                RelativeLayout row3 = new RelativeLayout(StatsActivity2.this);
                row3.setLayoutParams(rowLP);
                ImageView iv3 = new ImageView(StatsActivity2.this);
                iv3.setLayoutParams(ivLP);
                iv3.setPadding((int)(widthUnit * 3.0), (int)widthUnit, 0, (int)widthUnit);
                // bNum is bumped before the third ball is drawn, so ball3Number equals the old
                // bNum + 3. The loop test then sees the new value: from 42 it becomes 45, which
                // shows ball 45 and ends the loop.
                bNum += 3;
                int ball3Number = bNum;
                setNumberImage(iv3, ball3Number);
                row3.addView(iv3);
                TextView tv3 = new TextView(StatsActivity2.this);
                tv3.setGravity(Gravity.CENTER);
                tv3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
                tv3.setTypeface(null, Typeface.BOLD);
                tv3.setTextColor(Color.WHITE);
                tv3.setText(String.valueOf(ball3Number));
                tv3.setLayoutParams(titleTextViewLP);
                tv3.setPadding((int)(widthUnit * 3.0), 0, 0, 0);
                row3.addView(tv3);
                line.addView(row3);

                TextView tv3c = new TextView(StatsActivity2.this);
                tv3c.setLayoutParams(countTextViewLP);
                tv3c.setGravity(Gravity.CENTER);
                tv3c.setTextColor(Color.WHITE);
                tv3c.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                tv3c.setTypeface(null, Typeface.BOLD);
                // After the bump, ball2Number equals ball3Number - 1, which is the zero-based
                // index of the third ball's count.
                String text3c = String.valueOf(list.get(ball2Number)) + "회";
                tv3c.setText(text3c);
                line.addView(tv3c);

                // Lines are appended in loop order, so numbers run down the container in ascending
                // order.
                sc.addView(line);
            }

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
