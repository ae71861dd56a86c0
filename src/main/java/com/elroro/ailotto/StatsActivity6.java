/*
 * Shows a dialog-sized screen that splits the numbers 1 to 45 into those that appeared and those
 * that did not appear in recent draw data. onCreate sizes the dialog and its widgets as
 * percentages of the screen. When the intent reports any draws, it copies ten draw lists from the
 * intent into drawHistory and calls buildStatsGrid. buildStatsGrid counts how often each number
 * occurs in the first five or ten entries of drawHistory, as picked by the spinner. It then lays
 * out two labelled sections of numbered ball images in rows of seven. displayMetrics, unitWidth,
 * rangeSpinner and gridContainer are set in onCreate and must be set before buildStatsGrid runs.
 */
package com.elroro.ailotto;

import app.lotto.ClickDispatcher;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import listeners.SpinnerSelectionListener;

import app.lotto2.StyledSpinnerAdapter;

public class StatsActivity6 extends AppCompatActivity {
   /**
    * Each element is an ArrayList of Integer taken from an intent extra. buildStatsGrid reads
    * items 1 to 6 of an element as drawn numbers, so each element it reads needs at least seven
    * items, with those six values between 1 and 45.
    */
   public final ArrayList drawHistory = new ArrayList();
   public DisplayMetrics displayMetrics;
   public LinearLayout gridContainer;
   public Spinner rangeSpinner;
   public int selectionIndex = 0;
   /**
    * unitHeight is one percent of the screen height minus the status bar, and unitWidth is one
    * percent of the screen width, both in pixels; most sizes in this class are multiples of them.
    */
   public double unitHeight;
   public double unitWidth;

