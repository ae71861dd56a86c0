/*
 * Builds a number-filter settings screen: onCreateView inflates the layout, sizes every view as a
 * percentage of the screen, wires spinners, thirteen range seek bars and click listeners, and
 * draws the included and excluded numbers from 1 to 45 as ball images. The include and exclude
 * flags live in two static 45-slot lists, which are filled from two comma-separated strings on
 * MainActivity.instance; onActivityResult reloads and redraws them. The two generate methods run
 * two LottoWorker threads one after the other. They then build each six-number candidate from the
 * included numbers plus random draws from string pools, test it against min/max filter strings,
 * and store new ones in savedCombinations. The context, screen width and layouts are static fields
 * set in onCreateView, so the static render methods only work after it has run.
 */
package app.lotto2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.elroro.ailotto.MainActivity;
import com.elroro.ailotto.RangeSeekCustom;

import java.util.ArrayList;
import java.util.Collections;

import keys.CursorUtil;
import util.TextBuilder;

/**
 * Static members hold the flags, the screen metrics and the views, so the static load and render
 * methods can run without an instance. The generate methods are instance methods that read the
 * filter strings held on this instance.
 */
public final class NumberPickerFragment extends androidx.fragment.app.Fragment
{

    /* 전역 변수 선언 부분 */
    public RelativeLayout rootLayout;
    /**
     * Set from getContext() in onCreateView and used by the static render methods to create views.
     * It is null until the first onCreateView, so neither renderer may run before that.
     */
    public static Context appContext;
    // 1~45 각 번호의 포함 여부 (1 = 포함)
    public static final ArrayList<Integer> includedNumbers = new ArrayList<Integer>();
    // 1~45 각 번호의 제외 여부 (1 = 제외)
    public static final ArrayList<Integer> excludedNumbers = new ArrayList<Integer>();
    /**
     * Pixel width from DisplayMetrics, set in onCreateView. The renderers take 6% of it off each
     * side and split the rest into seven ball cells.
     */
    public static int screenWidth;
    // 화면 너비의 1%
    public static double unitWidth;
    // 상태 표시줄을 뺀 화면 높이의 1%
    public static double unitHeight;
    /**
     * Holds numbers as strings such as "7". The generate methods remove entries with
     * String.valueOf(n), so an entry is only removed when its text matches exactly, as an unpadded
     * decimal.
     */
    public ArrayList availableNumbers = new ArrayList();
    /**
     * Uses the same string form as availableNumbers. Every candidate counts how many of these
     * entries it contains, and generateWithPreselected also draws numbers straight from this pool.
     */
    public ArrayList<String> secondPool = new ArrayList<>();
    /**
     * Rebuilt on each onCreateView with the primes from 2 to 43, fourteen Integer values in all.
     * Each candidate counts how many of them it holds.
     */
    public ArrayList primeNumbers = new ArrayList();
    /**
     * Each entry that is == to a combination value adds one to the count tested against
     * frequentMin and frequentMax.
     */
    public ArrayList frequentNumbers = new ArrayList();
    /**
     * Written with set(index, value) from index 0 upward, so before a generate call it must
     * already hold as many entries as sets will be accepted, at most roundCount; otherwise set
     * throws IndexOutOfBoundsException. Accepted entries have the form "3, 8, 15, 22, 31, 40".
     */
    public ArrayList savedCombinations = new ArrayList();
    /**
     * firstThread and secondThread are started and joined one after the other inside the generate
     * methods. They never overlap, and the calling thread blocks for the whole run of each.
     */
    public Thread workerThread, firstThread, secondThread;
    /**
     * Every min/max string below goes through Integer.parseInt while a candidate is tested, so
     * each must hold a plain decimal integer when a generate method runs. A null, blank or spaced
     * value throws NumberFormatException once a candidate reaches that test.
     */
    public String sumMin;
    public String sumMax;
    public String headSumMin;
    public String headSumMax;
    public String tailSumMin;
    public String tailSumMax;
    public String tensDigitSumMin;
    public String tensDigitSumMax;
    public String onesDigitSumMin;
    public String onesDigitSumMax;
    /**
     * These bound the count of secondPool numbers found in a candidate, not the count of excluded
     * numbers.
     */
    public String excludeCountMin;
    public String excludeCountMax;
    /**
     * Parsed only in generateWithPreselected. There, 6 minus this value is how many secondPool
     * numbers each combination ends up holding, included ones counted; for example "4" gives 2.
     */
    public String preselectedCount;
    public int sumPickLow;
    public int sumPickHigh;
    /**
     * oddCountMin and oddCountMax bound the odd values, primeCountMin and primeCountMax the values
     * found in primeNumbers, and both ranges are inclusive.
     */
    public String oddCountMin;
    public String oddCountMax;
    public String primeCountMin;
    public String primeCountMax;
    public String frequentMin;
    public String frequentMax;
    /**
     * Pair and triple bounds follow a different rule from the others; see the adjacency tests in
     * the generate methods.
     */
    public String adjacentPairMin;
    public String adjacentPairMax;
    public String adjacentTripleMin;
    public String adjacentTripleMax;
    public int pickCountLow;
    public int pickCountHigh;
    public int rangeLowA;
    public int rangeHighA;
    /**
     * Assigned from the inflated layout in onCreateView. Each bar is paired with one of three
     * listener classes and an index of its own.
     */
    public static RangeSeekCustom rangeSeek1, rangeSeek2, rangeSeek3, rangeSeek4, rangeSeek5, rangeSeek6, rangeSeek7, rangeSeek8,
                                  rangeSeek9, rangeSeek10, rangeSeek11, rangeSeek12, rangeSeek13;
    // 23 이상 번호 개수 조건 (-1 = 조건 없음)
    public int highCountFilter;
    /**
     * Assigned in onCreateView. spinner5 to spinner9 read the same string array resource, but each
     * gets its own adapter.
     */
    public static Spinner spinner1, spinner2, spinner3, spinner4, spinner5, spinner6, spinner7, spinner8, spinner9;
    public static CheckBox checkBox1, checkBox2;
    /**
     * firstRowsLayout holds the included balls and secondRowsLayout the excluded balls. The render
     * methods clear and rebuild both on every call.
     */
    public static LinearLayout firstRowsLayout, secondRowsLayout;
    /**
     * Holds the last accepted combination string, or "" when a candidate duplicated a saved one.
     * generateWithPreselected sets it to "fail" when its counts cannot be met.
     */
    public String lastResult;
    /**
     * Written only on the "fail" path of generateWithPreselected.
     */
    public String failMessage;
    /**
     * Number of random candidates tried per round. A round ends at its first accepted new
     * combination, so each round adds zero or one set.
     */
    public int setsPerRound = 1000;
    /**
     * Caps the rounds per generate call, and so also caps the sets one call can add.
     */
    public int roundCount;

    /*
     *  번호 범위에 따라 다른 공 이미지를 지정
     */
    public static void setBallImage(final ImageView ballImage, int ballNumber)
    {
        // Picks one drawable per band: 0, then 1 to 10, 11 to 20, 21 to 30, 31 to 40, and 41 or
        // more. A negative value falls into the 1 to 10 branch because it is below 11. For
        // example, 27 fails the first three tests and lands in the 21 to 30 branch.
        if (ballNumber == 0) ballImage.setImageResource(2131230927);
        else if (ballNumber < 11) ballImage.setImageResource(2131230919);
        else if (ballNumber < 21) ballImage.setImageResource(2131230923);
        else if (ballNumber < 31) ballImage.setImageResource(2131230924);
        else if (ballNumber < 41) ballImage.setImageResource(2131230925);
        else ballImage.setImageResource(2131230926);
    }

    /*
     *  저장된 포함/제외 번호(콤마 구분 문자열)를 불러와서 목록에 표시
     */
    public static void loadSavedNumbers()
    {
        // Both lists must already hold 45 entries, which onCreateView adds, or set throws
        // IndexOutOfBoundsException. Zeroing first means a number missing from the strings ends
        // with flag 0.
        for (int i = 0; i < 45; i++)
        {
            includedNumbers.set(i, 0);
            excludedNumbers.set(i, 0);
        }

        // 포함 번호
        String remainValue = MainActivity.instance.pendingTitle;
        // Cuts the string at each comma. "3,17,40" yields "3", then "17", and leaves "40" for the
        // check after the loop. A value outside 1 to 45 gives an index outside 0 to 44 and throws;
        // a space or other text makes parseInt throw.
        for (int i = remainValue.indexOf(","); i != -1; i = remainValue.indexOf(","))
        {
            String value = remainValue.substring(0, i);
            remainValue = remainValue.substring(i + 1);
            includedNumbers.set(Integer.parseInt(value) - 1, 1);
        }

        // The piece after the last comma, or the whole string when it has no comma. An empty
        // remainder, from "" or from a trailing comma as in "3,17,", is skipped.
        if (!remainValue.equals(""))
        {
            includedNumbers.set(Integer.parseInt(remainValue) - 1, 1);
        }

        // 제외 번호
        remainValue = MainActivity.instance.pendingMessage;
        // Same parsing for the excluded string. A number listed in both strings gets both flags,
        // and both generate methods then treat it as included, because their include test runs
        // first.
        for (int i = remainValue.indexOf(","); i != -1; i = remainValue.indexOf(","))
        {
            String value = remainValue.substring(0, i);
            remainValue = remainValue.substring(i + 1);
            excludedNumbers.set(Integer.parseInt(value) - 1, 1);
        }

        if (!remainValue.equals(""))
        {
            excludedNumbers.set(Integer.parseInt(remainValue) - 1, 1);
        }
    }

