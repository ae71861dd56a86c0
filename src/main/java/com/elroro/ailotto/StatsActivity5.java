/*
 * Shows how often combinations of numbers appear together across a set of integer rows passed in
 * through the launching Intent, as pairs, triples or quadruples depending on statsMode. onCreate
 * sizes every view as a percentage of the screen, reads "listCount" rows from the extras "list0",
 * "list1" and so on, then calls refreshStats. refreshStats rebuilds matchGroups from lottoRows for
 * the current statsMode, sorts it, wraps each group in a PairRow and hands them to a
 * NumberGridAdapter on resultList. statsMode and the lists are public shared state, so other code
 * can change the mode and call refreshStats again.
 */
package com.elroro.ailotto;

import app.lotto.ClickDispatcher;

import sorting.RowComparator;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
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
import java.util.Collections;
import java.util.List;

import listeners.SpinnerSelectionListener;

import app.lotto2.PairRow;
import app.lotto2.NumberGridAdapter;
import app.lotto2.StyledSpinnerAdapter;

public class StatsActivity5 extends AppCompatActivity {

    /**
     * Rows in Intent order; refreshStats reads indices 0 through 6 of each row, with index 0
     * copied into the result and indices 1 to 6 combined.
     */
    public final ArrayList<ArrayList<Integer>> lottoRows = new ArrayList<>();
    public ListView resultList;
    public Spinner modeSpinner;
    /**
     * One entry per distinct combination: index 0 holds a copied row index-0 value, index 1 the
     * occurrence count, and indices 2 onward the combined numbers (two, three or four of them).
     */
    public final ArrayList<ArrayList<Integer>> matchGroups = new ArrayList<>();
    /**
     * 0 builds pairs, 1 triples, 2 quadruples; any other value leaves matchGroups empty and the
     * list shows no rows.
     */
    public int statsMode = 0;

