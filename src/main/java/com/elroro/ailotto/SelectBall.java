/*
 * Builds a 45-number picker in which numbers are marked either for inclusion or for exclusion,
 * depending on the "nSelectCheck" intent extra. onCreate first fills two 45-entry flag lists from
 * the pendingTitle (include) and pendingMessage (exclude) strings of MainActivity.instance. It
 * then sizes the panel, title and buttons as percentages of the screen and lays out seven balls
 * per row, each an image with a number text stacked over it. The flags decide how every ball is
 * drawn. The click listeners are built with this activity, whose public flag lists, selectedCount
 * and numbered view ids are state they can reach.
 */
package com.elroro.ailotto;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.lotto2.BallClickListener;
import app.lotto2.BallPickDoneListener;

public class SelectBall extends AppCompatActivity {
    /**
     * Index n-1 holds 1 when number n is marked for inclusion and 0 otherwise; it is empty until
     * onCreate adds 45 zeros, so it must not be read before then.
     */
    public final ArrayList<Integer> includeFlags = new ArrayList<>();
    /**
     * Same layout as includeFlags, for numbers marked for exclusion; one number may be flagged in
     * both lists.
     */
    public final ArrayList<Integer> excludeFlags = new ArrayList<>();
    /**
     * Starts at 0 and is raised once per parsed entry of the list that matches the mode.
     */
    public int selectedCount = 0;

    /**
     * Chooses the ball drawable by decade: 0 gives the blank ball, anything below 11 (negatives
     * too) the first colour, then 11–20, 21–30, 31–40, and 41 or more with no upper bound. For
     * example, 27 fails the <11 and <21 tests and takes ball_num_21.
     */
    public final void setBallImage(ImageView img, int num) {
        int resId;
        
        if (num == 0) {
            resId = R.drawable.ball_num_0;
        } else if (num < 11) {
            resId = R.drawable.ball_num_1;
        } else if (num < 21) {
            resId = R.drawable.ball_num_11;
        } else if (num < 31) {
            resId = R.drawable.ball_num_21;
        } else if (num < 41) {
            resId = R.drawable.ball_num_31;
        } else {
            resId = R.drawable.ball_num_41;
        }
        
        img.setImageResource(resId);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selectball);

        // The zeros must be added before parsing, since set() on an index the list does not yet
        // have throws IndexOutOfBoundsException.
        for (int i = 0; i < 45; i++) {
            includeFlags.add(0);
            excludeFlags.add(0);
        }

        Intent intent = getIntent();
        // A value of 1 opens the include picker, and any other value shows the exclude title.
        // selectedCount only counts excludes when the value is 2.
        int nCheck = intent.getIntExtra("nSelectCheck", 0);

        // Each number must be followed by a comma, and text after the last comma is ignored. So
        // "3,17,42," marks three numbers, while "3,17" marks only 3. Every entry must parse to a
        // value from 1 to 45, or parseInt or set() throws. A duplicate sets the same flag again
        // but still raises selectedCount.
        String strMessage = MainActivity.instance.pendingTitle;
        int nPos = strMessage.indexOf(",");
        while(nPos != -1){
            String num = strMessage.substring(0, nPos);
            strMessage = strMessage.substring(nPos+1);

            nPos = strMessage.indexOf(",");
            // The number becomes a zero-based index, so "45," sets the last entry and "1," the
            // first.
            includeFlags.set(Integer.parseInt(num)-1, 1);
            if(nCheck == 1)
                selectedCount += 1;
        }

        // The exclude string is parsed the same way; its numbers are not checked against the
        // include flags, so a number can end up in both lists.
        strMessage = MainActivity.instance.pendingMessage;
        nPos = strMessage.indexOf(",");
        while(nPos != -1){
            String num = strMessage.substring(0, nPos);
            strMessage = strMessage.substring(nPos+1);

            nPos = strMessage.indexOf(",");
            excludeFlags.set(Integer.parseInt(num)-1, 1);
            if(nCheck == 2)
                selectedCount += 1;
        }

