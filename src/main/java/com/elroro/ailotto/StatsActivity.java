/*
 * Shows one statistic, chosen by the launching Intent's "type" extra, either as a list of rows or
 * as a notice that the data could not be fetched. onCreate first sizes the panel, title bar and
 * close button as percentages of the screen height (less the status bar) or width. It then picks a
 * title by type. With a zero "listCount" it fills the empty-text view; otherwise it turns each
 * "listK" integer list, plus a "valueK" extra for some types, into a NumberRecord and hands all of
 * them to a NumberGridAdapter on the list view.
 */
package com.elroro.ailotto;

import app.lotto.ClickDispatcher;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.lotto2.NumberGridAdapter;
import app.lotto2.NumberRecord;

/**
 * Popup-style screen whose whole content is built once in onCreate from Intent extras; it keeps no
 * fields.
 */
public class StatsActivity extends AppCompatActivity
{
  /**
   * The caller must put "type", and "listCount" when rows are sent; a missing count defaults to 0,
   * which selects the empty-text branch.
   */
  public final void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(2131492909);
    Intent localIntent = getIntent();
    String type = localIntent.getStringExtra("type");
    int listCount = localIntent.getIntExtra("listCount", 0);
    int statusHeight = 0;
    // The status bar height is read from the platform dimension when it exists, so that
    // percentages are of the usable height; if the lookup returns 0 the full screen height is
    // used.
    int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
    if (statusBarId > 0)
      statusHeight = getResources().getDimensionPixelSize(statusBarId);
    DisplayMetrics metrics = getResources().getDisplayMetrics();
    int width = metrics.widthPixels;
    int height = metrics.heightPixels - statusHeight;
    // One percent of each dimension, e.g. 1080 px wide gives 10.8, and 2400 px minus a 100 px
    // status bar gives 23.0 per percent of height.
    double percWidth = width / 100.0D;
    double percHeight = height / 100.0D;

    ViewGroup.LayoutParams lparam = findViewById(R.id.statsPanel).getLayoutParams();
    // Panel takes 90% of the width, 972 px in the example, while its height wraps its content.
    lparam.width = (int)(percWidth * 90.0D);
    lparam.height = -2;
    findViewById(R.id.statsPanel).setLayoutParams(lparam);

    // The title bar is as wide as the panel, less its margins
    LinearLayout.LayoutParams barParam = new LinearLayout.LayoutParams(lparam.width - (int)(metrics.density * 6.0F), (int)(percHeight * 8.0D));
    // Margin of 3 dp in pixels, truncated; at density 3.0 this is 9 px on the left, top and bottom
    // but none on the right.
    int density = (int)(metrics.density * 3.0F);
    barParam.setMargins(density, density, 0, density);
    findViewById(R.id.titleBar).setLayoutParams(barParam);
    // The close button is a square of 8% of the width on both sides, so it is 86 px (86.4
    // truncated) each way for a 1080 px screen.
    lparam = findViewById(R.id.closeButton).getLayoutParams();
    lparam.width = ((int)(percWidth * 8.0D));
    lparam.height = ((int)(percWidth * 8.0D));
    findViewById(R.id.closeButton).setLayoutParams(lparam);

    // Clicks on the close button are passed to ClickDispatcher with this activity and the code 10.
    findViewById(R.id.closeButton).setOnClickListener(new ClickDispatcher(this, 10));

    TextView view1 = (TextView)findViewById(R.id.title);
    view1.setLayoutParams(new LinearLayout.LayoutParams(-1, (int)(percHeight * 8.0D)));

