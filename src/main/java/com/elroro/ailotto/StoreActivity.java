/*
 * Builds a screen that lists winning-store results for a chosen lottery round, sizing most views
 * as percentages of the screen. onCreate runs StoreDataLoader twice on worker threads and joins
 * each one before going on. After mode 0 finishes, latestRound is parsed as the newest round and
 * fills the round spinner. Mode 1 then fills results, and each entry becomes one row in
 * resultContainer. A latestRound of "0" shows an error message with close and retry buttons
 * instead of rows. Two banner ads are created hidden, and the lifecycle overrides pause, resume
 * and destroy them.
 */
package com.elroro.ailotto;


import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.kakao.adfit.ads.ba.BannerAdView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import util.TextBuilder;

import app.lotto2.StoreCloseListener;
import app.lotto2.StoreSpinnerListener;
import app.lotto2.StoreSearchClickListener;
import app.lotto2.StoreDataLoader;
import app.lotto2.StyledSpinnerAdapter;
import app.lotto2.AdLoadListener;

public class StoreActivity extends AppCompatActivity {
	/**
	 * These view fields are reassigned for every row built in onCreate, so after the loop they
	 * point at the last row's views.
	 */
	public TextView numbersText, bonusText;
	public LinearLayout resultContainer;
	public Spinner roundSpinner;
	public ScrollView resultScroll;
	/**
	 * These hold one percent of the screen width and one percent of the screen height minus the
	 * status bar, in pixels; most sizes below are multiples of them.
	 */
	public double unitWidth, unitHeight;
	public int selectedIndex = 0;
	public int screenWidth;
	/**
	 * This field is reused too: on failure it holds the error message view, otherwise the last
	 * row's index view.
	 */
	public TextView numberText;
	/**
	 * Worker thread that fills results; onCreate joins it before reading the list.
	 */
	public Thread loadThread;
	/**
	 * Raw list filled by the mode 1 loader; each element is read as an ArrayList of strings, and
	 * its indexes 2, 3 and 4 are displayed.
	 */
	public final ArrayList results = new ArrayList();
	/**
	 * Set to this in onCreate and used as the Context for the views built here.
	 */
	public StoreActivity activityRef;
	public String lastText = "";