        DisplayMetrics dm = getResources().getDisplayMetrics();
        final float density = dm.density;
        final int screenWidth = dm.widthPixels;
        final int statusBarHeight;
        // The status bar height is looked up by its system resource name; if none is found it
        // stays 0 and the full display height is used.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        } else {
            statusBarHeight = 0;
        }
        final int screenHeight = dm.heightPixels - statusBarHeight;
        // One percent of the screen in pixels, as a double; on a 1080-pixel-wide screen
        // percentWidth is 10.8, so the 85% panel is 918 pixels.
        final double percentWidth = screenWidth / 100.0;
        final double percentHeight = screenHeight / 100.0;

        LinearLayout illu = (LinearLayout) findViewById(R.id.idIllu);
        ViewGroup.LayoutParams lp = illu.getLayoutParams();
        lp.width = (int) (85 * percentWidth);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        illu.setLayoutParams(lp);

        LinearLayout bkgd = (LinearLayout) findViewById(R.id.idBkgd);
        // The background is the panel width minus 6dp, and with a 3dp left margin it leaves 3dp on
        // each side.
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams((int) (85 * percentWidth) - (int) (6 * density), ViewGroup.LayoutParams.WRAP_CONTENT);
        llp.setMargins((int) (3 * density), (int) (3 * density), 0, 0);
        bkgd.setLayoutParams(llp);

        TextView title = (TextView) findViewById(R.id.idTitle);
        llp = new LinearLayout.LayoutParams((int) (58 * percentWidth), (int) (7 * percentHeight));
        llp.setMargins(0, (int) percentHeight, 0, (int) percentHeight);
        title.setLayoutParams(llp);
        title.setPadding((int) (3 * percentWidth), 0, 0, 0);

        if (nCheck == 1)
            title.setText("포함 번호 선택");
        else
            title.setText("제외 번호 선택");

        Button selectClose = (Button) findViewById(R.id.idSelectClose);
        llp = new LinearLayout.LayoutParams((int) (22 * percentWidth), (int) (6 * percentHeight));
        llp.setMargins(0, (int) percentWidth, 0, 0);
        selectClose.setLayoutParams(llp);
        // The close button uses the same listener class as the balls, told apart by the last
        // argument (0 here, 1 for balls).
        selectClose.setOnClickListener(new BallClickListener(this, nCheck, 0));

        // Each term is truncated before subtracting; with a 1080-pixel width this is (918 - 64 -
        // 64) / 7 = 112 pixels per ball.
        final int ballSize = ((int) (85*percentWidth) - (int) (6*percentWidth) - (int) (6*percentWidth)) / 7;
        // Starts as null but is always assigned at j = 0, before any ball is added to it.
        LinearLayout ballView = null;
        LinearLayout.LayoutParams fullLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        int ballWidth = 0;
        int ballHeight = ballSize;

        LinearLayout selex = (LinearLayout) findViewById(R.id.idSelectex);

        for (int j = 0; j < 45; j++) {
            // A new horizontal row starts at every seventh ball, with a spacer one percent of the
            // width tall placed before every row but the first; 45 balls give seven rows, the last
            // holding only 43, 44 and 45.
            if (0==(j%7)) {
                if (0!=j) {
                    RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) percentWidth);
                    RelativeLayout gap = new RelativeLayout(this);
                    gap.setLayoutParams(lp1);
                    selex.addView(gap);
                }
                ballView = new LinearLayout(this);
                ballView.setOrientation(LinearLayout.HORIZONTAL);
                ballView.setLayoutParams(fullLayoutParams);
                ballView.setBackground(null);
                selex.addView(ballView);
            }
            // The first ball in a row gets 3% of the width as extra width and left padding, the
            // others 1%, so the drawn area stays ballSize wide; at 1080 pixels the boxes are 144
            // and 122 pixels.
            if (0==(j%7))
                ballWidth = ballSize+(int) (3*percentWidth);
            else
                ballWidth = ballSize+(int) percentWidth;

            RelativeLayout.LayoutParams wholeBoxlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            RelativeLayout wholeBox = new RelativeLayout(this);
            wholeBox.setLayoutParams(wholeBoxlp);
            ViewGroup.LayoutParams lp2 = new ViewGroup.LayoutParams(ballWidth, ballHeight);
            ImageView boxImg = new ImageView(this);
            // Image ids run from 1001 to 1045 and text ids from 2001 to 2045, so ball number n has
            // ids 1000+n and 2000+n.
            int boxImgID = 1001+j;
            boxImg.setLayoutParams(lp2);
            if (0==(j%7))
                boxImg.setPadding((int) (3*percentWidth), 0, 0, 0);
            else
                boxImg.setPadding((int) percentWidth, 0, 0, 0);

            // numbers picked in the other list are left blank
            if (nCheck == 1) {
                // A number flagged in the current list shows its coloured ball, and one in neither
                // list shows the blank ball; a number in both lists counts as picked here because
                // the current list is tested first.
                if (1 == (int)includeFlags.get(j))
                    setBallImage(boxImg, j+1);
                else if (1 != (int)excludeFlags.get(j))
                    setBallImage(boxImg, 0);
            }
            else {
                if (1 == (int)excludeFlags.get(j))
                    setBallImage(boxImg, j+1);
                else if (1 != (int)includeFlags.get(j))
                    setBallImage(boxImg, 0);
            }

            boxImg.setBackground(null);
            boxImg.setId(boxImgID);
            wholeBox.addView(boxImg);

            int boxTextID = 2001+j;
            TextView boxText = new TextView(this);
            boxText.setGravity(Gravity.CENTER);
            boxText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
            boxText.setTypeface(null, Typeface.BOLD);

            // Picked numbers are written in white over their coloured ball and free ones in light
            // grey over the blank ball; numbers from the other list get no text.
            if (nCheck == 1) {
                if (1 == (int)includeFlags.get(j)) {
                    boxText.setTextColor(Color.WHITE);
                    boxText.setText(String.valueOf(j+1));
                }
                else if (1 != (int)excludeFlags.get(j)) {
                    boxText.setTextColor(0xFFDDDDDD);
                    boxText.setText(String.valueOf(j+1));
                }
            }
            else {
                if (1 == (int)excludeFlags.get(j)) {
                    boxText.setTextColor(Color.WHITE);
                    boxText.setText(String.valueOf(j+1));
                }
                else if (1 != (int)includeFlags.get(j)) {
                    boxText.setTextColor(0xFFDDDDDD);
                    boxText.setText(String.valueOf(j+1));
                }
            }
            // Image and text share lp2 and the same padding, so inside the RelativeLayout the
            // number sits exactly over its ball.
            boxText.setLayoutParams(lp2);
            if (0==(j%7))
                boxText.setPadding((int) (3*percentWidth), 0, 0, 0);
            else
                boxText.setPadding((int) percentWidth, 0, 0, 0);
            boxText.setBackground(null);
            boxText.setId(boxTextID);
            wholeBox.addView(boxText);

            // Only the image view is given a listener, each with mode nCheck and argument 1.
            boxImg.setOnClickListener(new BallClickListener(this, nCheck, 1));

            ballView.addView(wholeBox);
        }

        TextView selectHelp = (TextView) findViewById(R.id.idSelectHelp);
        lp = selectHelp.getLayoutParams();
        lp.width = (int) (33*percentWidth);
        lp.height = (int) (10*percentHeight);
        selectHelp.setLayoutParams(lp);

        Button cancelBtn = (Button) findViewById(R.id.idCancelBtn);
        llp = new LinearLayout.LayoutParams((int) (22 * percentWidth), (int) (6 * percentHeight));
        llp.setMargins(0, (int) (2 * percentHeight), (int) (3 * percentWidth), 0);
        cancelBtn.setLayoutParams(llp);
        // Cancel and OK share BallPickDoneListener, told apart by 0 and 1; OK reuses the same
        // params object, so both buttons get identical size and margins.
        cancelBtn.setOnClickListener(new BallPickDoneListener(this, 0));

        Button okBtn = (Button) findViewById(R.id.idOkBtn);
        okBtn.setLayoutParams(llp);
        okBtn.setOnClickListener(new BallPickDoneListener(this, 1));
    }
}