    // Each recognised type sets its own title; an unknown type leaves the layout's title text as
    // it is.
    if (type.equals("sum"))
      view1.setText("번호합 통계");
    if (type.equals("eo"))
      view1.setText("홀수 : 짝수 출현");
    if (type.equals("group1"))
      view1.setText("앞수합 통계");
    if (type.equals("group2"))
      view1.setText("뒷수합 통계");
    if (type.equals("digit1"))
      view1.setText("첫수합 통계");
    if (type.equals("digit2"))
      view1.setText("끝수합 통계");
    if (type.equals("prime"))
      view1.setText("소수 출현");
    if (type.equals("continuenum"))
      view1.setText("연속번호 출현");
    if (type.equals("highlow"))
      view1.setText("고저 통계");
    if (type.equals("nearnum"))
      view1.setText("이웃수 통계");
    if (type.equals("carrynum"))
      view1.setText("이월수 통계");
    if (type.equals("lastnum"))
      view1.setText("동끝수 통계");
    if (type.equals("dualnum"))
      view1.setText("쌍수 통계");
    TextView view = ((TextView)findViewById(R.id.emptyText));
    // A count of zero is shown as a failed fetch, with a message per type saying an internet
    // connection is needed.
    if (listCount == 0)
    {
      // The empty text gets 22% of the height with a bottom padding of 2%, 506 px and 46 px in the
      // example.
      view.getLayoutParams().height = (int)(percHeight * 22.0D);

      view.setPadding(0, 0, 0, (int)(percHeight * 2.0D));
      if (type.equals("sum"))
      {
        view.setText("번호합 통계 정보를\n가져오지 못했습니다.\n\n(인터넷 연결이 필요합니다)");
      }

      if (type.equals("eo"))
      {
        view.setText("홀수 : 짝수 출현 정보를\n가져오지 못했습니다.\n\n(인터넷 연결이 필요합니다)");
      }

      if (type.equals("group1"))
      {
        view.setText("앞수합 통계 정보를\n가져오지 못했습니다.\n\n(인터넷 연결이 필요합니다)");
      }

      if (type.equals("group2"))
      {
        view.setText("뒷수합 통계 정보를\n가져오지 못했습니다.\n\n(인터넷 연결이 필요합니다)");
      }

      if (type.equals("digit1"))
      {
        view.setText("첫수합 통계 정보를\n가져오지 못했습니다.\n\n(인터넷 연결이 필요합니다)");
      }

      if (type.equals("digit2"))
      {
        view.setText("끝수합 통계 정보를\n가져오지 못했습니다.\n\n(인터넷 연결이 필요합니다)");
      }

      if (type.equals("prime"))
      {
        view.setText("소수 출현 정보를\n가져오지 못했습니다.\n\n(인터넷 연결이 필요합니다)");
      }

      if (type.equals("continuenum"))
      {
        view.setText("연속번호 출현 정보를\n가져오지 못했습니다.\n\n(인터넷 연결이 필요합니다)");
      }

      if (type.equals("highlow"))
      {
        view.setText("고저 통계 정보를\n가져오지 못했습니다.\n\n(인터넷 연결이 필요합니다)");
      }

      if (type.equals("nearnum"))
      {
        view.setText("이웃수 통계 정보를\n가져오지 못했습니다.\n\n(인터넷 연결이 필요합니다)");
      }

      if (type.equals("carrynum"))
      {
        view.setText("이월수 통계 정보를\n가져오지 못했습니다.\n\n(인터넷 연결이 필요합니다)");
      }

      if (type.equals("lastnum"))
      {
        view.setText("동끝수 통계 정보를\n가져오지 못했습니다.\n\n(인터넷 연결이 필요합니다)");
      }

      if (type.equals("dualnum"))
      {
        view.setText("쌍수 통계 정보를\n가져오지 못했습니다.\n\n(인터넷 연결이 필요합니다)");
      }

    }
    else
    {
      // With rows present the empty-text view is hidden so only the list shows.
      view.setVisibility(8);

      ListView statsListView = (ListView)findViewById(R.id.statsList);
      ArrayList<NumberRecord> recordList = new ArrayList();
      ArrayList list = null;
      NumberRecord rec = null;
      // Each row k comes from the integer list extra "list" + k; index 0 is turned into a string,
      // indexes 1 to 6 are the six numbers, and the shown result comes from index 7, 8 or a
      // separate extra, depending on type.
      for (int k = 0; k < listCount; k++)
      {
        list = localIntent.getIntegerArrayListExtra("list" + String.valueOf(k));

        // Reset per row so an unmatched type adds a null record rather than repeating the previous
        // one.
        rec = null;
        if (type.equals("sum"))
          rec = new NumberRecord(String.valueOf(list.get(0)), Integer.valueOf(((Integer)list.get(1)).intValue()), Integer.valueOf(((Integer)list.get(2)).intValue()), Integer.valueOf(((Integer)list.get(3)).intValue()), Integer.valueOf(((Integer)list.get(4)).intValue()), Integer.valueOf(((Integer)list.get(5)).intValue()), Integer.valueOf(((Integer)list.get(6)).intValue()), String.valueOf(list.get(7)), "sum");

        if (type.equals("eo"))
        {
          // The odd and even counts come from indexes 7 and 8 and are joined as a ratio, e.g. 4
          // and 2 give "4:2".
          String resStr = list.get(7) + ":" + list.get(8);
          rec = new NumberRecord(String.valueOf(list.get(0)), (Integer)list.get(1), (Integer)list.get(2), (Integer)list.get(3), (Integer)list.get(4), (Integer)list.get(5), (Integer)list.get(6), resStr, "eo");
        }

        if (type.equals("group1"))
          rec = new NumberRecord(String.valueOf(list.get(0)), (Integer)list.get(1), (Integer)list.get(2), (Integer)list.get(3), (Integer)list.get(4), (Integer)list.get(5), (Integer)list.get(6), String.valueOf(list.get(7)), "group1");

        // Unlike the other sum types, this one reads its result from index 8, so its list must
        // carry at least nine entries.
        if (type.equals("group2"))
          rec = new NumberRecord(String.valueOf(list.get(0)), (Integer)list.get(1), (Integer)list.get(2), (Integer)list.get(3), (Integer)list.get(4), (Integer)list.get(5), (Integer)list.get(6), String.valueOf(list.get(8)), "group2");

        if (type.equals("digit1"))
          rec = new NumberRecord(String.valueOf(list.get(0)), (Integer)list.get(1), (Integer)list.get(2), (Integer)list.get(3), (Integer)list.get(4), (Integer)list.get(5), (Integer)list.get(6), String.valueOf(list.get(7)), "digit1");

        if (type.equals("digit2"))
          rec = new NumberRecord(String.valueOf(list.get(0)), (Integer)list.get(1), (Integer)list.get(2), (Integer)list.get(3), (Integer)list.get(4), (Integer)list.get(5), (Integer)list.get(6), String.valueOf(list.get(7)), "digit2");

        // These types take their displayed result as a ready-made string from the "value" + k
        // extra instead of from the integer list.
        if (type.equals("prime"))
          rec = new NumberRecord(String.valueOf(list.get(0)), (Integer)list.get(1), (Integer)list.get(2), (Integer)list.get(3), (Integer)list.get(4), (Integer)list.get(5), (Integer)list.get(6), localIntent.getStringExtra("value" + String.valueOf(k)), "prime");

        if (type.equals("continuenum"))
          rec = new NumberRecord(String.valueOf(list.get(0)), (Integer)list.get(1), (Integer)list.get(2), (Integer)list.get(3), (Integer)list.get(4), (Integer)list.get(5), (Integer)list.get(6), localIntent.getStringExtra("value" + String.valueOf(k)), "continuenum");

        if (type.equals("highlow"))
        {
          // Only one count n is sent, and the other side is 6 - n, so n = 2 shows "4:2"; a missing
          // extra gives 0 and shows "6:0".
          int n = localIntent.getIntExtra("value" + String.valueOf(k), 0);
          String resStr = String.valueOf(6 - n) + ":" + String.valueOf(n);
          rec = new NumberRecord(String.valueOf(list.get(0)), (Integer)list.get(1), (Integer)list.get(2), (Integer)list.get(3), (Integer)list.get(4), (Integer)list.get(5), (Integer)list.get(6), resStr, "highlow");
        }

        if (type.equals("nearnum"))
          rec = new NumberRecord(String.valueOf(list.get(0)), (Integer)list.get(1), (Integer)list.get(2), (Integer)list.get(3), (Integer)list.get(4), (Integer)list.get(5), (Integer)list.get(6), localIntent.getStringExtra("value" + String.valueOf(k)), "nearnum");

        if (type.equals("carrynum"))
          rec = new NumberRecord(String.valueOf(list.get(0)), (Integer)list.get(1), (Integer)list.get(2), (Integer)list.get(3), (Integer)list.get(4), (Integer)list.get(5), (Integer)list.get(6), localIntent.getStringExtra("value" + String.valueOf(k)), "carrynum");

        if (type.equals("lastnum"))
          rec = new NumberRecord(String.valueOf(list.get(0)), (Integer)list.get(1), (Integer)list.get(2), (Integer)list.get(3), (Integer)list.get(4), (Integer)list.get(5), (Integer)list.get(6), localIntent.getStringExtra("value" + String.valueOf(k)), "lastnum");

        if (type.equals("dualnum"))
          rec = new NumberRecord(String.valueOf(list.get(0)), (Integer)list.get(1), (Integer)list.get(2), (Integer)list.get(3), (Integer)list.get(4), (Integer)list.get(5), (Integer)list.get(6), localIntent.getStringExtra("value" + String.valueOf(k)), "dualnum");

        // Records are added in the same order as k, so the list shows rows in the order the caller
        // numbered them.
        recordList.add(rec);
      }

      // The adapter's inflater, items and row layout are assigned as fields after construction,
      // and all must be set before setAdapter below.
      NumberGridAdapter adapter = new NumberGridAdapter(6);
      adapter.inflater = (LayoutInflater)getSystemService("layout_inflater");
      adapter.items = recordList;
      adapter.layoutId = R.layout.list_row;

      statsListView.setAdapter(adapter);
      // Limit the list to nine and a half rows
      if (listCount > 9)
      {
        // One row is inflated and measured with the list's current width as the width limit, to
        // learn a single row's height.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(statsListView.getWidth(), -2147483648);
        View v = adapter.getView(0, null, statsListView);
        v.measure(widthSpec, 0);

        // Lists longer than nine rows are cut to nine and a half row heights plus nine dividers,
        // e.g. 100 px rows with 2 px dividers give 950 + 18 = 968 px; shorter lists keep the
        // height from the layout.
        int h = (int)(v.getMeasuredHeight() * 9.5D);
        statsListView.getLayoutParams().height = (h + statsListView.getDividerHeight() * 9);
        statsListView.requestLayout();
      }
    }
  }

  public final boolean onTouchEvent(MotionEvent paramMotionEvent)
  {
    // Returns false only for action code 4, leaving that event unconsumed, and reports every other
    // touch action as consumed.
    return paramMotionEvent.getAction() != 4;
  }
}
