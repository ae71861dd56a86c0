/*
 * Shows a full-screen confirmation popup with a cancel and an OK button, each sized as a
 * percentage of the usable screen. The back key does nothing here. mCancle returns RESULT_CANCELED
 * with a "result" extra of "0". mOK deletes every row of the NumberMgr table in the LottoMgr
 * database and returns code 1 with "result" set to "1".
 */
package com.elroro.ailotto;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class PopupActivity extends AppCompatActivity {
	public Button cancelButton;
	public Button okButton;

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(2131492903);

		int resourceId = getResources().getIdentifier(
				"status_bar_height", "dimen", "android");
		int statusBarHeight = 0;

		if (resourceId > 0) {
			statusBarHeight = getResources().getDimensionPixelSize(
					resourceId);
		}

		DisplayMetrics displayMetrics = getResources()
				.getDisplayMetrics();
		int widthPx = displayMetrics.widthPixels;
		int heightPx = displayMetrics.heightPixels - statusBarHeight;
		double pctWidth = widthPx / 100.0;
		double pctHeight = heightPx / 100.0;
		// This is 300 dp converted to pixels for the current density; at density 3 it is 900, so
		// the title becomes 900 - 18 = 882 px wide, with 3 dp margins on the left, top and bottom.
		final int widthDp = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 300,
				getResources().getDisplayMetrics());

		LinearLayout.LayoutParams titleTextParams;
		TextView titleTextView = (TextView) findViewById(2131296921);
		titleTextParams = new LinearLayout.LayoutParams(
				widthDp - (int) (displayMetrics.density * 6),
				(int) (pctHeight * 7));
		titleTextParams.setMargins(
				(int) (displayMetrics.density * 3),
				(int) (displayMetrics.density * 3),
				0,
				(int) (displayMetrics.density * 3));
		titleTextView.setLayoutParams(titleTextParams);

		cancelButton = (Button) findViewById(2131296627);
		LinearLayout.LayoutParams okCancelParams = new LinearLayout.LayoutParams(
				(int) (pctWidth * 22), (int) (pctHeight * 6));
		// Cancel gets a 1.5 % right margin and OK a 1.5 % left margin, which leaves a 3 % gap
		// between the buttons. OK gets a new params object so that its margins do not change
		// Cancel's.
		okCancelParams.setMargins(0,
				(int) pctHeight,
		                          (int) (1.5 * pctWidth),
		                          (int) (2 * pctHeight));
		cancelButton.setLayoutParams(okCancelParams);

		okButton = (Button) findViewById(2131296384);
		okCancelParams = new LinearLayout.LayoutParams(
				(int) (pctWidth * 22), (int) (pctHeight * 6));
		okCancelParams.setMargins(
				(int) (1.5 * pctWidth),
				(int) pctHeight, 0,
				(int) (2 * pctHeight));
		okButton.setLayoutParams(okCancelParams);
	}

	/**
	 * This override is empty, so pressing back does not finish the popup.
	 */
	@Override
	public final void onBackPressed()
	{
	}

    public void mCancle(View view)
    {
        Intent intent = new Intent();
        intent.putExtra("result", "0");
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    public void mOK(View view)
    {
		SQLiteDatabase database = null;

		try {
			database = openOrCreateDatabase("LottoMgr", MODE_PRIVATE, null);

			// Removes all rows from NumberMgr while the table itself remains.
			database.execSQL("Delete from NumberMgr");
			database.close();

			Intent intent = new Intent();
			intent.putExtra("result", "1");
			// Result code 1 differs from RESULT_CANCELED (0), so the caller can tell a completed
			// delete from a cancel.
			setResult(1, intent);
		} catch (SQLiteException ex) {
			ex.getMessage();
		}
	    // finish runs whether or not the delete succeeded. After a SQLiteException, setResult was
	    // skipped, so the caller gets the default canceled result with no data.
	    finish();
    }

	/**
	 * Outside touches are not consumed; all others are.
	 */
	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		return event.getAction() != MotionEvent.ACTION_OUTSIDE;
	}
}
