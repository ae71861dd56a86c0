/*
 * Drives the saved-numbers page through its real screens under Robolectric. Each test saves sets
 * through manual entry in mainWith and switches to the fourth tab. It then opens, deletes, ticks
 * or shares rows and checks the list, toasts, started intents and the NumberMgr table in LottoMgr.
 * The helpers row, open, tick and deleteFromDetail build on one another, and back hands a finished
 * child's result to its parent so follow-up steps run. Server overrides and the adapter's static
 * selection fields are reset after every test.
 */
package com.elroro.ailotto;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.lotto2.NumberGridAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Page 3 (NumberManageFragment): saved sets, ManageInfo, deleting, selecting and sharing. */
@RunWith(RobolectricTestRunner.class)
public class Page3JobsTest {
    private static final int[] A = {2, 7, 10, 19, 27, 40};  // round 1's draw
    private static final int[] B = {1, 8, 15, 17, 32, 44};  // the last draw (1150)
    @After
    public void restore() {
        AppRun.online();
        NumberGridAdapter.selectMode = false;
        NumberGridAdapter.maxSelect = 0;
    }

    @Test
    public void listNewestFirstAndDetail() throws Exception {
        // B is saved after A, so the list should show B first, each row's texts starting with its
        // 1-based position.
        MainActivity main = mainWith(A, B);
        ListView list = main.findViewById(2131296575);
        assertEquals(2, list.getCount());
        assertEquals("1\n1\n8\n15\n17\n32\n44\n", AppRun.texts(row(list, 0)));
        assertEquals("2\n2\n7\n10\n19\n27\n40\n", AppRun.texts(row(list, 1)));

        // Row 1 is A, and the expected figures follow from its numbers: the sum is 2+7+10+19+27+40
        // = 105, it has three odd numbers (7, 19, 27) against three even, and its last digits give
        // 2+7+0+9+7+0 = 25.
        String a = AppRun.texts(open(main, list, 1).getWindow().getDecorView());
        for (String s : new String[] {"번호합 : 105", "홀짝 비율 : 3:3", "앞수합 : 19", "첫수합 : 8", "끝수합 : 25",
                "소수 : 3", "이웃수 : 2", "1등:1회", "4등:2회", "5등:20회", "과거 당첨 내역", "직접입력"}) {
            assertTrue(s + " in\n" + a, a.contains(s));
        }
        // Row 0 is B, the last draw, so the first entry of its history should be round 1150 at
        // first prize.
        ManageInfo b = open(main, list, 0);
        String texts = AppRun.texts(b.getWindow().getDecorView());
        assertTrue(texts, texts.contains("소수 : 1\n이웃수 : 0"));  // 1 is no prime, 17 is
        ListView history = b.findViewById(R.id.show_history);
        // getView is called on the adapter directly, so the first entry is checked without waiting
        // for the history list to lay out its rows.
        View first = history.getAdapter().getView(0, null, history);
        assertEquals("1150회", ((android.widget.TextView) first.findViewById(2131296988)).getText().toString());
        assertEquals("1등", ((android.widget.TextView) first.findViewById(2131296987)).getText().toString());
    }

