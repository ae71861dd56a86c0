/*
 * Shows a dialog with a bar chart of counts for five number ranges, 1~10 through 41~45. onCreate
 * reads the five counts from intent extras into the count fields and sizes the dialog, title bar
 * and close button from screen percentages. It then hides the message view, configures the
 * BarChart and gives it one bar per range. Bar x positions 0 to 4 are the indexes into the x-axis
 * label array, so the labels, the entries and the color list must stay in the same order.
 */
package com.elroro.ailotto;

import app.lotto.ClickDispatcher;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import androidx.appcompat.app.AppCompatActivity;

import callbacks.AdCallback;

import java.util.ArrayList;

public class StatsActivity7 extends AppCompatActivity {
   public final ArrayList cachedEntries = new ArrayList();
   public final ArrayList cachedLabels = new ArrayList();
   /**
    * Each count stays 0 when its intent extra is absent, which gives a zero-height bar.
    */
   public int count1To10 = 0;
   public int count11To20 = 0;
   public int count21To30 = 0;
   public int count31To40 = 0;
   public int count41To45 = 0;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(2131492915);
      Intent intent = this.getIntent();
      this.count1To10 = intent.getIntExtra("10Down", 0);
      this.count11To20 = intent.getIntExtra("20Down", 0);
      this.count21To30 = intent.getIntExtra("30Down", 0);
      this.count31To40 = intent.getIntExtra("40Down", 0);
      this.count41To45 = intent.getIntExtra("45Down", 0);
      this.cachedEntries.clear();
      this.cachedLabels.clear();
      int statusBarHeight = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
      if (statusBarHeight > 0) {
         statusBarHeight = this.getResources().getDimensionPixelSize(statusBarHeight);
      } else {
         statusBarHeight = 0;
      }

      DisplayMetrics metrics = this.getResources().getDisplayMetrics();
      int widthPixels = metrics.widthPixels;
      int usableHeight = metrics.heightPixels - statusBarHeight;
      // Only the width unit is kept; the height unit is computed inline as usableHeight / 100
      // where it is used.
      double unitWidth = (double)widthPixels / 100.0D;
      LinearLayout dialogLayout = (LinearLayout)this.findViewById(2131296576);
      ViewGroup.LayoutParams layoutParams = dialogLayout.getLayoutParams();
      // The chained assignment sets the params width and also keeps the 90-unit value for sizing
      // the title bar.
      int dialogWidth = layoutParams.width = (int)(90.0D * unitWidth);
      layoutParams.height = -2;
      dialogLayout.setLayoutParams(layoutParams);
      LinearLayout titleBar = (LinearLayout)this.findViewById(2131296921);
      // The title bar is 6dp narrower than the dialog to fit its 3dp margins, and it is 8 percent
      // of the usable height tall.
      LinearLayout.LayoutParams titleBarParams = new LinearLayout.LayoutParams(dialogWidth - (int)(metrics.density * 6.0F), (int)((double)usableHeight / 100.0D * 8.0D));
      float density = metrics.density;
      titleBarParams.setMargins((int)(density * 3.0F), (int)(3.0F * density), 0, (int)(density * 3.0F));
      titleBar.setLayoutParams(titleBarParams);
      ImageButton closeButton = (ImageButton)this.findViewById(2131296480);
      layoutParams = closeButton.getLayoutParams();
      layoutParams.height = (int)(8.0D * unitWidth);
      layoutParams.width = (int)(8.0D * unitWidth);
      closeButton.setLayoutParams(layoutParams);
      closeButton.setOnClickListener(new ClickDispatcher(this, 16));
      TextView titleText = (TextView)this.findViewById(2131296906);
      titleText.setLayoutParams(new LinearLayout.LayoutParams(-1, (int)((double)usableHeight / 100.0D * 8.0D)));
      titleText.setText("색상 통계");
      ((TextView)this.findViewById(2131296939)).setVisibility(View.GONE);
      BarChart chart = (BarChart)this.findViewById(2131296392);
      chart.setDrawGridBackground(false);
      chart.setDrawBarShadow(false);
      chart.setDrawBorders(false);
      String[] rangeLabels = new String[]{"1~10", "11~20", "21~30", "31~40", "41~45"};
      Description description = new Description();
      description.setEnabled(false);
      chart.setDescription(description);
      chart.setScaleEnabled(false);
      // IndexAxisValueFormatter turns an x value into the label at that array index. With the
      // granularity of 1 set below, labels appear only at whole x values, giving one label under
      // each bar.
      chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(rangeLabels));
      // Bars grow upward over 1000 milliseconds.
      chart.animateY(1000);
      XAxis xAxis = chart.getXAxis();
      xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
      xAxis.setGranularity(1.0F);
      xAxis.setDrawAxisLine(false);
      xAxis.setDrawGridLines(false);
      chart.getAxisLeft().setDrawAxisLine(false);
      chart.getAxisRight().setDrawAxisLine(false);
      Legend legend = chart.getLegend();
      legend.setForm(Legend.LegendForm.LINE);
      legend.setTextSize(11.0F);
      legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
      legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
      legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
      legend.setDrawInside(false);
      ArrayList<BarEntry> entries = new ArrayList<>();
      entries.clear();
      // The x positions 0 to 4 match the label indexes, so the count for 1~10 draws above the
      // label 1~10.
      entries.add(new BarEntry(0.0F, (float)this.count1To10));
      entries.add(new BarEntry(1.0F, (float)this.count11To20));
      entries.add(new BarEntry(2.0F, (float)this.count21To30));
      entries.add(new BarEntry(3.0F, (float)this.count31To40));
      entries.add(new BarEntry(4.0F, (float)this.count41To45));
      BarDataSet dataSet = new BarDataSet(entries, "색상별 개수");

      // The five colors apply to the bars by entry index, first color to the 1~10 bar and so on.
      dataSet.setColors(Color.rgb(251, 196, 0), Color.rgb(105, 200, 242), Color.rgb(255, 114, 114), Color.rgb(170, 170, 170), Color.rgb(176, 216, 64));
      dataSet.setFormSize(15.0F);
      // Value text above the bars is turned off, so only bar heights show the counts.
      dataSet.setDrawValues(false);
      BarData barData = new BarData();
      barData.addDataSet(dataSet);
      chart.setData(barData);

      chart.setOnChartValueSelectedListener(new AdCallback(this, 18));
   }
}
