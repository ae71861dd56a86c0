/*
 * Shows update notes: it reads a version and a newline-separated content string from the launching
 * Intent and renders them as a titled, dash-bulleted list. All sizes come from one-percent units
 * of the screen width and of the height minus the status bar, so the panel, exit icon and spacing
 * scale with the display.
 */
package com.elroro.ailotto;

import app.lotto.ClickDispatcher;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class UpdateContent extends AppCompatActivity{
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_content);
        Intent intent = getIntent();
        String version = intent.getStringExtra("version");
        String content = intent.getStringExtra("content");

        // Requires the content extra to be present; an empty string still yields one element,
        // giving one row with blank text.
        String[] arr = content.split("\n");

        double w = 0;
        double h = 0;

        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");

        int heightStatusBar = 0;
        if (resourceId > 0) {
            // Stays 0 when the platform dimension is not found, so the full display height is
            // used.
            heightStatusBar = getResources().getDimensionPixelSize(resourceId);
        }

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        double width2 = displayMetrics.widthPixels;
        double height2 = displayMetrics.heightPixels - heightStatusBar;

        // one percent of the usable screen width and height
        w = width2 / 100.0;
        // Example: a 1080x2340 screen with an 80 px status bar gives w = 10.8 and h = 22.6.
        h = height2 / 100.0;

        RelativeLayout mainLayout = (RelativeLayout)findViewById(R.id.mainLayout);
        ViewGroup.LayoutParams lp = mainLayout.getLayoutParams();
        // Panel takes 80% of the width (864 px in the example), with height following its content.
        lp.width = (int)(w * 80);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mainLayout.setLayoutParams(lp);

        ImageView ivExit = findViewById(R.id.iv_exit);
        lp = ivExit.getLayoutParams();
        lp.width = (int)(9 * w);
        // Square icon of 9% width; top and right padding push the image inward from the corner.
        lp.height = lp.width;
        ivExit.setPadding(0, (int)(2 * w), (int)(2 * w), 0);
        // Taps are routed to a ClickDispatcher given this activity and code 19.
        ivExit.setOnClickListener(new ClickDispatcher(this, 19));

        LinearLayout contentLayout = (LinearLayout)findViewById(R.id.contentLayout);

        TextView tv = (TextView)findViewById(R.id.tv);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.WHITE);
        tv.setText("AI 로또\nver " + version + " 업데이트");

        // Each line becomes a horizontal row of a dash and its text, appended in order.
        for (int i = 0; i < arr.length; i++) {
            LinearLayout innerLayout = new LinearLayout(this);
            innerLayout.setOrientation(LinearLayout.HORIZONTAL);
            contentLayout.addView(innerLayout);

            TextView dot = new TextView(this);
            dot.setGravity(Gravity.LEFT);
            dot.setTextColor(Color.WHITE);
            dot.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            dot.setText("-");
            dot.setPadding((int)(3 * w), 0, 0, 0);
            innerLayout.addView(dot);

            TextView text = new TextView(this);
            text.setGravity(Gravity.LEFT);
            text.setTextColor(Color.WHITE);
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            text.setText(arr[i]);
            LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Gap below each row is 1% of usable height.
            margin.setMargins(0, 0, 0, (int)(1 * h));
            text.setLayoutParams(margin);
            text.setPadding((int)(2 * w), 0, (int)(3 * w), 0);
            innerLayout.addView(text);

            if (i == arr.length - 1) {
                LinearLayout blankLayout = new LinearLayout(this);
                float density = displayMetrics.density;
                // After the last row only, a 15 dp spacer converted to pixels (45 px at density
                // 3).
                blankLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(15 * density)));
                contentLayout.addView(blankLayout);
            }
        }
    }
}
