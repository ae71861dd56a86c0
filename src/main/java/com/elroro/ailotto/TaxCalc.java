/*
 * Works out tax on a prize amount typed on an on-screen keypad and shows the amount, tax, local
 * tax, total tax and net amount. onCreate sizes the labels and value views from screen percentages
 * and attaches a TaxCalcButtonListener, each with its own code, to the close button and to each
 * key. handleKeyInput edits the running amount field, recomputes every derived field from it and
 * rewrites all five value views. It must therefore run only after onCreate has looked those views
 * up.
 */
package com.elroro.ailotto;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;

import app.lotto2.TaxCalcButtonListener;

public class TaxCalc extends AppCompatActivity {
	/**
	 * Digits are appended only while amount is below this value, so the amount reaches at most 13
	 * digits: 999,999,999,999 plus one more digit gives at most 9,999,999,999,999, and further
	 * digits are ignored.
	 */
	public final long maxAmount = new Long("1000000000000");
	/**
	 * Running amount; handleKeyInput recomputes the other long fields from it on every call.
	 */
	public long amount = 0;
	public long tax = 0;
	public long localTax = 0;
	public long totalTax = 0;
	public long netAmount = 0;
	public TextView amountView, taxView, localTaxView, totalTaxView, netView;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131492918);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		int width = metrics.widthPixels;
		int height = metrics.heightPixels;
		double unitWidth = width/100.;
		// Here the height is the full display height, with no status bar subtracted.
		double unitHeight = height/100.;
	
		
		LinearLayout topBar = findViewById(R.id.store_linear_top);
		LinearLayout.LayoutParams lp9010 = new LinearLayout.LayoutParams(width-(int)(metrics.density*6), (int)(unitHeight*8));
		lp9010.setMargins((int)(metrics.density*3),(int)(metrics.density*3), 0, (int)(metrics.density*3));
		topBar.setLayoutParams(lp9010);

		ImageButton closeBtn = findViewById(R.id.iBtnClose);
		ViewGroup.LayoutParams lpbtn = closeBtn.getLayoutParams();
		lpbtn.width = lpbtn.height = (int)(unitWidth*8);
		closeBtn.setLayoutParams(lpbtn);
		closeBtn.setOnClickListener(new TaxCalcButtonListener(this, 4));

		TextView labelSpaceTop = (TextView) findViewById(R.id.labelSpaceTop);
		labelSpaceTop.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(unitHeight*8)));

		TextView amountLabel = (TextView) findViewById(R.id.textTaxCalcAmountLabel);
		ViewGroup.LayoutParams labelAmountLabel = amountLabel.getLayoutParams();
		labelAmountLabel.width = (int)(unitWidth*40);
		labelAmountLabel.height = (int)(unitHeight*6);
		amountLabel.setPadding((int)(unitWidth*3),0,0,0);

		amountView = findViewById(R.id.textTaxCalcAmount);
		ViewGroup.LayoutParams labelAmount = amountView.getLayoutParams();
		labelAmount.width = (int)(unitWidth*60);
		labelAmount.height = (int)(unitHeight*6);
		amountView.setPadding(0, 0, (int)(unitWidth*3), 0);

		TextView textTaxLabel = (TextView) findViewById(R.id.textTaxCalcTaxLabel);
		ViewGroup.LayoutParams labeltextTaxLabel = textTaxLabel.getLayoutParams();
		labeltextTaxLabel.width = (int)(unitWidth*40);
		labeltextTaxLabel.height = (int)(unitHeight*5);
		textTaxLabel.setPadding((int)(unitWidth*4),0,0,0);

		taxView = (TextView) findViewById(R.id.textTaxCalcTax);
		ViewGroup.LayoutParams labelTax = taxView.getLayoutParams();
		labelTax.width = (int)(unitWidth*60);
		labelTax.height = (int)(unitHeight*5);
		taxView.setPadding(0, 0, (int)(unitWidth*4), 0);

		TextView textLocalTaxLabel = (TextView) findViewById(R.id.textTaxCalcLocalTaxLabel);
		// Several views share one params object. The local and total tax labels reuse the tax
		// label's params, their values reuse the tax value's params, and the after-tax pair reuses
		// the amount pair's. Editing one object resizes every view that holds it.
		textLocalTaxLabel.setLayoutParams(labeltextTaxLabel);
		textLocalTaxLabel.setPadding((int)(unitWidth*4),0,0,0);

		localTaxView = (TextView) findViewById(R.id.textTaxCalcLocalTax);
		localTaxView.setLayoutParams(labelTax);
		localTaxView.setPadding(0, 0, (int)(unitWidth*4), 0);

		TextView totalTaxLabel = (TextView) findViewById(R.id.textTaxCalcTotalTaxLabel);
		totalTaxLabel.setLayoutParams(labeltextTaxLabel);
		totalTaxLabel.setPadding((int)(unitWidth*4),0,0,0);

		totalTaxView = (TextView) findViewById(R.id.textTaxCalcTotalTax);
		totalTaxView.setLayoutParams(labelTax);
		totalTaxView.setPadding(0, 0, (int)(unitWidth*4), 0);

		TextView afterTaxLabel = (TextView) findViewById(R.id.textTaxCalcAfterTaxLabel);
		afterTaxLabel.setLayoutParams(labelAmountLabel);
		afterTaxLabel.setPadding((int)(unitWidth*3),0,0,0);

		netView = (TextView) findViewById(R.id.textTaxCalcAfterTax);
		netView.setLayoutParams(labelAmount);
		netView.setPadding(0, 0, (int)(unitWidth*3), 0);

		Button buttonKey5 = findViewById(R.id.key5);
		ViewGroup.LayoutParams lpbtnKey5 = buttonKey5.getLayoutParams();
		// Every key shares these params: one third of the width and 12% of the height.
		lpbtnKey5.width = (int)(width/3);
		lpbtnKey5.height = (int)(unitHeight*12);
		// Each listener gets its own code; the close button above gets 4, and the keys get 0 to 3
		// and 5 to 12.
		buttonKey5.setOnClickListener(new TaxCalcButtonListener(this,5));

		Button buttonKey6 = findViewById(R.id.key6);
		buttonKey6.setLayoutParams(lpbtnKey5);
		buttonKey6.setOnClickListener(new TaxCalcButtonListener(this,6));

		Button buttonKey7 = findViewById(R.id.key7);
		buttonKey7.setLayoutParams(lpbtnKey5);
		buttonKey7.setOnClickListener(new TaxCalcButtonListener(this,7));

		Button buttonKey8 = findViewById(R.id.key8);
		buttonKey8.setLayoutParams(lpbtnKey5);
		buttonKey8.setOnClickListener(new TaxCalcButtonListener(this,8));
		
		Button buttonKey9 = findViewById(R.id.key9);
		buttonKey9.setLayoutParams(lpbtnKey5);
		buttonKey9.setOnClickListener(new TaxCalcButtonListener(this,9));
		
		Button buttonKey10 = findViewById(R.id.key10);
		buttonKey10.setLayoutParams(lpbtnKey5);
		buttonKey10.setOnClickListener(new TaxCalcButtonListener(this,10));
		
		Button buttonKey11 = findViewById(R.id.key11);
		buttonKey11.setLayoutParams(lpbtnKey5);
		buttonKey11.setOnClickListener(new TaxCalcButtonListener(this,11));
		
		Button buttonKey12 = findViewById(R.id.key12);
		buttonKey12.setLayoutParams(lpbtnKey5);
		buttonKey12.setOnClickListener(new TaxCalcButtonListener(this,12));
		
		Button buttonKey0 = findViewById(R.id.key0);
		buttonKey0.setLayoutParams(lpbtnKey5);
		buttonKey0.setOnClickListener(new TaxCalcButtonListener(this,0));

		Button buttonKey1 = findViewById(R.id.key1);
		buttonKey1.setLayoutParams(lpbtnKey5);
		buttonKey1.setOnClickListener(new TaxCalcButtonListener(this,1));

		Button buttonKey2 = findViewById(R.id.key2);
		buttonKey2.setLayoutParams(lpbtnKey5);
		buttonKey2.setOnClickListener(new TaxCalcButtonListener(this,2));

		Button buttonKey3 = findViewById(R.id.key3);
		buttonKey3.setLayoutParams(lpbtnKey5);
		buttonKey3.setOnClickListener(new TaxCalcButtonListener(this,3));
	}

	public final void handleKeyInput(int keyCode) {
		// Digit codes 0 to 9 append a digit by shifting the amount one decimal place to the left;
		// for example, 12 followed by code 3 gives 123.
		if(amount < maxAmount) {
			if(keyCode == 1) {
				amount = amount*10 + 1;
			}
			if(keyCode == 2) {
				amount = amount*10 + 2;
			}
			if(keyCode == 3) {
				amount = amount*10 + 3;
			}
			if(keyCode == 4) {
				amount = amount*10 + 4;
			}
			if(keyCode == 5) {
				amount = amount*10 + 5;
			}
			if(keyCode == 6) {
				amount = amount*10 + 6;
			}
			if(keyCode == 7) {
				amount = amount*10 + 7;
			}
			if(keyCode == 8) {
				amount = amount*10 + 8;
			}
			if(keyCode == 9) {
				amount = amount*10 + 9;
			}
			if(keyCode == 0) {
				if(amount != 0)
					amount = amount*10;
			}
		}

		// Codes -2 and -1 sit outside the cap check, so they still work once the amount is at its
		// limit. Code -2 drops the last digit by integer division (123 becomes 12), and -1 resets
		// the amount to 0.
		if(keyCode == -2) {
			amount = amount/10;
		}

		if(keyCode == -1) {
			amount = 0;
		}

		// Amounts up to 51,000 are not taxed. Up to 300,000,000, tax is 20% of the amount minus
		// 1,000: 1,000,000 gives 199,800 tax, 19,980 local tax, 219,780 total and 780,220 net.
		// Above that, tax is 60,000,000 plus 30% of the amount minus 300,001,000: 301,001,000
		// gives 60,300,000 tax and 234,671,000 net.
		if (amount > 51000) {
			if (amount > 300000000) {
				tax = 60000000 + (long) ((amount - 300001000) * 0.3);
			} else {
				// The double product is cast to long, which drops any fraction; 51,001 gives
				// 50,001 × 0.2 = 10,000.2, which is kept as 10,000.
				tax = (long) ((amount - 1000) * 0.2);
			}
			// Local tax is a tenth of tax using integer division, so a tax of 10,000 gives 1,000
			// and 19,999 gives 1,999.
			localTax = tax / 10;

		} else {
			tax = 0;
			localTax = 0;
		}
		totalTax = tax + localTax;
		netAmount = amount - totalTax;
		
		// Each value is grouped in thousands, so 1234567 becomes 1,234,567, followed by a space
		// and a currency suffix.
		DecimalFormat formatter = new DecimalFormat("#,###");
		String printAmount = formatter.format(amount) + " 원";
		String printTax = formatter.format(tax) + " 원";
		String printLocalTax = formatter.format(localTax) + " 원";
		String printTotalTax = formatter.format(totalTax) + " 원";
		String printNetAmount = formatter.format(netAmount) + " 원";
		
		
		amountView.setText(printAmount);
		taxView.setText(printTax);
		localTaxView.setText(printLocalTax);
		totalTaxView.setText(printTotalTax);
		netView.setText(printNetAmount);

	}
}
