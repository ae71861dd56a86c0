/*
 * Robolectric tests drive the number-picker fragment inside MainActivity by clicks and check
 * generated sets, toasts and stored rows against values worked out separately. Every test calls
 * open() first, which sets the main and picker fields that all the instance helpers read. Expected
 * AI scores, win records and number pools come from HTTP GETs on the base URL returned by
 * picker.buildPrefKey(). Saved sets and settings are checked by querying the LottoMgr SQLite
 * database directly. A screen started by a click is fetched with AppRun.next and left with
 * AppRun.back, in that order, and the statically imported spinners, check boxes and range seeks
 * are set directly.
 */
package com.elroro.ailotto;

import android.app.Activity;
import android.database.Cursor;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.lotto2.NumberPickerFragment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static app.lotto2.NumberPickerFragment.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** Page 1 (NumberPickerFragment): generate, settings, help and reset. */
@RunWith(RobolectricTestRunner.class)
public class Page1JobsTest {
    /**
     * Raw view ids looked up inside picker's view by tap and areas; the tests show their roles
     * only through what each click produces.
     */
    static final int INCLUDE = 0x7f090072, EXCLUDE = 0x7f090070, INCLUDED = 0x7f090126, EXCLUDED = 0x7f0900b8, LOAD = 0x7f09013d;
    /**
     * Text an empty selection area shows; the reset checks expect it once for each area that was
     * cleared.
     */
    static final String EMPTY = "번호를 선택하면 표시됩니다.\n";
    MainActivity main;
    NumberPickerFragment picker;

    /**
     * Must run before any other helper, because they all dereference main or picker; if no
     * NumberPickerFragment is attached after the tab click, picker stays null and later calls
     * throw.
     */
    void open() throws Exception {
        main = AppRun.startMain();
        // A device has an ANDROID_ID; the generator report (LottoNetTask 3) sends it.
        Settings.Secure.putString(main.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        main.findViewById(R.id.tab_icon_2).performClick();
        // Idling lets the tab switch attach the fragment before the fragment list is scanned.
        AppRun.idle(500);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // If more than one NumberPickerFragment is attached, the last one in the list is kept.
            if (f instanceof NumberPickerFragment) picker = (NumberPickerFragment) f;
        }
    }

    /**
     * The idle after the click lets a started screen or a toast appear before the caller looks for
     * it.
     */
    void tap(int id) {
        picker.getView().findViewById(id).performClick();
        AppRun.idle(500);
    }

    /**
     * Included area first, then excluded: including 3, 11 and 25 and excluding 1 gives
     * "3\n11\n25\n1\n".
     */
    String areas() {
        return AppRun.texts(picker.getView().findViewById(INCLUDED)) + AppRun.texts(picker.getView().findViewById(EXCLUDED));
    }

    /**
     * Ball views have id 1000 plus the number, so number 7 is clicked through id 1007. With ok
     * false the screen stays open, so a test can read the refusal toast before calling close.
     */
    SelectBall select(int button, boolean ok, int... numbers) {
        tap(button);
        SelectBall balls = AppRun.next(main, SelectBall.class);
        for (int n : numbers) balls.findViewById(1000 + n).performClick();
        if (ok) close(balls);
        return balls;
    }

    /**
     * The OK click comes first and AppRun.back then returns to main; tapping the picker again
     * relies on both.
     */
    void close(SelectBall balls) {
        balls.findViewById(R.id.idOkBtn).performClick();
        AppRun.back(main, balls);
    }

    <T extends Activity> T generate(Class<T> screen) {
        // With a null screen nothing is awaited, which tests use when generation should be refused
        // with a toast.
        tap(0x7f09009d);
        return screen == null ? null : AppRun.next(main, screen);
    }

    static String shown(Activity a) {
        return AppRun.texts(a.getWindow().getDecorView());
    }

