/*
 * Shows a dialog whose title and body text come from the launching Intent's "title" and "content"
 * extras, sized to three quarters of the screen width. Back presses are ignored, and the dialog's
 * one button is handed to ClickDispatcher with code 18.
 */
package com.elroro.ailotto;

import app.lotto.ClickDispatcher;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Update activity presents a modal dialog with a title and a message.
 */
public class Update extends AppCompatActivity {

	/**
	 * Prevents the dialog from being dismissed via the back button.
	 */
	@Override
	public final void onBackPressed() {
	}

	/**
	 * Initializes the update dialog UI: applies layout parameters based on screen dimensions,
	 * sets the title and body content from the launching Intent, and attaches the button's click handler.
	 *
	 * @param savedInstanceState saved instance state bundle
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131492920);

		Intent mIntent = getIntent();
		String title = mIntent.getStringExtra("title");
		String content = mIntent.getStringExtra("content");

		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
	    int statusBarHeight = 0;
	    if (resourceId > 0) {
	        statusBarHeight = getResources().getDimensionPixelSize(resourceId);
	    }
	    
	    DisplayMetrics metrics = getResources().getDisplayMetrics();
		int width  = metrics.widthPixels;
	    // The usable height excludes the status bar when its platform dimen exists; otherwise the
	    // full display height is used.
	    int height = metrics.heightPixels - statusBarHeight;
		double unitWidth = width/100.;
		double unitHeight = height/100.;
		
		LinearLayout base = findViewById(R.id.box_dialog_update);
		ViewGroup.LayoutParams lpBase = base.getLayoutParams();
		lpBase.width = (int)(unitWidth*75);
		lpBase.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		base.setLayoutParams(lpBase);
		
        TextView titleBox = (TextView) findViewById(R.id.labelSpaceTop);
		// The title fills the 75% dialog width less 6dp, so a 3dp gap remains on the right after
		// its 3dp left margin; it is 7% of the usable height tall.
		int titleBoxWidth = (int)(unitWidth*75) - (int)(metrics.density*6);
		int titleBoxHeight = (int)(unitHeight*(7));
		LinearLayout.LayoutParams lpTop = new LinearLayout.LayoutParams(titleBoxWidth, titleBoxHeight);
		lpTop.setMargins((int)(metrics.density*3),(int)(metrics.density*3), 0, (int)(metrics.density*3));
		titleBox.setLayoutParams(lpTop);
		
        titleBox.setText(title);
        TextView textBox = (TextView) findViewById(R.id.update_body);
        int textBoxPadding = (int)(unitWidth*5);
        // The body is inset by 5% of the width on both sides and by 1% of the height on top.
        textBox.setPadding(textBoxPadding, (int)(unitHeight*1), textBoxPadding, 0);
        	
        textBox.setText(content);
        
        Button nextBtn = findViewById(R.id.buttonNext);
		ViewGroup.MarginLayoutParams lpNext = new LinearLayout.LayoutParams(
	    		(int)(unitWidth*44), (int)(unitHeight*6));
		// The button is 44% of the width wide and 6% of the height high, with 2% of the height
		// above and below it and a gap of 6% of the width on its right.
		lpNext.setMargins(0,(int)(unitHeight*2),(int)(unitWidth*6),(int)(unitHeight*2));
		nextBtn.setLayoutParams(lpNext);
		nextBtn.setOnClickListener(new ClickDispatcher(this, 18));

	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {

		// Touches reported as outside the window are returned as not consumed; any other touch
		// event that reaches the activity is reported as handled.
		if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			return false;
		}
		return true;
	}
}
