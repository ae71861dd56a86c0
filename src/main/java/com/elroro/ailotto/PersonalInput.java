/*
 * Builds a screen of 45 numbered balls, seven per row, with every size taken as a percentage of
 * the screen width and of the height left after the status bar. onCreate makes each ball a cell
 * that holds a picture and a number label of the same size. It also seeds numberStats with one
 * [index, 0] pair per ball. Clicks on the balls and on three buttons go to NumberPickListener
 * objects, each given this activity and a mode code from 0 to 3. setBallImage picks a ball picture
 * by number band, and buildQueryText assembles text from string resources.
 */
package com.elroro.ailotto;


import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.lotto2.NumberPickListener;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import util.TextBuilder;

public class PersonalInput extends AppCompatActivity {
    public TextView resultView;
	public Thread timerThread;
	public Thread pickThread;
	public ArrayList pickedList;
	public Thread autoThread;
	/**
	 * One entry per ball, added in onCreate: a raw two-element list of the ball index (0 to 44)
	 * and a counter that starts at 0. Index i belongs to the ball whose label shows i + 1.
	 */
	public final ArrayList numberStats = new ArrayList<>();
    public int selectedIndex = 0;
    public SQLiteDatabase database = null;
    public int drawCount = 0;
    public int spinCount = 0;
    public int pickedTotal = 0;
    public int rowCount = 0;
    public int fieldCount = 0;
    public int cellCount = 0;
    public double xScale = 0.0;
    public double yScale = 0.0;

    /**
     * Value 0 gets its own picture, then there is one picture per band: 1–10, 11–20, 21–30, 31–40,
     * and 41 upward. For example, 25 fails the < 11 and < 21 tests and lands in the < 31 band. A
     * negative value passes the first < 11 test, so it gets the 1–10 picture.
     */
    public final void setBallImage(ImageView ball, int value) {
        int resId;
        if (value == 0) {
            resId = 2131230927;
        } else if (value < 11) {
            resId = 2131230919;
        } else if (value < 21) {
            resId = 2131230923;
        } else if (value < 31) {
            resId = 2131230924;
        } else if (value < 41) {
            resId = 2131230925;
        } else {
            resId = 2131230926;
        }
        ball.setImageResource(resId);
    }

    /**
     * The text is built only from string resources, appended in a fixed order, so the result
     * depends on that order and on the resource contents for the current locale.
     */
    public final String buildQueryText() {
        StringBuilder sb = TextBuilder.of(getString(2131689526) + getString(2131689514)
                + getString(2131689514) + getString(2131689509) + getString(2131689642));
        sb.append(getString(2131689643));
        sb.append(getString(2131689643));
        sb.append(getString(2131689531));
        sb.append(getString(2131689544));
        sb.append(getString(2131689654));
        sb.append(getString(2131689531));

        // The builder is replaced by one made from the text gathered so far, and the appends that
        // follow go to the new builder.
        sb = TextBuilder.of(sb.toString());
        sb.append(getString(2131689565));
        sb.append(getString(2131689654));
        sb.append(getString(2131689536));
        sb.append(getString(2131689572));
        sb.append(getString(2131689654));
        sb.append(getString(2131689573));

        // Appending continues on the builder returned by TextBuilder.pad, not on the earlier one.
        sb = TextBuilder.pad(sb.toString(), "0");

        sb.append(getString(2131689642));
        sb.append(getString(2131689573));
        sb.append(getString(2131689545));
        sb.append(getString(2131689572));
        sb.append(getString(2131689643));
        return sb.toString();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131492902);
        // The status bar height is looked up by its framework resource name; if no such resource
        // is found, nothing is subtracted from the display height.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        int statusBarHeight = 0;
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int widthPx = displayMetrics.widthPixels;
        int heightPx = displayMetrics.heightPixels - statusBarHeight;
        // pctWidth and pctHeight are one percent of the usable width and height, and every size
        // below is a multiple of them; for example, a 1080 px wide screen gives pctWidth 10.8.
        double pctWidth = widthPx / 100.0;
        double pctHeight = heightPx / 100.0;
        LinearLayout mainLayout = (LinearLayout) findViewById(2131296576);
        ViewGroup.LayoutParams mainParams = mainLayout.getLayoutParams();

