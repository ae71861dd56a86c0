/*
 * Displays each string of the "shareList" intent extra as a row of six numbered balls on a bar
 * background. onCreate sizes the header, back and share buttons from screen percentages and hands
 * the whole list to the share button's ActionClickListener. It then parses each string by commas
 * and stacks a number text over a ball image chosen by the number's range. onStart later posts a
 * DeferredTask for this activity to run after a short delay.
 */
package com.elroro.ailotto;

import app.lotto.ClickDispatcher;

import app.lotto.ui.ActionClickListener;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ui.pager.DeferredTask;

import java.util.ArrayList;

import keys.CursorUtil;

public class Share extends AppCompatActivity {
    /**
     * Assigned in onCreate and null until then.
     */
    public ImageButton shareButton = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share);

        Intent intent = getIntent();
        // Must be present; without the extra this is null and reading its size throws.
        final ArrayList<String> shareList = intent.getStringArrayListExtra("shareList");

        DisplayMetrics dm = getResources().getDisplayMetrics();
        final float density = dm.density;
        final int screenWidth = dm.widthPixels;
        final int statusBarHeight;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        } else {
            statusBarHeight = 0;
        }
        final int screenHeight = dm.heightPixels - statusBarHeight;
        final double percentWidth = screenWidth / 100.0;
        final double percentHeight = screenHeight / 100.0;

        LinearLayout illu = (LinearLayout) findViewById(R.id.idIllu);
        ViewGroup.LayoutParams lp = illu.getLayoutParams();
        lp.width = (int) (85*percentWidth);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        illu.setLayoutParams(lp);

        LinearLayout bkgd = (LinearLayout) findViewById(R.id.idBkgd);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams((int) (85 * percentWidth) - (int) (6 * density), (int) (8 * percentHeight));
        llp.setMargins((int) (3 * density), (int) (3 * density), 0, (int) (3 * density));
        bkgd.setLayoutParams(llp);

        ImageButton backButton = (ImageButton) findViewById(2131296480);
        lp = backButton.getLayoutParams();
        lp.width = (int) (8*percentWidth);
        lp.height = lp.width;
        backButton.setLayoutParams(lp);
        backButton.setOnClickListener(new ClickDispatcher(this, 9));

        TextView titleTxt = (TextView) findViewById(R.id.idTitle);
        titleTxt.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (8 * percentHeight)));

        shareButton = (ImageButton) findViewById(R.id.idShare);
        lp = shareButton.getLayoutParams();
        lp.width = (int) (8*percentWidth);
        lp.height = lp.width;
        shareButton.setLayoutParams(lp);
        shareButton.setOnClickListener(new ActionClickListener(this, 5, shareList));

        LinearLayout.LayoutParams fullLayoutParams;
        LinearLayout shareView = (LinearLayout) findViewById(R.id.idShareListView);
        // Each term truncates separately; at 1080 pixels wide and density 3 this is (918 - 151 -
        // 18) / 6 = 124 pixels.
        final int shareSize = ((int) (85*percentWidth) - (int) (14*percentWidth) - (int) (6*density)) / 6;
        int lastedMarginHeight;
        String strMessage;
        int nPos;
        String num;

        for (int i = 0; i < shareList.size(); i++) {
            LinearLayout ballView = new LinearLayout(this);
            ballView.setOrientation(LinearLayout.HORIZONTAL);
            // Each row gets its own params: the panel width less 6dp, a 3dp left margin and a gap
            // of one percent of the height below.
            fullLayoutParams = new LinearLayout.LayoutParams((int) (85*percentWidth) - (int) (6*density), ViewGroup.LayoutParams.WRAP_CONTENT);
            lastedMarginHeight = (int) percentHeight;
            fullLayoutParams.setMargins((int) (3 * density), 0, 0, lastedMarginHeight);
            ballView.setLayoutParams(fullLayoutParams);
            ballView.setBackgroundResource(R.drawable.share_bar);
            shareView.addView(ballView);

            strMessage = shareList.get(i);
            nPos = strMessage.indexOf(",");

            // Exactly six balls are drawn per string. Once no comma is left, the rest of the
            // string is reused, so "1,2" draws 1, 2, 2, 2, 2, 2, and entries past six are ignored.
            // A string ending in a comma with fewer than six entries leaves an empty entry that
            // parseInt rejects.
            for (int j=0;j<6;j++) {
                if (nPos != -1) {
                    num = strMessage.substring(0, nPos);
                    strMessage = strMessage.substring(nPos+1);
                    nPos = strMessage.indexOf(",");
                }
                else
                    num = strMessage;

                RelativeLayout.LayoutParams wholeBoxlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                RelativeLayout wholeBox = new RelativeLayout(this);
                wholeBox.setLayoutParams(wholeBoxlp);
                ballView.addView(wholeBox);

                // The box is shareSize plus 2% of the width each way, padded 2% on the left and 1%
                // at top and bottom.
                int ballWidth = shareSize+(int) (2*percentWidth);
                int ballHeight = shareSize+(int) (2*percentWidth);
                LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ballWidth, ballHeight);
                ImageView boxImg = new ImageView(this);
                boxImg.setLayoutParams(lp2);
                boxImg.setPadding((int) (2*percentWidth), (int) percentWidth, 0, (int) percentWidth);

                // A non-numeric entry throws NumberFormatException; unlike SelectBall there is no
                // blank-ball case, so 0 or less takes ball_num_1.
                int curNumber = Integer.parseInt(num);
                int resId;
                
                if (curNumber < 11) {
                    resId = R.drawable.ball_num_1;
                } else if (curNumber < 21) {
                    resId = R.drawable.ball_num_11;
                } else if (curNumber < 31) {
                    resId = R.drawable.ball_num_21;
                } else if (curNumber < 41) {
                    resId = R.drawable.ball_num_31;
                } else {
                    resId = R.drawable.ball_num_41;
                }
                
                boxImg.setImageResource(resId);

                boxImg.setBackground(null);
                wholeBox.addView(boxImg);

                TextView boxText = new TextView(this);
                CursorUtil.applyTextStyle(boxText, Gravity.CENTER, Color.WHITE, null, Typeface.BOLD);
                boxText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
                boxText.setLayoutParams(new LinearLayout.LayoutParams(ballWidth, ballHeight));
                boxText.setPadding((int) (2*percentWidth), 0, 0, 0);
                // The raw entry text is shown, so "07" displays as 07 while its colour comes from
                // the value 7.
                boxText.setText(num);
                boxText.setBackground(null);
                wholeBox.addView(boxText);
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs on every start, including returns to this screen, posting the task to the main
        // thread's looper 50 ms later.
        new Handler().postDelayed(new DeferredTask(this, 14), 50);
    }
}