    /**
     * Lays out the screen and loads the rows; when no rows were sent it shows only a message and
     * stops before resultList is assigned.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stats5);
        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent, which takes the message-only branch below.
        int listCount = intent.getIntExtra("listCount", 0);

        // 상태바 높이 및 화면 크기
        int statusBarHeight = 0;
        // The status bar height is looked up by resource name and stays 0 if the system does not
        // define it, so the usable height is then the full display height.
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) statusBarHeight = getResources().getDimensionPixelSize(resId);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        double screenHeight = dm.heightPixels - statusBarHeight;
        // screenW and screenH are one percent of the width and usable height; for a
        // 1080-pixel-wide screen screenW is 10.8, so the 90 percent main layout is 972 pixels.
        double screenW = screenWidth / 100.0;
        double screenH = screenHeight / 100.0;

        // 메인 레이아웃 크기 설정
        LinearLayout main = findViewById(R.id.mainLayout);
        ViewGroup.LayoutParams mainParams = main.getLayoutParams();
        mainParams.width = (int)(screenW * 90);
        mainParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        main.setLayoutParams(mainParams);

        // 상부 전체 너비 셋팅
        LinearLayout topFull = findViewById(R.id.topFullLayout);
        // The top bar is the main width less 6dp for its margins; at density 3 on a 1080 screen
        // that is 972 - 18 = 954 pixels.
        int px = (int)(screenW * 90) - ((int)(6 * dm.density));
        // The same 8 percent height is reused for the divider line below.
        int py = (int)(8 * screenH);
        LinearLayout.LayoutParams topFullParams = new LinearLayout.LayoutParams(px, py);
        topFullParams.setMargins((int)(3 * dm.density), (int)(3 * dm.density), 0, (int)(3 * dm.density));
        topFull.setLayoutParams(topFullParams);

        // 닫기 버튼 크기
        ImageButton closeBtn = findViewById(R.id.closeBtn);
        ViewGroup.LayoutParams closeParams = closeBtn.getLayoutParams();
        closeParams.width = (int)(screenW * 8);
        closeParams.height = (int)(screenW * 8);
        closeBtn.setLayoutParams(closeParams);
        closeBtn.setOnClickListener(new ClickDispatcher(this, 14));

        // 중간선 너비 조정
        TextView hrLine = findViewById(R.id.hrLine);
        LinearLayout.LayoutParams hrParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, py);
        hrLine.setLayoutParams(hrParams);

        // 하부 너비 조정
        TextView statsLabel = findViewById(R.id.statsLabel);
        TextView statsLabelUnder = findViewById(R.id.statsLabelUnder);
        modeSpinner = findViewById(R.id.modeSpinner);
        String[] modeOptions = getResources().getStringArray(R.array.spinner_items_stats5);
        StyledSpinnerAdapter modeAdapter = new StyledSpinnerAdapter(
            this, android.R.layout.simple_spinner_item, modeOptions, 3);
        modeAdapter.labels = modeOptions;
        modeAdapter.context = this;
        modeSpinner.setAdapter(modeAdapter);
        modeSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 4));
        TextView titleText = findViewById(R.id.titleText);
        TextView mirrorText = findViewById(R.id.mirrorText);
        TextView cntText = findViewById(R.id.cntText);
        LinearLayout innerHeader = findViewById(R.id.innerHeader);

        // With no data the spinner and column headers are hidden and statsLabel is enlarged to
        // show that the statistics could not be loaded and an internet connection is required.
        if (listCount == 0) {
            statsLabelUnder.setVisibility(View.GONE);
            modeSpinner.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            mirrorText.setVisibility(View.GONE);
            cntText.setVisibility(View.GONE);
            innerHeader.setVisibility(View.GONE);

            ViewGroup.LayoutParams statsParams = statsLabel.getLayoutParams();
            statsParams.height = (int)(22 * screenH);
            statsLabel.setPadding(0, 0, 0, (int)(2 * screenH));
            statsLabel.setText("궁합수 통계 정보를\n가져오지 못했습니다.\n\n(인터넷 연결이 필요합니다)");
            // Returning here skips reading rows and calling refreshStats, which would otherwise
            // fail on the unassigned resultList.
            return;
        }

        // 하부 textView_stats 크기 조정
        statsLabel.setVisibility(View.GONE);
        ViewGroup.LayoutParams statsParams = statsLabelUnder.getLayoutParams();
        statsParams.width = (int)(45 * screenW); statsParams.height = (int)(6 * screenH);
        statsLabelUnder.setPadding((int)(3 * screenW), 0, 0, 0);

        // spinner4_spin 크기 설정
        ViewGroup.LayoutParams spinnerParams = modeSpinner.getLayoutParams();
        spinnerParams.width = (int)(42 * screenW); spinnerParams.height = statsParams.height;

        // 좌 상단 고정 라벨 크기 설정
        titleText.setGravity(Gravity.CENTER);
        titleText.setTypeface(null, Typeface.BOLD);
        ViewGroup.LayoutParams tParams = titleText.getLayoutParams();
        // The title column gets the 90 percent content width minus the 16 and 24 percent slices;
        // on a 1080 screen that is 972 - 172 - 259 = 541 pixels after each value is truncated.
        tParams.width = (int)(screenW * 90) - (int)(16 * screenW) - (int)(24 * screenW);
        titleText.setLayoutParams(tParams);

        // 당첨 횟수 고정 라벨 크기 설정
        mirrorText.setGravity(Gravity.CENTER);
        mirrorText.setTypeface(null, Typeface.BOLD);
        ViewGroup.LayoutParams mParams = mirrorText.getLayoutParams();
        mParams.width = (int)(15 * screenW);
        mirrorText.setLayoutParams(mParams);

        // 중복 수 고정 라벨 크기 설정
        cntText.setGravity(Gravity.CENTER);
        cntText.setTypeface(null, Typeface.BOLD);
        ViewGroup.LayoutParams cParams = cntText.getLayoutParams();
        cParams.width = (int)(22 * screenW);
        cntText.setLayoutParams(cParams);

        // Rows must arrive as extras named "list" plus index, from 0 to listCount - 1.
        for (int i = 0; i < listCount; i++) {
            ArrayList<Integer> each = intent.getIntegerArrayListExtra("list" + String.valueOf(i));
            lottoRows.add(each);
        }
        // Assigned before refreshStats, which sets its adapter and may resize it.
        resultList = findViewById(R.id.resultList); // ListView 할당
        refreshStats();
    }

    /**
     * Rebuilds the combination counts from scratch for the current statsMode and replaces the list
     * adapter each time it runs.
     */
    public final void refreshStats() {
        // Clearing first keeps counts from a previous mode or call from being added twice.
        matchGroups.clear();

        if(statsMode == 0) {
            // Rows are walked from the last one to the first, so the value written to index 0 of a
            // group ends up taken from the lowest-index row containing that combination.
            for (int i = lottoRows.size() - 1; i >= 0; i--) {
                // The first row visited adds every one of its pairs without searching, since
                // matchGroups is still empty at that point.
                if(i == lottoRows.size() - 1)
                {
                    // r1 is advanced inside the body, so r2 starts one position after n1; r1 = 1
                    // gives 5 pairs, and the loop yields 5+4+3+2+1 = 15 pairs per row.
                    for (int r1 = 1; r1 < 6; ) {
                        int n1 = lottoRows.get(i).get(r1);
                        r1++;
                        for (int r2 = r1; r2 < 7; r2++) {
                            int n2 = lottoRows.get(i).get(r2);
                            List<Integer> group = new ArrayList<>();
                            group.add(lottoRows.get(i).get(0));
                            group.add(1);
                            group.add(n1);
                            group.add(n2);

                            matchGroups.add((ArrayList<Integer>) group);
                        }
                    }
                }
                else
                {
                    for (int r1 = 1; r1 < 6; r1++) {
                        int n1 = lottoRows.get(i).get(r1);
                        for (int r2 = r1 + 1; r2 < 7; r2++) {
                            boolean isExist = false;

                            int n2 = lottoRows.get(i).get(r2);
                            // Linear search: a pair matches only when both numbers sit in the same
                            // order, so (3, 7) and (7, 3) would be counted separately.
                            for (int j = 0; j < matchGroups.size(); j++)
                            {
                                if(n1 == matchGroups.get(j).get(2) && n2 == matchGroups.get(j).get(3))
                                {
                                    isExist = true;
                                    // An existing group takes this row's index-0 value and gains
                                    // one count; for a pair found in rows 4 and 1, the count
                                    // becomes 2 and index 0 holds row 1's value.
                                    matchGroups.get(j).set(0, lottoRows.get(i).get(0));
                                    matchGroups.get(j).set(1, matchGroups.get(j).get(1) + 1);
                                    break;
                                }
                            }
                            if (!isExist) {

                                List<Integer> group = new ArrayList<>();
                                group.add(lottoRows.get(i).get(0));
                                group.add(1);
                                group.add(n1);
                                group.add(n2);

                                matchGroups.add((ArrayList<Integer>) group);
                            }
                        }
                    }
                }
            }
        }

        // Same scheme with three nested positions, giving 20 triples per six-number row, each
        // matched on all three numbers in order.
        if(statsMode == 1) {
            for (int i = lottoRows.size() - 1; i >= 0; i--) {
                if(i == lottoRows.size() - 1)
                {
                    // As with pairs, each index is advanced inside its loop body so the next loop
                    // starts just past it, making the first row's triples distinct by position.
                    for (int r1 = 1; r1 < 5; ) {
                        int n1 = lottoRows.get(i).get(r1);
                        r1++;
                        for (int r2 = r1; r2 < 6; ) {
                            int n2 = lottoRows.get(i).get(r2);
                            r2++;
                            for (int r3 = r2; r3 < 7; r3++) {
                                int n3 = lottoRows.get(i).get(r3);
                                List<Integer> group = new ArrayList<>();
                                group.add(lottoRows.get(i).get(0));
                                group.add(1);
                                group.add(n1);
                                group.add(n2);
                                group.add(n3);

                                matchGroups.add((ArrayList<Integer>) group);
                            }
                        }
                    }
                }
                else
                {
                    for (int r1 = 1; r1 < 5; r1++) {
                        int n1 = lottoRows.get(i).get(r1);
                        for (int r2 = r1 + 1; r2 < 6; r2++) {
                            int n2 = lottoRows.get(i).get(r2);
                            for (int r3 = r2 + 1; r3 < 7; r3++) {
                                int n3 = lottoRows.get(i).get(r3);

                                boolean isExist = false;

                                for (int j = 0; j < matchGroups.size(); j++)
                                {
                                    if(n1 == matchGroups.get(j).get(2) && n2 == matchGroups.get(j).get(3) && n3 == matchGroups.get(j).get(4))
                                    {
                                        isExist = true;
                                        matchGroups.get(j).set(0, lottoRows.get(i).get(0));
                                        matchGroups.get(j).set(1, matchGroups.get(j).get(1) + 1);
                                        break;
                                    }
                                }
                                if (!isExist) {
                                    List<Integer> group = new ArrayList<>();
                                    group.add(lottoRows.get(i).get(0));
                                    group.add(1);
                                    group.add(n1);
                                    group.add(n2);
                                    group.add(n3);

                                    matchGroups.add((ArrayList<Integer>) group);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Four positions give 15 quadruples per row; matching needs all four numbers equal at
        // indices 2 to 5.
        if(statsMode == 2) {
            for (int i = lottoRows.size() - 1; i >= 0; i--) {
                if(i == lottoRows.size() - 1)
                {
                    for (int r1 = 1; r1 < 4; ) {
                        int n1 = lottoRows.get(i).get(r1);
                        r1++;
                        for (int r2 = r1; r2 < 5; ) {
                            int n2 = lottoRows.get(i).get(r2);
                            r2++;
                            for (int r3 = r2; r3 < 6; ) {
                                int n3 = lottoRows.get(i).get(r3);
                                r3++;
                                for (int r4 = r3; r4 < 7; r4++) {
                                    int n4 = lottoRows.get(i).get(r4);
                                    List<Integer> group = new ArrayList<>();
                                    group.add(lottoRows.get(i).get(0));
                                    group.add(1);
                                    group.add(n1);
                                    group.add(n2);
                                    group.add(n3);
                                    group.add(n4);

                                    matchGroups.add((ArrayList<Integer>) group);
                                }
                            }
                        }
                    }
                }
                else
                {
                    for (int r1 = 1; r1 < 4; r1++) {
                        int n1 = lottoRows.get(i).get(r1);
                        for (int r2 = r1 + 1; r2 < 5; r2++) {
                            int n2 = lottoRows.get(i).get(r2);
                            for (int r3 = r2 + 1; r3 < 6; r3++) {
                                int n3 = lottoRows.get(i).get(r3);
                                for (int r4 = r3 + 1; r4 < 7; r4++) {
                                    int n4 = lottoRows.get(i).get(r4);

                                    boolean isExist = false;

                                    for (int j = 0; j < matchGroups.size(); j++)
                                    {
                                        if(n1 == matchGroups.get(j).get(2) && n2 == matchGroups.get(j).get(3) && n3 == matchGroups.get(j).get(4) && n4 == matchGroups.get(j).get(5))
                                        {
                                            isExist = true;
                                            matchGroups.get(j).set(0, lottoRows.get(i).get(0));
                                            matchGroups.get(j).set(1, matchGroups.get(j).get(1) + 1);
                                            break;
                                        }
                                    }
                                    if (!isExist) {
                                        List<Integer> group = new ArrayList<>();
                                        group.add(lottoRows.get(i).get(0));
                                        group.add(1);
                                        group.add(n1);
                                        group.add(n2);
                                        group.add(n3);
                                        group.add(n4);

                                        matchGroups.add((ArrayList<Integer>) group);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Ordering is delegated to RowComparator with argument 3; the displayed order is whatever
        // it imposes on the finished groups.
        Collections.sort(matchGroups, new RowComparator(3));
        ArrayList<PairRow> items = new ArrayList<>();
        for (int i = 0; i < matchGroups.size(); i++) {
            // The leading PairRow argument matches how many numbers the group holds, and unused
            // number slots are passed as 0.
            PairRow item = null;
            if(statsMode == 0)
                item = new PairRow(
                    2,
                    String.valueOf(matchGroups.get(i).get(0)),
                    String.valueOf(matchGroups.get(i).get(1)),
                    matchGroups.get(i).get(2),
                    matchGroups.get(i).get(3), 0,0);
            if(statsMode == 1)
                item = new PairRow(
                    3,
                    String.valueOf(matchGroups.get(i).get(0)),
                    String.valueOf(matchGroups.get(i).get(1)),
                    matchGroups.get(i).get(2),
                    matchGroups.get(i).get(3),
                    matchGroups.get(i).get(4), 0);
            if(statsMode == 2)
                item = new PairRow(
                    4,
                    String.valueOf(matchGroups.get(i).get(0)),
                    String.valueOf(matchGroups.get(i).get(1)),
                    matchGroups.get(i).get(2),
                    matchGroups.get(i).get(3),
                    matchGroups.get(i).get(4),
                    matchGroups.get(i).get(5));

            items.add(item);
        }
        // The adapter receives its inflater, items and row layout through fields after
        // construction, all before it is attached to the list.
        NumberGridAdapter adapter = new NumberGridAdapter(5);
        adapter.inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        adapter.items = items;
        adapter.layoutId = R.layout.my_listview_item_five;
        resultList.setAdapter(adapter);

        // With ten or more groups the list is capped at nine and a half rows, so the half row
        // shows there is more to scroll; with nine or fewer its layout height is left unchanged.
        if(matchGroups.size() > 9)
        {
            // ㄴ 9.5 라인 계산 후 ListView 높이 설정
            int itemWidth2 = resultList.getWidth();
            int spec = View.MeasureSpec.makeMeasureSpec(itemWidth2, View.MeasureSpec.AT_MOST);
            View listItem = adapter.getView(0, null, resultList);
            listItem.measure(spec, View.MeasureSpec.UNSPECIFIED);
            // The first row is measured as a sample, so all rows are assumed to share its height;
            // a 100-pixel row gives 950 pixels.
            int itemHeight = (int)((double)listItem.getMeasuredHeight() * 9.5);
            ViewGroup.LayoutParams params = resultList.getLayoutParams();
            // Nine dividers separate the ten visible row slices, so their height is added on top
            // of the rows.
            int addPadding = resultList.getDividerHeight() * 9; // 9개의 경계선
            params.height = itemHeight + addPadding;
            resultList.requestLayout();
        }
    }

    /**
     * Leaves touches outside the window unhandled and reports every other touch that reaches the
     * activity as consumed.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_OUTSIDE)
            return false;
        return true;
    }
}
