/*
 * Shows one generated six-number set together with its statistics, with the whole screen built in
 * code. onCreate reads the numbers as one comma-and-space separated string and the filter settings
 * from the launching intent. It parses the numbers and counts the primes and the matches with the
 * neighbour list. It then runs four LottoNetTask jobs, each started and joined in turn, and fills
 * winCounts before the past-win check reads it. When historycheck is on and the set matches a past
 * win, n6 is set to -1, and layout shows only a message and one button. Otherwise layout shows the
 * balls, past win counts, statistic pairs, included and excluded numbers, and a button row. All
 * sizes are percentages of the screen.
 */
package com.elroro.ailotto;

import app.lotto.ui.ActionClickListener;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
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
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import app.lotto2.SaveNumberClickListener;
import app.lotto2.LottoNetTask;

/**
 * Every field is public, and each LottoNetTask and click listener receives this activity, so the
 * fields are the state shared with those objects; within this class only onCreate assigns them.
 */
public class CreateResult extends AppCompatActivity {

	/**
	 * Each thread wraps one LottoNetTask mode, started in the order 2, 1, 0, 3, and each is joined
	 * right after it starts, so the tasks run one after another rather than in parallel.
	 */
	public Thread pallThread;
	public Thread numberThread;
	public Thread frontThread;
	public Thread postLayoutThread;
	public SQLiteDatabase database = null;
	/**
	 * Keys win1 to win5 are all parsed in the display branch, not only win1 to win3; an absent key
	 * yields null, and Integer.parseInt(null) throws NumberFormatException.
	 */
	public HashMap<String,String> winCounts;
	/**
	 * inlist and exlist are flag lists indexed from zero, where a 1 at index x marks the number x
	 * + 1; nearnumberlist holds plain numbers that are compared with n1 to n6.
	 */
	public ArrayList<Integer> inlist, exlist, nearnumberlist;

	/**
	 * n1 to n6 keep the numbers in input order; -1 means not parsed, and n6 == -1 after the
	 * past-win check sends layout to the no-result branch.
	 */
	public int n1 = -1;
	public int n2 = -1;
	public int n3 = -1;
	public int n4 = -1;
	public int n5 = -1;
	public int n6 = -1;
	public int TotalSum = 0;

	/**
	 * historycheck comes from the intent with default 0, which skips the past-win check; 1 checks
	 * rank 1, 2 checks ranks 1 and 2, and any other non-zero value checks ranks 1 to 3.
	 */
	public int aiCheck = 0;
	public int historycheck = 0;

	/**
	 * These bounds are copied as strings from the intent and never parsed in this class;
	 * getStringExtra returns null for a missing key, so each can end up null despite the ""
	 * initialisers.
	 */
	public String AllSumMin = "", AllSumMax = "", FrontSumMin = "", FrontSumMax = "", BehindSumMin = "", BehindSumMax = "", FirSumMin = "", FirSumMax = "", LastSumMin = "", LastSumMax = "", NPrimeRateMin = "", NPrimeRateMax = "";

	// 번호 구간에 따라 공 이미지를 지정한다.
	public final void setBallImage(ImageView view, int number) {
		view.setImageResource(number == 0 ? 2131230927
				: number < 11 ? 2131230919 : number < 21 ? 2131230923 : number < 31 ? 2131230924 : number < 41 ? 2131230925 : 2131230926);
	}