    /**
     * findViewsWithText also matches views that merely contain the text, so those are dropped;
     * get(0) throws when no exact match is left.
     */
    static void click(Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(view -> !((TextView) view).getText().toString().equals(text));
        found.get(0).performClick();
    }

    /**
     * Only lines made entirely of digits count, and only the first six, so a round line such as
     * "1000회" is skipped and a sum printed after the six balls is ignored.
     */
    static List<Integer> balls(String texts) {
        List<Integer> out = new ArrayList<>();
        for (String line : texts.split("\n")) if (line.matches("\\d+") && out.size() < 6) out.add(Integer.parseInt(line));
        return out;
    }

    static List<Integer> card(Activity cards, int i) {
        // Card i has view id 1001 + i, so card 0 is 1001 and card 2 is 1003.
        return balls(AppRun.texts(cards.findViewById(1001 + i)));
    }

    String get(String endpoint) throws Exception {
        // Only the first line of the UTF-8 reply is read; a failed connection throws and fails the
        // test.
        try (BufferedReader r = new BufferedReader(new InputStreamReader(new URL(picker.buildPrefKey() + endpoint).openStream(), "UTF-8"))) {
            return r.readLine();
        }
    }

    String score(String endpoint, List<Integer> set) throws Exception {
        return new JSONObject(get(endpoint + code(set))).getString("result");
    }

    /**
     * Each number is zero-padded to two digits, so [3, 11, 25, 7, 8, 9] becomes "031125070809"; a
     * list shorter than six throws MissingFormatArgumentException.
     */
    static String code(List<Integer> set) {
        return String.format("%02d%02d%02d%02d%02d%02d", set.toArray());
    }

    Set<Integer> pool(String endpoint) throws Exception {
        Set<Integer> out = new HashSet<>();
        // Brackets and spaces are stripped before splitting, so "[1, 5, 9]" gives {1, 5, 9}; an
        // empty "[]" leaves "" and parseInt throws.
        for (String n : get(endpoint).replaceAll("[\\[\\] ]", "").split(",")) out.add(Integer.parseInt(n));
        return out;
    }

    int rows(String sql) {
        // openOrCreateDatabase creates an empty database if none exists, so a missing table then
        // makes the query throw rather than return zero.
        try (Cursor c = main.openOrCreateDatabase("LottoMgr", 0, null).rawQuery(sql, null)) {
            return c.getCount();
        }
    }

    int saved(List<Integer> s) {
        // The six columns are joined with commas and compared with the list text, so [3, 11, 25,
        // 30, 40, 44] must match "3,11,25,30,40,44" in that same order.
        return rows("select * from NumberMgr where type = '자동생성' and num1||','||num2||','||num3||','||num4||','||num5||','||num6 = '"
                + s.toString().replaceAll("[\\[\\] ]", "") + "'");
    }

    @Test
    public void oneSetWithPickedNumbersShowsItsDetailAndManageStoresIt() throws Exception {
        open();
        select(INCLUDE, true, 3, 11, 25);
        select(EXCLUDE, true, 1, 2, 4, 5, 6);
        assertEquals("3\n11\n25\n1\n2\n4\n5\n6\n", areas());
        CreateResult result = generate(CreateResult.class);
        String text = shown(result);
        List<Integer> set = balls(text);
        assertTrue(text, set.containsAll(Arrays.asList(3, 11, 25)) && new HashSet<>(set).size() == 6);
        int sum = 0, odd = 0;
        for (int n : set) {
            // With 1, 2, 4, 5 and 6 excluded, each number must be above 6 or be the included 3.
            assertTrue(set.toString(), n > 6 || n == 3);
            sum += n;
            odd += n % 2;
        }
        // Values are rebuilt from the shown balls; a set with four odd numbers must read 4:2, for
        // example.
        assertTrue(text, text.contains("번호합 : " + sum + "\n") && text.contains("홀짝 비율 : " + odd + ":" + (6 - odd) + "\n"));
        assertTrue(text, text.contains("AI #1 : " + score("SetNLP/", set) + "점\nAI #2 : " + score("SetNLP2/", set) + "점\n"));
        String won = get("GetResultWin/" + code(set));
        for (int rank = 1; rank <= 5; rank++) {
            // Splitting with limit -1 keeps trailing pieces, so two matches of the rank field give
            // three pieces and times 2.
            int times = won.split("\"result\":\"" + rank + "\"", -1).length - 1;
            // A rank line is expected exactly when that rank was won at least once, and then with
            // its count.
            assertEquals(text, times > 0, text.contains(rank + "등:" + times + "회\n"));
        }
        click(result, "관리");
        AppRun.back(main, result);
        assertEquals(1, saved(set));
        // After the store, the pager is expected on item 3.
        assertEquals(3, main.pager.getCurrentItem());
    }

