/*
 * Shows, for each of the first limit draws received through the launching Intent, how many of the
 * following draws repeat each of its six numbers. onCreate reads listCount, limit and one integer
 * list per draw from the Intent into lists, sizes the views as percentages of the screen, and then
 * calls buildStats. buildStats reads the spinner to choose how many later draws to look at, builds
 * one SummaryRow per draw and hands them to a NumberGridAdapter on listView. If no draws were
 * received, the spinner and list are hidden and a no-data message is shown instead.
 */
package com.elroro.ailotto;

import app.lotto.ClickDispatcher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import listeners.SpinnerSelectionListener;

import app.lotto2.NumberGridAdapter;
import app.lotto2.StyledSpinnerAdapter;
import app.lotto2.SummaryRow;

/**
 * listView is only assigned when listCount is non-zero, so buildStats must not run before onCreate
 * has set it.
 */
public class StatsActivity4 extends AppCompatActivity {
	public ListView listView ;
	public Spinner spinner;
	
	public int count=0;
	
	/**
	 * Number of draw lists received, which is also the upper bound for the comparison window in
	 * buildStats.
	 */
	public int listCount=0; // 제 셋트의 로또 갯수
	
	/**
	 * Number of rows built and shown; each row i reads lists.get(i), so it relies on limit not
	 * exceeding listCount.
	 */
	public int limit=0;
	/**
	 * Each inner list holds the round at index 0 and the six numbers at indexes 1 to 6.
	 */
	public final ArrayList<ArrayList<Integer>> lists = new ArrayList<ArrayList<Integer>>();
	