	// 문자열 리소스를 이어 붙여 하나의 문자열을 만든다.
	public final String buildLabel() {
		return getString(2131689526) + getString(2131689514) + getString(2131689514)
				+ getString(2131689509) + getString(2131689642) + getString(2131689643)
				+ getString(2131689643) + getString(2131689531) + getString(2131689544)
				+ getString(2131689654) + getString(2131689531) + getString(2131689565)
				+ getString(2131689654) + getString(2131689536) + getString(2131689572)
				+ getString(2131689654) + getString(2131689573) + "0"
				+ getString(2131689642) + getString(2131689573) + getString(2131689545)
				+ getString(2131689572) + getString(2131689643);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content view must be set before hr, tr and rl1 are looked up with findViewById, or
		// those lookups find nothing.
		setContentView(R.layout.createresult);
		final Intent intent = getIntent();
		
		Date today = null;
		SimpleDateFormat dateFormatParser = new SimpleDateFormat("yyyy-MM-dd");
		today = new Date(System.currentTimeMillis());
		dateFormatParser.format(today);

		// from is compared with equals while the button row is built, so an intent without a
		// "from" extra throws NullPointerException there.
		String from = intent.getStringExtra("from");
		// str must be present; a null string throws on indexOf just below.
		String str = intent.getStringExtra("strCreateResult");
		historycheck = intent.getIntExtra("historyCheck", 0);
		aiCheck = intent.getIntExtra("aicheck", 0);
		inlist = intent.getIntegerArrayListExtra("inList");
		exlist = intent.getIntegerArrayListExtra("exList");
		// Stored into numberln1, declared further down; the default -1 applies when the extra is
		// missing.
		numberln1 = intent.getIntExtra("unseen_check", -1);
		AllSumMin = intent.getStringExtra("allsum_min");
		AllSumMax = intent.getStringExtra("allsum_max");
		FrontSumMin = intent.getStringExtra("frontsum_min");
		FrontSumMax = intent.getStringExtra("frontsum_max");		
		BehindSumMin = intent.getStringExtra("behindsum_min");
		BehindSumMax = intent.getStringExtra("behindsum_max");		
		FirSumMin = intent.getStringExtra("firstsum_min");
		FirSumMax = intent.getStringExtra("firstsum_max");		
		LastSumMin = intent.getStringExtra("lastsum_min");
		LastSumMax = intent.getStringExtra("lastsum_max");
		NPrimeRateMin = intent.getStringExtra("oddcount_min");
		NPrimeRateMax = intent.getStringExtra("oddcount_max");
		intent.getStringExtra("oddcount_min");
		intent.getStringExtra("oddcount_max");
		intent.getStringExtra("oddcount_min");
		intent.getStringExtra("oddcount_max");
		
		// Used only when the number string is non-empty; without a "nearList" extra it is null,
		// and the neighbour count would throw.
		nearnumberlist = intent.getIntegerArrayListExtra("nearList");
		
		// A fresh map per onCreate, so no counts carry over from an earlier instance.
		winCounts = new HashMap<String, String>();
		winCounts.clear();
	
		int nSize;
		// Expected input looks like "3, 11, 25, 30, 38, 42", which is the example traced below.
		nSize = str.indexOf(",");

		// aryList is the 1-based position of the next number; NPrimeRate first counts non-prime
		// numbers and becomes a prime count only at the subtraction below.
		int aryList = 1;
		int NPrimeRate = 0;
		String str3 = "";

		// ", " 로 구분된 번호를 순서대로 읽는다.
		while (nSize != -1) {
			str3 = str.substring(0, nSize);
			// Skipping nSize + 2 drops the comma and one space, so the separator must be exactly
			// ", "; for the example, five passes set n1 to n5 and leave str as "42".
			str = str.substring(nSize + 2);
			int num = 0;
			if (aryList == 1) {
				n1 = Integer.parseInt(str3);
				num = n1;
			}
			if (aryList == 2) {
				n2 = Integer.parseInt(str3);
				num = n2;
			}
			if (aryList == 3) {
				n3 = Integer.parseInt(str3);
				num = n3;
			}
			if (aryList == 4) {
				n4 = Integer.parseInt(str3);
				num = n4;
			}
			if (aryList == 5) {
				n5 = Integer.parseInt(str3);
				num = n5;
			}
			if (aryList == 6) {
				n6 = Integer.parseInt(str3);
				num = n6;
			}
			if (num == 1) NPrimeRate++;	// 1 is no prime; only the first, smallest number can be 1
			int edr;
			// Trial division from 2 up to num - 1 stops at the first divisor: 25 stops at 5 and
			// counts once, while 3 and 11 find none and are not counted.
			for(edr = 2; edr < num; edr++) {
				if(num % edr == 0) {
					NPrimeRate++;
					break;
				}
			}

			aryList++;
			nSize = str.indexOf(",");
		}

		// 마지막번호
		if(!str.equals("")) {
			if (aryList == 1)
				n1 = Integer.parseInt(str);
			if (aryList == 2)
				n2 = Integer.parseInt(str);
			if (aryList == 3)
				n3 = Integer.parseInt(str);
			if (aryList == 4)
				n4 = Integer.parseInt(str);
			if (aryList == 5)
				n5 = Integer.parseInt(str);
			if (aryList == 6) {
				n6 = Integer.parseInt(str);
				int edr;
				for(edr = 2; edr < n6; edr++) {
					if(n6 % edr == 0) {
						NPrimeRate++;
						break;
					}
				}
			}
		}
		
		// For the example, 25, 30, 38 and 42 are counted, giving 6 - 4 = 2 primes (3 and 11).
		NPrimeRate = 6 - NPrimeRate;	// 소수가 아닌 번호의 개수를 6에서 빼서 소수 개수를 구한다.
		
		// 이웃수 갯수
		int NearNumber = 0;
		if(!str.equals("")) {
			// Each list entry adds one for every equal number, so a repeated entry counts again;
			// with nearList [11, 12, 42] and the example set the result is 2.
			for(int l=0; l < nearnumberlist.size(); l++) {
				int n = nearnumberlist.get(l);
				if(n == n1)
					NearNumber++;
				if(n == n2)
					NearNumber++;
				if(n == n3)
					NearNumber++;
				if(n == n4)
					NearNumber++;
				if(n == n5)
					NearNumber++;
				if(n == n6)
					NearNumber++;
			}
		}
		
		// Calling start() and then join() runs the task off the UI thread but blocks onCreate
		// until it ends, so whatever it writes is visible to the following lines. The history
		// check right after reads win1 to win3 from winCounts, so those keys must hold
		// integer strings by then; a missing or non-numeric value makes Integer.parseInt throw.
		pallThread = new Thread(new LottoNetTask(this, 2));
		try {
			pallThread.start();
			pallThread.join();
		} catch (InterruptedException e) {
			e.toString();
		}
		
		// n6 != -1 skips the check when fewer than six numbers were parsed.
		if (historycheck != 0 && n6 != -1) {

			// All three counts are parsed before branching, so win2 and win3 must parse even when
			// historycheck is 1.
			int WinNum1 = Integer.parseInt(winCounts.get("win1"));
			int WinNum2 = Integer.parseInt(winCounts.get("win2"));
			int WinNum3 = Integer.parseInt(winCounts.get("win3"));
			
			if (historycheck == 1) {
				if (WinNum1 > 0) {
					n6 = -1;
					resultstr = "과거 1등 번호 중복";
					Toast.makeText(CreateResult.this, "생성된 번호가 과거 1등 당첨 번호와 일치합니다.", Toast.LENGTH_SHORT).show();
				}
			} else if (historycheck == 2) {				
				if (WinNum1 > 0) {
					n6 = -1;
					resultstr = "과거 1등 번호 중복";
					Toast.makeText(CreateResult.this, "생성된 번호가 과거 1등 당첨 번호와 일치합니다.", Toast.LENGTH_SHORT).show();
				}
				if (WinNum2 > 0) {
					n6 = -1;
					resultstr = "과거 2등 번호 중복";
					Toast.makeText(CreateResult.this, "생성된 번호가 과거 2등 당첨 번호와 일치합니다.", Toast.LENGTH_SHORT).show();
				}
			} else {
				// The checks run in rank order without stopping, so every matching rank shows its
				// own toast; resultstr keeps the last match, so with win1 and win3 both above zero
				// it names rank 3.
				if (WinNum1 > 0) {
					n6 = -1;
					resultstr = "과거 1등 번호 중복";
					Toast.makeText(CreateResult.this, "생성된 번호가 과거 1등 당첨 번호와 일치합니다.", Toast.LENGTH_SHORT).show();
				}
				if (WinNum2 > 0) {
					n6 = -1;
					resultstr = "과거 2등 번호 중복";
					Toast.makeText(CreateResult.this, "생성된 번호가 과거 2등 당첨 번호와 일치합니다.", Toast.LENGTH_SHORT).show();
				}
				if (WinNum3 > 0) {
					n6 = -1;
					resultstr = "과거 3등 번호 중복";
					Toast.makeText(CreateResult.this, "생성된 번호가 과거 3등 당첨 번호와 일치합니다.", Toast.LENGTH_SHORT).show();
				}
			}
		}		
		
		// These two tasks receive the activity after the check, so n6 already shows whether the
		// set was rejected.
		numberThread = new Thread(new LottoNetTask(this, 1));
		try {
			numberThread.start();
			numberThread.join();
		} catch (InterruptedException e) {
			e.toString();
		}

		frontThread = new Thread(new LottoNetTask(this, 0));
		try {
			frontThread.start();
			frontThread.join();
		} catch (InterruptedException e) {
			e.toString();
		}

		// The status bar height is looked up by name in the android package; if the id is 0 the
		// result stays 0 and the full display height is used.
		int mResource = getResources().getIdentifier("status_bar_height", "dimen", "android");
		int result = 0;
		if (mResource > 0) {
			result = getResources().getDimensionPixelSize(mResource);
		}

		DisplayMetrics dm = getResources().getDisplayMetrics();
		// 확장하려는 뷰의 상위 레이웃을 가져 옴
		LinearLayout hr;

		// 스크린 너비와 높이
		int w = dm.widthPixels; // 너비
		int h = dm.heightPixels - result; // 높이

		// dw and dh are one percent of the usable width and height; for a 1080 px wide screen dw
		// is 10.8.
		double dw = (double)w / (double)100; 
		double dh = (double)h / (double)100;

		// 1. 레이아웃 지정
		hr = (LinearLayout) findViewById(R.id.hr);
		ViewGroup.LayoutParams params = hr.getLayoutParams();
		// hr takes 85 percent of the width: (int)(10.8 * 85) = 918 px.
		final int hrWidth = (int)(dw * (double) 85);
		params.width = hrWidth;
		params.height = LayoutParams.WRAP_CONTENT;
		hr.setLayoutParams(params);

		// 2. 누적값 텍스트뷰
		TextView tr = (TextView) findViewById(R.id.tr);
		// At density 3 the text view is 918 - 18 = 900 px wide, and its height is 7 percent of the
		// usable height.
		final int newWidth = hrWidth - (int) (dm.density * 6);
		final int newHeight = (int)(dh * (double) 7);
		LayoutParams ll = new LayoutParams(newWidth, newHeight);
		ll.setMargins((int) (3 * dm.density), (int) (3 * dm.density), 0, 0);

		tr.setLayoutParams(ll);

		// 3. 결과 출력 레이아웃 rl1
		LinearLayout rl1 = (LinearLayout) findViewById(R.id.rl1);
		
		// Rejected or incomplete sets get only a message and a single button.
		if(n6 == -1) {
			TextView valTx = new TextView(this);			
			ViewGroup.LayoutParams params4 = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);			
			valTx.setTextColor(Color.WHITE);
			valTx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 18);
			