    @Test
    public void threeSetsWithEachAiOptionThenDetailDeleteAndSaveAll() throws Exception {
        open();
        CreateResult2 cards = null;
        for (String list : new String[] {"AIRecentGroupList", "AIRecentGroupList2"}) {
            (list.endsWith("2") ? checkBox2 : checkBox1).performClick();
            spinner1.setSelection(2);
            cards = generate(CreateResult2.class);
            Set<List<Integer>> sets = new HashSet<>();
            for (int i = 0; i < 3; i++) {
                assertTrue(list + card(cards, i), pool(list).containsAll(card(cards, i)) && new HashSet<>(card(cards, i)).size() == 6);
                sets.add(card(cards, i));
            }
            assertEquals(3, sets.size());
        }
        // Clicking checkBox2 on the second pass is expected to have cleared checkBox1.
        assertFalse(checkBox1.isChecked());
        List<List<Integer>> sets = Arrays.asList(card(cards, 0), card(cards, 1), card(cards, 2));
        assertTrue(AppRun.texts(cards.findViewById(1001)).endsWith("AI #1 : " + score("SetNLP/", sets.get(0)) + "점  /  AI #2 : "
                + score("SetNLP2/", sets.get(0)) + "점\n"));

        cards.findViewById(1001).performClick();
        CreateResult detail = AppRun.next(cards, CreateResult.class);
        assertEquals(sets.get(0), balls(shown(detail)));
        click(detail, "저장");
        AppRun.back(cards, detail);
        // Saving from the detail screen hides card 1001.
        assertEquals(View.GONE, cards.findViewById(1001).getVisibility());

        // Id 2002 asks to delete the second card, whose view 1002 is hidden once the alert is
        // confirmed.
        cards.findViewById(2002).performClick();
        Alert alert = AppRun.next(cards, Alert.class);
        assertTrue(shown(alert).contains("해당 생성 번호를\n삭제하시겠습니까?"));
        alert.okButton.performClick();
        AppRun.back(cards, alert);
        assertEquals(View.GONE, cards.findViewById(1002).getVisibility());

        click(cards, "전체 저장");
        assertEquals("생성 번호(1개)가 저장되었습니다.\n관리하기에서 확인할 수 있습니다.", getTextOfLatestToast());
        // Card 0 was saved once from its detail, card 1 was deleted, and save-all stored only card
        // 2, matching the one-set toast.
        assertEquals(Arrays.asList(1, 0, 1), Arrays.asList(saved(sets.get(0)), saved(sets.get(1)), saved(sets.get(2))));
    }

    @Test
    public void generatedSetsKeepTheRecentHighSumAndOddFilters() throws Exception {
        open();
        // These positions and seek bounds are checked only through the final assertion: sums 100
        // to 170, two to four odd, exactly three numbers of 23 or more and four from Recent5Num.
        spinner1.setSelection(4);
        spinner3.setSelection(3);
        spinner4.setSelection(4);
        rangeSeek1.k(100f).i(170f).b();
        rangeSeek6.k(2f).i(4f).b();
        CreateResult2 cards = generate(CreateResult2.class);
        Set<Integer> recent = pool("Recent5Num");
        for (int i = 0; i < 5; i++) {
            int sum = 0, odd = 0, high = 0, fromRecent = 0;
            for (int n : card(cards, i)) {
                sum += n;
                odd += n % 2;
                high += n >= 23 ? 1 : 0;
                fromRecent += recent.contains(n) ? 1 : 0;
            }
            assertTrue(card(cards, i) + "", sum >= 100 && sum <= 170 && odd >= 2 && odd <= 4 && high == 3 && fromRecent == 4);
        }
    }