    /*
     *  제외 번호 공을 한 줄에 7개씩 다시 그려주는 메소드
     */
    public static void renderExcludedNumbers()
    {
        // Removes the previous rows, spacers or placeholder message, so repeated calls do not
        // stack views.
        secondRowsLayout.removeAllViews();

        final int rowColumnCount = 7;
        // Worked example: screenWidth 1080 gives unitWidth 10.8. Each side margin is (int) 64.8 =
        // 64, widthDiff is 1080 − 128 = 952, and cellWidth is 952 / 7 = 136 pixels.
        final int widthDiff = screenWidth - ((int) (unitWidth * 6.0)) - ((int) (unitWidth * 6.0));
        final int cellWidth = widthDiff / rowColumnCount;
        final LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout currentRow = null;
        int columnCount = 0;

        // Walks the numbers in ascending order, so the balls appear sorted. columnCount counts
        // only excluded numbers, and its remainder by 7 gives the column.
        for (int i = 0; i < 45; i++)
        {
            if ((Integer) excludedNumbers.get(i) == 1)
            {
                final int column = columnCount % rowColumnCount;

                // Every seventh ball (columnCount 0, 7, 14 …) opens a new row with a spacer of
                // (int) unitWidth pixels above it. With 9 excluded numbers the layout gets spacer,
                // row of 7, spacer, row of 2, and then the closing spacer added after the loop.
                if (column == 0)
                {
                    // 상단 여백 후 새 줄 추가
                    final RelativeLayout.LayoutParams spacingParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) unitWidth);
                    final RelativeLayout spacing = new RelativeLayout(appContext);
                    spacing.setLayoutParams(spacingParams);
                    secondRowsLayout.addView(spacing);
                    currentRow = new LinearLayout(appContext);
                    currentRow.setOrientation(LinearLayout.HORIZONTAL);
                    currentRow.setLayoutParams(rowParams);
                    currentRow.setBackground(null);
                    secondRowsLayout.addView(currentRow);
                }

                // 줄의 첫 번째 칸은 좌측 여백을 크게 둡니다.
                final int cellCustomWidth = (int) (column == 0 ? unitWidth * 3.0 : unitWidth) + cellWidth;

                // Each ball gets its own RelativeLayout, so the number label added after the image
                // is drawn over it.
                final RelativeLayout.LayoutParams cellParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                final RelativeLayout currentCell = new RelativeLayout(appContext);
                currentCell.setLayoutParams(cellParams);
                currentRow.addView(currentCell);

                // The image and the label share these params, so both have the same size and the
                // text lies on the image. With unitWidth 10.8 and cellWidth 136, the first column
                // is 136 + 32 = 168 wide and the others 136 + 10 = 146; all are 136 tall.
                final ViewGroup.LayoutParams ballLayoutParams = new ViewGroup.LayoutParams(cellCustomWidth, cellWidth);
                final ImageView ballImage = new ImageView(appContext);
                ballImage.setLayoutParams(ballLayoutParams);
                // The padding equals the extra width added above, so the drawn ball keeps the
                // cellWidth size and the gap shows on its left.
                ballImage.setPadding((int) (column == 0 ? unitWidth * 3.0 : unitWidth), 0, 0, 0);
                setBallImage(ballImage, i + 1);
                currentCell.addView(ballImage);

                final TextView numberLabel = new TextView(appContext);
                // The size is set to 24 in unit 1, which is TypedValue.COMPLEX_UNIT_DIP. Because
                // this runs after the helper call, any size the helper set is replaced.
                CursorUtil.applyTextStyle(numberLabel, 17, -1, null, 1);
                numberLabel.setTextSize(1, 24.0F);
                numberLabel.setLayoutParams(ballLayoutParams);
                // Same left padding as the image, so the text area starts where the ball starts
                // and not at the left edge of the cell.
                numberLabel.setPadding((int) (column == 0 ? unitWidth * 3.0 : unitWidth), 0, 0, 0);
                numberLabel.setText(String.valueOf(i + 1));
                numberLabel.setBackground(null);
                currentCell.addView(numberLabel);

                columnCount++;
            }
        }

        // With at least one ball, a closing spacer goes under the last row and the area wraps its
        // rows.
        if (columnCount != 0)
        {
            final RelativeLayout.LayoutParams spacingParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) unitWidth);
            final RelativeLayout spacing = new RelativeLayout(appContext);
            spacing.setLayoutParams(spacingParams);
            secondRowsLayout.addView(spacing);
            secondRowsLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } else
        {
            // With no balls, the area keeps one row's height: cellWidth plus (int)(unitWidth * 2),
            // which is 136 + 21 = 157 pixels at 1080 wide. This matches the height onCreateView
            // gives the included area.
            secondRowsLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, cellWidth + (int) (unitWidth * 2.0)));

            TextView noNumbersMessage = new TextView(appContext);
            // 17 is Gravity.CENTER, and 0xFFBBBBBB is an opaque light grey.
            noNumbersMessage.setGravity(17);
            noNumbersMessage.setTextSize(1, 24.0F);
            noNumbersMessage.setTextColor(0xFFBBBBBB);
            noNumbersMessage.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            noNumbersMessage.setText("번호를 선택하면 표시됩니다.");
            noNumbersMessage.setBackground(null);
            secondRowsLayout.addView(noNumbersMessage);
        }
    }

    /*
     *  포함 번호 공을 한 줄에 표시하는 메소드
     */
    public static void renderIncludedNumbers()
    {
        // Clears the last drawing, so each call starts from an empty area.
        firstRowsLayout.removeAllViews();

        // Only one row is made. Every included number is added to it with no wrapping, unlike the
        // excluded list with its rows of seven.
        LinearLayout currentRow = new LinearLayout(appContext);
        currentRow.setOrientation(LinearLayout.HORIZONTAL);
        currentRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        firstRowsLayout.addView(currentRow);

        final int rowColumnCount = 7;
        // Same width math as renderExcludedNumbers, but the cell is 2 * unitWidth taller than it
        // is wide: 136 by 21 + 136 = 157 at 1080 wide, the height onCreateView gives
        // firstRowsLayout.
        final int widthDiff = screenWidth - ((int) (unitWidth * 6.0)) - ((int) (6.0 * unitWidth));
        final int cellWidth = widthDiff / rowColumnCount;
        final int cellHeight = (int) (unitWidth * 2.0) + cellWidth;

        int shownCount = 0;

        for (int i = 0; i < 45; i++) // ( 0 ~ 44 => 1 ~ 45 )
        {
            // shownCount does the job of the column here, but since the row never restarts, only
            // the very first ball gets the wider left gap.
            if ((Integer) includedNumbers.get(i) == 1)
            {
                // 첫 번째 칸은 좌측 여백을 크게 둡니다.
                final int cellCustomWidth = (int) (shownCount == 0 ? unitWidth * 3.0 : unitWidth) + cellWidth;

                final RelativeLayout.LayoutParams cellParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                RelativeLayout currentCell = new RelativeLayout(appContext);
                currentCell.setLayoutParams(cellParams);
                currentRow.addView(currentCell);

                final ViewGroup.LayoutParams ballLayoutParams = new ViewGroup.LayoutParams(cellCustomWidth, cellHeight);
                final ImageView ballImage = new ImageView(appContext);
                ballImage.setLayoutParams(ballLayoutParams);
                // Top and bottom padding of unitWidth pixels soak up the extra height, so the
                // drawn ball stays about cellWidth square.
                ballImage.setPadding(
                        shownCount == 0 ? (int) (unitWidth * 3.0) : (int) unitWidth,
                        (int) unitWidth,
                        0,
                        (int) unitWidth);
                setBallImage(ballImage, i + 1);
                currentCell.addView(ballImage);

                final TextView numberLabel = new TextView(appContext);
                CursorUtil.applyTextStyle(numberLabel, 17, -1, null, 1);
                numberLabel.setTextSize(1, 24.0F);
                numberLabel.setLayoutParams(ballLayoutParams);
                // Only left padding, so the label spans the full cell height over the ball.
                numberLabel.setPadding(
                        (int) (shownCount == 0 ? unitWidth * 3.0 : unitWidth),
                        0,
                        0,
                        0);
                numberLabel.setText(String.valueOf(i + 1));
                numberLabel.setBackground(null);
                currentCell.addView(numberLabel);

                shownCount++;
            }
        }

        // display some text if no numbers are included
        if (shownCount == 0)
        {
            // The message is added after the empty row, so firstRowsLayout holds both. Unlike the
            // excluded area, its height is left as set in onCreateView.
            final TextView noNumbersMessage = new TextView(appContext);

            noNumbersMessage.setGravity(17);
            noNumbersMessage.setTextSize(1, 24.0F);
            noNumbersMessage.setTextColor(0xFFBBBBBB);
            noNumbersMessage.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            noNumbersMessage.setText("번호를 선택하면 표시됩니다.");
            noNumbersMessage.setBackground(null);
            firstRowsLayout.addView(noNumbersMessage);
        }
    }

    /*
     *  필터 조건에 맞는 번호 조합을 생성해서 savedCombinations 에 저장
     */
    public final void generateFilteredSets()
    {
        // forcedNumbers gets the included numbers as Integer, and starterCombo gets the strings of
        // numbers that are neither included nor excluded. myCombo is reused as the candidate on
        // every attempt.
        final ArrayList forcedNumbers = new ArrayList<Integer>();
        final ArrayList starterCombo = new ArrayList<String>();
        final ArrayList myCombo = new ArrayList<Integer>();

        // 이전 저장 값 모두 지우기
        availableNumbers.clear();
        // Both pools are emptied before the workers run, so whatever they hold afterwards came
        // from this call.
        secondPool.clear();

        // Worker kind 0 runs first and the caller waits on join; worker kind 3 starts only after
        // it has ended. join waits for the thread to end, so the fields the workers write are
        // visible to the code after it.
        firstThread = new Thread(new LottoWorker(this, 0));
        firstThread.start();
        try
        {
            firstThread.join();
        } catch (InterruptedException e)
        {
            // An interrupt is caught and the toString result is discarded. The method then goes on
            // with whatever the pools hold.
            e.toString();
        }

        secondThread = new Thread(new LottoWorker(this, 3));
        secondThread.start();
        try
        {
            secondThread.join();
        } catch (InterruptedException e)
        {
            e.toString();
        }

        // When availableNumbers is empty nothing is generated, and savedCombinations and
        // lastResult keep their previous values.
        if (availableNumbers.size() != 0)
        {
            // For each number from 1 to 45, the include flag wins: the number goes into
            // forcedNumbers and leaves both pools, even if it is also flagged excluded.
            // remove(Object) drops only the first matching entry.
            for (int i = 0; i < 45; i++)
            {
                if ((Integer) includedNumbers.get(i) == 1)
                {
                    // 포함 번호는 조합에 항상 들어가므로 후보에서 뺀다
                    forcedNumbers.add(i + 1);
                    availableNumbers.remove(String.valueOf(i + 1));
                    secondPool.remove(String.valueOf(i + 1));
                } else if ((Integer) excludedNumbers.get(i) == 0)
                {
                    // 포함도 제외도 아닌 번호
                    starterCombo.add(String.valueOf(i + 1));
                }

                // Excluded numbers leave both pools, and the else-if above keeps them out of
                // starterCombo.
                if ((Integer) excludedNumbers.get(i) == 1)
                {
                    availableNumbers.remove(String.valueOf(i + 1));
                    secondPool.remove(String.valueOf(i + 1));
                }
            }

            int setsGenerated = 0;
            // Rounds run only while starterCombo can cover the seats left after the forced
            // numbers. With 2 included numbers it needs at least 4 entries; with fewer, no round
            // runs and nothing is saved.
            for (int i = 0; i < roundCount && starterCombo.size() >= 6 - forcedNumbers.size(); i++)
            {
                for (int j = 0; j < setsPerRound; j++)
                {
                    // Each attempt starts from the forced numbers, so every candidate holds all of
                    // the included numbers.
                    myCombo.clear();
                    myCombo.addAll(forcedNumbers);

                    final int rangeHigh = availableNumbers.size() - 1;

                    // The k bound and the size check together add min(pool size, 6 − forced)
                    // numbers. With 2 forced and 10 available, 4 are added and nothing is left for
                    // starterCombo. With 1 forced and 2 available, both are added and starterCombo
                    // fills the other 3.
                    for (int k = 0; k < availableNumbers.size() && myCombo.size() != 6; k++)
                    {
                        boolean isNumberAdded = false;

                        // Redraws until a number not yet in myCombo comes up, so no value is added
                        // twice. The loop ends only once such a pool entry is picked.
                        while (isNumberAdded == false)
                        {
                            // (int) (Math.random() * (rangeHigh + 1)) gives an index from 0 to
                            // rangeHigh inclusive. With 10 entries, rangeHigh is 9 and every index
                            // 0 to 9 is equally likely.
                            final int number = Integer.parseInt((String) availableNumbers.get((int) (Math.random() * (rangeHigh + 1))));
                            if ((myCombo.contains(number) == false))
                            {
                                myCombo.add(number);
                                isNumberAdded = true;
                            }
                        }
                    }

                    // 남은 자리는 포함도 제외도 아닌 번호로 채운다
                    final int requiredCount = 6 - myCombo.size();
                    // starterCombo also holds numbers that are in availableNumbers, and the
                    // contains check keeps all six distinct.
                    final int rangeHigh2 = starterCombo.size() - 1;

                    for (int k = 0; k < requiredCount; k++)
                    {
                        boolean isNumberAdded = false;

                        while (isNumberAdded == false)
                        {
                            final int number = Integer.parseInt((String) starterCombo.get((int) (Math.random() * (rangeHigh2 + 1))));
                            if ((myCombo.contains(number) == false))
                            {
                                myCombo.add(number);
                                isNumberAdded = true;
                            }
                        }
                    }

                    // Sorting into ascending order is what the head and tail sums and the
                    // adjacency counts rely on. Example 3, 8, 15, 22, 31, 40: total 119, head 3 +
                    // 8 + 15 = 26, tail 22 + 31 + 40 = 93.
                    Collections.sort(myCombo);
                    final int sumFirstOnly = (Integer) myCombo.get(0);
                    final int sumFirstToIndex1 = (Integer) myCombo.get(1) + sumFirstOnly;
                    final int sumFirstToIndex2 = (Integer) myCombo.get(2) + sumFirstToIndex1;
                    final int sumFirstToIndex3 = (Integer) myCombo.get(3) + sumFirstToIndex2;
                    final int sumFirstToIndex4 = (Integer) myCombo.get(4) + sumFirstToIndex3;
                    final int sumAllValues = (Integer) myCombo.get(5) + sumFirstToIndex4;

                    final int sumFirstThreeValues = (Integer) myCombo.get(0) + (Integer) myCombo.get(1) + (Integer) myCombo.get(2);
                    final int sumLastThreeValues = (Integer) myCombo.get(3) + (Integer) myCombo.get(4) + (Integer) myCombo.get(5);

                    // 십의 자리 합
                    final int sumOfTensDigitsFromIndex1 = (Integer) myCombo.get(0) / 10;
                    // The chain starts from the first value divided by 10 and passes each running
                    // total, with the next value, to CursorUtil.addQuotient. Only the sixth result
                    // is tested, against tensDigitSumMin and tensDigitSumMax.
                    final int sumOfTensDigitsFromIndex2 = CursorUtil.addQuotient((Integer) myCombo.get(1), 10, sumOfTensDigitsFromIndex1);
                    final int sumOfTensDigitsFromIndex3 = CursorUtil.addQuotient((Integer) myCombo.get(2), 10, sumOfTensDigitsFromIndex2);
                    final int sumOfTensDigitsFromIndex4 = CursorUtil.addQuotient((Integer) myCombo.get(3), 10, sumOfTensDigitsFromIndex3);
                    final int sumOfTensDigitsFromIndex5 = CursorUtil.addQuotient((Integer) myCombo.get(4), 10, sumOfTensDigitsFromIndex4);
                    final int sumOfTensDigitsFromIndex6 = CursorUtil.addQuotient((Integer) myCombo.get(5), 10, sumOfTensDigitsFromIndex5);

                    // 일의 자리 합
                    final int sumOfOnesDigitsFromIndex1 = (Integer) myCombo.get(0) % 10;
                    // Same chain with % 10 and CursorUtil.addRemainder. Only the sixth result is
                    // tested, against onesDigitSumMin and onesDigitSumMax.
                    final int sumOfOnesDigitsFromIndex2 = CursorUtil.addRemainder((Integer) myCombo.get(1), 10, sumOfOnesDigitsFromIndex1);
                    final int sumOfOnesDigitsFromIndex3 = CursorUtil.addRemainder((Integer) myCombo.get(2), 10, sumOfOnesDigitsFromIndex2);
                    final int sumOfOnesDigitsFromIndex4 = CursorUtil.addRemainder((Integer) myCombo.get(3), 10, sumOfOnesDigitsFromIndex3);
                    final int sumOfOnesDigitsFromIndex5 = CursorUtil.addRemainder((Integer) myCombo.get(4), 10, sumOfOnesDigitsFromIndex4);
                    final int sumOfOnesDigitsFromIndex6 = CursorUtil.addRemainder((Integer) myCombo.get(5), 10, sumOfOnesDigitsFromIndex5);

                    // % 2 == 1 marks the odd values, since all values are positive. 3, 8, 15, 22,
                    // 31, 40 has three: 3, 15 and 31.
                    final int totalOddNumbers = (((Integer) myCombo.get(0)) % 2 == 1 ? 1 : 0) + (((Integer) myCombo.get(1)) % 2 == 1 ? 1 : 0) +
                            (((Integer) myCombo.get(2)) % 2 == 1 ? 1 : 0) + (((Integer) myCombo.get(3)) % 2 == 1 ? 1 : 0) + (((Integer) myCombo.get(4)) % 2 == 1 ? 1 : 0) +
                            (((Integer) myCombo.get(5)) % 2 == 1 ? 1 : 0);
                    int totalPrimeNumbers = 0;

                    // The == compares Integer objects. Boxing values from -128 to 127 gives shared
                    // instances, so for 1 to 45 this matches by value. In the example, 3 and 31
                    // are prime, for a count of 2.
                    for (int k = 0; k < primeNumbers.size(); k++)
                    {
                        totalPrimeNumbers = (myCombo.get(0) == primeNumbers.get(k)) ? (totalPrimeNumbers + 1) : totalPrimeNumbers;
                        totalPrimeNumbers = (myCombo.get(1) == primeNumbers.get(k)) ? (totalPrimeNumbers + 1) : totalPrimeNumbers;
                        totalPrimeNumbers = (myCombo.get(2) == primeNumbers.get(k)) ? (totalPrimeNumbers + 1) : totalPrimeNumbers;
                        totalPrimeNumbers = (myCombo.get(3) == primeNumbers.get(k)) ? (totalPrimeNumbers + 1) : totalPrimeNumbers;
                        totalPrimeNumbers = (myCombo.get(4) == primeNumbers.get(k)) ? (totalPrimeNumbers + 1) : totalPrimeNumbers;
                        totalPrimeNumbers = (myCombo.get(5) == primeNumbers.get(k)) ? (totalPrimeNumbers + 1) : totalPrimeNumbers;
                    }

                    // Counts values of 23 or more. In the example, 31 and 40 count and 22 does
                    // not, giving 2.
                    int highNumbersCount = 0;
                    for (int k = 0; k < 6; k++)
                    {
                        highNumbersCount = ((Integer) myCombo.get(k) >= 23) ? (highNumbersCount + 1) : highNumbersCount;
                    }

                    // Counts every pair of a frequentNumbers entry and a combination value that
                    // are equal under ==, so an entry listed twice counts twice.
                    int totalFrequentNumbers = 0;
                    for (int k = 0; k < frequentNumbers.size(); k++)
                    {
                        for (int l = 0; l < 6; l++)
                        {
                            totalFrequentNumbers = (frequentNumbers.get(k) == myCombo.get(l)) ? (totalFrequentNumbers + 1) :
                                    totalFrequentNumbers;
                        }
                    }

                    // Counts the secondPool entries found in the combination; this is the value
                    // bounded by excludeCountMin and excludeCountMax.
                    int alreadyIncludedCount = 0;
                    for (int k = 0; k < secondPool.size(); k++)
                    {
                        alreadyIncludedCount += (myCombo.contains(Integer.parseInt((String) secondPool.get(k)))) ? 1 : 0;
                    }

                    // 연속된 두 번호의 개수
                    int adjacentPairCount = ((Integer) myCombo.get(0) + 1 == (Integer) myCombo.get(1)) ? 1 : 0;
                    // In sorted order, neighbours differ by one when they are consecutive. 4, 5,
                    // 6, 20, 21, 33 has the pairs (4,5), (5,6) and (20,21), a count of 3.
                    adjacentPairCount = ((Integer) myCombo.get(1) + 1 == (Integer) myCombo.get(2)) ? (adjacentPairCount + 1) : adjacentPairCount;
                    adjacentPairCount = ((Integer) myCombo.get(2) + 1 == (Integer) myCombo.get(3)) ? (adjacentPairCount + 1) : adjacentPairCount;
                    adjacentPairCount = ((Integer) myCombo.get(3) + 1 == (Integer) myCombo.get(4)) ? (adjacentPairCount + 1) : adjacentPairCount;
                    adjacentPairCount = ((Integer) myCombo.get(4) + 1 == (Integer) myCombo.get(5)) ? (adjacentPairCount + 1) : adjacentPairCount;

                    // A candidate goes on to the other checks when adjacentPairMin is "0", or when
                    // its pair count is below adjacentPairMin or above adjacentPairMax. With min 1
                    // and max 2, a count of 3 goes on, while a count of 1 sends the loop to the
                    // next attempt.
                    if (Integer.parseInt(adjacentPairMin) == 0 || Integer.parseInt(adjacentPairMin) > adjacentPairCount ||
                            Integer.parseInt(adjacentPairMax) < adjacentPairCount)
                    {
                        // 연속된 세 번호의 개수
                        int adjacentTripleCount = (((Integer) myCombo.get(0) + 1 == (Integer) myCombo.get(1)) && ((Integer) myCombo.get(1) + 1 ==
                                (Integer) myCombo.get(2))) ? 1 : 0;
                        // Triples may overlap: 4, 5, 6, 7 counts (4,5,6) and (5,6,7) for 2, while
                        // 4, 5, 6, 20, 21, 33 counts 1.
                        adjacentTripleCount = (((Integer) myCombo.get(1) + 1 == (Integer) myCombo.get(2)) && ((Integer) myCombo.get(2) + 1 ==
                                (Integer) myCombo.get(3))) ? (adjacentTripleCount + 1) : adjacentTripleCount;
                        adjacentTripleCount = (((Integer) myCombo.get(2) + 1 == (Integer) myCombo.get(3)) && ((Integer) myCombo.get(3) + 1 ==
                                (Integer) myCombo.get(4))) ? (adjacentTripleCount + 1) : adjacentTripleCount;
                        adjacentTripleCount = (((Integer) myCombo.get(3) + 1 == (Integer) myCombo.get(4)) && ((Integer) myCombo.get(4) + 1 ==
                                (Integer) myCombo.get(5))) ? (adjacentTripleCount + 1) : adjacentTripleCount;

                        // Triples follow the same rule as pairs, and every other value must lie in
                        // its inclusive min/max range. highCountFilter -1 skips the high test; any
                        // other value, 0 included, needs the count to equal it. && stops at the
                        // first failing test, so a bad later string only throws once the earlier
                        // tests pass.
                        if ((Integer.parseInt(adjacentTripleMin) == 0 || Integer.parseInt(adjacentTripleMin) > adjacentTripleCount ||
                                Integer.parseInt(adjacentTripleMax) < adjacentTripleCount) && (sumAllValues >= Integer.parseInt(sumMin) &&
                                sumAllValues <= Integer.parseInt(sumMax)) && (sumFirstThreeValues >= Integer.parseInt(headSumMin) &&
                                sumFirstThreeValues <= Integer.parseInt(headSumMax)) && (sumLastThreeValues >= Integer.parseInt(tailSumMin) &&
                                sumLastThreeValues <= Integer.parseInt(tailSumMax)) && (sumOfTensDigitsFromIndex6 >= Integer.parseInt(tensDigitSumMin) &&
                                sumOfTensDigitsFromIndex6 <= Integer.parseInt(tensDigitSumMax)) && (sumOfOnesDigitsFromIndex6 >=
                                Integer.parseInt(onesDigitSumMin) && sumOfOnesDigitsFromIndex6 <= Integer.parseInt(onesDigitSumMax)) &&
                                (totalOddNumbers >= Integer.parseInt(oddCountMin) && totalOddNumbers <= Integer.parseInt(oddCountMax)) &&
                                (totalPrimeNumbers >= Integer.parseInt(primeCountMin) && totalPrimeNumbers <= Integer.parseInt(primeCountMax)) &&
                                (totalFrequentNumbers >= Integer.parseInt(frequentMin) && totalFrequentNumbers <= Integer.parseInt(frequentMax)) &&
                                (alreadyIncludedCount >= Integer.parseInt(excludeCountMin) && alreadyIncludedCount <= Integer.parseInt
                                        (excludeCountMax)) && (highCountFilter == -1 || (highCountFilter != 0 ? highNumbersCount ==
                                highCountFilter : highNumbersCount == 0)))
                        {
                            // This "a, b, c, d, e, f" text in ascending order is the form used
                            // both for the duplicate check and for storage.
                            lastResult = myCombo.get(0) + ", " + myCombo.get(1) + ", " + myCombo.get(2) + ", " + myCombo.get(3) + ", " +
                                    myCombo.get(4) + ", " + myCombo.get(5);

                            // 이미 저장된 조합과 같으면 버린다
                            for (int k = 0; k < savedCombinations.size(); k++)
                            {
                                // Once a match blanks lastResult, later comparisons of "" against
                                // six-number strings cannot match, so it stays blank and the
                                // candidate is dropped.
                                lastResult = (lastResult.equals(savedCombinations.get(k))) ? "" : lastResult;
                            }

                            if (!lastResult.equals(""))
                            {
                                // set overwrites slot setsGenerated, so the list must already
                                // reach that index. Entries past the last accepted set keep
                                // whatever they held before.
                                savedCombinations.set(setsGenerated, lastResult);
                                setsGenerated++;
                                // The break only leaves the setsPerRound loop, so the next round
                                // begins. A round whose attempts all fail or duplicate adds
                                // nothing, and setsGenerated stays the same.
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /*
     *  최근 회차 번호(secondPool)에서 정해진 개수를 뽑아 조합을 생성
     */
    public final void generateWithPreselected()
    {
        // Same roles as in generateFilteredSets. Here secondPool also serves as a third source of
        // numbers.
        final ArrayList forcedNumbers = new ArrayList<Integer>();
        final ArrayList starterCombo = new ArrayList<String>();
        final ArrayList myCombo = new ArrayList<Integer>();

        // 이전 저장 값 모두 지우기
        availableNumbers.clear();

        // Unlike generateFilteredSets, secondPool is only cleared, and worker kind 3 only started,
        // when worker kind 0 left availableNumbers non-empty.
        firstThread = new Thread(new LottoWorker(this, 0));
        firstThread.start();
        try
        {
            firstThread.join();
        } catch (InterruptedException e)
        {
            e.toString();
        }

        if (availableNumbers.size() != 0)
        {
            secondPool.clear();
            secondThread = new Thread(new LottoWorker(this, 3));
            secondThread.start();
            try
            {
                secondThread.join();
            } catch (InterruptedException e)
            {
                e.toString();
            }

            // When secondPool ends empty nothing is generated and no fail message is set.
            if (secondPool.size() != 0)
            {
                int howManyFromSecondPool = 0;
                for (int i = 0; i < 45; i++)
                {
                    if ((Integer) includedNumbers.get(i) == 1)
                    {
                        forcedNumbers.add(i + 1);
                        // remove(Object) returns true when it found the entry. So
                        // howManyFromSecondPool counts the included numbers that were in
                        // secondPool, and these count toward that pool's share.
                        howManyFromSecondPool += secondPool.remove(String.valueOf(i + 1)) ? 1 : 0;
                        availableNumbers.remove(String.valueOf(i + 1));
                    } else if ((Integer) excludedNumbers.get(i) == 0)
                    {
                        starterCombo.add(String.valueOf(i + 1));
                    }

                    if ((Integer) excludedNumbers.get(i) == 1)
                    {
                        secondPool.remove(String.valueOf(i + 1));
                        availableNumbers.remove(String.valueOf(i + 1));
                    }
                }

                // secondPool 번호는 다른 후보 목록에서 뺀다
                for (int i = 0; i < secondPool.size(); i++)
                {
                    // Included numbers were already removed above, so this adds only when
                    // secondPool held the same number twice.
                    howManyFromSecondPool += (forcedNumbers.contains(Integer.parseInt((String) secondPool.get(i)))) ? 1 : 0;
                    // Taking the pool numbers out of starterCombo and availableNumbers means a
                    // pool number enters a combination only as a forced number or through the
                    // secondPool draw below.
                    starterCombo.remove(secondPool.get(i));
                    availableNumbers.remove(secondPool.get(i));
                }

                // secondPool 에서 뽑아야 하는 개수
                final int remainingAmountRequired = 6 - Integer.parseInt(preselectedCount) - howManyFromSecondPool;

                // Fails when more secondPool numbers are needed than six allow, or when forced
                // numbers plus the secondPool draws pass six. For example, 3 forced with
                // preselectedCount "2" and nothing from secondPool needs 4 draws, and 3 + 4 = 7
                // fails. It also fails when secondPool holds fewer numbers than the draws need.
                if (remainingAmountRequired < 0 || forcedNumbers.size() + remainingAmountRequired > 6
                        || secondPool.size() < remainingAmountRequired)
                {
                    // "fail" tells the caller no sets were made this call, and savedCombinations
                    // is left untouched.
                    lastResult = "fail";
                    failMessage = "포함 번호가 미출현 개수(최근5회)\n조건에 맞지 않습니다.";
                } else
                {
                    int setsGenerated = 0;
                    // Each combination ends with howManyFromSecondPool + remainingAmountRequired =
                    // 6 − preselectedCount pool numbers. With "4" and one included pool number,
                    // remaining is 1, so there are 2 pool numbers (1 forced, 1 drawn) and 4
                    // others. Rounds need starterCombo to cover 6 − forced − remaining seats.
                    for (int i = 0; i < roundCount && starterCombo.size() >= 6 - forcedNumbers.size() - remainingAmountRequired; i++)
                    {
                        for (int j = 0; j < setsPerRound; j++)
                        {
                            myCombo.clear();
                            myCombo.addAll(forcedNumbers);

                            // The fail test guaranteed the pool holds at least
                            // remainingAmountRequired entries. Pool numbers that were forced are
                            // already gone, so draws cannot clash with them.
                            final int rangeHigh = secondPool.size() - 1;

                            for (int k = 0; k < remainingAmountRequired; k++)
                            {
                                boolean isNumberAdded = false;

                                while (isNumberAdded == false)
                                {
                                    final int number = Integer.parseInt((String) secondPool.get((int) (Math.random() * (rangeHigh + 1))));
                                    if ((myCombo.contains(number) == false))
                                    {
                                        myCombo.add(number);
                                        isNumberAdded = true;
                                    }
                                }
                            }

                            // Next, availableNumbers, now free of pool numbers, fills toward six,
                            // and starterCombo covers any seats still open.
                            final int rangeHigh2 = availableNumbers.size() - 1;

                            for (int k = 0; k < availableNumbers.size() && myCombo.size() != 6; k++)
                            {
                                boolean isNumberAdded = false;

                                while (isNumberAdded == false)
                                {
                                    final int number = Integer.parseInt((String) availableNumbers.get((int) (Math.random() * (rangeHigh2 + 1))));
                                    if ((myCombo.contains(number) == false))
                                    {
                                        myCombo.add(number);
                                        isNumberAdded = true;
                                    }
                                }
                            }

                            // 남은 자리는 포함도 제외도 아닌 번호로 채운다
                            final int requiredCount = 6 - myCombo.size();
                            final int rangeHigh3 = starterCombo.size() - 1;

                            for (int k = 0; k < requiredCount; k++)
                            {
                                boolean isNumberAdded = false;

                                while (isNumberAdded == false)
                                {
                                    final int number = Integer.parseInt((String) starterCombo.get((int) (Math.random() * (rangeHigh3 + 1))));
                                    if ((myCombo.contains(number) == false))
                                    {
                                        myCombo.add(number);
                                        isNumberAdded = true;
                                    }
                                }
                            }

                            // From here on the checks match generateFilteredSets line for line, so
                            // a change to one filter test belongs in both methods.
                            Collections.sort(myCombo);
                            final int sumFirstOnly = (Integer) myCombo.get(0);
                            final int sumFirstToIndex1 = (Integer) myCombo.get(1) + sumFirstOnly;
                            final int sumFirstToIndex2 = (Integer) myCombo.get(2) + sumFirstToIndex1;
                            final int sumFirstToIndex3 = (Integer) myCombo.get(3) + sumFirstToIndex2;
                            final int sumFirstToIndex4 = (Integer) myCombo.get(4) + sumFirstToIndex3;
                            final int sumAllValues = (Integer) myCombo.get(5) + sumFirstToIndex4;

                            final int sumFirstThreeValues = (Integer) myCombo.get(0) + (Integer) myCombo.get(1) + (Integer) myCombo.get(2);
                            final int sumLastThreeValues = (Integer) myCombo.get(3) + (Integer) myCombo.get(4) + (Integer) myCombo.get(5);

                            // 십의 자리 합
                            final int sumOfTensDigitsFromIndex1 = (Integer) myCombo.get(0) / 10;
                            final int sumOfTensDigitsFromIndex2 = CursorUtil.addQuotient((Integer) myCombo.get(1), 10, sumOfTensDigitsFromIndex1);
                            final int sumOfTensDigitsFromIndex3 = CursorUtil.addQuotient((Integer) myCombo.get(2), 10, sumOfTensDigitsFromIndex2);
                            final int sumOfTensDigitsFromIndex4 = CursorUtil.addQuotient((Integer) myCombo.get(3), 10, sumOfTensDigitsFromIndex3);
                            final int sumOfTensDigitsFromIndex5 = CursorUtil.addQuotient((Integer) myCombo.get(4), 10, sumOfTensDigitsFromIndex4);
                            final int sumOfTensDigitsFromIndex6 = CursorUtil.addQuotient((Integer) myCombo.get(5), 10, sumOfTensDigitsFromIndex5);

                            // 일의 자리 합
                            final int sumOfOnesDigitsFromIndex1 = (Integer) myCombo.get(0) % 10;
                            final int sumOfOnesDigitsFromIndex2 = CursorUtil.addRemainder((Integer) myCombo.get(1), 10, sumOfOnesDigitsFromIndex1);
                            final int sumOfOnesDigitsFromIndex3 = CursorUtil.addRemainder((Integer) myCombo.get(2), 10, sumOfOnesDigitsFromIndex2);
                            final int sumOfOnesDigitsFromIndex4 = CursorUtil.addRemainder((Integer) myCombo.get(3), 10, sumOfOnesDigitsFromIndex3);
                            final int sumOfOnesDigitsFromIndex5 = CursorUtil.addRemainder((Integer) myCombo.get(4), 10, sumOfOnesDigitsFromIndex4);
                            final int sumOfOnesDigitsFromIndex6 = CursorUtil.addRemainder((Integer) myCombo.get(5), 10, sumOfOnesDigitsFromIndex5);

                            final int totalOddNumbers = (((Integer) myCombo.get(0)) % 2 == 1 ? 1 : 0) + (((Integer) myCombo.get(1)) % 2 == 1 ? 1 : 0) +
                                    (((Integer) myCombo.get(2)) % 2 == 1 ? 1 : 0) + (((Integer) myCombo.get(3)) % 2 == 1 ? 1 : 0) + (((Integer) myCombo.get(4)) % 2 == 1 ? 1 : 0) +
                                    (((Integer) myCombo.get(5)) % 2 == 1 ? 1 : 0);
                            int totalPrimeNumbers = 0;

                            for (int k = 0; k < primeNumbers.size(); k++)
                            {
                                totalPrimeNumbers = (myCombo.get(0) == primeNumbers.get(k)) ? (totalPrimeNumbers + 1) : totalPrimeNumbers;
                                totalPrimeNumbers = (myCombo.get(1) == primeNumbers.get(k)) ? (totalPrimeNumbers + 1) : totalPrimeNumbers;
                                totalPrimeNumbers = (myCombo.get(2) == primeNumbers.get(k)) ? (totalPrimeNumbers + 1) : totalPrimeNumbers;
                                totalPrimeNumbers = (myCombo.get(3) == primeNumbers.get(k)) ? (totalPrimeNumbers + 1) : totalPrimeNumbers;
                                totalPrimeNumbers = (myCombo.get(4) == primeNumbers.get(k)) ? (totalPrimeNumbers + 1) : totalPrimeNumbers;
                                totalPrimeNumbers = (myCombo.get(5) == primeNumbers.get(k)) ? (totalPrimeNumbers + 1) : totalPrimeNumbers;
                            }

                            int highNumbersCount = 0;
                            for (int k = 0; k < 6; k++)
                            {
                                highNumbersCount = ((Integer) myCombo.get(k) >= 23) ? (highNumbersCount + 1) : highNumbersCount;
                            }

                            int totalFrequentNumbers = 0;
                            for (int k = 0; k < frequentNumbers.size(); k++)
                            {
                                for (int l = 0; l < 6; l++)
                                {
                                    totalFrequentNumbers = (frequentNumbers.get(k) == myCombo.get(l)) ? (totalFrequentNumbers + 1) :
                                            totalFrequentNumbers;
                                }
                            }

                            // availableNumbers and starterCombo hold no pool numbers, and included
                            // ones left the pool. So with distinct secondPool entries this count
                            // always equals remainingAmountRequired, and excludeCountMin/Max pass
                            // either every candidate or none.
                            int alreadyIncludedCount = 0;
                            for (int k = 0; k < secondPool.size(); k++)
                            {
                                alreadyIncludedCount += (myCombo.contains(Integer.parseInt((String) secondPool.get(k)))) ? 1 : 0;
                            }

                            // 연속된 두 번호의 개수
                            int adjacentPairCount = (((Integer) myCombo.get(0) + 1 == (Integer) myCombo.get(1)) ? 1 : 0);
                            adjacentPairCount = (((Integer) myCombo.get(1) + 1 == (Integer) myCombo.get(2)) ? (adjacentPairCount + 1) : adjacentPairCount);
                            adjacentPairCount = (((Integer) myCombo.get(2) + 1 == (Integer) myCombo.get(3)) ? (adjacentPairCount + 1) : adjacentPairCount);
                            adjacentPairCount = (((Integer) myCombo.get(3) + 1 == (Integer) myCombo.get(4)) ? (adjacentPairCount + 1) : adjacentPairCount);
                            adjacentPairCount = (((Integer) myCombo.get(4) + 1 == (Integer) myCombo.get(5)) ? (adjacentPairCount + 1) : adjacentPairCount);

                            // Same pair rule as generateFilteredSets: "0" as the minimum, or a
                            // count outside the range, lets the candidate go on.
                            if (Integer.parseInt(adjacentPairMin) == 0 || Integer.parseInt(adjacentPairMin) > adjacentPairCount || Integer.parseInt
                                    (adjacentPairMax) < adjacentPairCount)
                            {
                                // 연속된 세 번호의 개수
                                int adjacentTripleCount = (((Integer) myCombo.get(0) + 1 == (Integer) myCombo.get(1)) && ((Integer) myCombo.get(1) + 1 ==
                                        (Integer) myCombo.get(2))) ? 1 : 0;
                                adjacentTripleCount = (((Integer) myCombo.get(1) + 1 == (Integer) myCombo.get(2)) && ((Integer) myCombo.get(2) + 1 ==
                                        (Integer) myCombo.get(3))) ? (adjacentTripleCount + 1) : adjacentTripleCount;
                                adjacentTripleCount = (((Integer) myCombo.get(2) + 1 == (Integer) myCombo.get(3)) && ((Integer) myCombo.get(3) + 1 ==
                                        (Integer) myCombo.get(4))) ? (adjacentTripleCount + 1) : adjacentTripleCount;
                                adjacentTripleCount = (((Integer) myCombo.get(3) + 1 == (Integer) myCombo.get(4)) && ((Integer) myCombo.get(4) + 1 ==
                                        (Integer) myCombo.get(5))) ? (adjacentTripleCount + 1) : adjacentTripleCount;

                                // Same chain of checks as in generateFilteredSets; && stops
                                // parsing at the first test that fails.
                                if ((Integer.parseInt(adjacentTripleMin) == 0 || Integer.parseInt(adjacentTripleMin) > adjacentTripleCount ||
                                        Integer.parseInt(adjacentTripleMax) < adjacentTripleCount) && (sumAllValues >= Integer.parseInt(sumMin) &&
                                        sumAllValues <= Integer.parseInt(sumMax)) && (sumFirstThreeValues >= Integer.parseInt(headSumMin) &&
                                        sumFirstThreeValues <= Integer.parseInt(headSumMax)) && (sumLastThreeValues >= Integer.parseInt(tailSumMin) &&
                                        sumLastThreeValues <= Integer.parseInt(tailSumMax)) && (sumOfTensDigitsFromIndex6 >= Integer.parseInt
                                        (tensDigitSumMin) && sumOfTensDigitsFromIndex6 <= Integer.parseInt(tensDigitSumMax)) && (sumOfOnesDigitsFromIndex6 >=
                                        Integer.parseInt(onesDigitSumMin) && sumOfOnesDigitsFromIndex6 <= Integer.parseInt(onesDigitSumMax)) &&
                                        (totalOddNumbers >= Integer.parseInt(oddCountMin) && totalOddNumbers <= Integer.parseInt(oddCountMax)) &&
                                        (totalPrimeNumbers >= Integer.parseInt(primeCountMin) && totalPrimeNumbers <= Integer.parseInt(primeCountMax)) &&
                                        (totalFrequentNumbers >= Integer.parseInt(frequentMin) && totalFrequentNumbers <= Integer.parseInt(frequentMax)) &&
                                        (alreadyIncludedCount >= Integer.parseInt(excludeCountMin) && alreadyIncludedCount <= Integer.parseInt
                                                (excludeCountMax)) && (highCountFilter == -1 || (highCountFilter != 0 ? highNumbersCount ==
                                        highCountFilter : highNumbersCount == 0)))
                                {
                                    lastResult = myCombo.get(0) + ", " + myCombo.get(1) + ", " + myCombo.get(2) + ", " + myCombo.get(3) + ", " +
                                            myCombo.get(4) + ", " + myCombo.get(5);

                                    // 이미 저장된 조합과 같으면 버린다
                                    for (int k = 0; k < savedCombinations.size(); k++)
                                    {
                                        lastResult = (lastResult.equals(savedCombinations.get(k))) ? "" : lastResult;
                                    }

                                    if (!lastResult.equals(""))
                                    {
                                        // set writes at index setsGenerated, so savedCombinations
                                        // must already be long enough, as in generateFilteredSets.
                                        savedCombinations.set(setsGenerated, lastResult);
                                        setsGenerated++;
                                        // Leaves only the setsPerRound loop, so each round adds at
                                        // most one combination.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // 리소스 문자열들을 이어 붙여 하나의 문자열을 만든다
    public final String buildPrefKey()
    {
        // Joins string resources in a fixed order through TextBuilder, with the literal "0" passed
        // to join. The result depends only on those resources and TextBuilder. getString needs the
        // fragment attached, or androidx throws IllegalStateException.
        return TextBuilder.join(TextBuilder.start(TextBuilder.start(getString(2131689526) + getString(2131689514) + getString(2131689514) + getString(2131689509) + getString(2131689642))
                .append(getString(2131689643)).append(getString(2131689643)).append(getString(2131689531)).append(getString(2131689544))
                .append(getString(2131689654)).append(getString(2131689531)).toString()).append(getString(2131689565)).append(getString(2131689654))
                .append(getString(2131689536)).append(getString(2131689572)).append(getString(2131689654)).append(getString(2131689573)).toString(),
                "0").append(getString(2131689642)).append(getString(2131689573)).append(getString(2131689545)).append(getString(2131689572))
                .append(getString(2131689643)).toString();
    }

    /**
     * requestCode and data are ignored; only resultCode picks a branch, and any code other than 1
     * or 2 does nothing.
     */
    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        switch (resultCode)
        {
            case 1:
                // The reload must come before the two renders, because they draw from the flags it
                // sets.
                loadSavedNumbers();
                renderIncludedNumbers();
                renderExcludedNumbers();
                break;
            // resultCode 2 marks the activity initialized and moves its pager to page index 3.
            // getActivity() must be a MainActivity, or the cast throws ClassCastException.
            case 2:
                ((MainActivity) getActivity()).initialized = true;
                ((MainActivity) getActivity()).pager.setCurrentItem(3);
                break;
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState)
    {
        // Adds nothing beyond the framework's own onCreate; all setup happens in onCreateView.
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup parent, final Bundle savedInstanceState)
    {
        // One boxed 0 fills all 90 slots. The lists hold Integer values, read back with (Integer)
        // casts.
        final Integer defaultValue = 0;
        // Inflated with attachToRoot false; the view is returned at the end and the framework
        // attaches it.
        rootLayout = (RelativeLayout) layoutInflater.inflate(2131492944, parent, false);
        // Stored in a static field, so the renderers called later, here and from onActivityResult,
        // use this fragment's context.
        appContext = getContext();

        // 번호 목록을 0으로 채우고, 1~45 중 소수를 모은다
        // Each onCreateView starts the lists afresh; loadSavedNumbers below puts the flags back.
        includedNumbers.clear();
        // The lists are static and final, so they are emptied rather than replaced, and any other
        // code holding them sees the reset.
        excludedNumbers.clear();
        primeNumbers.clear();
        for (int i = 0; i < 45; i++)
        {
            includedNumbers.add(defaultValue);
            excludedNumbers.add(defaultValue);

            // 자기 자신을 뺀 약수가 1 하나뿐이면 소수
            int primeCandidateDivCounter = 0;
            // Counts the divisors of n = i + 1 from 1 to n / 2; for a prime, only 1 is found. n =
            // 2 checks j = 1 alone and is prime, n = 9 finds 1 and 3 and is not, and n = 1 checks
            // nothing, counts 0 and is left out.
            for (int j = 1; j < ((i + 1) / 2) + 1; j++)
            {
                if ((i + 1) % j == 0)
                {
                    primeCandidateDivCounter++;
                }
            }

            if (primeCandidateDivCounter == 1)
            {
                primeNumbers.add(i + 1);
            }
        }

        // Needs the 45 entries the loop above adds, and non-null strings on MainActivity.instance.
        loadSavedNumbers();

        // Looks up the platform dimen by name. When it is missing the id is 0, and the status bar
        // is taken as 0 pixels.
        final int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        final int statusBarHeight = resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;

        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        // Example: heightPixels 2340 with a 63 pixel status bar leaves 2277, so unitHeight is
        // 22.77 and an 8% row is (int) 182.16 = 182 pixels.
        final int usableHeight = dm.heightPixels - statusBarHeight;
        unitWidth = screenWidth / 100.0;
        unitHeight = usableHeight / 100.0;

        // 2.5% of the width, 27 pixels at 1080 wide, used as the horizontal padding of the section
        // labels.
        final int commonMargin = (int) (unitWidth * 2.5);

        // This params object is later set on two more spacer TextViews, so all three share one
        // object and one height of 6% of usable height.
        ViewGroup.LayoutParams spaceParams = ((TextView) rootLayout.findViewById(2131296900)).getLayoutParams();
        spaceParams.height = (int) (unitHeight * 6.0);

        ImageView imageView = (ImageView) rootLayout.findViewById(2131296610);
        ViewGroup.LayoutParams imageParams = imageView.getLayoutParams();
        // Width is 9.5% of the screen plus 6 dp of padding, and height is 0.546 of the unpadded
        // width. At 1080 wide and density 3 that is 102 + 18 = 120 by (int) 56.02 = 56 pixels. The
        // later ImageViews reuse this same object.
        final double imageWidth = unitWidth * 9.5;
        final int imagePadding = (int) (dm.density * 6.0F);
        imageParams.width = (int) imageWidth + imagePadding;
        imageParams.height = (int) (imageWidth * 0.546);
        imageView.setPadding(imagePadding, 0, 0, 0);

        TextView textView = (TextView) rootLayout.findViewById(2131296831);
        ViewGroup.LayoutParams titleParams = textView.getLayoutParams();
        // titleParams is also given to later section titles, so all of them share one 8% height.
        titleParams.height = (int) (unitHeight * 8.0);
        textView.setPadding(commonMargin, 0, commonMargin, 0);

        ImageButton helpButton = (ImageButton) rootLayout.findViewById(2131296645);
        ViewGroup.LayoutParams helpParams = helpButton.getLayoutParams();
        // Help buttons are 6% of the width wide and 1.0089 times that tall: 64 by (int) 65.38 = 65
        // pixels at 1080 wide.
        double helpSize = unitWidth * 6.0;
        helpParams.width = (int) helpSize;
        helpParams.height = (int) (helpSize * 1.0089);
        helpButton.setLayoutParams(helpParams);
        // The ClickActionListener codes 0 to 29 each appear once in this method, so a listener's
        // code identifies the view it is set on.
        helpButton.setOnClickListener(new ClickActionListener(this, 5));

        spinner1 = (Spinner) rootLayout.findViewById(2131296740);
        ViewGroup.LayoutParams spinnerParams = spinner1.getLayoutParams();
        // 48% by 8%, which is 518 by 182 pixels for 1080 wide and 2277 usable; spinner2 to
        // spinner9 get this same object.
        spinnerParams.width = (int) (unitWidth * 48.0);
        spinnerParams.height = (int) (unitHeight * 8.0);
        String[] spinnerItems = getResources().getStringArray(2130903044);
        // Each spinner gets a new adapter over its own string array, passing 0 as the last
        // argument every time.
        StyledSpinnerAdapter adapter = new StyledSpinnerAdapter(appContext, spinnerItems, 0);
        spinner1.setAdapter(adapter);

        ((TextView) rootLayout.findViewById(2131296789)).setLayoutParams(spaceParams);

        textView = (TextView) rootLayout.findViewById(2131296790);
        ViewGroup.LayoutParams rowTextParams = textView.getLayoutParams();
        rowTextParams.height = (int) (unitHeight * 8.0);
        textView.setLayoutParams(rowTextParams);
        textView.setPadding(commonMargin, 0, commonMargin, 0);

        helpButton = (ImageButton) rootLayout.findViewById(2131296646);
        // circleParams is also set on the help button of the next row, so changing one changes
        // both.
        ViewGroup.LayoutParams circleParams = helpButton.getLayoutParams();
        helpSize = unitWidth * 6.0;
        circleParams.width = (int) helpSize;
        circleParams.height = (int) (helpSize * 1.0089);
        helpButton.setLayoutParams(circleParams);
        helpButton.setOnClickListener(new ClickActionListener(this, 11));

        checkBox1 = (CheckBox) rootLayout.findViewById(2131296393);
        ViewGroup.LayoutParams checkParams = checkBox1.getLayoutParams();
        // A square check box 7% of the width, (int) 75.6 = 75 pixels at 1080 wide; checkBox2
        // shares this object.
        checkParams.height = checkParams.width = (int) (unitWidth * 7.0);
        checkBox1.setButtonDrawable(2131230840);
        // ResetClickListener takes 0 and 4 for the two check boxes and 1 and 2 for the include and
        // exclude reset buttons; the last bottom button uses its two-button form.
        checkBox1.setOnClickListener(new ResetClickListener(0));

        imageView = (ImageView) rootLayout.findViewById(2131296600);
        imageView.setLayoutParams(imageParams);
        imageView.setPadding((int) (dm.density * 6.0F), 0, 0, 0);

        textView = (TextView) rootLayout.findViewById(2131296791);
        textView.setLayoutParams(rowTextParams);
        textView.setPadding(commonMargin, 0, commonMargin, 0);

        helpButton = (ImageButton) rootLayout.findViewById(2131296657);
        helpButton.setLayoutParams(circleParams);
        helpButton.setOnClickListener(new ClickActionListener(this, 27));

        checkBox2 = (CheckBox) rootLayout.findViewById(2131296394);
        checkBox2.setLayoutParams(checkParams);
        checkBox2.setButtonDrawable(2131230840);
        checkBox2.setOnClickListener(new ResetClickListener(4));

        ((TextView) rootLayout.findViewById(2131296838)).setLayoutParams(spaceParams);

        textView = (TextView) rootLayout.findViewById(2131296779);
        ViewGroup.LayoutParams textParams = textView.getLayoutParams();
        textParams.height = (int) (unitHeight * 8.0);
        textView.setLayoutParams(textParams);
        textView.setPadding(commonMargin, 0, commonMargin, 0);

        helpButton = (ImageButton) rootLayout.findViewById(2131296665);
        helpParams = helpButton.getLayoutParams();
        helpSize = unitWidth * 6.0;
        helpParams.width = (int) helpSize;
        helpParams.height = (int) (helpSize * 1.0089);
        helpButton.setLayoutParams(helpParams);
        helpButton.setOnClickListener(new ClickActionListener(this, 29));

        spinner2 = (Spinner) rootLayout.findViewById(2131296739);
        spinner2.setLayoutParams(spinnerParams);
        spinnerItems = getResources().getStringArray(2130903042);
        adapter = new StyledSpinnerAdapter(appContext, spinnerItems, 0);
        spinner2.setAdapter(adapter);

        textView = (TextView) rootLayout.findViewById(2131296897);
        textParams = textView.getLayoutParams();
        textParams.height = (int) (unitHeight * 8.0);
        textView.setLayoutParams(textParams);
        textView.setPadding(commonMargin, 0, commonMargin, 0);

        helpButton = (ImageButton) rootLayout.findViewById(2131296666);
        helpParams = helpButton.getLayoutParams();
        helpSize = unitWidth * 6.0;
        helpParams.width = (int) helpSize;
        helpParams.height = (int) (helpSize * 1.0089);
        helpButton.setLayoutParams(helpParams);
        // QuestionPopupLauncher indices 0, 1 and 2 go to three help buttons in a row, while all
        // other help buttons use ClickActionListener.
        helpButton.setOnClickListener(new QuestionPopupLauncher(this, 0));

        spinner3 = (Spinner) rootLayout.findViewById(2131296746);
        spinner3.setLayoutParams(spinnerParams);
        spinnerItems = getResources().getStringArray(2130903043);
        adapter = new StyledSpinnerAdapter(appContext, spinnerItems, 0);
        spinner3.setAdapter(adapter);

        imageView = (ImageView) rootLayout.findViewById(2131296612);
        imageView.setLayoutParams(imageParams);
        imageView.setPadding((int) (dm.density * 6.0F), 0, 0, 0);

        textView = (TextView) rootLayout.findViewById(2131296823);
        textView.setLayoutParams(titleParams);
        textView.setPadding(commonMargin, 0, commonMargin, 0);

        helpButton = (ImageButton) rootLayout.findViewById(2131296668);
        helpParams = helpButton.getLayoutParams();
        helpSize = unitWidth * 6.0;
        helpParams.width = (int) helpSize;
        helpParams.height = (int) (helpSize * 1.0089);
        helpButton.setLayoutParams(helpParams);
        helpButton.setOnClickListener(new QuestionPopupLauncher(this, 1));

        spinner4 = (Spinner) rootLayout.findViewById(2131296738);
        spinner4.setLayoutParams(spinnerParams);
        spinnerItems = getResources().getStringArray(2130903041);
        adapter = new StyledSpinnerAdapter(appContext, spinnerItems, 0);
        spinner4.setAdapter(adapter);

        textView = (TextView) rootLayout.findViewById(2131296783);
        ViewGroup.LayoutParams labelParams = textView.getLayoutParams();
        // Labels next to the seek bars are 28% wide, 302 pixels at 1080. This object is shared by
        // the labels of the first eight bars, and the later ones set the same sizes on their own
        // params.
        labelParams.width = (int) (unitWidth * 28.0);
        labelParams.height = (int) (unitHeight * 8.0);
        textView.setLayoutParams(labelParams);
        textView.setPadding(commonMargin, 0, 0, 0);

        helpButton = (ImageButton) rootLayout.findViewById(2131296669);
        helpParams = helpButton.getLayoutParams();
        helpSize = unitWidth * 6.0;
        helpParams.width = (int) helpSize;
        helpParams.height = (int) (helpSize * 1.0089);
        helpButton.setLayoutParams(helpParams);
        helpButton.setOnClickListener(new QuestionPopupLauncher(this, 2));

        // Each bar gets a pair of MainActivity.instance settings and a float, then b(), in the
        // same call order for all thirteen. rangeSeek1's params, sized below, become the object
        // the other twelve share.
        rangeSeek1 = (RangeSeekCustom) rootLayout.findViewById(2131296673);
        rangeSeek1.k(MainActivity.instance.settingE);
        rangeSeek1.i(MainActivity.instance.settingF);
        rangeSeek1.g(20.0F);
        rangeSeek1.b();
        ViewGroup.LayoutParams seekParams = rangeSeek1.getLayoutParams();
        // 43% by 8%, which is 464 by 182 pixels at 1080 wide and 2277 usable.
        seekParams.width = (int) (unitWidth * 43.0);
        seekParams.height = (int) (unitHeight * 8.0);
        TextView minLabel = (TextView) rootLayout.findViewById(2131296956);
        minLabel.setGravity(17);
        ViewGroup.LayoutParams valueParams = minLabel.getLayoutParams();
        // Value labels are 11% wide, 118 pixels at 1080, and every bar's two labels share
        // valueParams. This minLabel is set up by hand, while all other labels pass gravity 17 and
        // valueParams to CursorUtil.applyLabelLayout.
        valueParams.width = (int) (unitWidth * 11.0);
        valueParams.height = (int) (unitHeight * 8.0);
        minLabel.setBackground(null);
        TextView maxLabel = (TextView) rootLayout.findViewById(2131296957);
        CursorUtil.applyLabelLayout(maxLabel, 17, valueParams, null);
        // Listener classes rotate by bar. Bars 1, 4, 7, 10 and 13 use RangeTextListener with 0 to
        // 4; bars 2, 5, 8 and 11 use RangeValueListener with 0 to 3; bars 3, 6, 9 and 12 use
        // RangeLabelListener with 0 to 3. Each pair of class and index is used once.
        rangeSeek1.setOnRangeSeekbarChangeListener(new RangeTextListener(minLabel, maxLabel, 0));

        textView = (TextView) rootLayout.findViewById(2131296784);
        textView.setLayoutParams(labelParams);
        textView.setPadding(commonMargin, 0, 0, 0);

        helpButton = (ImageButton) rootLayout.findViewById(2131296670);
        helpParams = helpButton.getLayoutParams();
        helpSize = unitWidth * 6.0;
        helpParams.width = (int) helpSize;
        helpParams.height = (int) (helpSize * 1.0089);
        helpButton.setLayoutParams(helpParams);
        helpButton.setOnClickListener(new ClickActionListener(this, 0));

        rangeSeek2 = (RangeSeekCustom) rootLayout.findViewById(2131296678);
        rangeSeek2.k(MainActivity.instance.settingG);
        rangeSeek2.i(MainActivity.instance.settingH);
        rangeSeek2.g(10.0F);
        rangeSeek2.b();
        rangeSeek2.setLayoutParams(seekParams);
        minLabel = (TextView) rootLayout.findViewById(2131296958);
        CursorUtil.applyLabelLayout(minLabel, 17, valueParams, null);
        maxLabel = (TextView) rootLayout.findViewById(2131296959);
        CursorUtil.applyLabelLayout(maxLabel, 17, valueParams, null);
        // Second bar of the rotation: RangeValueListener with index 0, paired with its own two
        // value labels.
        rangeSeek2.setOnRangeSeekbarChangeListener(new RangeValueListener(minLabel, maxLabel, 0));

        textView = (TextView) rootLayout.findViewById(2131296785);
        textView.setLayoutParams(labelParams);
        textView.setPadding(commonMargin, 0, 0, 0);

        helpButton = (ImageButton) rootLayout.findViewById(2131296671);
        helpParams = helpButton.getLayoutParams();
        helpSize = unitWidth * 6.0;
        helpParams.width = (int) helpSize;
        helpParams.height = (int) (helpSize * 1.0089);
        helpButton.setLayoutParams(helpParams);
        helpButton.setOnClickListener(new ClickActionListener(this, 1));

        rangeSeek3 = (RangeSeekCustom) rootLayout.findViewById(2131296679);
        rangeSeek3.k(MainActivity.instance.settingI);
        rangeSeek3.i(MainActivity.instance.settingJ);
        rangeSeek3.g(10.0F);
        rangeSeek3.b();
        rangeSeek3.setLayoutParams(seekParams);
        minLabel = (TextView) rootLayout.findViewById(2131296960);
        CursorUtil.applyLabelLayout(minLabel, 17, valueParams, null);
        maxLabel = (TextView) rootLayout.findViewById(2131296961);
        CursorUtil.applyLabelLayout(maxLabel, 17, valueParams, null);
        rangeSeek3.setOnRangeSeekbarChangeListener(new RangeLabelListener(minLabel, maxLabel, 0));

        textView = (TextView) rootLayout.findViewById(2131296786);
        textView.setLayoutParams(labelParams);
        textView.setPadding(commonMargin, 0, 0, 0);

        helpButton = (ImageButton) rootLayout.findViewById(2131296647);
        helpParams = helpButton.getLayoutParams();
        helpSize = unitWidth * 6.0;
        helpParams.width = (int) helpSize;
        helpParams.height = (int) (helpSize * 1.0089);
        helpButton.setLayoutParams(helpParams);
        helpButton.setOnClickListener(new ClickActionListener(this, 2));

        rangeSeek4 = (RangeSeekCustom) rootLayout.findViewById(2131296680);
        rangeSeek4.k(MainActivity.instance.settingK);
        rangeSeek4.i(MainActivity.instance.settingL);
        rangeSeek4.g(5.0F);
        rangeSeek4.b();
        rangeSeek4.setLayoutParams(seekParams);
        minLabel = (TextView) rootLayout.findViewById(2131296962);
        CursorUtil.applyLabelLayout(minLabel, 17, valueParams, null);
        maxLabel = (TextView) rootLayout.findViewById(2131296963);
        CursorUtil.applyLabelLayout(maxLabel, 17, valueParams, null);
        rangeSeek4.setOnRangeSeekbarChangeListener(new RangeTextListener(minLabel, maxLabel, 1));

        textView = (TextView) rootLayout.findViewById(2131296787);
        textView.setLayoutParams(labelParams);
        textView.setPadding(commonMargin, 0, 0, 0);

        helpButton = (ImageButton) rootLayout.findViewById(2131296648);
        helpParams = helpButton.getLayoutParams();
        helpSize = unitWidth * 6.0;
        helpParams.width = (int) helpSize;
        helpParams.height = (int) (helpSize * 1.0089);
        helpButton.setLayoutParams(helpParams);
        helpButton.setOnClickListener(new ClickActionListener(this, 3));

        rangeSeek5 = (RangeSeekCustom) rootLayout.findViewById(2131296681);
        rangeSeek5.k(MainActivity.instance.settingM);
        rangeSeek5.i(MainActivity.instance.settingN);
        rangeSeek5.g(5.0F);
        rangeSeek5.b();
        rangeSeek5.setLayoutParams(seekParams);
        minLabel = (TextView) rootLayout.findViewById(2131296964);
        CursorUtil.applyLabelLayout(minLabel, 17, valueParams, null);
        maxLabel = (TextView) rootLayout.findViewById(2131296965);
        CursorUtil.applyLabelLayout(maxLabel, 17, valueParams, null);
        rangeSeek5.setOnRangeSeekbarChangeListener(new RangeValueListener(minLabel, maxLabel, 1));

        textView = (TextView) rootLayout.findViewById(2131296788);
        textView.setLayoutParams(labelParams);
        textView.setPadding(commonMargin, 0, 0, 0);

        helpButton = (ImageButton) rootLayout.findViewById(2131296649);
        helpParams = helpButton.getLayoutParams();
        helpSize = unitWidth * 6.0;
        helpParams.width = (int) helpSize;
        helpParams.height = (int) (helpSize * 1.0089);
        helpButton.setLayoutParams(helpParams);
        helpButton.setOnClickListener(new ClickActionListener(this, 4));

        rangeSeek6 = (RangeSeekCustom) rootLayout.findViewById(2131296682);
        rangeSeek6.k(MainActivity.instance.settingO);
        rangeSeek6.i(MainActivity.instance.settingP);
        // From rangeSeek6 onward, g receives 0.0F; the earlier bars pass 20, 10, 10, 5 and 5.
        rangeSeek6.g(0.0F);
        rangeSeek6.b();
        rangeSeek6.setLayoutParams(seekParams);
        minLabel = (TextView) rootLayout.findViewById(2131296966);
        CursorUtil.applyLabelLayout(minLabel, 17, valueParams, null);
        maxLabel = (TextView) rootLayout.findViewById(2131296967);
        CursorUtil.applyLabelLayout(maxLabel, 17, valueParams, null);
        rangeSeek6.setOnRangeSeekbarChangeListener(new RangeLabelListener(minLabel, maxLabel, 1));

        imageView = (ImageView) rootLayout.findViewById(2131296609);
        imageView.setLayoutParams(imageParams);
        imageView.setPadding((int) (dm.density * 6.0F), 0, 0, 0);

        textView = (TextView) rootLayout.findViewById(2131296894);
        textView.setLayoutParams(labelParams);
        textView.setPadding(commonMargin, 0, 0, 0);

        helpButton = (ImageButton) rootLayout.findViewById(2131296650);
        helpParams = helpButton.getLayoutParams();
        helpSize = unitWidth * 6.0;
        helpParams.width = (int) helpSize;
        helpParams.height = (int) (helpSize * 1.0089);
        helpButton.setLayoutParams(helpParams);
        helpButton.setOnClickListener(new ClickActionListener(this, 6));

        rangeSeek7 = (RangeSeekCustom) rootLayout.findViewById(2131296683);
        rangeSeek7.k(MainActivity.instance.settingQ);
        rangeSeek7.i(MainActivity.instance.settingR);
        rangeSeek7.g(0.0F);
        rangeSeek7.b();
        rangeSeek7.setLayoutParams(seekParams);
        minLabel = (TextView) rootLayout.findViewById(2131296968);
        CursorUtil.applyLabelLayout(minLabel, 17, valueParams, null);
        maxLabel = (TextView) rootLayout.findViewById(2131296969);
        CursorUtil.applyLabelLayout(maxLabel, 17, valueParams, null);
        rangeSeek7.setOnRangeSeekbarChangeListener(new RangeTextListener(minLabel, maxLabel, 2));

        imageView = (ImageView) rootLayout.findViewById(2131296613);
        imageView.setLayoutParams(imageParams);
        imageView.setPadding((int) (dm.density * 6.0F), 0, 0, 0);

        textView = (TextView) rootLayout.findViewById(2131296835);
        textView.setLayoutParams(labelParams);
        textView.setPadding(commonMargin, 0, 0, 0);

        helpButton = (ImageButton) rootLayout.findViewById(2131296651);
        helpParams = helpButton.getLayoutParams();
        helpSize = unitWidth * 6.0;
        helpParams.width = (int) helpSize;
        helpParams.height = (int) (helpSize * 1.0089);
        helpButton.setLayoutParams(helpParams);
        helpButton.setOnClickListener(new ClickActionListener(this, 7));

        rangeSeek8 = (RangeSeekCustom) rootLayout.findViewById(2131296684);
        rangeSeek8.k(MainActivity.instance.settingS);
        rangeSeek8.i(MainActivity.instance.settingT);
        rangeSeek8.g(0.0F);
        rangeSeek8.b();
        rangeSeek8.setLayoutParams(seekParams);
        minLabel = (TextView) rootLayout.findViewById(2131296970);
        CursorUtil.applyLabelLayout(minLabel, 17, valueParams, null);
        maxLabel = (TextView) rootLayout.findViewById(2131296971);
        CursorUtil.applyLabelLayout(maxLabel, 17, valueParams, null);
        rangeSeek8.setOnRangeSeekbarChangeListener(new RangeValueListener(minLabel, maxLabel, 2));

        imageView = (ImageView) rootLayout.findViewById(2131296614);
        imageView.setLayoutParams(imageParams);
        imageView.setPadding((int) (dm.density * 6.0F), 0, 0, 0);

        textView = (TextView) rootLayout.findViewById(2131296825);
        textView.setLayoutParams(labelParams);
        textView.setPadding(commonMargin, 0, 0, 0);

        helpButton = (ImageButton) rootLayout.findViewById(2131296654);
        helpParams = helpButton.getLayoutParams();
        helpSize = unitWidth * 6.0;
        helpParams.width = (int) helpSize;
        helpParams.height = (int) (helpSize * 1.0089);
        helpButton.setLayoutParams(helpParams);
        helpButton.setOnClickListener(new ClickActionListener(this, 8));

        rangeSeek9 = (RangeSeekCustom) rootLayout.findViewById(2131296685);
        rangeSeek9.k(MainActivity.instance.settingX);
        rangeSeek9.i(MainActivity.instance.settingY);
        rangeSeek9.g(0.0F);
        rangeSeek9.b();
        rangeSeek9.setLayoutParams(seekParams);
        minLabel = (TextView) rootLayout.findViewById(2131296976);
        CursorUtil.applyLabelLayout(minLabel, 17, valueParams, null);
        maxLabel = (TextView) rootLayout.findViewById(2131296977);
        CursorUtil.applyLabelLayout(maxLabel, 17, valueParams, null);
        rangeSeek9.setOnRangeSeekbarChangeListener(new RangeLabelListener(minLabel, maxLabel, 2));

        imageView = (ImageView) rootLayout.findViewById(2131296615);
        imageView.setLayoutParams(imageParams);
        imageView.setPadding((int) (dm.density * 6.0F), 0, 0, 0);

        textView = (TextView) rootLayout.findViewById(2131297002);
        // From here the labels fetch their own params and set the same 28% by 8% size, so resizing
        // labelParams no longer reaches them.
        textParams = textView.getLayoutParams();
        textParams.width = (int) (unitWidth * 28.0);
        textParams.height = (int) (unitHeight * 8.0);
        textView.setLayoutParams(textParams);
        textView.setPadding(commonMargin, 0, 0, 0);

        helpButton = (ImageButton) rootLayout.findViewById(2131296655);
        helpParams = helpButton.getLayoutParams();
        helpSize = unitWidth * 6.0;
        helpParams.width = (int) helpSize;
        helpParams.height = (int) (helpSize * 1.0089);
        helpButton.setLayoutParams(helpParams);
        helpButton.setOnClickListener(new ClickActionListener(this, 9));

        rangeSeek10 = (RangeSeekCustom) rootLayout.findViewById(2131296674);
        rangeSeek10.k(MainActivity.instance.settingZ);
        rangeSeek10.i(MainActivity.instance.settingK0);
        rangeSeek10.g(0.0F);
        rangeSeek10.b();
        rangeSeek10.setLayoutParams(seekParams);
        minLabel = (TextView) rootLayout.findViewById(2131296952);
        CursorUtil.applyLabelLayout(minLabel, 17, valueParams, null);
        maxLabel = (TextView) rootLayout.findViewById(2131296953);
        CursorUtil.applyLabelLayout(maxLabel, 17, valueParams, null);
        rangeSeek10.setOnRangeSeekbarChangeListener(new RangeTextListener(minLabel, maxLabel, 3));

        imageView = (ImageView) rootLayout.findViewById(2131296616);
        imageView.setLayoutParams(imageParams);
        imageView.setPadding((int) (dm.density * 6.0F), 0, 0, 0);

        textView = (TextView) rootLayout.findViewById(2131296919);
        textParams = textView.getLayoutParams();
        textParams.width = (int) (unitWidth * 28.0);
        textParams.height = (int) (unitHeight * 8.0);
        textView.setLayoutParams(textParams);
        textView.setPadding(commonMargin, 0, 0, 0);

        helpButton = (ImageButton) rootLayout.findViewById(2131296656);
        helpParams = helpButton.getLayoutParams();
        helpSize = unitWidth * 6.0;
        helpParams.width = (int) helpSize;
        helpParams.height = (int) (helpSize * 1.0089);
        helpButton.setLayoutParams(helpParams);
        helpButton.setOnClickListener(new ClickActionListener(this, 10));

        rangeSeek11 = (RangeSeekCustom) rootLayout.findViewById(2131296675);
        rangeSeek11.k(MainActivity.instance.settingL0);
        rangeSeek11.i(MainActivity.instance.settingM0);
        rangeSeek11.g(0.0F);
        rangeSeek11.b();
        rangeSeek11.setLayoutParams(seekParams);
        minLabel = (TextView) rootLayout.findViewById(2131296954);
        CursorUtil.applyLabelLayout(minLabel, 17, valueParams, null);
        maxLabel = (TextView) rootLayout.findViewById(2131296955);
        CursorUtil.applyLabelLayout(maxLabel, 17, valueParams, null);
        rangeSeek11.setOnRangeSeekbarChangeListener(new RangeValueListener(minLabel, maxLabel, 3));

        imageView = (ImageView) rootLayout.findViewById(2131296602);
        imageView.setLayoutParams(imageParams);
        imageView.setPadding((int) (dm.density * 6.0F), 0, 0, 0);

        textView = (TextView) rootLayout.findViewById(2131296905);
        textParams = textView.getLayoutParams();
        textParams.width = (int) (unitWidth * 28.0);
        textParams.height = (int) (unitHeight * 8.0);
        textView.setLayoutParams(textParams);
        textView.setPadding(commonMargin, 0, 0, 0);

        helpButton = (ImageButton) rootLayout.findViewById(2131296658);
        helpParams = helpButton.getLayoutParams();
        helpSize = unitWidth * 6.0;
        helpParams.width = (int) helpSize;
        helpParams.height = (int) (helpSize * 1.0089);
        helpButton.setLayoutParams(helpParams);
        helpButton.setOnClickListener(new ClickActionListener(this, 12));

        rangeSeek12 = (RangeSeekCustom) rootLayout.findViewById(2131296676);
        rangeSeek12.k(MainActivity.instance.settingN0);
        rangeSeek12.i(MainActivity.instance.settingO0);
        rangeSeek12.g(0.0F);
        rangeSeek12.b();
        rangeSeek12.setLayoutParams(seekParams);
        minLabel = (TextView) rootLayout.findViewById(2131296974);
        CursorUtil.applyLabelLayout(minLabel, 17, valueParams, null);
        maxLabel = (TextView) rootLayout.findViewById(2131296975);
        CursorUtil.applyLabelLayout(maxLabel, 17, valueParams, null);
        rangeSeek12.setOnRangeSeekbarChangeListener(new RangeLabelListener(minLabel, maxLabel, 3));

        imageView = (ImageView) rootLayout.findViewById(2131296603);
        imageView.setLayoutParams(imageParams);
        imageView.setPadding((int) (dm.density * 6.0F), 0, 0, 0);

        textView = (TextView) rootLayout.findViewById(2131296816);
        textParams = textView.getLayoutParams();
        textParams.width = (int) (unitWidth * 28.0);
        textParams.height = (int) (unitHeight * 8.0);
        textView.setLayoutParams(textParams);
        textView.setPadding(commonMargin, 0, 0, 0);

        helpButton = (ImageButton) rootLayout.findViewById(2131296659);
        helpParams = helpButton.getLayoutParams();
        helpSize = unitWidth * 6.0;
        helpParams.width = (int) helpSize;
        helpParams.height = (int) (helpSize * 1.0089);
        helpButton.setLayoutParams(helpParams);
        helpButton.setOnClickListener(new ClickActionListener(this, 13));

        rangeSeek13 = (RangeSeekCustom) rootLayout.findViewById(2131296677);
        rangeSeek13.k(MainActivity.instance.settingP0);
        rangeSeek13.i(MainActivity.instance.settingQ0);
        rangeSeek13.g(0.0F);
        rangeSeek13.b();
        rangeSeek13.setLayoutParams(seekParams);
        minLabel = (TextView) rootLayout.findViewById(2131296972);
        CursorUtil.applyLabelLayout(minLabel, 17, valueParams, null);
        maxLabel = (TextView) rootLayout.findViewById(2131296973);
        CursorUtil.applyLabelLayout(maxLabel, 17, valueParams, null);
        rangeSeek13.setOnRangeSeekbarChangeListener(new RangeTextListener(minLabel, maxLabel, 4));

        imageView = (ImageView) rootLayout.findViewById(2131296604);
        imageView.setLayoutParams(imageParams);
        imageView.setPadding((int) (dm.density * 6.0F), 0, 0, 0);

        textView = (TextView) rootLayout.findViewById(2131296811);
        textParams = textView.getLayoutParams();
        textParams.width = (int) (unitWidth * 28.0);
        textParams.height = (int) (unitHeight * 8.0);
        textView.setLayoutParams(textParams);
        textView.setPadding(commonMargin, 0, 0, 0);

        helpButton = (ImageButton) rootLayout.findViewById(2131296660);
        helpParams = helpButton.getLayoutParams();
        helpSize = unitWidth * 6.0;
        helpParams.width = (int) helpSize;
        helpParams.height = (int) (helpSize * 1.0089);
        helpButton.setLayoutParams(helpParams);
        helpButton.setOnClickListener(new ClickActionListener(this, 14));

        spinner5 = (Spinner) rootLayout.findViewById(2131296737);
        spinner5.setLayoutParams(spinnerParams);
        spinnerItems = getResources().getStringArray(2130903045);
        adapter = new StyledSpinnerAdapter(appContext, spinnerItems, 0);
        spinner5.setAdapter(adapter);

        imageView = (ImageView) rootLayout.findViewById(2131296605);
        imageView.setLayoutParams(imageParams);
        imageView.setPadding((int) (dm.density * 6.0F), 0, 0, 0);

        textView = (TextView) rootLayout.findViewById(2131296807);
        textParams = textView.getLayoutParams();
        // The labels beside spinner5 to spinner9 are 30% wide, 324 pixels at 1080, slightly wider
        // than the seek bar labels.
        textParams.width = (int) (unitWidth * 30.0);
        textParams.height = (int) (unitHeight * 8.0);
        textView.setLayoutParams(textParams);
        textView.setPadding(commonMargin, 0, 0, 0);

        helpButton = (ImageButton) rootLayout.findViewById(2131296661);
        helpParams = helpButton.getLayoutParams();
        helpSize = unitWidth * 6.0;
        helpParams.width = (int) helpSize;
        helpParams.height = (int) (helpSize * 1.0089);
        helpButton.setLayoutParams(helpParams);
        helpButton.setOnClickListener(new ClickActionListener(this, 15));

        spinner6 = (Spinner) rootLayout.findViewById(2131296741);
        spinner6.setLayoutParams(spinnerParams);
        spinnerItems = getResources().getStringArray(2130903045);
        adapter = new StyledSpinnerAdapter(appContext, spinnerItems, 0);
        spinner6.setAdapter(adapter);

        imageView = (ImageView) rootLayout.findViewById(2131296606);
        imageView.setLayoutParams(imageParams);
        imageView.setPadding((int) (dm.density * 6.0F), 0, 0, 0);

        textView = (TextView) rootLayout.findViewById(2131296808);
        textParams = textView.getLayoutParams();
        textParams.width = (int) (unitWidth * 30.0);
        textParams.height = (int) (unitHeight * 8.0);
        textView.setLayoutParams(textParams);
        textView.setPadding(commonMargin, 0, 0, 0);

        helpButton = (ImageButton) rootLayout.findViewById(2131296662);
        helpParams = helpButton.getLayoutParams();
        helpSize = unitWidth * 6.0;
        helpParams.width = (int) helpSize;
        helpParams.height = (int) (helpSize * 1.0089);
        helpButton.setLayoutParams(helpParams);
        helpButton.setOnClickListener(new ClickActionListener(this, 16));

        spinner7 = (Spinner) rootLayout.findViewById(2131296742);
        spinner7.setLayoutParams(spinnerParams);
        spinnerItems = getResources().getStringArray(2130903045);
        adapter = new StyledSpinnerAdapter(appContext, spinnerItems, 0);
        spinner7.setAdapter(adapter);

        imageView = (ImageView) rootLayout.findViewById(2131296607);
        imageView.setLayoutParams(imageParams);
        imageView.setPadding((int) (dm.density * 6.0F), 0, 0, 0);

        textView = (TextView) rootLayout.findViewById(2131296809);
        textParams = textView.getLayoutParams();
        textParams.width = (int) (unitWidth * 30.0);
        textParams.height = (int) (unitHeight * 8.0);
        textView.setLayoutParams(textParams);
        textView.setPadding(commonMargin, 0, 0, 0);

        helpButton = (ImageButton) rootLayout.findViewById(2131296663);
        helpParams = helpButton.getLayoutParams();
        helpSize = unitWidth * 6.0;
        helpParams.width = (int) helpSize;
        helpParams.height = (int) (helpSize * 1.0089);
        helpButton.setLayoutParams(helpParams);
        helpButton.setOnClickListener(new ClickActionListener(this, 17));

        spinner8 = (Spinner) rootLayout.findViewById(2131296743);
        spinner8.setLayoutParams(spinnerParams);
        spinnerItems = getResources().getStringArray(2130903045);
        adapter = new StyledSpinnerAdapter(appContext, spinnerItems, 0);
        spinner8.setAdapter(adapter);

        imageView = (ImageView) rootLayout.findViewById(2131296608);
        imageView.setLayoutParams(imageParams);
        imageView.setPadding((int) (dm.density * 6.0F), 0, 0, 0);

        textView = (TextView) rootLayout.findViewById(2131296810);
        textParams = textView.getLayoutParams();
        textParams.width = (int) (unitWidth * 30.0);
        textParams.height = (int) (unitHeight * 8.0);
        textView.setLayoutParams(textParams);
        textView.setPadding(commonMargin, 0, 0, 0);

        helpButton = (ImageButton) rootLayout.findViewById(2131296664);
        helpParams = helpButton.getLayoutParams();
        helpSize = unitWidth * 6.0;
        helpParams.width = (int) helpSize;
        helpParams.height = (int) (helpSize * 1.0089);
        helpButton.setLayoutParams(helpParams);
        helpButton.setOnClickListener(new ClickActionListener(this, 18));

        spinner9 = (Spinner) rootLayout.findViewById(2131296744);
        spinner9.setLayoutParams(spinnerParams);
        spinnerItems = getResources().getStringArray(2130903045);
        adapter = new StyledSpinnerAdapter(appContext, spinnerItems, 0);
        spinner9.setAdapter(adapter);

        // 포함 번호 영역
        textView = (TextView) rootLayout.findViewById(2131296780);
        textView.setLayoutParams(titleParams);
        textView.setPadding(commonMargin, 0, commonMargin, 0);

        helpButton = (ImageButton) rootLayout.findViewById(2131296652);
        helpParams = helpButton.getLayoutParams();
        helpSize = unitWidth * 6.0;
        helpParams.width = (int) helpSize;
        helpParams.height = (int) (helpSize * 1.0089);
        helpButton.setLayoutParams(helpParams);
        helpButton.setOnClickListener(new ClickActionListener(this, 19));

        Button includeEditButton = (Button) rootLayout.findViewById(2131296370);
        // Edit and reset buttons are 22% by 6%, 237 by 136 pixels at 1080 by 2277, with a right
        // margin of 3% (32 pixels); all four share bDParams.
        LinearLayout.LayoutParams bDParams = new LinearLayout.LayoutParams((int) (unitWidth * 22.0), (int) (unitHeight * 6.0));
        bDParams.setMargins(0, 0, (int) (unitWidth * 3.0), 0);
        includeEditButton.setLayoutParams(bDParams);
        includeEditButton.setOnClickListener(new ClickActionListener(this, 20));

        Button includeResetButton = (Button) rootLayout.findViewById(2131296369);
        includeResetButton.setLayoutParams(bDParams);
        includeResetButton.setOnClickListener(new ResetClickListener(1));

        firstRowsLayout = (LinearLayout) rootLayout.findViewById(2131296550);
        final int innerLayoutSpacing = (int) (unitWidth * 6.0);
        // Same cell math as the renderers: 952 / 7 = 136, plus 21 gives an area 157 pixels high at
        // 1080 wide.
        final int horizontalSpace = (screenWidth - innerLayoutSpacing - innerLayoutSpacing) / 7;
        final LinearLayout.LayoutParams rowsParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, horizontalSpace + (int) (unitWidth * 2.0));
        firstRowsLayout.setLayoutParams(rowsParams);
        firstRowsLayout.setOnClickListener(new ClickActionListener(this, 21));
        // Runs once firstRowsLayout, appContext and screenWidth are set, since the static renderer
        // reads all three.
        renderIncludedNumbers();

        // 제외 번호 영역
        textView = (TextView) rootLayout.findViewById(2131296781);
        textView.setLayoutParams(titleParams);
        textView.setPadding(commonMargin, 0, commonMargin, 0);

        helpButton = (ImageButton) rootLayout.findViewById(2131296653);
        helpParams = helpButton.getLayoutParams();
        helpSize = unitWidth * 6.0;
        helpParams.width = (int) helpSize;
        helpParams.height = (int) (helpSize * 1.0089);
        helpButton.setLayoutParams(helpParams);
        helpButton.setOnClickListener(new ClickActionListener(this, 22));

        Button excludeEditButton = (Button) rootLayout.findViewById(2131296368);
        excludeEditButton.setLayoutParams(bDParams);
        excludeEditButton.setOnClickListener(new ClickActionListener(this, 23));

        Button excludeResetButton = (Button) rootLayout.findViewById(2131296367);
        excludeResetButton.setLayoutParams(bDParams);
        excludeResetButton.setOnClickListener(new ResetClickListener(2));

        secondRowsLayout = (LinearLayout) rootLayout.findViewById(2131296440);
        // secondRowsLayout is not sized here, because renderExcludedNumbers sets its params on
        // every call.
        secondRowsLayout.setOnClickListener(new ClickActionListener(this, 24));
        renderExcludedNumbers();

        // 하단 버튼들
        final Button selectButton = (Button) rootLayout.findViewById(2131296413);
        // Full width less 12 dp, shifted 6 dp from the left, leaving 6 dp on each side: 1080 − 36
        // = 1044 pixels wide and (int) 148.0 = 148 tall at density 3.
        final LinearLayout.LayoutParams selectParams = new LinearLayout.LayoutParams(screenWidth - ((int) (dm.density * 12.0F)),
                (int) (unitHeight * 6.5));
        selectParams.setMargins((int) (dm.density * 6.0F), 0, 0, 0);
        selectButton.setLayoutParams(selectParams);
        selectButton.setOnClickListener(new ClickActionListener(this, 25));

        Button smallButton = (Button) rootLayout.findViewById(2131296701);
        // Three buttons share the width left after the 12 dp of margins and 4% for two gaps: (1080
        // − 36 − 43) / 3 = 333 pixels at density 3.
        int smallButtonWidth = (screenWidth - ((int) (dm.density * 12.0F)) - ((int) (unitWidth * 4.0))) / 3;
        LinearLayout.LayoutParams smallButtonParams = new LinearLayout.LayoutParams(smallButtonWidth, (int) (unitHeight * 5.0));
        smallButtonParams.setMargins((int) (dm.density * 6.0F), 0, 0, 0);
        smallButton.setLayoutParams(smallButtonParams);
        smallButton.setOnClickListener(new ClickActionListener(this, 26));

        TextView temptv = (TextView) rootLayout.findViewById(2131296375);
        ViewGroup.LayoutParams gapParams = temptv.getLayoutParams();
        // Each gap view is 2% wide, 21 pixels at 1080, and both gap views share gapParams.
        gapParams.width = (int) (unitWidth * 2.0);
        temptv.setLayoutParams(gapParams);

        Button historyButton = (Button) rootLayout.findViewById(2131296573);
        // New params without the left margin, so only the first small button is offset by 6 dp;
        // the history button and the last button share this object.
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(smallButtonWidth, (int) (unitHeight * 5.0));
        historyButton.setLayoutParams(buttonParams);
        historyButton.setOnClickListener(new ClickActionListener(this, 28));

        ((TextView) rootLayout.findViewById(2131296376)).setLayoutParams(gapParams);

        Button deleteNoticeButton = (Button) rootLayout.findViewById(2131296554);
        deleteNoticeButton.setLayoutParams(buttonParams);
        // This listener receives both reset buttons instead of an index.
        deleteNoticeButton.setOnClickListener(new ResetClickListener(includeResetButton, excludeResetButton));

        // Every static view field now points into this tree, so the static renderers draw into the
        // latest view.
        return rootLayout;
    }

}