	public final void buildStats(){
		
		// Spinner positions 0 to 3 map to windows of 5, 10, 15 and 20 later draws; any other
		// position leaves 0, so the inner loop never runs and every count stays zero.
		int sameCond=0;
		if(spinner.getSelectedItemPosition()== 0) sameCond=5;
		if (spinner.getSelectedItemPosition() == 1)
			sameCond = 10;
		if (spinner.getSelectedItemPosition() == 2)
			sameCond = 15;
		if (spinner.getSelectedItemPosition() == 3)
			sameCond = 20;
		
		ArrayList<SummaryRow> items = new ArrayList<SummaryRow>();

		for(int i=0; i<limit; i++){
			// One counter per number position of draw i, all starting at zero.
			ArrayList<Integer> cnts = new ArrayList<Integer>();
			for(int g=0; g<6; g++)
				cnts.add(0);
			
			int sameCount=0;
	    	// j starts after i and advances with sameCount until the window size is reached or the
	    	// lists run out; with sameCond 5 and i = 0, j covers draws 1 to 5.
	    	for(int j=i+1; j < listCount && sameCount != sameCond; j++, sameCount++){
	    		// Each block adds one when that number of draw i appears anywhere among draw j's
	    		// six numbers, so a count means how many later draws contain it, not how often it
	    		// matches; if the first number appears in draws 2 and 4 only, count1 ends at 2.
	    		if(	lists.get(i).get(1) == lists.get(j).get(1) ||
	    			lists.get(i).get(1) == lists.get(j).get(2) ||
	    			lists.get(i).get(1) == lists.get(j).get(3) ||
	    			lists.get(i).get(1) == lists.get(j).get(4) ||
	    			lists.get(i).get(1) == lists.get(j).get(5) ||
	    			lists.get(i).get(1) == lists.get(j).get(6) )
	    			cnts.set(0, cnts.get(0)+1);
	    		
	    		if(	lists.get(i).get(2) == lists.get(j).get(1) ||
    				lists.get(i).get(2) == lists.get(j).get(2) ||
    				lists.get(i).get(2) == lists.get(j).get(3) ||
    				lists.get(i).get(2) == lists.get(j).get(4) ||
    				lists.get(i).get(2) == lists.get(j).get(5) ||
    				lists.get(i).get(2) == lists.get(j).get(6) )
    				cnts.set(1, cnts.get(1)+1);
    	    		
	    		if(	lists.get(i).get(3) == lists.get(j).get(1) ||
    				lists.get(i).get(3) == lists.get(j).get(2) ||
    				lists.get(i).get(3) == lists.get(j).get(3) ||
    				lists.get(i).get(3) == lists.get(j).get(4) ||
    				lists.get(i).get(3) == lists.get(j).get(5) ||
    				lists.get(i).get(3) == lists.get(j).get(6) )
    				cnts.set(2, cnts.get(2)+1);
    	    		
	    		if(	lists.get(i).get(4) == lists.get(j).get(1) ||
    				lists.get(i).get(4) == lists.get(j).get(2) ||
    				lists.get(i).get(4) == lists.get(j).get(3) ||
    				lists.get(i).get(4) == lists.get(j).get(4) ||
    				lists.get(i).get(4) == lists.get(j).get(5) ||
    				lists.get(i).get(4) == lists.get(j).get(6) )
    				cnts.set(3, cnts.get(3)+1);
    	    		
	    		if(	lists.get(i).get(5) == lists.get(j).get(1) ||
    				lists.get(i).get(5) == lists.get(j).get(2) ||
    				lists.get(i).get(5) == lists.get(j).get(3) ||
    				lists.get(i).get(5) == lists.get(j).get(4) ||
    				lists.get(i).get(5) == lists.get(j).get(5) ||
    				lists.get(i).get(5) == lists.get(j).get(6) )
    				cnts.set(4, cnts.get(4)+1);
	    		
	    		if(	lists.get(i).get(6) == lists.get(j).get(1) ||
    				lists.get(i).get(6) == lists.get(j).get(2) ||
    				lists.get(i).get(6) == lists.get(j).get(3) ||
    				lists.get(i).get(6) == lists.get(j).get(4) ||
    				lists.get(i).get(6) == lists.get(j).get(5) ||
    				lists.get(i).get(6) == lists.get(j).get(6) )
    				cnts.set(5, cnts.get(5)+1);
	    			
	    			
	    	}//for
	    	
			SummaryRow r = new SummaryRow();
			// The round value at index 0 becomes the row label as text.
			r.round = String.valueOf(lists.get(i).get(0));
			r.num1 = lists.get(i).get(1);
			r.num2 = lists.get(i).get(2);
			r.num3 = lists.get(i).get(3);
			r.num4 = lists.get(i).get(4);
			r.num5 = lists.get(i).get(5);
			r.num6 = lists.get(i).get(6);
			r.count1 = cnts.get(0);
			r.count2 = cnts.get(1);
			r.count3 = cnts.get(2);
			r.count4 = cnts.get(3);
			r.count5 = cnts.get(4);
			r.count6 = cnts.get(5);
			
			items.add(r);
	    }//for
	
		NumberGridAdapter adapter = new NumberGridAdapter(4);
		LayoutInflater layInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		adapter.inflater = layInflater;
		adapter.items = items;
		adapter.layoutId = R.layout.listview_summary_row;
		// Setting the adapter replaces the previous rows, so each spinner change can rebuild the
		// whole table.
		listView.setAdapter(adapter);
		
		// Only lists of more than five rows are capped in height; shorter lists keep the height
		// from the layout.
		if ( limit>5) { //5개 초과
			int wspec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);

			// The first row is measured as a sample, so all rows are assumed to share its height.
			View v = adapter.getView(0, null, listView);
			v.measure(wspec, View.MeasureSpec.UNSPECIFIED);
			// Five and a half rows are shown so the half-visible row hints that the list scrolls;
			// a 100 px row gives 550 px.
			int h = (int) (v.getMeasuredHeight() * 5.5);
			
			ViewGroup.LayoutParams par = listView.getLayoutParams();
			// Five dividers are added for the gaps between the visible rows, so 100 px rows with 2
			// px dividers give 560 px.
			par.height = h + (listView.getDividerHeight()*5);
			listView.requestLayout();
		}
	    
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stats4_activity);
		
		Intent myLocalIntent = getIntent(); // 인플턴트 받기
		listCount = myLocalIntent.getIntExtra("listCount", 0);
		limit = myLocalIntent.getIntExtra("limit", 0);
		
		// 상태바를 제외한 화면 해상도 구하기
		int height = 0;
		// The status bar height comes from the platform dimension resource; if it is not found,
		// height stays 0 and the full display height is used.
		int resourceId = getResources().getIdentifier("status_bar_height","dimen", "android");
		if (resourceId > 0) {
			height = getResources().getDimensionPixelSize(resourceId);
		}
		DisplayMetrics d = getResources().getDisplayMetrics();
		int screenWidth = d.widthPixels;
		int screenHeight = d.heightPixels - height;

		// w and h are one percent of the usable width and height, so 90 * w on a 1080 px wide
		// screen gives 972 px.
		double w = (double) screenWidth/(double) 100;
		double h = (double) screenHeight/(double) 100;
		
		LinearLayout title = (LinearLayout)findViewById(R.id.sl4_title_layout);
		ViewGroup.LayoutParams para2 = title.getLayoutParams();
		para2.width = (int) (90 * w); // 화면 너비의 90%
		para2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		title.setLayoutParams(para2);

		LinearLayout layout = (LinearLayout) findViewById(R.id.sl4_count_layout);
		// The count row is the title width less 3 dp on each side and 8 percent of the screen
		// high, with 3 dp margins at left, top and bottom.
		LinearLayout.LayoutParams sl3para = new LinearLayout.LayoutParams(para2.width - (int) (6 * getResources().getDisplayMetrics().density), (int) (8 * h));
		sl3para.setMargins((int) (3 * getResources().getDisplayMetrics().density), (int) (3 * getResources().getDisplayMetrics().density), 0, (int) (3 * getResources().getDisplayMetrics().density));
		layout.setLayoutParams(sl3para);

		ImageButton sl3_reviewbtn = (ImageButton)findViewById(R.id.sl4_reviewbtn);
		ViewGroup.LayoutParams lpAd = sl3_reviewbtn.getLayoutParams();
		lpAd.width = lpAd.height = (int)(8*w);
		sl3_reviewbtn.setLayoutParams(lpAd);
		sl3_reviewbtn.setOnClickListener(new ClickDispatcher(StatsActivity4.this,13));
		
		TextView sl3_t2 = (TextView)findViewById(R.id.sl4_t2);
		LinearLayout.LayoutParams sl3_t2para = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int) (8 * h));
		sl3_t2.setLayoutParams(sl3_t2para);

		
		TextView noNumTextView = (TextView) findViewById(R.id.sl4_t1) ;
		TextView sl3_t3 = (TextView) findViewById(R.id.sl4_t3) ;

		spinner = (Spinner)findViewById(R.id.sl4_spinner);		
		String[] spItem = getResources().getStringArray(R.array.cond_array4);
		// The string array from resources supplies the labels whose positions buildStats maps to
		// window sizes.
		StyledSpinnerAdapter adapter = new StyledSpinnerAdapter(StatsActivity4.this, android.R.layout.simple_spinner_item,spItem,2);
		adapter.labels = spItem;
		adapter.context = StatsActivity4.this;
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(new SpinnerSelectionListener(StatsActivity4.this,3));
		
		
		LinearLayout adSBLayout = (LinearLayout) findViewById(R.id.sl4_ad_layout);	

		// With no draws there is nothing to compare, so buildStats is never called and listView
		// stays unset.
		if (listCount == 0) { // 번호없을 때
			sl3_t3.setVisibility(View.GONE);
			spinner.setVisibility(View.GONE);
			adSBLayout.setVisibility(View.GONE);
			ViewGroup.LayoutParams para = noNumTextView.getLayoutParams();
			para.height = (int) (h * 22);
			noNumTextView.setPadding(0, 0, 0, (int) (h*2));
			noNumTextView.setText("당첨 기준 출현 정보를\n가져오지 못했습니다.\n\n(인터넷 연결이 필요합니다)");
			
		} else {
			noNumTextView.setVisibility(View.GONE);
			ViewGroup.LayoutParams para = sl3_t3.getLayoutParams();
			para.width = (int) (w * 45);
			// 좌측 45% 차지
			para.height = (int) (h * 6);
			sl3_t3.setPadding((int) (w * 3), 0, 0, 0);
			para = spinner.getLayoutParams();
			para.width = (int) (w * 42); // 우측 42%
			para.height = (int) (h * 6);
			
			for(int i=0; i< listCount; i++){
				// Each draw arrives as its own extra keyed list0, list1 and so on up to listCount
				// minus one.
				ArrayList<Integer> l = myLocalIntent.getIntegerArrayListExtra("list"+String.valueOf(i));
				lists.add(l);
			}

			listView = (ListView) findViewById(R.id.sl4_listview) ;
			// Called only after lists is filled, since buildStats reads it by index.
			buildStats();
		}
		
	}
	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		// ACTION_OUTSIDE is refused, while down, up and every other action are reported as handled
		// by returning true.
		int action = event.getAction();
		switch(action){
		
			case MotionEvent.ACTION_OUTSIDE:
				return false;
				
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_UP:
				return true;
			case MotionEvent.ACTION_OUTSIDE|MotionEvent.ACTION_BUTTON_PRESS:
			}
			return true;
	}

}