    @Test
    public void picksOverTheLimitAndIncludedNumbersThatBreakAFilterAreRefused() throws Exception {
        open();
        SelectBall balls = select(INCLUDE, false, 2, 4, 6, 8, 10, 12);
        assertEquals("5개 까지만 선택할 수 있습니다.", getTextOfLatestToast());
        close(balls);
        // 2 is already included and never reaches the excluded area; 31 to 40 fill the ten slots
        // and 41 is refused.
        balls = select(EXCLUDE, false, 2, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41);
        assertEquals("10개 까지만 선택할 수 있습니다.", getTextOfLatestToast());
        close(balls);
        assertEquals("2\n4\n6\n8\n10\n31\n32\n33\n34\n35\n36\n37\n38\n39\n40\n", areas());
        // The included numbers are all even, so after this change generation is refused with the
        // odd-count toast.
        rangeSeek6.k(2f).b();
        generate(null);
        assertEquals("포함 번호가 홀수 개수 조건과 맞지 않습니다.", getTextOfLatestToast());
        rangeSeek6.k(0f).b();
        spinner4.setSelection(7);
        generate(null);
        assertEquals("포함 번호가 23이상 개수 조건과 맞지 않습니다.", getTextOfLatestToast());
        spinner4.setSelection(0);
        rangeSeek5.i(15f).b();
        generate(null);
        assertEquals("포함 번호의 끝수합이 초과 되었습니다.", getTextOfLatestToast());
        rangeSeek5.i(52f).b();
        spinner3.setSelection(1);
        generate(null);
        assertEquals("포함 번호가 미출현 개수(최근5회)\n조건에 맞지 않습니다.", getTextOfLatestToast());
        // None of the refused attempts started a screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void pastPrizeExclusionRejectsASetThatWon() throws Exception {
        open();
        JSONObject last = new JSONObject(get("GetLastWinningInfo/"));
        // Five of the last winning numbers are included so that, with spinner2 at position 3, the
        // result is expected to be rejected as a past top-three win and show the no-match text.
        select(INCLUDE, true, last.getInt("num1"), last.getInt("num2"), last.getInt("num3"), last.getInt("num4"), last.getInt("num5"));
        spinner2.setSelection(3);
        CreateResult result = generate(CreateResult.class);
        assertTrue(getTextOfLatestToast(), getTextOfLatestToast().matches("생성된 번호가 과거 [123]등 당첨 번호와 일치합니다."));
        assertTrue(shown(result), shown(result).contains("조건에 맞는 번호가 없습니다."));
    }