    @Test
    public void deleteOneThenAll() throws Exception {
        MainActivity main = mainWith(A, B);
        ListView list = main.findViewById(2131296575);
        // Deleting row 0 removes B, the newest, so A moves up and is renumbered 1; stored confirms
        // that the table row is gone as well as the list entry.
        deleteFromDetail(main, list, 0);
        assertEquals("선택한 관리 번호가 삭제되었습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getCount());
        assertEquals("1\n2\n7\n10\n19\n27\n40\n", AppRun.texts(row(list, 0)));
        assertEquals(List.of("2,7,10,19,27,40"), stored(main));

        // Delete-all goes through a PopupActivity: its confirm click finishes it, and back
        // delivers its result to main before the list and table are checked empty.
        main.findViewById(2131296332).performClick();
        PopupActivity popup = AppRun.next(main, PopupActivity.class);
        popup.findViewById(2131296384).performClick();
        back(popup, main);
        assertEquals("모든 관리 번호가 삭제되었습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getCount());
        assertEquals(List.of(), stored(main));
    }

    @Test
    public void selectAndShare() throws Exception {
        MainActivity main = mainWith(A, B);
        ListView list = main.findViewById(2131296575);
        // Enters selection mode; the idle lets the list redraw its rows before they are ticked.
        main.findViewById(2131296379).performClick();
        AppRun.idle(200);
        tick(list, 0);
        tick(list, 1);
        // With B and A ticked, Share lists both sets in list order, and its chooser text joins
        // each set's numbers with ", " and the sets with a newline.
        main.findViewById(2131296380).performClick();
        Share share = AppRun.next(main, Share.class);
        assertEquals("1\n8\n15\n17\n32\n44\n2\n7\n10\n19\n27\n40\n",
                AppRun.texts(share.findViewById(R.id.idShareListView)));
        shared(share, "1, 8, 15, 17, 32, 44\n2, 7, 10, 19, 27, 40");

        main.findViewById(2131296381).performClick();  // leave selection mode: a tap opens ManageInfo again
        ManageInfo info = open(main, list, 1);
        // From the detail screen, title_reload shares only this one set, under the same chooser
        // checks.
        info.findViewById(R.id.title_reload).performClick();
        shared(info, "2, 7, 10, 19, 27, 40");
    }

    @Test
    public void selectionRefusesNoneAndANinth() throws Exception {
        // Nine sets give one row more than the selection limit of eight.
        MainActivity main = mainWith(A, B, new int[] {3, 4, 5, 6, 9, 11}, new int[] {12, 13, 14, 16, 18, 20},
                new int[] {21, 22, 23, 24, 25, 26}, new int[] {28, 29, 30, 31, 33, 34},
                new int[] {35, 36, 37, 38, 39, 41}, new int[] {5, 15, 25, 35, 42, 43}, new int[] {6, 16, 26, 36, 44, 45});
        ListView list = main.findViewById(2131296575);
        main.findViewById(2131296379).performClick();
        AppRun.idle(200);
        // Sharing with nothing ticked must show a toast and start no activity.
        main.findViewById(2131296380).performClick();
        assertEquals("번호를 1개 이상 선택해주세요.", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(main).getNextStartedActivity() == null);
        for (int i = 0; i < 8; i++) {
            assertTrue(tick(list, i));
        }
        // The app reverts the ninth tick, so the box reads unchecked and a toast states the limit.
        assertFalse(tick(list, 8));
        assertEquals("한번에 8개 까지만 선택할 수 있습니다.", ShadowToast.getTextOfLatestToast());
        main.findViewById(2131296380).performClick();
        // The share intent carries only the eight ticked sets, in its shareList extra.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(8, intent.getStringArrayListExtra("shareList").size());
    }

    @Test
    public void detailWhenServerFailsOrSetNeverWon() throws Exception {
        MainActivity main = mainWith(A);
        ListView list = main.findViewById(2131296575);
        // An empty URL fragment with status 503 makes every request fail; opening the detail must
        // not hang on the last-draw request, and the figures computed from the numbers themselves
        // still show.
        AppRun.answer("", 503, "");  // every call fails: the last-draw wait must end, the app's own message shows
        String texts = AppRun.texts(open(main, list, 0).getWindow().getDecorView());
        assertEquals("인터넷이 연결되어 있지 않습니다. 확인바랍니다.", ShadowToast.getTextOfLatestToast());
        assertTrue(texts, texts.contains("2\n7\n10\n19\n27\n40\n") && texts.contains("번호합 : 105"));

        // An empty result array means no prize lines, which is checked by the absence of any "등:"
        // text, and an empty history list.
        AppRun.answer("GetResultWin/", 200, "{\"result\": []}");  // a set that never won
        ManageInfo info = open(main, list, 0);
        texts = AppRun.texts(info.getWindow().getDecorView());
        assertTrue(texts, texts.contains("이웃수 : 2\n과거 당첨 내역") && !texts.contains("등:"));
        assertEquals(0, ((ListView) info.findViewById(R.id.show_history)).getCount());

        // a win whose own fields start with "result", as the wrapper does
        AppRun.answer("GetResultWin/", 200, "{\"result\": [{\"result\": \"5\", \"step\": \"1150\", \"step_date\": \"2024-12-14\", "
                + "\"total_lst\": \"[1, 8, 15, 17, 32, 44]\", \"bonus\": \"30\"}]}");
        // Fields named "result" inside the entry must not be mixed up with the wrapper's "result"
        // array, so rank 5 should count as one fifth-prize win with one history row.
        info = open(main, list, 0);
        texts = AppRun.texts(info.getWindow().getDecorView());
        assertTrue(texts, texts.contains("5등:1회"));
        assertEquals(1, ((ListView) info.findViewById(R.id.show_history)).getCount());
    }

    /** Deleting a set that is stored twice deletes both rows, and both leave the list. */
    @Test
    public void deletingASetStoredTwiceRemovesBothRows() throws Exception {
        MainActivity main = mainWith(A, B);
        // The copy is made straight in SQLite: clearing its id lets the autoincrement key give the
        // inserted row a new id, so A is stored twice with the same numbers.
        SQLiteDatabase db = main.openOrCreateDatabase("LottoMgr", 0, null);
        db.execSQL("create temp table copy as select * from NumberMgr where num1 = '2'");
        db.execSQL("update copy set id = null");
        db.execSQL("insert into NumberMgr select * from copy");
        db.close();
        // Leaving page 3 and coming back rebuilds its list from the table, which now has three
        // rows.
        main.findViewById(R.id.tab_icon_1).performClick();  // page 3's view is built anew on return
        AppRun.idle(1000);
        main.findViewById(R.id.tab_icon_4).performClick();
        AppRun.idle(1000);
        ListView list = main.findViewById(2131296575);
        assertEquals(3, list.getCount());

        // Row 0 is an A row, since the copy has the highest id; deleting it removes both A rows
        // and leaves only B in the list and the table.
        deleteFromDetail(main, list, 0);
        assertEquals(1, list.getCount());
        assertEquals("1\n1\n8\n15\n17\n32\n44\n", AppRun.texts(row(list, 0)));
        assertEquals(List.of("1,8,15,17,32,44"), stored(main));
    }

    /** Starts the app, saves the sets through page 0's manual entry (PersonalInput), shows page 3. */
    private static MainActivity mainWith(int[]... sets) throws Exception {
        MainActivity main = AppRun.startMain();
        for (int[] set : sets) {
            // Each set goes through a fresh PersonalInput whose number buttons use ids 1000 + n,
            // so n = 27 clicks view 1027; the following click saves the set.
            main.findViewById(2131296581).performClick();
            PersonalInput input = AppRun.next(main, PersonalInput.class);
            for (int n : set) {
                input.findViewById(1000 + n).performClick();
            }
            input.findViewById(2131296377).performClick();
            // The save must finish PersonalInput; if it does not, the latest toast becomes the
            // failure message.
            assertTrue(ShadowToast.getTextOfLatestToast(), input.isFinishing());
        }
        // tab_icon_4 shows page 3, and the idle lets its list load from the table.
        main.findViewById(R.id.tab_icon_4).performClick();
        AppRun.idle(1000);
        return main;
    }

    private static View row(ListView list, int position) {
        // setSelection scrolls the row into view and the idle lets layout run. A ListView keeps
        // children only for visible rows, so the child index is the position minus the first
        // visible position: position 8 with first visible 3 is child 5.
        list.setSelection(position);
        AppRun.idle(100);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static ManageInfo open(MainActivity main, ListView list, int position) {
        // The click listener receives the row view, its position and the position again as item
        // id, and should start ManageInfo.
        list.performItemClick(row(list, position), position, position);
        return AppRun.next(main, ManageInfo.class);
    }

    /** Ticks a row's box; true when it stays ticked. */
    private static boolean tick(ListView list, int position) {
        CheckBox box = row(list, position).findViewById(2131296399);
        box.performClick();
        // Reading the box after the click shows whether the app accepted the tick or reverted it.
        return box.isChecked();
    }

    /** Opens a row's detail, deletes its set there and confirms. */
    private static void deleteFromDetail(MainActivity main, ListView list, int position) {
        ManageInfo info = open(main, list, position);
        // sum_btn starts an Alert; its OK result goes back to ManageInfo, which must then finish
        // so that its own result reaches main.
        info.findViewById(R.id.sum_btn).performClick();
        Alert alert = AppRun.next(info, Alert.class);
        alert.okButton.performClick();
        back(alert, info);
        back(info, main);
    }

    /** Hands a finished activity's result to the activity that started it, as Android does. */
    private static void back(Activity child, Activity parent) {
        assertTrue(child.isFinishing());
        // receiveResult calls the parent's onActivityResult with the child's start intent, result
        // code and data; the idle lets the resulting toasts and list refreshes run.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        AppRun.idle(200);
    }

    /** The chooser the activity started: the image file through the FileProvider and the numbers. */
    private static void shared(Activity from, String text) {
        AppRun.idle(200);
        // The chooser wraps an ACTION_SEND intent that carries the numbers as text and the image
        // as a content URI from the app's FileProvider; the image saved in filesDir must not be
        // empty.
        Intent chooser = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.elroro.ailotto.fileprovider", uri.getAuthority());
        assertTrue(new File(from.getFilesDir(), "AI 로또.jpg").length() > 0);
    }

    private static List<String> stored(Activity activity) {
        List<String> out = new ArrayList<>();
        SQLiteDatabase db = activity.openOrCreateDatabase("LottoMgr", 0, null);
        // Rows come in id order, which with autoincrement ids is save order, and each becomes num1
        // to num6 joined by commas; an empty table gives an empty list.
        try (Cursor c = db.rawQuery("select num1, num2, num3, num4, num5, num6 from NumberMgr order by id", null)) {
            while (c.moveToNext()) {
                out.add(c.getString(0) + "," + c.getString(1) + "," + c.getString(2) + ","
                        + c.getString(3) + "," + c.getString(4) + "," + c.getString(5));
            }
        }
        db.close();
        return out;
    }
}
