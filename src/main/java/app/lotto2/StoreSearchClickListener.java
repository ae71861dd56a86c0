/*
 * Refreshes the store screen on a click. It runs StoreDataLoader type 0 on a new thread and waits
 * for it. If a round number came back, it refills the round list and spinner, runs a type 1 load
 * for that round and draws one row per store into the activity's resultContainer. Both loads block
 * the clicking thread through join, and the row and column layout params come from the constructor
 * and are reused for every row.
 */
package app.lotto2;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elroro.ailotto.StoreActivity;

import java.util.ArrayList;

public final class StoreSearchClickListener implements android.view.View.OnClickListener {
    public final StoreActivity activity;
    /**
     * Raw list that receives the round labels; it is cleared and refilled on each click whose
     * round load succeeded.
     */
    public final java.util.ArrayList itemList;
    public final android.util.DisplayMetrics displayMetrics;
    public final android.widget.LinearLayout.LayoutParams rowParams;
    public final android.view.ViewGroup.LayoutParams indexParams;
    public final android.view.ViewGroup.LayoutParams infoParams;
    public final android.view.ViewGroup.LayoutParams modeParams;

    public StoreSearchClickListener(StoreActivity owner, java.util.ArrayList itemListRef, android.util.DisplayMetrics displayMetricsRef, android.widget.LinearLayout.LayoutParams layoutRef, 
        android.view.ViewGroup.LayoutParams indexLayout, android.view.ViewGroup.LayoutParams infoLayout, android.view.ViewGroup.LayoutParams modeLayout) {
        this.activity = owner;
        this.itemList = itemListRef;
        this.displayMetrics = displayMetricsRef;
        this.rowParams = layoutRef;
        this.indexParams = indexLayout;
        this.infoParams = infoLayout;
        this.modeParams = modeLayout;
    }

    @Override
    public final void onClick(View view) {
        Runnable storeDataLoader = new StoreDataLoader(this.activity, 0);
        java.lang.Thread roundThread = new java.lang.Thread(storeDataLoader);
        roundThread.start();
        try {
            // join makes latestRound final before it is read below; an interrupt is swallowed and
            // the check runs with whatever value is present.
            roundThread.join();
        } catch (java.lang.InterruptedException e) {
            e.toString();
        }
        
        // The loader leaves "0" after any failure, and then nothing on screen changes.
        if (!this.activity.latestRound.equals("0")) {
            this.activity.resultContainer.removeAllViews();
            int latestRound = Integer.parseInt(this.activity.latestRound);

            this.itemList.clear();
            // Labels run from the latest round down to 262: latestRound 265 gives 265, 264, 263
            // and 262, each with the same suffix character, while 261 or less gives an empty list.
            for (int i = latestRound; i > 261; --i) {
                String roundLabel = (String.valueOf(i) + '\uD68C');
                this.itemList.add(roundLabel);
            }

            // The argument is a resource id for the activity's spinner view.
            this.activity.roundSpinner = (android.widget.Spinner)this.activity.findViewById(2131296745);
            String[] rounds = (String[]) this.itemList.toArray(new String[this.itemList.size()]);
            
            StyledSpinnerAdapter spinnerAdapter = new StyledSpinnerAdapter(this.activity.activityRef, rounds, 6);
            
            this.activity.roundSpinner.setAdapter(spinnerAdapter);

            // Loads stores for the round still held in latestRound, the latest one; this path does
            // not check lastText, so after a failure only rows parsed before it are drawn, none if
            // the request itself failed.
            this.activity.loadThread = new java.lang.Thread(new StoreDataLoader(this.activity, 1));
            this.activity.loadThread.start();
            
            try {
                this.activity.loadThread.join();
            } catch (java.lang.InterruptedException e) {
                e.toString();
            }

            for (int i1 = 0; i1 < this.activity.results.size(); i1++) {
                // A divider goes before each row except the first; its height is density truncated
                // to whole pixels, so density 2.75 gives 2.
                if (i1 != 0) {
                    LinearLayout divider = new LinearLayout(this.activity);
                    divider.setLayoutParams(new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, (int)this.displayMetrics.density));
                    divider.setBackgroundResource(2131230880);
                    this.activity.resultContainer.addView(divider);
                }

                LinearLayout linearLayout = new LinearLayout(this.activity.activityRef);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setLayoutParams(this.rowParams);

                // Each row overwrites numberText, numbersText and bonusText on the activity, so
                // after the loop they refer to the last row's views.
                this.activity.numberText = new TextView(this.activity.activityRef);
                this.activity.numberText.setGravity(Gravity.CENTER);
                this.activity.numberText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                this.activity.numberText.setTypeface(null, 1);
                this.activity.numberText.setTextColor(-1);
                // Row numbers start at 1.
                this.activity.numberText.setText(String.valueOf((int)(i1 + 1)));
                this.activity.numberText.setLayoutParams(this.indexParams);
                this.activity.numberText.setPadding((int) this.activity.unitWidth * 2, 0, 0, 0);
                linearLayout.addView(this.activity.numberText);

                this.activity.numbersText = new TextView(this.activity.activityRef);
                this.activity.numbersText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                this.activity.numbersText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                this.activity.numbersText.setTypeface(null, 1);
                this.activity.numbersText.setTextColor(-1);
                // Name and address come from row positions 2 and 3, shown on two lines.
                String storeInfo = (String) ((ArrayList) this.activity.results.get(i1)).get(2) + '\n'
                        + (String) ((ArrayList) this.activity.results.get(i1)).get(3);
                this.activity.numbersText.setText(storeInfo);
                this.activity.numbersText.setLayoutParams(this.infoParams);
                this.activity.numbersText.setPadding((int) this.activity.unitWidth * 2, 0, 0, 0);
                linearLayout.addView(this.activity.numbersText);

                this.activity.bonusText = new TextView(this.activity.activityRef);
                this.activity.bonusText.setGravity(Gravity.CENTER);
                this.activity.bonusText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                this.activity.bonusText.setTypeface(null, 1);
                this.activity.bonusText.setTextColor(-1);
                // The mode string comes from row position 4.
                CharSequence mode = (CharSequence) ((ArrayList) this.activity.results.get(i1)).get(4);
                this.activity.bonusText.setText(mode);
                this.activity.bonusText.setLayoutParams(this.modeParams);
                linearLayout.addView(this.activity.bonusText);

                this.activity.resultContainer.addView(linearLayout);
            }
        }
    }
}
