/*
 * Reloads the store list when a different round is picked in the spinner. It turns the chosen
 * label back into a round number, runs a type 1 StoreDataLoader on a new thread and waits for it.
 * It then either redraws every store row, with column widths computed from the screen width, or
 * shows a long toast when the loader reported a failure. The selected index on the activity keeps
 * a repeated pick of the same position from reloading.
 */
package app.lotto2;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elroro.ailotto.StoreActivity;

import java.util.ArrayList;

public final class StoreSpinnerListener implements android.widget.AdapterView.OnItemSelectedListener {
    public final StoreActivity storeActivity;
    /**
     * Holds the round labels in spinner order; position indexes into it directly.
     */
    public final java.util.ArrayList itemList;
    public final android.util.DisplayMetrics displayMetrics;
    
    public StoreSpinnerListener(StoreActivity activity, java.util.ArrayList items, android.util.DisplayMetrics metrics) {
        this.storeActivity = activity;
        this.itemList = items;
        this.displayMetrics = metrics;
    }

    @Override
    public final void onItemSelected(android.widget.AdapterView parent, View view, int position, long id) {
        if (this.storeActivity.selectedIndex != position) {
            this.storeActivity.selectedIndex = position;
            // Strips the suffix character the search listener appended, so a label such as 263
            // plus suffix becomes "263" for the loader's request.
            this.storeActivity.latestRound = ((String)itemList.get(position)).replace("\uD68C", "");
            
            this.storeActivity.loadThread = new Thread(new StoreDataLoader(this.storeActivity, 1));
            this.storeActivity.loadThread.start();
            
            try {
                // Waits so that results and lastText are complete before they are read; an
                // interrupt is swallowed.
                this.storeActivity.loadThread.join();
            }
            catch (InterruptedException e) {
                e.toString();
            }
            // The loader sets lastText to its NotInternet literal only in its catch block; any
            // other value, including the empty string it starts with, takes the drawing branch.
            if (this.storeActivity.lastText != "NotInternet") {
                // A tenth of the width left after four units: screenWidth 1080 and unitWidth 10
                // give (1080 - 40) / 10 = 104.
                int numWidth = (storeActivity.screenWidth - (int)(storeActivity.unitWidth * 4.0)) / 10;
                int totalWidth = (int) (storeActivity.unitWidth);

                // Old rows are removed only after a successful load, so a failed load keeps the
                // previous list on screen.
                storeActivity.resultContainer.removeAllViews();

                android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
                // Index, info and mode columns take 1, 7 and 2 of those tenths plus one unit each,
                // so the example gives 114, 738 and 218 pixels, 1070 in total.
                android.view.ViewGroup.LayoutParams numParam = new android.view.ViewGroup.LayoutParams(numWidth + totalWidth, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
                android.view.ViewGroup.LayoutParams middleParam = new android.view.ViewGroup.LayoutParams(numWidth * 7 + totalWidth, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
                android.view.ViewGroup.LayoutParams bonusParam = new android.view.ViewGroup.LayoutParams(numWidth * 2 + totalWidth, android.view.ViewGroup.LayoutParams.MATCH_PARENT);

                for (int i = 0; i < storeActivity.results.size(); i++) {
                    if (i != 0) {
                        android.view.View divider = new LinearLayout(storeActivity.activityRef);
                        // Same divider rule as the search listener: one before every row but the
                        // first, density pixels tall truncated to an int.
                        divider.setLayoutParams(new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, (int)this.displayMetrics.density));
                        divider.setBackgroundResource(2131230880);
                        storeActivity.resultContainer.addView(divider);
                    }

                    LinearLayout linearLayout = new LinearLayout(storeActivity.activityRef);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    linearLayout.setLayoutParams(layoutParams);

                    // Rows are built like the search listener's rows, but with the params computed
                    // above instead of ones passed in.
                    storeActivity.numberText = new TextView(storeActivity.activityRef);
                    storeActivity.numberText.setGravity(Gravity.CENTER);
                    storeActivity.numberText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                    storeActivity.numberText.setTypeface(null, 1);
                    storeActivity.numberText.setTextColor(-1);
                    storeActivity.numberText.setText(String.valueOf((int)(i + 1)));
                    storeActivity.numberText.setLayoutParams(numParam);
                    storeActivity.numberText.setPadding((int) storeActivity.unitWidth * 2, 0, 0, 0);
                    linearLayout.addView(storeActivity.numberText);

                    storeActivity.numbersText = new TextView(storeActivity.activityRef);
                    storeActivity.numbersText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    storeActivity.numbersText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                    storeActivity.numbersText.setTypeface(null, 1);
                    storeActivity.numbersText.setTextColor(-1);
                    String storeInfo = (String) ((ArrayList) storeActivity.results.get(i)).get(2) + '\n'
                            + (String) ((ArrayList) storeActivity.results.get(i)).get(3);
                    storeActivity.numbersText.setText(storeInfo);
                    storeActivity.numbersText.setLayoutParams(middleParam);
                    storeActivity.numbersText.setPadding((int) storeActivity.unitWidth * 2, 0, 0, 0);
                    linearLayout.addView(storeActivity.numbersText);

                    storeActivity.bonusText = new TextView(storeActivity.activityRef);
                    storeActivity.bonusText.setGravity(Gravity.CENTER);
                    storeActivity.bonusText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                    storeActivity.bonusText.setTypeface(null, 1);
                    storeActivity.bonusText.setTextColor(-1);
                    CharSequence mode = (CharSequence) ((ArrayList) storeActivity.results.get(i)).get(4);
                    storeActivity.bonusText.setText(mode);
                    storeActivity.bonusText.setLayoutParams(bonusParam);
                    linearLayout.addView(storeActivity.bonusText);

                    storeActivity.resultContainer.addView(linearLayout);
                }

                // New rows start at the top of the scroll view rather than where the old list was
                // scrolled.
                storeActivity.resultScroll.scrollTo(0, 0);
            } else {
                // Duration 1 is Toast.LENGTH_LONG; this message appears only when the load failed.
                android.widget.Toast.makeText(this.storeActivity, "당첨 판매점 정보를 불러오지 못했습니다. 인터넷을 확인하세요", 1).show();
            }
        }
    }

    @Override
    public final void onNothingSelected(android.widget.AdapterView parent) {
        // Clearing the selection needs no action here.
        return;
    }
}