        // The panel takes 85 % of the width (918 px on a 1080 px screen) and wraps its content in
        // height (-2).
        mainParams.width = (int) (pctWidth * 85.0);
        mainParams.height = -2;
        mainLayout.setLayoutParams(mainParams);
        LinearLayout titleLayout = (LinearLayout) findViewById(2131296921);
        // The title area is the panel width less 6 dp, with 3 dp margins on the left and top so it
        // sits inset inside the panel.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                mainParams.width - (int) (displayMetrics.density * 6), -2);
        titleParams.setMargins((int) (displayMetrics.density * 3),
                (int) (displayMetrics.density * 3), 0, 0);
        titleLayout.setLayoutParams(titleParams);
        TextView titleTextView = (TextView) findViewById(2131296906);
        LinearLayout.LayoutParams titleTextParams = new LinearLayout.LayoutParams(
                (int) (pctWidth * 58), (int) (pctHeight * 7));
        titleTextParams.setMargins(0, (int) pctHeight, 0, (int) pctHeight);
        titleTextView.setLayoutParams(titleTextParams);
        titleTextView.setPadding((int) (pctWidth * 3), 0, 0, 0);
        Button noButton = (Button) findViewById(2131296371);
        LinearLayout.LayoutParams noParams = new LinearLayout.LayoutParams(
                (int) (pctWidth * 22), (int) (pctHeight * 6));
        noParams.setMargins(0, (int) pctWidth, 0, 0);
        noButton.setLayoutParams(noParams);
        noButton.setOnClickListener(new NumberPickListener(this, 0));
        // A 6 % padding is taken off each side and the rest is split into seven ball widths. With
        // a 918 px panel and pctWidth 10.8, this is (918 - 128) / 7 = 112 px, which is also each
        // ball's height.
        int totalPadding = (int) (pctWidth * 6) * 2;
        int buttonWidth = (mainParams.width - totalPadding) / 7;
        LinearLayout numberContainer = (LinearLayout) findViewById(2131296339);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
                -1, -2);
        // currentRow starts null but is set at i = 0, because 0 % 7 is 0, before any cell is added
        // to it.
        LinearLayout currentRow = null;

        // At seven balls per row, 45 balls give six full rows and a seventh row holding the balls
        // labelled 43, 44 and 45.
        for (int i = 0; i < 45; ++i) {
            // 번호 통계 데이터 초기화
            ArrayList entry = new ArrayList<>();
            entry.add(Integer.valueOf(i));
            entry.add(Integer.valueOf(0));
            numberStats.add(entry);
            int colPosition = i % 7;
            // A new row starts at every seventh ball, and every row after the first is preceded by
            // a spacer one pctWidth tall.
            if (colPosition == 0) {
                if (i != 0) {
                    RelativeLayout.LayoutParams spaceParams = new RelativeLayout.LayoutParams(
                            -1, (int) pctWidth);
                    RelativeLayout spaceLayout = new RelativeLayout(this);
                    spaceLayout.setLayoutParams(spaceParams);
                    numberContainer.addView(spaceLayout);
                }
                currentRow = new LinearLayout(this);
                currentRow.setOrientation(LinearLayout.HORIZONTAL);
                currentRow.setLayoutParams(containerParams);
                currentRow.setBackground(null);
                numberContainer.addView(currentRow);
            }
            // The first ball in a row is 3 % of the width wider and is padded 3 % on the left; the
            // others get 1 %. The padding takes up the extra width, so the picture area stays
            // buttonWidth wide.
            int viewWidth = colPosition == 0 ? buttonWidth + (int) (pctWidth * 3)
                    : buttonWidth + (int) pctWidth;
            RelativeLayout.LayoutParams cellParams = new RelativeLayout.LayoutParams(
                    -2, -2);
            // Each cell is a RelativeLayout with no placement rules, so the label added after the
            // picture lies on top of it at the same position.
            RelativeLayout cellLayout = new RelativeLayout(this);
            cellLayout.setLayoutParams(cellParams);
            currentRow.addView(cellLayout);
            // The picture and its label share this one params object, so both always have the same
            // size.
            ViewGroup.LayoutParams imageParams = new ViewGroup.LayoutParams(
                    viewWidth, buttonWidth);
            // Ball i gets the id 1001 + i for its picture and 2001 + i for its label, so ball 0
            // (label "1") gets 1001 and 2001.
            int imageId = 1001 + i;
            ImageView ballImage = new ImageView(this);
            ballImage.setLayoutParams(imageParams);
            if (colPosition == 0) {
                ballImage.setPadding((int) (pctWidth * 3), 0, 0, 0);
            } else {
                ballImage.setPadding((int) pctWidth, 0, 0, 0);
            }
            // Every ball starts with the value-0 picture.
            setBallImage(ballImage, 0);
            ballImage.setBackground(null);
            ballImage.setId(imageId);
            cellLayout.addView(ballImage);
            int textId = 2001 + i;
            TextView numberLabel = new TextView(this);
            numberLabel.setGravity(Gravity.CENTER);
            numberLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
            numberLabel.setTypeface(null, Typeface.BOLD);
            numberLabel.setTextColor(-2236963);
            numberLabel.setLayoutParams(imageParams);
            if (colPosition == 0) {
                numberLabel.setPadding((int) (pctWidth * 3), 0, 0, 0);
            } else {
                numberLabel.setPadding((int) pctWidth, 0, 0, 0);
            }
            numberLabel.setText(String.valueOf((i + 1)));
            numberLabel.setBackground(null);
            numberLabel.setId(textId);
            cellLayout.addView(numberLabel);
            // Only the picture, not the label, gets a click listener, and all 45 balls use mode 1.
            ballImage.setOnClickListener(new NumberPickListener(this, 1));
        }

        resultView = (TextView) findViewById(2131296942);
        resultView.getLayoutParams().height = (int) (pctHeight * 5);
        TextView titleView = (TextView) findViewById(2131296945);
        ViewGroup.LayoutParams titleViewParams = titleView.getLayoutParams();
        titleViewParams.width = (int) (pctWidth * 33);
        titleViewParams.height = (int) (pctHeight * 10);
        titleView.setLayoutParams(titleViewParams);
        Button pickButton = (Button) findViewById(2131296364);
        LinearLayout.LayoutParams pickParams = new LinearLayout.LayoutParams(
                (int) (pctWidth * 22), (int) (pctHeight * 6));
        pickParams.setMargins(0, (int) (pctHeight * 2), (int) (pctWidth * 3), 0);
        pickButton.setLayoutParams(pickParams);
        pickButton.setOnClickListener(new NumberPickListener(this, 2));
        Button categoryButton = (Button) findViewById(2131296377);
        // The pick and category buttons share one params object, so they get the same size and
        // margins, and changing that object affects both.
        categoryButton.setLayoutParams(pickParams);
        categoryButton.setOnClickListener(new NumberPickListener(this, 3));
    }

	/**
	 * A touch outside the window (ACTION_OUTSIDE) is reported as not handled, while every other
	 * touch is consumed here.
	 */
	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		return event.getAction() != MotionEvent.ACTION_OUTSIDE;
	}
}