   /**
    * Appends the divider, section rows and ball cells for both sections to gridContainer, using
    * the counts from the current spinner position.
    */
   public final void buildStatsGrid() {
      int drawCount;
      // Position 0 reads 5 draws and position 1 reads 10. Any other position leaves drawCount at
      // 0, so every count stays zero and all 45 numbers land in the second section.
      if (this.rangeSpinner.getSelectedItemPosition() == 0) {
         drawCount = 5;
      } else {
         drawCount = 0;
      }

      if (this.rangeSpinner.getSelectedItemPosition() == 1) {
         drawCount = 10;
      }

      // How often each number 1..45 appeared in the selected draws
      ArrayList counts = new ArrayList();

      // Slot i holds the count for number i + 1.
      for(int index = 0; index < 45; ++index) {
         counts.add(0);
      }

      for(int draw = 0; draw < drawCount; ++draw) {
         ArrayList history = this.drawHistory;
         // Item 0 of a draw is never read. Subtracting 1 maps a number from 1 to 45 onto slots 0
         // to 44, and a value outside that range throws IndexOutOfBoundsException.
         int slot = (Integer)((ArrayList)history.get(draw)).get(1) - 1;
         counts.set(slot, (Integer)counts.get(slot) + 1);
         history = this.drawHistory;
         slot = (Integer)((ArrayList)history.get(draw)).get(2) - 1;
         counts.set(slot, (Integer)counts.get(slot) + 1);
         history = this.drawHistory;
         slot = (Integer)((ArrayList)history.get(draw)).get(3) - 1;
         counts.set(slot, (Integer)counts.get(slot) + 1);
         history = this.drawHistory;
         slot = (Integer)((ArrayList)history.get(draw)).get(4) - 1;
         counts.set(slot, (Integer)counts.get(slot) + 1);
         history = this.drawHistory;
         slot = (Integer)((ArrayList)history.get(draw)).get(5) - 1;
         counts.set(slot, (Integer)counts.get(slot) + 1);
         history = this.drawHistory;
         slot = (Integer)((ArrayList)history.get(draw)).get(6) - 1;
         counts.set(slot, (Integer)counts.get(slot) + 1);
      }

      double gridWidth = this.unitWidth;
      gridWidth *= 90.0D;
      int labelWidth = (int)(this.unitWidth * 15.0D);
      int sideMargin = (int)(this.unitWidth * 8.0D);
      // Seven number cells per row
      int cellSize = ((int)gridWidth - labelWidth - sideMargin) / 7;

      int cellCount;
      int section;
      // Section 0 lists drawn ("hot") numbers, section 1 the numbers not drawn ("cold")
      for(section = 0; section < 2; ++section) {
         LinearLayout divider = new LinearLayout(this);
         divider.setOrientation(LinearLayout.VERTICAL);
         // The divider is one density unit tall, truncated to whole pixels, so a density of 1.5
         // gives a 1-pixel line.
         divider.setLayoutParams(new LinearLayout.LayoutParams(-1, (int)this.displayMetrics.density));
         divider.setBackgroundResource(2131230880);
         this.gridContainer.addView(divider);
         LinearLayout sectionRow = new LinearLayout(this);
         sectionRow.setOrientation(LinearLayout.HORIZONTAL);
         // This one params object is shared by sectionRow, numberColumn and every row created
         // below.
         LinearLayout.LayoutParams matchWidthParams = new LinearLayout.LayoutParams(-1, -2);
         sectionRow.setLayoutParams(matchWidthParams);
         this.gridContainer.addView(sectionRow);
         // The header is as wide as labelWidth and as tall as one cell, so it lines up with the
         // first row of balls.
         ViewGroup.LayoutParams headerParams = new ViewGroup.LayoutParams((int)(this.unitWidth * 15.0D), (int)(this.unitWidth * 2.0D) + cellSize);
         TextView header = new TextView(this);
         // Gravity 17 is CENTER, text size unit 1 is dp, typeface style 1 is bold, and color -1 is
         // opaque white.
         header.setGravity(17);
         header.setTextSize(1, 18.0F);
         header.setTypeface(null, 1);
         header.setTextColor(-1);
         if (section % 2 == 0) {
            header.setText("\ud56b");
         } else {
            header.setText("\ucf5c\ub4dc");
         }

         header.setBackground(null);
         header.setLayoutParams(headerParams);
         sectionRow.addView(header);
         LinearLayout numberColumn = new LinearLayout(this);
         numberColumn.setOrientation(LinearLayout.VERTICAL);
         numberColumn.setLayoutParams(matchWidthParams);
         sectionRow.addView(numberColumn);
         LinearLayout currentRow = null;
         cellCount = 0;

         for(int index = 0; index < 45; ++index) {
            int count = (Integer)counts.get(index);
            byte shown;
            // The first section shows numbers with a nonzero count and the second shows numbers
            // with a zero count, so each number appears in exactly one of the two sections.
            if (section % 2 == 0) {
               if (count != 0) {
                  shown = 1;
               } else {
                  shown = 0;
               }
            } else if (count == 0) {
               shown = 1;
            } else {
               shown = 0;
            }

            if (shown != 0) {
               ViewGroup.LayoutParams cellParams;
               // Every seventh shown cell starts a new row. That first cell is cellSize wide, and
               // later cells are one unit wider, with the extra unit used as left padding to form
               // the gap. With unitWidth 10.8 and cellSize 103, later cells are 10 + 103 = 113
               // pixels wide.
               if (cellCount % 7 == 0) {
                  cellParams = new ViewGroup.LayoutParams(cellSize, (int)(this.unitWidth * 2.0D) + cellSize);
                  LinearLayout row = new LinearLayout(this);
                  row.setOrientation(LinearLayout.HORIZONTAL);
                  row.setLayoutParams(matchWidthParams);
                  numberColumn.addView(row);
                  currentRow = row;
               } else {
                  cellParams = new ViewGroup.LayoutParams((int)this.unitWidth + cellSize, (int)(this.unitWidth * 2.0D) + cellSize);
               }

               RelativeLayout.LayoutParams wrapParams = new RelativeLayout.LayoutParams(-2, -2);
               RelativeLayout cell = new RelativeLayout(this);
               cell.setLayoutParams(wrapParams);
               // currentRow is never null here, because the first shown cell has cellCount 0 and
               // always takes the new-row branch.
               currentRow.addView(cell);
               ImageView ball = new ImageView(this);
               // The image and the number text share cellParams inside the RelativeLayout, so the
               // number sits centred over the ball.
               ball.setLayoutParams(cellParams);
               if (cellCount % 7 == 0) {
                  ball.setPadding(0, (int)this.unitWidth, 0, (int)this.unitWidth);
               } else {
                  ball.setPadding((int)this.unitWidth, (int)this.unitWidth, 0, (int)this.unitWidth);
               }

               if (section % 2 == 0) {
                  ball.setImageResource(2131230928);
               } else {
                  ball.setImageResource(2131230929);
               }

               cell.addView(ball);
               TextView number = new TextView(this);
               number.setGravity(17);
               number.setTextSize(1, 20.0F);
               number.setTypeface(null, 1);
               number.setTextColor(-1);
               number.setLayoutParams(cellParams);
               // This padding matches the ball's left padding, so the text centres over the ball
               // rather than over the gap.
               if (cellCount % 7 != 0) {
                  number.setPadding((int)this.unitWidth, 0, 0, 0);
               }

               // Adding 1 turns the slot index back into the number it counts.
               number.setText(String.valueOf(index + 1));
               number.setBackground(null);
               cell.addView(number);
               ++cellCount;
            }
         }
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(2131492914);
      Intent intent = this.getIntent();
      int listCount = intent.getIntExtra("listCount", 0);
      // getIdentifier returns 0 when the system dimension is not found, and the status bar height
      // is then taken as 0.
      int statusBarHeight = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
      if (statusBarHeight > 0) {
         statusBarHeight = this.getResources().getDimensionPixelSize(statusBarHeight);
      } else {
         statusBarHeight = 0;
      }

      DisplayMetrics metrics = this.getResources().getDisplayMetrics();
      this.displayMetrics = metrics;
      int widthPixels = metrics.widthPixels;
      int usableHeight = this.displayMetrics.heightPixels - statusBarHeight;
      this.unitWidth = (double)widthPixels / 100.0D;
      this.unitHeight = (double)usableHeight / 100.0D;
      LinearLayout dialogLayout = (LinearLayout)this.findViewById(2131296576);
      ViewGroup.LayoutParams dialogParams = dialogLayout.getLayoutParams();
      dialogParams.width = (int)(this.unitWidth * 90.0D);
      dialogParams.height = -2;
      dialogLayout.setLayoutParams(dialogParams);
      LinearLayout titleBar = (LinearLayout)this.findViewById(2131296921);
      // The title bar is the 90-unit dialog width less 6dp. That leaves room for its 3dp left
      // margin, and it also has 3dp margins at the top and bottom.
      LinearLayout.LayoutParams titleBarParams = new LinearLayout.LayoutParams((int)(this.unitWidth * 90.0D) - (int)(this.displayMetrics.density * 6.0F), (int)(this.unitHeight * 8.0D));
      float density = this.displayMetrics.density;
      titleBarParams.setMargins((int)(density * 3.0F), (int)(density * 3.0F), 0, (int)(density * 3.0F));
      titleBar.setLayoutParams(titleBarParams);
      ImageButton closeButton = (ImageButton)this.findViewById(2131296480);
      ViewGroup.LayoutParams closeParams = closeButton.getLayoutParams();
      double closeSize = this.unitWidth * 8.0D;
      closeParams.width = (int)closeSize;
      closeParams.height = (int)closeSize;
      closeButton.setLayoutParams(closeParams);
      closeButton.setOnClickListener(new ClickDispatcher(this, 15));
      TextView titleText = (TextView)this.findViewById(2131296906);
      titleText.setLayoutParams(new LinearLayout.LayoutParams(-1, (int)(this.unitHeight * 8.0D)));
      TextView messageText = (TextView)this.findViewById(2131296939);
      TextView rangeLabel = (TextView)this.findViewById(2131296978);
      this.rangeSpinner = (Spinner)this.findViewById(2131296736);
      String[] rangeLabels = this.getResources().getStringArray(2130903048);
      StyledSpinnerAdapter adapter = new StyledSpinnerAdapter(this, android.R.layout.simple_spinner_item, rangeLabels, 4);
      adapter.labels = rangeLabels;
      adapter.context = this;
      this.rangeSpinner.setAdapter(adapter);
      this.rangeSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 5));
      this.gridContainer = (LinearLayout)this.findViewById(2131296762);
      // With no draws, the range label and spinner are hidden, the message is enlarged,
      // drawHistory stays empty and buildStatsGrid is never called.
      if (listCount == 0) {
         rangeLabel.setVisibility(View.GONE);
         this.rangeSpinner.setVisibility(View.GONE);
         ViewGroup.LayoutParams messageParams = messageText.getLayoutParams();
         int messageHeight = (int)(this.unitHeight * 22.0D);
         messageParams.height = messageHeight;
         messageText.setPadding(0, 0, 0, (int)(this.unitHeight * 2.0D));
         messageText.setText("핫/콜드 통계 정보를\n가져오지 못했습니다.\n\n(인터넷 연결이 필요합니다)");
      } else {
         messageText.setVisibility(View.GONE);
         int labelWidth = (int)(this.unitWidth * 45.0D);
         ViewGroup.LayoutParams labelParams = rangeLabel.getLayoutParams();
         labelParams.width = labelWidth;
         labelParams.height = (int)(this.unitHeight * 6.0D);
         int labelPadding = (int)(this.unitWidth * 3.0D);
         rangeLabel.setPadding(labelPadding, 0, 0, 0);
         ViewGroup.LayoutParams spinnerParams = this.rangeSpinner.getLayoutParams();
         int spinnerWidth = (int)(this.unitWidth * 42.0D);
         spinnerParams.width = spinnerWidth;
         spinnerParams.height = (int)(this.unitHeight * 6.0D);

         // Copies extras list0 to list9 in order, so drawHistory holds ten entries, enough for the
         // 10-draw option.
         for(int index = 0; index < 10; ++index) {
            ArrayList draw = intent.getIntegerArrayListExtra("list" + String.valueOf(index));
            this.drawHistory.add(draw);
         }

         this.buildStatsGrid();
      }

   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      boolean handled;
      // Touches outside the dialog window are not consumed
      if (event.getAction() != 4) {
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