	public AdView adView = null;
	public BannerAdView bannerAdView = null;
	/**
	 * Newest round number as a string, set while the mode 0 loader runs; the value "0" makes
	 * onCreate show the error layout.
	 */
	public String latestRound;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131492917);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		activityRef = this;

		// The status bar height is looked up by its platform dimen name; if that name is absent,
		// the height stays 0 and the full display height is used.
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		int width = metrics.widthPixels;
		int height = metrics.heightPixels-statusBarHeight;
		screenWidth = width;
		// Example: a 1080-pixel-wide screen gives a unitWidth of 10.8.
		unitWidth = width/100.;
		unitHeight = height/100.;

		AudienceNetworkAds.initialize(this);

		adView = new AdView(this, this.getString(2131689604), AdSize.BANNER_HEIGHT_50);

		// Both ad containers start hidden; the Audience Network banner goes into the top
		// container, which is passed to AdLoadListener with the value 2 before loading starts.
		LinearLayout topAdView = findViewById(R.id.ad_container_t);
        topAdView.setVisibility(View.GONE);
        topAdView.addView(adView);

		bannerAdView = findViewById(R.id.ad_container_t_kkao);
        bannerAdView.setVisibility(View.GONE);

		adView.setAdListener(new AdLoadListener(this, topAdView, 2));
		adView.loadAd();

		LinearLayout topBar = (LinearLayout)findViewById(R.id.store_linear_top);
		// The top bar spans the width minus 6dp, has 3dp margins on the left, top and bottom, and
		// is 8% of the usable height tall.
		LinearLayout.LayoutParams lp9010 = new LinearLayout.LayoutParams(width-(int)(metrics.density*6), (int)(unitHeight*8));
		lp9010.setMargins((int)(metrics.density*3),(int)(metrics.density*3), 0, (int)(metrics.density*3));
		topBar.setLayoutParams(lp9010);

		ImageButton closeBtn = findViewById(R.id.iBtnClose);
		ViewGroup.LayoutParams lpbtn = closeBtn.getLayoutParams();
		// Square close button, 8% of the screen width on each side.
		lpbtn.width = lpbtn.height = (int)(unitWidth*8);
		closeBtn.setLayoutParams(lpbtn);
		closeBtn.setOnClickListener(new StoreCloseListener(this, 0));
		

		TextView labelSpaceTop = (TextView) findViewById(R.id.labelSpaceTop);
		labelSpaceTop.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(unitHeight*8)));

		TextView spaceStore = (TextView) findViewById(R.id.textspace_store);
		ViewGroup.LayoutParams labelSpaceStore = spaceStore.getLayoutParams();
		// This changes the existing params object in place; the same object is later given to
		// labelSpaceLotto, so both spacers share this 6% height.
		labelSpaceStore.height = (int)(unitHeight*6);

		int margin_left = (int)(unitHeight*2);
		
		TextView storeTitle = (TextView) findViewById(R.id.store_title);
		ViewGroup.LayoutParams lpStore = storeTitle.getLayoutParams();
		lpStore.width = (int)(unitWidth*50);
		lpStore.height = (int)(unitHeight*7);
		storeTitle.setLayoutParams(lpStore);
		storeTitle.setPadding(margin_left,0,0,0);
		
		ArrayList<String> arrList = new ArrayList<String>();

		// The mode 0 loader runs on its own thread, but join blocks onCreate until it ends,
		// because latestRound is parsed right after.
		Thread thread = new Thread(new StoreDataLoader(this, 0));
		thread.start();
		try {
			thread.join();
		} catch (InterruptedException e1) {
			e1.toString();
		}

		// Lists rounds from newest down to 262, each with the suffix appended; latestRound "1100"
		// gives labels for 1100 through 262, which is 839 entries, while "0" adds none.
		for(int i=Integer.parseInt(latestRound); i>261; i--) {
			arrList.add(String.valueOf(i)+"회");
		}
		roundSpinner = findViewById(R.id.spinner_store);
		ViewGroup.LayoutParams lpSpinner = roundSpinner.getLayoutParams();
		lpSpinner.width = (int)(unitWidth*48);
		lpSpinner.height = (int)(unitHeight*7);
		roundSpinner.setLayoutParams(lpSpinner);
		
		String[] arr = new String[arrList.size()];
		arr = arrList.toArray(arr);
		StyledSpinnerAdapter arrayAdapter = new StyledSpinnerAdapter(
			    activityRef, arr, 6);
		roundSpinner.setAdapter(arrayAdapter);
		// arr is copied from arrList in the same order, so a spinner position indexes the same
		// round in the list handed to the listener.
		roundSpinner.setOnItemSelectedListener(new StoreSpinnerListener(this, arrList, metrics));
		
		TextView labelSpaceLotto = (TextView) findViewById(R.id.labelSpaceLotto);
		labelSpaceLotto.setLayoutParams(labelSpaceStore);
		
		resultScroll = findViewById(R.id.scrollView_store);

		int adjH = 4;
		int adjCH = 10;

		// Column widths split the width minus 4% into ten integer-divided parts. With screenWidth
		// 1080: 1080-43=1037, divided by 10 gives 103, so code is 103+10=113, numbers is
		// 103*7+10=731 and bonus is 103*2+10=216. The division happens before each multiplication,
		// so its rounding loss is multiplied too.
		int numberBoxWidth = ( screenWidth - (int)(unitWidth*adjH)) / adjCH + (int)unitWidth;
		int codeBoxWidth = numberBoxWidth;
		int numbersBoxWidth = ( screenWidth - (int)(unitWidth*adjH)) / adjCH * 7 + (int)unitWidth;
		int bonusBoxWidth = ( screenWidth - (int)(unitWidth*adjH)) / adjCH * 2 + (int)unitWidth;
		int dateBoxWidth = ( screenWidth - (int)(unitWidth*adjH)) / adjCH * adjCH;
		
		resultContainer = findViewById(R.id.store_linear_result);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		ViewGroup.LayoutParams lpCode = new ViewGroup.LayoutParams(codeBoxWidth, ViewGroup.LayoutParams.MATCH_PARENT);
		ViewGroup.LayoutParams lpNumbers = new ViewGroup.LayoutParams(numbersBoxWidth, ViewGroup.LayoutParams.MATCH_PARENT);
		ViewGroup.LayoutParams lpBonus = new ViewGroup.LayoutParams(bonusBoxWidth, ViewGroup.LayoutParams.MATCH_PARENT);
		ViewGroup.LayoutParams lpDate = new ViewGroup.LayoutParams(dateBoxWidth, ViewGroup.LayoutParams.MATCH_PARENT);

		String tempStr;

		// Without a loaded round, show an error message with close and retry buttons
		if(latestRound.equals("0")) {
			LinearLayout line = new LinearLayout(activityRef);
			line.setOrientation(LinearLayout.HORIZONTAL);
			line.setLayoutParams(lp);

			numberText = new TextView(activityRef);
			numberText.setGravity(Gravity.CENTER);
			numberText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
			numberText.setTextColor(Color.WHITE);
			tempStr = "당첨 판매점 정보를 불러오지 못했습니다.\n(인터넷 연결이 필요합니다)";
			numberText.setText(tempStr);
			ViewGroup.LayoutParams lpInfo = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)(unitHeight*20));
			numberText.setLayoutParams(lpInfo);
			line.addView(numberText);
			resultContainer.addView(line);

			LinearLayout lineButton = new LinearLayout(this);
			lineButton.setOrientation(LinearLayout.HORIZONTAL);
			lineButton.setGravity(Gravity.CENTER);
			lineButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			resultContainer.addView(lineButton);

			Button closeButton = new Button(this);
			closeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
			closeButton.setTextColor(Color.WHITE);
			closeButton.setText("닫기");
			closeButton.setBackgroundResource(2131230878);
			ViewGroup.MarginLayoutParams lpCloseButton = new LinearLayout.LayoutParams(
		    		(int)(unitWidth*22), (int)(unitHeight*6));

			lpCloseButton.setMargins(0, 0, (int)(unitWidth*1.5),0);
			closeButton.setLayoutParams(lpCloseButton);
			closeButton.setPadding(0, 0, 0, 0);
			closeButton.setOnClickListener(new StoreCloseListener(this, 1));
			lineButton.addView(closeButton);
			
			Button redoButton = new Button(this);
			redoButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
			redoButton.setTextColor(Color.WHITE);
			redoButton.setText("재시도");
			redoButton.setBackgroundResource(2131230878);
			ViewGroup.MarginLayoutParams lpRedoButton = new LinearLayout.LayoutParams(
		    		(int)(unitWidth*22), (int)(unitHeight*6));

			lpRedoButton.setMargins((int)(unitWidth*1.5), 0, 0, 0);
			redoButton.setLayoutParams(lpRedoButton);
			redoButton.setPadding(0, 0, 0, 0);
			redoButton.setOnClickListener(new StoreSearchClickListener(this, arrList, metrics, lp, lpCode, lpNumbers, lpBonus));
			lineButton.addView(redoButton);

			// Returning here skips the mode 1 load, so results stays empty and no rows are added;
			// the retry listener gets the row layouts built above.
			return;
		}
		
		// Mode 1 fills results; join again holds onCreate until the list is complete, before any
		// rows are built.
		loadThread = new Thread(new StoreDataLoader(this, 1));
		loadThread.start();
		try {
			loadThread.join();
		} catch (InterruptedException e1) {
			e1.toString();
		}
		for(int i=0; i<results.size(); i++) {
			// A divider 1dp high is added before every row except the first.
			if(i!=0) {
				LinearLayout divider = new LinearLayout(this);
				divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)metrics.density));
				divider.setBackgroundResource(2131230880);
				resultContainer.addView(divider);
			}

			LinearLayout line = new LinearLayout(activityRef);
			line.setOrientation(LinearLayout.HORIZONTAL);
			line.setLayoutParams(lp);

			numberText = new TextView(activityRef);
			numberText.setGravity(Gravity.CENTER);
			numberText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
			numberText.setTypeface(null, Typeface.BOLD);
			numberText.setTextColor(Color.WHITE);
			// The row label is the entry's 1-based position in results.
			numberText.setText(String.valueOf(i+1));
			numberText.setLayoutParams(lpCode);
			numberText.setPadding(2*(int)unitWidth,0,0,0);
			line.addView(numberText);

			numbersText = new TextView(activityRef);
			numbersText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			numbersText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
			numbersText.setTypeface(null, Typeface.BOLD);
			numbersText.setTextColor(Color.WHITE);
			// Fields 2 and 3 of the entry are stacked on two lines in the wide column; field 4
			// goes in the bonus column.
			tempStr = ((ArrayList<String>) results.get(i)).get(2)+"\n"+((ArrayList<String>) results.get(i)).get(3);
			numbersText.setText(tempStr);
			numbersText.setLayoutParams(lpNumbers);
			numbersText.setPadding(2*(int)unitWidth,0,0,0);
			line.addView(numbersText);

			bonusText = new TextView(activityRef);
			bonusText.setGravity(Gravity.CENTER);
			bonusText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
			bonusText.setTypeface(null, Typeface.BOLD);
			bonusText.setTextColor(Color.WHITE);
			bonusText.setText(((ArrayList<String>)results.get(i)).get(4));
			bonusText.setLayoutParams(lpBonus);
			line.addView(bonusText);

			resultContainer.addView(line);
		}
	}

	/**
	 * Concatenates string resources in a fixed order, with "0" joined in through TextBuilder.join
	 * after the third group. Reordering or dropping any call changes the returned string.
	 */
	public final String buildStoreAddress() {
		String comb = getString(2131689526) + getString(2131689514) + getString(2131689514) + getString(2131689509) + getString(2131689642);
		comb = TextBuilder.from(comb).append(getString(2131689643)).append(getString(2131689643)).append(getString(2131689531))
				.append(getString(2131689544)).append(getString(2131689654)).append(getString(2131689531)).toString();
		comb = TextBuilder.from(comb).append(getString(2131689565)).append(getString(2131689654)).append(getString(2131689536))
				.append(getString(2131689572)).append(getString(2131689654)).append(getString(2131689573)).toString();
		comb = TextBuilder.join(comb, "0").append(getString(2131689642)).append(getString(2131689573))
				.append(getString(2131689545)).append(getString(2131689572)).append(getString(2131689643)).toString();

		return comb;
	}
	
	@Override
	public final void onDestroy() {
		// Ads are released before super.onDestroy, and each one only if it was created.
		if(adView != null) {
			adView.destroy();
		}

		if (bannerAdView != null) {
			bannerAdView.destroy();
		}

		super.onDestroy();
	}

	@Override
	public final void onPause() {
		// Only the banner view is paused and resumed; the Audience Network view gets no pause or
		// resume call here.
		if (bannerAdView != null) {
			bannerAdView.pause();
		}

		super.onPause();
	}

	@Override
	public final void onResume() {
		// Resume runs after super.onResume, mirroring pause, which runs before super.onPause.
		super.onResume();

		if (bannerAdView != null) {
			bannerAdView.resume();
		}
	}

}