    @Test
    public void settingsAreSavedListedLoadedAndDeleted() throws Exception {
        open();
        spinner1.setSelection(2);
        checkBox2.performClick();
        spinner2.setSelection(2);
        rangeSeek1.k(60f).i(200f).b();
        select(INCLUDE, true, 7, 14);
        select(EXCLUDE, true, 40);
        tap(0x7f0901bd);
        CreateSave save = AppRun.next(main, CreateSave.class);
        // An empty name is refused with a toast and opens nothing.
        click(save, "저장");
        assertEquals("저장 이름을 입력해주세요.", getTextOfLatestToast());
        assertNull(shadowOf(save).getNextStartedActivity());
        save.nameEdit.setText("주말 설정");
        click(save, "저장");
        Alert alert = AppRun.next(save, Alert.class);
        alert.okButton.performClick();
        AppRun.back(save, alert);

        // The reset clears the form, so the checks after loading prove the stored setting was
        // restored.
        tap(0x7f09012a);
        tap(LOAD);
        CreateLoad load = AppRun.next(main, CreateLoad.class);
        assertTrue(shown(load), shown(load).contains("1\n주말 설정\n"));
        ((ListView) load.findViewById(R.id.listView)).getChildAt(0).findViewById(0x7f0901bb).performClick();
        CreateSave saved = AppRun.next(load, CreateSave.class);
        assertTrue(shown(saved), shown(saved).contains("번호합 : 60 ~ 200\n") && shown(saved).contains("포함 번호 : 7, 14\n제외 번호 : 40\n"));
        click(saved, "불러오기");
        AppRun.back(load, saved);
        assertEquals("설정 정보를 불러왔습니다.", getTextOfLatestToast());
        assertEquals(Arrays.asList(2, 2, 60, 200), Arrays.asList(spinner1.getSelectedItemPosition(), spinner2.getSelectedItemPosition(),
                rangeSeek1.getSelectedMinValue().intValue(), rangeSeek1.getSelectedMaxValue().intValue()));
        assertTrue(checkBox2.isChecked() && !checkBox1.isChecked());
        assertEquals("7\n14\n40\n", areas());

        tap(LOAD);
        load = AppRun.next(main, CreateLoad.class);
        ((ListView) load.findViewById(R.id.listView)).getChildAt(0).findViewById(0x7f0900e6).performClick();
        alert = AppRun.next(load, Alert.class);
        alert.okButton.performClick();
        AppRun.back(load, alert);
        assertFalse(shown(load).contains("주말 설정"));
        assertEquals(0, rows("select * from CreateSetting"));
    }

    @Test
    public void helpButtonsShowTheirOwnTextAndResetsClear() throws Exception {
        open();
        Set<String> contents = new HashSet<>();
        // Each button's popup title must equal the label just before it in its row, and 26 buttons
        // must give 26 different contents.
        List<View> buttons = helpButtons((ViewGroup) picker.getView(), new ArrayList<>());
        for (View button : buttons) {
            ViewGroup row = (ViewGroup) button.getParent();
            button.performClick();
            QuestionPopup help = AppRun.next(main, QuestionPopup.class);
            assertEquals(((TextView) row.getChildAt(row.indexOfChild(button) - 1)).getText().toString(),
                    ((TextView) help.findViewById(R.id.popup_title)).getText().toString());
            contents.add(((TextView) help.findViewById(R.id.popup_content)).getText().toString());
        }
        assertEquals(26, buttons.size());
        assertEquals(26, contents.size());

        select(INCLUDE, true, 1, 2);
        select(EXCLUDE, true, 3);
        // This id clears only the included area and the next clears the excluded one; the full
        // reset at 0x7f09012a also restores the check box, spinner1 and the sum range 21 to 255.
        tap(0x7f090071);
        assertEquals(EMPTY + "3\n", areas());
        tap(0x7f09006f);
        assertEquals(EMPTY + EMPTY, areas());
        select(INCLUDE, true, 5);
        select(EXCLUDE, true, 6);
        checkBox1.performClick();
        spinner1.setSelection(3);
        rangeSeek1.k(50f).i(100f).b();
        tap(0x7f09012a);
        assertEquals(EMPTY + EMPTY, areas());
        assertFalse(checkBox1.isChecked());
        assertEquals(0, spinner1.getSelectedItemPosition());
        assertTrue(AppRun.texts(picker.getView()).contains("번호합\n21\n255\n"));
    }

    /**
     * Depth-first in child order; ImageButton is not a ViewGroup, so nothing inside a button is
     * searched.
     */
    static List<View> helpButtons(ViewGroup group, List<View> out) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ImageButton) out.add(child);
            if (child instanceof ViewGroup) helpButtons((ViewGroup) child, out);
        }
        return out;
    }
}