			valTx.setPadding((int)(3 * dw), 0, (int)(3 * dw), 0);
			valTx.setText("조건에 맞는 번호가 없습니다.\n\n범위 및 홀수:짝수 비율을 조절하시거나\n포함 번호 및 제외 번호를 확인해주세요.\n\n" + "(인터넷 연결이 필요합니다)");
			valTx.setLayoutParams(params4);
			rl1.addView(valTx);
			
			// 확인 버튼 추가
			LayoutParams params2 = new LayoutParams((int)(22 * dw), (int)(6 * dh));
			
			// The margins and width add up to 31.5 + 22 + 31.5 = 85 percent, the same as hr, so
			// the button is centred in it.
			params2.setMargins((int)(31.5 * dw), (int)(3 * dh), (int)(31.5 * dw), (int)(3 * dh));
			String sBtnName = "확인";
			Button btInfo = new Button(this);
				
			btInfo.setTextColor(Color.WHITE);
			btInfo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 19);
			btInfo.setText(sBtnName);
			btInfo.setLayoutParams(params2);		
			btInfo.setPadding(0, 0, 0, 0);
			btInfo.setBackgroundResource( R.drawable.custombutton);
			rl1.addView(btInfo);
			btInfo.setOnClickListener(new SaveNumberClickListener(CreateResult.this, 0));
			
		} else {

			// 총합
			TotalSum = n1 + n2 + n3 + n4 + n5 + n6;

			// 좌합 우합
			frontStringSum = n1 + n2 + n3;
			behindStringSum = n4 + n5 + n6;

			// 십의 자리 합
			FirStringSum = n1 / 10 + n2 / 10 + n3 / 10 + n4 / 10 + n5 / 10 + n6 / 10;
			// 일의 자리 합
			LastStringSum = n1 % 10 + n2 % 10 + n3 % 10 + n4 % 10 + n5 % 10 + n6 % 10;

			// The field is reset before counting; for the example 3, 11 and 25 are odd, so the
			// shown ratio is 3:3.
			NOddRate = 0;
			if((n1 % 2) == 1)
				NOddRate++;
			if((n2 % 2) == 1)
				NOddRate++;
			if((n3 % 2) == 1)
				NOddRate++;
			if((n4 % 2) == 1)
				NOddRate++;
			if((n5 % 2) == 1)
				NOddRate++;
			if((n6 % 2) == 1)
				NOddRate++;

			// 짝수 갯수
			int NEvenRate = 6 - NOddRate;

			LayoutParams cc = new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			cc.setMargins(0, 0, 0, (int) (2 * dh));

			LinearLayout linearSt1 = new LinearLayout(this);			
			linearSt1.setOrientation(LinearLayout.HORIZONTAL);			
			linearSt1.setLayoutParams(cc);
			linearSt1.setBackground(null);
			
			// 작성중인 레이아웃에 추가한다.
			rl1.addView(linearSt1);

			// 번호별로 오른쪽 여백을 주기 위해 수동으로 계산.
			int validWidth = hrWidth - (int) (dw * 6) - (int) (dw * 5);
			int eachWidth = validWidth / 6;
			int adjustPadding = (int) (dw * 3);

			RelativeLayout layout = new RelativeLayout(this);
			RelativeLayout.LayoutParams lparams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layout.setLayoutParams(lparams);						
			linearSt1.addView(layout);

			// The image and the number text share one size inside the same RelativeLayout, so the
			// centred number is drawn over the ball.
			ViewGroup.LayoutParams imgParams = new ViewGroup.LayoutParams(eachWidth + adjustPadding, eachWidth);

			ImageView imageview = new ImageView(this);
			imageview.setLayoutParams(imgParams);
			imageview.setPadding(adjustPadding, 0, 0, 0);
			setBallImage(imageview, n1);

			imageview.setBackground(null);
			layout.addView(imageview);

			TextView valTx = new TextView(this);
			valTx.setGravity(Gravity.CENTER);
			valTx.setTextColor(Color.WHITE);
			valTx.setTypeface(null, Typeface.BOLD);
			valTx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 24);
			valTx.setLayoutParams(imgParams);
			valTx.setPadding(adjustPadding, 0, 0, 0);

			valTx.setText(String.valueOf(n1));		      
			valTx.setBackground(null);
			layout.addView(valTx);

			// 두 번째 번호부터는 여백을 줄인다.
			adjustPadding = (int) (dw);

			layout = new RelativeLayout(this);
			layout.setLayoutParams(lparams);						
			linearSt1.addView(layout);

			imgParams = new ViewGroup.LayoutParams(eachWidth + adjustPadding, eachWidth);

			imageview = new ImageView(this);
			imageview.setLayoutParams(imgParams);
			imageview.setPadding(adjustPadding, 0, 0, 0);
			setBallImage(imageview, n2);

			imageview.setBackground(null);
			layout.addView(imageview);

			valTx = new TextView(this);
			valTx.setGravity(Gravity.CENTER);
			valTx.setTextColor(Color.WHITE);
			valTx.setTypeface(null, Typeface.BOLD);
			valTx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 24);
			valTx.setLayoutParams(imgParams);
			valTx.setPadding(adjustPadding, 0, 0, 0);

			valTx.setText(String.valueOf(n2));		      
			valTx.setBackground(null);
			layout.addView(valTx);

			layout = new RelativeLayout(this);
			layout.setLayoutParams(lparams);
			linearSt1.addView(layout);

			imageview = new ImageView(this);
			imageview.setLayoutParams(imgParams);
			imageview.setPadding(adjustPadding, 0, 0, 0);
			setBallImage(imageview, n3);

			imageview.setBackground(null);
			layout.addView(imageview);

			valTx = new TextView(this);
			valTx.setGravity(Gravity.CENTER);
			valTx.setTextColor(Color.WHITE);
			valTx.setTypeface(null, Typeface.BOLD);
			valTx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 24);
			valTx.setLayoutParams(imgParams);
			valTx.setPadding(adjustPadding, 0, 0, 0);

			valTx.setText(String.valueOf(n3));
			valTx.setBackground(null);
			layout.addView(valTx);

			layout = new RelativeLayout(this);
			layout.setLayoutParams(lparams);
			linearSt1.addView(layout);

			imageview = new ImageView(this);
			imageview.setLayoutParams(imgParams);
			imageview.setPadding(adjustPadding, 0, 0, 0);
			setBallImage(imageview, n4);

			imageview.setBackground(null);
			layout.addView(imageview);

			valTx = new TextView(this);
			valTx.setGravity(Gravity.CENTER);
			valTx.setTextColor(Color.WHITE);
			valTx.setTypeface(null, Typeface.BOLD);
			valTx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 24);
			valTx.setLayoutParams(imgParams);
			valTx.setPadding(adjustPadding, 0, 0, 0);

			valTx.setText(String.valueOf(n4));
			valTx.setBackground(null);
			layout.addView(valTx);

			layout = new RelativeLayout(this);
			layout.setLayoutParams(lparams);
			linearSt1.addView(layout);

			imageview = new ImageView(this);
			imageview.setLayoutParams(imgParams);
			imageview.setPadding(adjustPadding, 0, 0, 0);
			setBallImage(imageview, n5);

			imageview.setBackground(null);
			layout.addView(imageview);

			valTx = new TextView(this);
			valTx.setGravity(Gravity.CENTER);
			valTx.setTextColor(Color.WHITE);
			valTx.setTypeface(null, Typeface.BOLD);
			valTx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 24);
			valTx.setLayoutParams(imgParams);
			valTx.setPadding(adjustPadding, 0, 0, 0);

			valTx.setText(String.valueOf(n5));
			valTx.setBackground(null);
			layout.addView(valTx);

			layout = new RelativeLayout(this);
			layout.setLayoutParams(lparams);
			linearSt1.addView(layout);

			imageview = new ImageView(this);
			imageview.setLayoutParams(imgParams);
			imageview.setPadding(adjustPadding, 0, 0, 0);
			setBallImage(imageview, n6);

			imageview.setBackground(null);
			layout.addView(imageview);

			valTx = new TextView(this);
			valTx.setGravity(Gravity.CENTER);
			valTx.setTextColor(Color.WHITE);
			valTx.setTypeface(null, Typeface.BOLD);
			valTx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 24);
			valTx.setLayoutParams(imgParams);
			valTx.setPadding(adjustPadding, 0, 0, 0);

			valTx.setText(String.valueOf(n6));
			valTx.setBackground(null);
			layout.addView(valTx);

			// 번호 출력 끝 ---------------------------------------------------------------------------------

			// 과거 당첨된 등수의 개수
			int resultnum = 0;
			if(Integer.parseInt(winCounts.get("win1")) > 0)
				resultnum++;
			if(Integer.parseInt(winCounts.get("win2")) > 0)
				resultnum++;
			if(Integer.parseInt(winCounts.get("win3")) > 0)
				resultnum++;
			if(Integer.parseInt(winCounts.get("win4")) > 0)
				resultnum++;
			if(Integer.parseInt(winCounts.get("win5")) > 0)
				resultnum++;

			if (resultnum != 0) {
				// Width of each label: with two ranks, (918 - (int)21.6) / 2 + 10 = 897 / 2 + 10 =
				// 458 px.
				ViewGroup.LayoutParams c0 = new ViewGroup.LayoutParams( (params.width - (int) (resultnum * dw)) / resultnum + adjustPadding , LayoutParams.MATCH_PARENT);

				LinearLayout rl4 = new LinearLayout(this);
				rl4.setOrientation(LinearLayout.HORIZONTAL);
				rl4.setLayoutParams(cc);
				rl1.addView(rl4);

				if(Integer.parseInt(winCounts.get("win1")) > 0) {
					TextView tv11 = new TextView(this);
					tv11.setGravity(Gravity.CENTER);
					tv11.setTextColor(Color.WHITE);
					tv11.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 18);
					tv11.setText("1등:" + winCounts.get("win1") + "회");
					tv11.setLayoutParams(c0);
					// The rank 1 label gets three times the padding (30 px in the example), so
					// when it is shown it sits further right than the others.
					tv11.setPadding(adjustPadding * 3, 0, 0, 0);
					rl4.addView(tv11);
				}

				if(Integer.parseInt(winCounts.get("win2")) > 0) {
					TextView tv12 = new TextView(this);
					tv12.setGravity(Gravity.CENTER);
					tv12.setTextColor(Color.WHITE);
					tv12.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 18);
					tv12.setText("2등:" + winCounts.get("win2") + "회");
					tv12.setLayoutParams(c0);
					tv12.setPadding(adjustPadding, 0, 0, 0);
					rl4.addView(tv12);
				}

				if(Integer.parseInt(winCounts.get("win3")) > 0) {
					TextView tv13 = new TextView(this);
					tv13.setGravity(Gravity.CENTER);
					tv13.setTextColor(Color.WHITE);
					tv13.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 18);
					tv13.setText("3등:" + winCounts.get("win3") + "회");
					tv13.setLayoutParams(c0);
					tv13.setPadding(adjustPadding, 0, 0, 0);
					rl4.addView(tv13);
				}

				if(Integer.parseInt(winCounts.get("win4")) > 0) {
					TextView tv14 = new TextView(this);
					tv14.setGravity(Gravity.CENTER);
					tv14.setTextColor(Color.WHITE);
					tv14.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 18);
					tv14.setText("4등:" + winCounts.get("win4") + "회");
					tv14.setLayoutParams(c0);
					tv14.setPadding(adjustPadding, 0, 0, 0);
					rl4.addView(tv14);
				}

				if(Integer.parseInt(winCounts.get("win5")) > 0) {
					TextView tv15 = new TextView(this);
					tv15.setGravity(Gravity.CENTER);
					tv15.setTextColor(Color.WHITE);
					tv15.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 18);
					tv15.setText("5등:" + winCounts.get("win5") + "회");
					tv15.setLayoutParams(c0);
					tv15.setPadding(adjustPadding, 0, 0, 0);
					rl4.addView(tv15);
				}

			}

			// 누적행 ---------------------------------------------------------------------------------

			LinearLayout rll = new LinearLayout(this);

			rll.setOrientation(LinearLayout.HORIZONTAL);

			LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			
			rll.setLayoutParams(rowParams);	
			rl1.addView(rll);

			// ai 계산 1
			TextView tv = new TextView(this);
			tv.setGravity(Gravity.CENTER);
			
			tv.setTextColor(Color.WHITE);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 18);
			// String.format uses the default locale, so the decimal separator can differ by
			// device; this class only ever sets aiscore1 to 0.
			tv.setText("AI #1" + " : " + String.format("%.1f", aiscore1) + "점");

			// Each half cell is 35.5 percent of the width minus one density unit, so (int)(383.4 -
			// 3) = 380 px in the example; params3 adds a 7 percent left margin for the left
			// column.
			LayoutParams params3 = new LayoutParams((int) ((35.5 * dw) - dm.density), (int) (5 * dh));
			params3.setMargins((int) (7 * dw), (int) (2 * dm.density), 0, 0);

			tv.setLayoutParams(params3);
			tv.setBackgroundResource(R.drawable.custombutton2);
			rll.addView(tv);

			// AI 2 계산
			tv = new TextView(this);
			tv.setGravity(Gravity.CENTER);

			tv.setTextColor(Color.WHITE);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 18);
			tv.setText("AI #2" + " : " + String.format("%.1f", aiscore2) + "점");

			// params3 and params4 are each reused for every two-column row below, so each row's
			// left cell uses params3 and its right cell params4.
			LayoutParams params4 = new LayoutParams((int) ((35.5 * dw) - dm.density), (int) (5 * dh));
			params4.setMargins((int) (2 * dm.density), (int) (2 * dm.density),
					0, 0);

			tv.setLayoutParams(params4);
			tv.setBackgroundResource(R.drawable.custombutton2);
			rll.addView(tv);


			LinearLayout rll2 = new LinearLayout(this);
			rll2.setOrientation(LinearLayout.HORIZONTAL);

			rll2.setLayoutParams(rowParams);
			rl1.addView(rll2);		
			
			// 합	TotalSum
			tv = new TextView(this);
			tv.setGravity(Gravity.CENTER);
			tv.setTextColor(Color.WHITE);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 18);
			tv.setText("번호합 : " + String.valueOf(TotalSum));
			tv.setLayoutParams(params3);
			tv.setBackgroundResource(R.drawable.custombutton2);
			rll2.addView(tv);

			
			// 홀짝 비율
			tv = new TextView(this);
			tv.setGravity(Gravity.CENTER);
			
			tv.setTextColor(Color.WHITE);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 18);
			tv.setText("홀짝 비율 : " + NOddRate + ":" + NEvenRate);

			tv.setLayoutParams(params4);
			tv.setBackgroundResource(R.drawable.custombutton2);
			rll2.addView(tv);

			
			LinearLayout rll3 = new LinearLayout(this);
			rll3.setOrientation(LinearLayout.HORIZONTAL);
			rll3.setLayoutParams(rowParams);
			rl1.addView(rll3);

			// 좌우합
			tv = new TextView(this);
			tv.setGravity(Gravity.CENTER);
			
			tv.setTextColor(Color.WHITE);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 18);
			tv.setText("앞수합 : " + String.valueOf(frontStringSum));

			tv.setLayoutParams(params3);
			tv.setBackgroundResource(R.drawable.custombutton2);
			rll3.addView(tv);

			tv = new TextView(this);
			tv.setGravity(Gravity.CENTER);
			
			tv.setTextColor(Color.WHITE);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 18);

			tv.setText("뒷수합 : " + String.valueOf(behindStringSum));

			tv.setLayoutParams(params4);
			tv.setBackgroundResource(R.drawable.custombutton2);
			rll3.addView(tv);

			// 첫수합, 끝수합
			LinearLayout rll4 = new LinearLayout(this);
			rll4.setOrientation(LinearLayout.HORIZONTAL);
			
			rll4.setLayoutParams(rowParams);
			rl1.addView(rll4);

			// 누적값 첫수합
			tv = new TextView(this);
			tv.setGravity(Gravity.CENTER);
			
			tv.setTextColor(Color.WHITE);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 18);

			tv.setText("첫수합 : " + String.valueOf(FirStringSum));

			tv.setLayoutParams(params3);
			tv.setBackgroundResource(R.drawable.custombutton2);
			rll4.addView(tv);

			tv = new TextView(this);
			tv.setGravity(Gravity.CENTER);
			
			tv.setTextColor(Color.WHITE);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 18);

			tv.setText("끝수합 : " + String.valueOf(LastStringSum));

			tv.setLayoutParams(params4);
			tv.setBackgroundResource(R.drawable.custombutton2);
			rll4.addView(tv);


			LinearLayout rll5 = new LinearLayout(this);
			rll5.setOrientation(LinearLayout.HORIZONTAL);
			
			rll5.setLayoutParams(rowParams);
			rl1.addView(rll5);

			// 소수비율
			tv = new TextView(this);
			tv.setGravity(Gravity.CENTER);
			
			tv.setTextColor(Color.WHITE);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 18);

			tv.setText("소수 : " + String.valueOf(NPrimeRate));

			tv.setLayoutParams(params3);
			tv.setBackgroundResource(R.drawable.custombutton2);
			rll5.addView(tv);

			tv = new TextView(this);
			tv.setGravity(Gravity.CENTER);
			
			tv.setTextColor(Color.WHITE);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 18);

			tv.setText("이웃수 : " + String.valueOf(NearNumber));

			tv.setLayoutParams(params4);
			tv.setBackgroundResource(R.drawable.custombutton2);
			rll5.addView(tv);
			
			// 누적행 끝 ---------------------------------------------------------------------------------

			ViewGroup.LayoutParams Includecc = new ViewGroup.LayoutParams( LayoutParams.MATCH_PARENT, (int) (5 * dh));

			// 포함 제외 시작 ---------------------------------------------------------------------------------

			// 포함번호 표시		
			if(inlist.contains(1)) {
				tv = new TextView(this);
				tv.setGravity(Gravity.BOTTOM);
				
				tv.setTextColor(Color.WHITE);
				tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 18);

				tv.setLayoutParams(Includecc);
				tv.setPadding((int)(12 * dw), 0, 0, 0);
				tv.setText("포함 번호");

				tv.setBackground( null);
				rl1.addView(tv);

				LinearLayout rl6 = new LinearLayout(this);
				rl6.setOrientation(LinearLayout.HORIZONTAL);
				rl6.setLayoutParams(rowParams);
				rl1.addView(rl6);


				// 번호별로 오른쪽 여백을 주기 위해 수동으로 계산.
				eachWidth = hrWidth - (int) (dw * 24)  - (int) (dw * 4);
				eachWidth = eachWidth / 5;
				adjustPadding = (int) (dw);

				int tsc = 0;

				// All included numbers go in the single row rl6 with no wrapping; only the first
				// (tsc 0) gets the 12 percent indent and the wider cell, and x + 1 is the number
				// shown.
				for(int x = 0; x < inlist.size(); x++) {
					int b = inlist.get(x);

					if(b == 1) {

						layout = new RelativeLayout(this);
						layout.setLayoutParams(lparams);
						rl6.addView(layout);

						int paramWidth = 0;
						
						if(tsc == 0) {
							paramWidth = eachWidth + (int)(dw * 12);
						} else {
							paramWidth = eachWidth + adjustPadding;
						}
						
						imgParams = new ViewGroup.LayoutParams(paramWidth , eachWidth + (int)(dw * 2));

						imageview = new ImageView(this);
						imageview.setLayoutParams(imgParams);
						if(tsc == 0) {
							imageview.setPadding((int)(12 * dw), (int)(dw), 0, (int)(dw));
						} else {
							imageview.setPadding((int)(dw), (int)(dw), 0, (int)(dw));
						}
						setBallImage(imageview, x + 1);

						imageview.setBackground(null);
						layout.addView(imageview);

						valTx = new TextView(this);
						valTx.setGravity(Gravity.CENTER);
						valTx.setTextColor(Color.WHITE);
						valTx.setTypeface(null, Typeface.BOLD);
						valTx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 22);
						valTx.setLayoutParams(imgParams);
						if(tsc == 0) {
							valTx.setPadding((int)(12 * dw), 0, 0, 0);
						} else {
							valTx.setPadding((int)(dw), 0, 0, 0);
						}

						valTx.setText(String.valueOf(x + 1));
						valTx.setBackground(null);
						layout.addView(valTx);       		

						tsc++;
					}
				}
			}


			// Excluded numbers, unlike included ones, wrap into rows of five.
			if(exlist.contains(1)) {

				tr = new TextView(this);
				tr.setGravity(Gravity.BOTTOM);
				
				tr.setTextColor(Color.WHITE);
				tr.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 18);
				tr.setLayoutParams(Includecc);
				tr.setPadding((int)(12 * dw), 0, 0, 0);
				tr.setText("제외 번호");

				tr.setBackground(null);	
				rl1.addView(tr);

				int tsc = 0;

				LinearLayout rl7 = null;
				int exTotalRow = hrWidth - (int) (24 * dw) - (int) (4 * dw);
				exTotalRow = exTotalRow / 5;

				for(int x = 0; x < exlist.size(); x++) {
					int b = exlist.get(x);

					if(b == 1) {

						// 5개씩 가로로 배치한다.
						if((tsc % 5) == 0) {
							rl7 = new LinearLayout(this);
							rl7.setOrientation(LinearLayout.HORIZONTAL);
							rl7.setLayoutParams(rowParams);
							rl1.addView(rl7);
						}		      	

						layout = new RelativeLayout(this);
						layout.setLayoutParams(lparams);
						rl7.addView(layout);

						int paramWidth = 0;
						
						// The first ball of each row gets the 12 percent indent, so the rows line
						// up on the left.
						if((tsc % 5) == 0) {
							paramWidth = exTotalRow + (int)(dw * 12);
						} else {
							paramWidth = exTotalRow + (int)(dw);
						}

						imgParams = new ViewGroup.LayoutParams(paramWidth, exTotalRow + (int)(dw * 2));

						imageview = new ImageView(this);
						imageview.setLayoutParams(imgParams);
						if((tsc % 5) == 0) {
							imageview.setPadding( (int)(12 * dw), (int)(dw * 1), 0, (int)(dw * 1));
						} else {
							imageview.setPadding( (int)(dw), (int)(dw * 1), 0, (int)(dw * 1));
						}
						setBallImage(imageview, x + 1);

						imageview.setBackground(null);
						layout.addView(imageview);

						valTx = new TextView(this);
						valTx.setGravity(Gravity.CENTER);
						valTx.setTextColor(Color.WHITE);
						valTx.setTypeface(null, Typeface.BOLD);
						valTx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 22);
						valTx.setLayoutParams(imgParams);
						if((tsc % 5) == 0) {
							valTx.setPadding((int)(12 * dw), 0, 0, 0);
						} else {
							valTx.setPadding((int)(dw), 0, 0, 0);
						}

						valTx.setText(String.valueOf(x + 1));
						valTx.setBackground(null);
						layout.addView(valTx);       	

						tsc++;
					}
				}

			}

			// 취소/저장/관리 버튼 추가
			LinearLayout infobt = new LinearLayout(this);
			infobt.setOrientation(LinearLayout.HORIZONTAL);
			infobt.setLayoutParams(rowParams);
			infobt.setBackground(null);
			rl1.addView(infobt);

			String sBtnName = "";


			TextView bt = new TextView(this);
			ViewGroup.LayoutParams spaceParams;
			// The spacer is narrower for "create" because that case adds a third button.
			if(from.equals("create")) {
				spaceParams = new ViewGroup.LayoutParams( (int) (7 * dw), (int) (11 * dh));
			} else {
				spaceParams = new ViewGroup.LayoutParams( (int) (16 * dw), (int) (11 * dh));
			}

			bt.setLayoutParams(spaceParams);
			infobt.addView(bt);


			Button btInfo;
			LayoutParams params2 = null;
			// Pass 0 adds cancel and pass 1 adds save; pass 2 adds manage only when from is
			// "create". That row spans 7 + 22 + 2.5 + 22 + 2.5 + 22 = 78 percent, and the other
			// row spans 16 + 25 + 3 + 25 = 69 percent.
			for(int x = 0; x < 3; x++) {

				if(x == 0) 			{

					if(from.equals("create")) {
						params2 = new LayoutParams((int)(22 * dw), (int)(6 * dh));	    			  
						params2.setMargins(0, (int)(2 * dh), 0, 0);
					} else {
						params2 = new LayoutParams((int)(25 * dw), (int)(6 * dh));	    			  
						params2.setMargins(0, (int)(2 * dh), 0, 0);
					}

					sBtnName = "취소";	    		  
					btInfo = new Button(this);
					btInfo.setTextColor(Color.WHITE);
					btInfo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 19); 
					btInfo.setText(sBtnName);

					btInfo.setLayoutParams(params2);
					btInfo.setOnClickListener(new SaveNumberClickListener(CreateResult.this, 1));
					btInfo.setPadding(0, 0, 0, 0);
					btInfo.setBackgroundResource(R.drawable.custombutton);
					infobt.addView(btInfo );

				} else if (x == 1) 	{
					if(from.equals("create")) {
						params2 = new LayoutParams((int)(22 * dw), (int)(6 * dh));
						params2.setMargins((int)(2.5 * dw), (int)(2 * dh), 0, 0);
					} else {
						params2 = new LayoutParams((int)(25 * dw), (int)(6 * dh));
						params2.setMargins((int)(3 * dw), (int)(2 * dh), 0, 0);
					}

					sBtnName = "저장";
					btInfo = new Button(this);
					btInfo.setTextColor(Color.WHITE);
					btInfo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 19); 
					btInfo.setText(sBtnName);

					btInfo.setLayoutParams(params2);
					// The save listener gets from as well as the mode, unlike the cancel and
					// manage listeners.
					btInfo.setOnClickListener(new ActionClickListener(CreateResult.this, 2, from));
					btInfo.setPadding(0, 0, 0, 0);
					btInfo.setBackgroundResource(R.drawable.custombutton);
					infobt.addView(btInfo );

				} else 	{

					if(from.equals("create")) {
						// 저장 버튼과 같은 레이아웃을 사용한다.
						btInfo = new Button(this);
						btInfo.setTextColor(Color.WHITE);
						btInfo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 19); 
						sBtnName = "관리";
						btInfo.setText(sBtnName);

						btInfo.setLayoutParams(params2);
						btInfo.setOnClickListener(new SaveNumberClickListener(CreateResult.this, 2));
						btInfo.setPadding(0, 0, 0, 0);
						btInfo.setBackgroundResource(R.drawable.custombutton);
						infobt.addView(btInfo );  			  

					}		    		  
				}	
			}		    
		}

		// Runs after every view is added in either branch, and also blocks onCreate until it ends.
		postLayoutThread = new Thread(new LottoNetTask(this, 3));
		try {
			postLayoutThread.start();
			postLayoutThread.join();
		} catch (InterruptedException e) {
			e.toString();
		}
	}
	
	public int numberln1 = -1;
	
	/**
	 * resultstr stays empty unless the past-win check rejects the set.
	 */
	public String resultstr = "";

	@Override
	public final boolean onTouchEvent(MotionEvent motionEvent) {
		// 4 is MotionEvent.ACTION_OUTSIDE; a touch outside the window returns false, and every
		// other touch that reaches the activity is reported as consumed.
		if (motionEvent.getAction() == 4) {
			return false;
		}
		return true;
	}
	
	/**
	 * These sums are set only in the display branch and stay 0 when the set is rejected; as fields
	 * they outlive onCreate for any object holding this activity.
	 */
	public int frontStringSum = 0;
	public int behindStringSum = 0;
	public int FirStringSum = 0;
	public int NOddRate = 0;
	
	/**
	 * Only shown on screen with one decimal; this class never assigns them beyond the initial 0.
	 */
	public float aiscore1 = 0;
	public float aiscore2 = 0;
	
	public int LastStringSum = 0;
	
}
