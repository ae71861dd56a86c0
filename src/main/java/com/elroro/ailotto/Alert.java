package com.elroro.ailotto;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.lotto2.AlertCloseListener;

/**
 * Confirmation popup. It shows the "title" and "content" extras of the launching Intent with a
 * cancel and an OK button. Cancel closes without a result; OK returns result code 1 with
 * "result"="1" (AlertCloseListener), which the caller takes as the confirmation.
 */
public class Alert extends AppCompatActivity {
	public Button cancelButton;
	public Button okButton;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		String title = intent.getStringExtra("title");
		String content = intent.getStringExtra("content");

		// Sizes are taken as percentages of the screen below the status bar, as on the other
		// popups.
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		int statusBarHeight = 0;
		if (resourceId > 0) {
			statusBarHeight = getResources().getDimensionPixelSize(resourceId);
		}
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		double unitWidth = metrics.widthPixels / 100.0;
		double unitHeight = (metrics.heightPixels - statusBarHeight) / 100.0;
		int margin = (int) (metrics.density * 3);
		// 300 dp wide, like PopupActivity.
		int boxWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, metrics);

		LinearLayout base = new LinearLayout(this);
		base.setOrientation(LinearLayout.VERTICAL);
		base.setBackgroundColor(Color.WHITE);

		base.addView(titleBar(this, boxWidth, unitHeight, margin, title));

		TextView contentView = new TextView(this);
		LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		contentView.setLayoutParams(contentParams);
		int padding = (int) (unitWidth * 5);
		contentView.setPadding(padding, (int) (unitHeight * 2), padding, (int) (unitHeight * 2));
		contentView.setGravity(Gravity.CENTER);
		contentView.setTextColor(Color.BLACK);
		contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		contentView.setText(content);
		base.addView(contentView);

		LinearLayout buttonRow = new LinearLayout(this);
		buttonRow.setOrientation(LinearLayout.HORIZONTAL);
		buttonRow.setGravity(Gravity.CENTER);
		buttonRow.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		cancelButton = new Button(this);
		cancelButton.setText("취소");
		LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams((int) (unitWidth * 22), (int) (unitHeight * 6));
		cancelParams.setMargins(0, (int) unitHeight, (int) (1.5 * unitWidth), (int) (2 * unitHeight));
		cancelButton.setLayoutParams(cancelParams);
		cancelButton.setOnClickListener(new AlertCloseListener(this, 0));
		buttonRow.addView(cancelButton);

		okButton = new Button(this);
		okButton.setText("확인");
		LinearLayout.LayoutParams okParams = new LinearLayout.LayoutParams((int) (unitWidth * 22), (int) (unitHeight * 6));
		okParams.setMargins((int) (1.5 * unitWidth), (int) unitHeight, 0, (int) (2 * unitHeight));
		okButton.setLayoutParams(okParams);
		okButton.setOnClickListener(new AlertCloseListener(this, 1));
		buttonRow.addView(okButton);

		base.addView(buttonRow);
		setContentView(base, new ViewGroup.LayoutParams(boxWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/** The blue title bar of the popups built in code (this one and CreateSave). */
	static TextView titleBar(Context context, int boxWidth, double unitHeight, int margin, String text) {
		TextView titleView = new TextView(context);
		LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(boxWidth - margin * 2, (int) (unitHeight * 7));
		titleParams.setMargins(margin, margin, 0, margin);
		titleView.setLayoutParams(titleParams);
		titleView.setGravity(Gravity.CENTER);
		titleView.setBackgroundColor(Color.parseColor("#486791"));
		titleView.setTextColor(Color.WHITE);
		titleView.setTypeface(null, Typeface.BOLD);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		titleView.setText(text);
		return titleView;
	}

	// Consumes every touch except ACTION_OUTSIDE.
	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		return event.getAction() != MotionEvent.ACTION_OUTSIDE;
	}
}
