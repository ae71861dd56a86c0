/*
 * Robolectric tests open each statistics screen from page 2 of MainActivity and compare its rows
 * with values recomputed from the draws CSV at stubs/server/data/lotto645.csv. draws() loads the
 * file newest first, counts() tallies numbers, and each test rebuilds the expected text in the
 * one-line-per-view form AppRun.texts produces. openPage2 must run first, since open and the tests
 * read main and page. Range spinners are changed through select, whose idle lets the screen reload
 * before the next read.
 */
package com.elroro.ailotto;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.lotto2.LottoNumberFragment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Page 2 (통계보기), each statistics screen against the stand-in server's draws. */
@RunWith(RobolectricTestRunner.class)
public class Page2JobsTest {

    private MainActivity main;
    private View page;

    /** The server's draws (stubs/server/data/lotto645.csv), newest first: round, six numbers, bonus. */
    private static List<int[]> draws() throws Exception {
        List<int[]> out = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get("stubs/server/data/lotto645.csv"))) {
            String[] f = line.split(",");
            // The header row is skipped by its first field.
            if (f[0].equals("round")) continue;
            int[] d = new int[8];
            d[0] = Integer.parseInt(f[0]);
            // d[0] is the round from f[0] and d[1..7] come from f[2..8], so f[1] is never read; a
            // row "1000,x,1,2,3,4,5,6,7" gives {1000,1,2,3,4,5,6,7}.
            for (int i = 1; i < 8; i++) d[i] = Integer.parseInt(f[i + 1]);
            // Inserting at the front reverses file order, so the file is expected oldest first to
            // yield newest first.
            out.add(0, d);
        }
        return out;
    }

    private void openPage2() throws Exception {
        main = AppRun.startMain();
        main.findViewById(R.id.tab_icon_3).performClick();
        AppRun.idle(500);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // page stays null if no LottoNumberFragment is attached, and every open call then
            // throws.
            if (f instanceof LottoNumberFragment) page = f.getView();
        }
    }

    private <T extends Activity> T open(int rowId, Class<T> type) {
        page.findViewById(rowId).performClick();
        return AppRun.next(main, type);
    }

    /** Picks a range (0 last 5, 1 last 10, 2 last 50, 3 last 100, 4 all) in a spinner. */
    private static void select(View spinner, int position) {
        ((Spinner) spinner).setSelection(position);
        AppRun.idle(200);
    }

    private static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        // Each row is built fresh from the adapter, so rows a real list would keep off screen are
        // read as well.
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.add(AppRun.texts(list.getAdapter().getView(i, null, list)));
        return out;
    }

    private static String draw(int[] d) {
        // The bonus d[7] is left out: {1000,1,2,3,4,5,6,7} gives "1000회\n1\n2\n3\n4\n5\n6\n".
        return d[0] + "회\n" + d[1] + "\n" + d[2] + "\n" + d[3] + "\n" + d[4] + "\n" + d[5] + "\n" + d[6] + "\n";
    }

    /** How often each number 1-45 came in the first n draws; index 0 unused. */
    private static int[] counts(List<int[]> d, int n, boolean bonus) {
        int[] c = new int[46];
        // With bonus the seventh slot is counted too; n above the number of draws throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < n; i++) for (int k = 1; k <= (bonus ? 7 : 6); k++) c[d.get(i)[k]]++;
        return c;
    }

    @Test
    public void sumAndOddEvenShowTheDrawsOfTheChosenRange() throws Exception {
        List<int[]> d = draws();
        openPage2();
        StatsActivity sum = open(0x7f09004e, StatsActivity.class);
        assertEquals("번호합 통계", ((TextView) sum.findViewById(R.id.title)).getText().toString());
        List<String> want = new ArrayList<>();
        // The default range shows five rows, each a draw followed by the sum of its six numbers.
        for (int i = 0; i < 5; i++) want.add(draw(d.get(i)) + (d.get(i)[1] + d.get(i)[2] + d.get(i)[3] + d.get(i)[4] + d.get(i)[5] + d.get(i)[6]) + "\n");
        assertEquals(want, rows(sum.findViewById(R.id.statsList)));

        select(page.findViewById(0x7f0901e9), 1);
        StatsActivity eo = open(0x7f0900b7, StatsActivity.class);
        want.clear();
        for (int i = 0; i < 10; i++) {
            int odd = 0;
            for (int k = 1; k <= 6; k++) odd += d.get(i)[k] % 2;
            want.add(draw(d.get(i)) + odd + ":" + (6 - odd) + "\n");
        }
        assertEquals(want, rows(eo.findViewById(R.id.statsList)));
        // Reopening the sum screen after the range change shows ten rows, so the chosen range
        // carries over.
        assertEquals(10, rows(open(0x7f09004e, StatsActivity.class).findViewById(R.id.statsList)).size());
    }

    @Test
    public void neighbourRowsLightOnlyTheNeighboursOfTheDrawBefore() throws Exception {
        List<int[]> d = draws();
        openPage2();
        ListView list = open(0x7f090156, StatsActivity.class).findViewById(R.id.statsList);
        for (int i = 0; i < 5; i++) {
            List<Integer> near = new ArrayList<>();
            // In newest-first order the previous draw is at i + 1, so at least six draws are
            // needed for five rows.
            for (int k = 1; k <= 6; k++) near.add(d.get(i + 1)[k]);
            View row = list.getAdapter().getView(i, null, list);
            int hits = 0;
            for (int k = 1; k <= 6; k++) {
                int n = d.get(i)[k];
                // A number lights when the previous draw held a neighbour: 12 lights if 11 or 13
                // was drawn, and the hit count shows how many lit.
                boolean lit = near.contains(n - 1) || near.contains(n + 1);
                hits += lit ? 1 : 0;
                assertEquals(d.get(i)[0] + "회 " + n, lit ? 0xFFFFFFFF : 0xFFDDDDDD,
                        ((TextView) row.findViewById(0x7f0902b1 + k)).getCurrentTextColor());
            }
            assertEquals(String.valueOf(hits), ((TextView) row.findViewById(0x7f0902e9)).getText().toString());
        }
    }

    @Test
    public void numberCountsFollowRangeAndBonusBox() throws Exception {
        List<int[]> d = draws();
        openPage2();
        for (int pass = 0; pass < 2; pass++) {
            StatsActivity2 s = open(0x7f09004d, StatsActivity2.class);
            int[] c = counts(d, pass == 0 ? 5 : 100, pass == 1);
            StringBuilder want = new StringBuilder();
            for (int n = 1; n <= 45; n++) want.append(n).append('\n').append(c[n]).append("회\n");
            assertEquals(want.toString(), AppRun.texts(s.findViewById(R.id.statsScrollViewContainer)));
            page.findViewById(0x7f09008b).performClick();
            // After pass 0 (five draws, no bonus) the bonus box is clicked and range 3 chosen, so
            // pass 1 expects 100 draws with bonus.
            select(page.findViewById(0x7f0901e9), 3);
        }
    }

    @Test
    public void accumulatedAppearanceGroupsNumbersByCount() throws Exception {
        List<int[]> d = draws();
        openPage2();
        StatsActivity3 s = open(0x7f0901ae, StatsActivity3.class);
        for (int n : new int[] {5, 20}) {
            int[] c = counts(d, n, false);
            int max = 0;
            for (int x : c) max = Math.max(max, x);
            StringBuilder want = new StringBuilder();
            // Groups run from 0 up to the highest count, each header followed by its numbers in
            // ascending order; c[0] is always 0 and never raises max.
            for (int k = 0; k <= max; k++) {
                want.append(k).append("번\n");
                for (int x = 1; x <= 45; x++) if (c[x] == k) want.append(x).append('\n');
            }
            assertEquals(want.toString(), AppRun.texts(s.resultContainer));
            select(s.findViewById(R.id.statsSpinner), 3);
        }
    }

    @Test
    public void appearanceAfterAWinCountsTheFollowingDraws() throws Exception {
        List<int[]> d = draws();
        openPage2();
        select(page.findViewById(0x7f0901e9), 1);
        StatsActivity4 s = open(0x7f09030a, StatsActivity4.class);
        for (int after : new int[] {5, 20}) {
            List<String> want = new ArrayList<>();
            for (int i = 0; i < 10; i++) {
                StringBuilder row = new StringBuilder(draw(d.get(i))).append("출현\n");
                for (int k = 1; k <= 6; k++) {
                    int c = 0;
                    // Counts how often each number recurs in the next after older draws; row i
                    // needs i + after draws beyond it.
                    for (int j = i + 1; j <= i + after; j++) for (int m = 1; m <= 6; m++) c += d.get(j)[m] == d.get(i)[k] ? 1 : 0;
                    row.append(c).append("회\n");
                }
                want.add(row.toString());
            }
            assertEquals(want, rows(s.findViewById(R.id.sl4_listview)));
            select(s.findViewById(R.id.sl4_spinner), 3);
        }
    }

    @Test
    public void pairsAndTriplesAreCountedOverAllDraws() throws Exception {
        List<int[]> d = draws();
        openPage2();
        StatsActivity5 s = open(0x7f0900cc, StatsActivity5.class);
        for (int size = 2; size <= 3; size++) {
            Map<String, int[]> combos = new HashMap<>();   // "a\nb\n" -> {count, latest round}
            for (int[] draw : d) {
                // For pairs the c loop runs once and c is left out of the key, so each pair is
                // counted once per draw.
                for (int a = 1; a <= 6; a++) for (int b = a + 1; b <= 6; b++) for (int c = b + 1; c <= (size == 2 ? b + 1 : 6); c++) {
                    String key = draw[a] + "\n" + draw[b] + "\n" + (size == 3 ? draw[c] + "\n" : "");
                    // The first draw to create a key is the newest, so v[1] keeps the latest round
                    // that key came in.
                    int[] v = combos.computeIfAbsent(key, x -> new int[] {0, draw[0]});
                    v[0]++;
                }
            }
            int max = 0;
            for (int[] v : combos.values()) max = Math.max(max, v[0]);
            ListView list = s.findViewById(R.id.resultList);
            assertEquals(combos.size(), list.getAdapter().getCount());
            int last = max;
            for (int i = 0; i < 20; i++) {
                String row = AppRun.texts(list.getAdapter().getView(i, null, list));
                // The trailing count and round lines are stripped: "3\n17\n12\n1050\n" gives key
                // "3\n17\n".
                String key = row.substring(0, row.length() - 1).replaceAll("\\d+\n\\d+$", "");
                int[] v = combos.get(key);
                assertEquals(key + v[0] + "\n" + v[1] + "\n", row);
                // Only the first 20 rows are checked: the first must hold the top count and later
                // ones must not rise.
                assertTrue(v[0] <= last && (i > 0 || v[0] == max));
                last = v[0];
            }
            select(s.findViewById(R.id.modeSpinner), 1);
        }
    }

    @Test
    public void hotAndColdSplitTheNumbersOfTheLastDraws() throws Exception {
        List<int[]> d = draws();
        openPage2();
        StatsActivity6 s = open(0x7f0900d9, StatsActivity6.class);
        for (int n : new int[] {5, 10}) {
            int[] c = counts(d, n, false);
            StringBuilder hot = new StringBuilder("핫\n");
            StringBuilder cold = new StringBuilder("콜드\n");
            // Numbers seen at least once in the last n draws go to hot, the rest to cold, each in
            // ascending order.
            for (int x = 1; x <= 45; x++) (c[x] > 0 ? hot : cold).append(x).append('\n');
            assertEquals(hot.toString() + cold, AppRun.texts(s.gridContainer));
            select(s.findViewById(0x7f0901e0), 1);
        }
    }

    @Test
    public void colourChartCountsEachBandOverRangeAndBonus() throws Exception {
        List<int[]> d = draws();
        openPage2();
        for (int pass = 0; pass < 2; pass++) {
            StatsActivity7 s = open(0x7f090095, StatsActivity7.class);
            int[] c = counts(d, pass == 0 ? 5 : 50, pass == 1);
            int[] band = new int[5];
            // Bands are 1-10, 11-20, 21-30, 31-40 and 41-45; (x - 1) / 10 is capped at 4, so 45
            // maps to band 4 and 40 to band 3.
            for (int x = 1; x <= 45; x++) band[Math.min((x - 1) / 10, 4)] += c[x];
            assertEquals("색상 통계", ((TextView) s.findViewById(0x7f09028a)).getText().toString());
            assertEquals(band[0] + " " + band[1] + " " + band[2] + " " + band[3] + " " + band[4],
                    s.count1To10 + " " + s.count11To20 + " " + s.count21To30 + " " + s.count31To40 + " " + s.count41To45);
            page.findViewById(0x7f09008b).performClick();
            select(page.findViewById(0x7f0901e9), 2);
        }
    }

    @Test
    public void eachHelpButtonExplainsItsOwnRow() throws Exception {
        openPage2();
        // A LinkedHashMap keeps the layout order the buttons are found in.
        Map<ImageButton, String> help = new LinkedHashMap<>();
        collectHelp(page, help);
        assertEquals(21, help.size());
        for (Map.Entry<ImageButton, String> e : help.entrySet()) {
            e.getKey().performClick();
            QuestionPopup popup = AppRun.next(main, QuestionPopup.class);
            assertEquals(e.getValue(), ((TextView) popup.findViewById(R.id.popup_title)).getText().toString());
            assertTrue(((TextView) popup.findViewById(R.id.popup_content)).getText().length() > 0);
        }
    }

    /** Each help button with the label of the row it sits in. */
    private static void collectHelp(View view, Map<ImageButton, String> out) {
        if (view instanceof ImageButton) {
            ViewGroup row = (ViewGroup) view.getParent();
            // Each button must follow a TextView in the same row; a button first in its row has no
            // label to read.
            out.put((ImageButton) view, ((TextView) row.getChildAt(row.indexOfChild(view) - 1)).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectHelp(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
