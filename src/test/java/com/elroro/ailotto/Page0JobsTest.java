/*
 * Exercises the first main page end to end against the live server. Tests reach screens through
 * page tiles or the drawer, then check results through the flattened view text, drawable resource
 * ids and rows read straight from the app's SQLite database. Some tests fetch their expected
 * values from the same server the app uses, through the page's composeLabel base, so they do not
 * depend on a fixed draw. QR reads are fed in as camera results through the helper scan.
 */
package com.elroro.ailotto;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.lotto2.WinningFragment;
import com.google.zxing.integration.android.IntentIntegrator;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static com.elroro.ailotto.AppRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** Page 0 (WinningFragment): latest draw, manual entry, QR check, history, today's numbers. */
@RunWith(RobolectricTestRunner.class)
public class Page0JobsTest {
    /**
     * SAVE is the button that saves picks, as the toasts that follow its clicks show. GREY is the
     * ball drawable expected where a number is unselected or unmatched.
     */
    static final int GREY = 0x7f0800cf, SAVE = 0x7f090079;
    static final String LOTTO = "http://m.dhlottery.co.kr/?v=1150m010815173244q010815173230s010815173245q010815202122n000000000000";

    /**
     * Picks the WinningFragment out of all the main screen's fragments. get() throws if the page
     * has not been created.
     */
    static WinningFragment page0(MainActivity main) {
        return (WinningFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WinningFragment).findFirst().get();
    }

    /**
     * Taps a view on page 0 and follows the activity that tap starts, checking its class.
     */
    static <T extends Activity> T tile(MainActivity main, int id, Class<T> type) {
        page0(main).getView().findViewById(id).performClick();
        return next(main, type);
    }

    /**
     * Unlike DrawerJobsTest's find, this search returns a View and compares the plain string form
     * of the text.
     */
    static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Compares images by the resource id their drawable was created from, not by their pixels.
     */
    static int image(View v) {
        return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
    }

    /**
     * Opens the app's LottoMgr database directly and prints each row as its columns joined by "|",
     * one line per row. A null column prints as "null".
     */
    static String rows(String sql) {
        StringBuilder out = new StringBuilder();
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("LottoMgr", 0, null);
        try (Cursor c = db.rawQuery(sql, null)) {
            while (c.moveToNext()) {
                // The separator goes before every column except the first, so "1|8|15" carries no
                // trailing bar.
                for (int i = 0; i < c.getColumnCount(); i++) out.append(i == 0 ? "" : "|").append(c.getString(i));
                out.append('\n');
            }
        }
        db.close();
        return out.toString();
    }

    /**
     * Reads only the first line of the reply. The endpoints used here return their JSON on one
     * line.
     */
    static String server(MainActivity main, String path) throws Exception {
        try (BufferedReader r = new BufferedReader(new InputStreamReader(new URL(page0(main).composeLabel() + path).openStream(), "UTF-8"))) {
            return r.readLine();
        }
    }

    /** The camera (zxing CaptureActivity) hands back what it read. */
    static String scan(ScanQR qr, String content) {
        // The scan must have gone out with zxing's request code, or the result below would be
        // aimed at the wrong request.
        ShadowActivity.IntentForResult camera = shadowOf(qr).getNextStartedActivityForResult();
        assertEquals(IntentIntegrator.REQUEST_CODE, camera.requestCode);
        // Returns the content in the SCAN_RESULT extra, which is where the scan result is read
        // from.
        shadowOf(qr).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", content));
        idle(500);
        return qr.roundCountLabel.getText().toString();
    }

    @Test
    public void latestDrawShowsRoundBallsAndPrizes() throws Exception {
        // The texts are split at the page's "로또 번호" label, and only the part above it is compared.
        WinningFragment page = page0(startMain());
        assertEquals("2024.12.14 1150회\n1\n8\n15\n17\n32\n44\n/\n30\n총 판매 금액\n117,992,405,000원\n1등 당첨 금액\n7,312,694,120원\n"
                + "1등 당첨 실수령액\n4,932,505,391원\n1등 당첨자\n4명\n", texts(page.getView()).split("로또 번호")[0]);
        // The refresh button stays hidden while the load succeeds.
        assertEquals(View.GONE, page.refreshButton.getVisibility());
        assertEquals(List.of(0x7f0800c7, 0x7f0800cb, 0x7f0800cd, 0x7f0800ce, 0x7f0800cc), List.of(image(page.digitImage2),
                image(page.digitImage3), image(page.digitImage5), image(page.digitImage6), image(page.digitImage7)));
    }

    @Test
    public void latestDrawWithoutNetworkShowsFailureAndRefreshLoadsAgain() throws Exception {
        AppRun.offline(); // the device has no working network
        WinningFragment page;
        // Going back online in finally means that a start which throws still restores the network
        // for the tests that follow.
        try {
            page = page0(startMain());
        } finally {
            AppRun.online();
        }
        assertEquals("최근 당첨번호를 불러오지 못했습니다.\n(인터넷 연결이 필요합니다)", page.headerText.getText().toString());
        assertEquals("0원", page.firstPrizeAmountText.getText().toString());
        assertEquals(GREY, image(page.digitImage6));
        page.refreshButton.performClick();
        // A single refresh must fill the header, the balls and the winner count at once, and hide
        // the button again.
        assertEquals("2024.12.14 1150회 44 4명", page.headerText.getText() + " " + page.digitText6.getText() + " " + page.firstPrizeWinnersText.getText());
        assertEquals(View.GONE, page.refreshButton.getVisibility());
    }

    static void pick(PersonalInput in, int... numbers) {
        // Number n's ball is looked up by id 1000 + n, so 44 taps view 1044.
        for (int n : numbers) in.findViewById(1000 + n).performClick();
    }

    @Test
    public void manualEntrySavesSixPicksWithPastWinsAndScores() throws Exception {
        PersonalInput in = tile(startMain(), 0x7f090145, PersonalInput.class);
        // These are the numbers of draw 1150, picked out of order, so the past-wins line counts
        // one first prize.
        pick(in, 44, 1, 15, 8, 32, 17);
        assertEquals("1등:1회  4등:2회  5등:28회", in.resultView.getText().toString());
        assertEquals(0x7f0800cb, image(in.findViewById(1015)));
        in.findViewById(SAVE).performClick();
        assertEquals("직접 입력 번호가 저장되었습니다.\n관리하기에서 확인할 수 있습니다.", getTextOfLatestToast());
        assertTrue(in.isFinishing());
        // The numbers are stored in ascending order. The split 3:3 follows from the odd 1, 15 and
        // 17 against the even 8, 32 and 44.
        assertEquals("1|8|15|17|32|44|직접입력|70.9|87.6|1|3:3\n", rows("select num1,num2,num3,num4,num5,num6,type,ai_score,ai_score2,sc,oddeven from NumberMgr"));
    }

    @Test
    public void manualEntryRefusesSeventhPickShortSaveAndDuplicate() throws Exception {
        MainActivity main = startMain();
        PersonalInput in = tile(main, 0x7f090145, PersonalInput.class);
        // Only five picks, so the save is refused with a toast.
        pick(in, 3, 9, 11, 27, 38);
        in.findViewById(SAVE).performClick();
        assertEquals("6개의 번호를 선택해주세요.", getTextOfLatestToast());
        // 45 becomes the sixth pick. 20 would be a seventh, so it is refused and its ball stays
        // grey.
        pick(in, 45, 20);
        assertEquals("6개 까지만 선택할 수 있습니다.", getTextOfLatestToast());
        assertEquals(GREY, image(in.findViewById(1020)));
        in.findViewById(SAVE).performClick();
        assertTrue(in.isFinishing());
        PersonalInput again = tile(main, 0x7f090145, PersonalInput.class);
        // The same six numbers as before, tapped in reverse. They are still reported as a
        // duplicate, so the order of the picks does not matter to that check.
        pick(again, 45, 38, 27, 11, 9, 3);
        again.findViewById(SAVE).performClick();
        assertEquals("이미 있는 번호입니다.", getTextOfLatestToast());
        assertFalse(again.isFinishing());
        assertEquals("1\n", rows("select count(*) from NumberMgr"));
    }

    @Test
    public void qrLottoTicketRanksEachGameAgainstItsDraw() throws Exception {
        ScanQR qr = tile(startMain(), 0x7f090146, ScanQR.class);
        // The round label comes back from scan and is checked first, then the full result panel.
        assertEquals("2024.12.14 1150회\n로또6/45 당첨번호", scan(qr, LOTTO));
        String shown = texts(qr.resultLayout);
        assertTrue(shown, shown.startsWith("2024.12.14 1150회\n로또6/45 당첨번호\n1\n8\n15\n17\n32\n44\n/\n30\n1등\n1\n8\n15\n17\n32\n44\n2등\n"));
        assertEquals("1등 2등 3등 5등", String.join(" ", qr.resultMessageLabel.getText(), qr.rankLabel.getText(),
                qr.gameCRankLabel.getText(), qr.gameDRankLabel.getText()));
        assertEquals(0x7f0800cc, image(qr.gameB6Image));
        assertEquals(GREY, image(qr.gameD4Image));
        // The scanned ticket fills fewer game rows than the screen has, so the sixth row stays
        // hidden.
        assertEquals(View.GONE, qr.row6Layout.getVisibility());
    }

    @Test
    public void qrPensionTicketShowsGroupDigitsRankAndBonus() throws Exception {
        MainActivity main = startMain();
        // The main screen's action item opens the scanner directly, without going through a page
        // tile.
        main.findViewById(R.id.user_action_main).performClick();
        ScanQR qr = next(main, ScanQR.class);
        assertEquals("2024.12.12 241회\n연금복권720+ 당첨정보", scan(qr, "http://m.dhlottery.co.kr/?v=pd72002411q100247"));
        String shown = texts(qr.resultLayout);
        assertTrue(shown, shown.contains("당첨번호\n2\n조\n3\n0\n0\n2\n4\n7\n3등\n1\n조\n1\n0\n0\n2\n4\n7\n보너스 낙첨\n9\n6\n9\n2\n4\n5\n"));
        assertEquals(View.GONE, qr.row4Layout.getVisibility());
    }

    @Test
    public void qrRoundNotDrawnOrNotLoadedSaysSo() throws Exception {
        ScanQR qr = tile(startMain(), 0x7f090146, ScanQR.class);
        // With the round in the payload changed to 1151, which has not been drawn, the screen
        // shows the round number and "미정" in place of a rank.
        assertEquals("1151 회\n미추첨 복권입니다.", scan(qr, LOTTO.replace("v=1150", "v=1151")));
        assertEquals("미정", qr.resultMessageLabel.getText().toString());
        qr.findViewById(0x7f090079).performClick();
        // Round 0000 shows as "0 회" with the same failure text as a load without a network.
        assertEquals("0 회\n당첨번호를 불러오지 못했습니다.\n(인터넷 연결이 필요합니다)", scan(qr, LOTTO.replace("v=1150", "v=0000")));
    }

    @Test
    public void qrUnreadableCodeShowsFailurePanelThatScansAgainOrCloses() throws Exception {
        ScanQR qr = tile(startMain(), 0x7f090146, ScanQR.class);
        // Content that cannot be parsed shows the failure panel, not the result panel.
        scan(qr, "hello");
        assertEquals("QR 코드 인식에 실패했습니다.\n\nQR 코드를 확인하시거나\n다시 시도해주세요.\n닫기\n다시 스캔\n", texts(qr.failureLayout));
        qr.findViewById(0x7f09007a).performClick();
        scan(qr, LOTTO);
        assertEquals(View.GONE, qr.failureLayout.getVisibility());
        qr.findViewById(0x7f090079).performClick();
        // A payload cut to its first 50 characters leaves the result panel hidden.
        scan(qr, LOTTO.substring(0, 50));
        assertEquals(View.GONE, qr.resultLayout.getVisibility());
        qr.findViewById(0x7f09006e).performClick();
        assertTrue(qr.isFinishing());
    }

    @Test
    public void historyListsEveryRoundWithBallsAndFiveMarks() throws Exception {
        MainActivity main = startMain();
        // This tile's History is consumed by tile's own call to next. The following next therefore
        // picks up the History started from the drawer row.
        tile(main, 0x7f090147, History.class);
        ((View) withText(main.findViewById(R.id.navigation_header_layout), "역대 당첨 번호 내역").getParent()).performClick();
        ListView list = next(main, History.class).findViewById(R.id.history_listview);
        // The expected rows come from the same history endpoint, so the test does not depend on
        // how many rounds there are.
        JSONArray draws = new JSONObject(server(main, "GetWinningHistory/")).getJSONArray("result");
        assertEquals(draws.length(), list.getAdapter().getCount());
        View row = null;
        // Only every fifth round is checked, to keep the run short.
        for (int i = 0; i < draws.length(); i += 5) {
            JSONObject d = draws.getJSONObject(i);
            int[] n = new int[7];
            for (int k = 0; k < 7; k++) n[k] = d.getInt(k < 6 ? "num" + (k + 1) : "bonus");
            boolean[] marks = new boolean[5]; // 2연, 3연, 이웃 (of the round before, bonus counted), 동끝, 쌍수
            for (int k = 0; k < 6; k++) {
                marks[0] |= k < 5 && n[k] + 1 == n[k + 1];
                marks[1] |= k < 4 && n[k] + 1 == n[k + 1] && n[k + 1] + 1 == n[k + 2];
                for (int j = k + 1; j < 6; j++) marks[3] |= n[k] % 10 == n[j] % 10;
                marks[4] |= n[k] % 11 == 0;
            }
            // The last round in the list has no round after it, so its neighbour mark can never be
            // set.
            for (int k = 1; i + 1 < draws.length() && k <= 6; k++) {
                for (int v : n) marks[2] |= Math.abs(v - draws.getJSONObject(i + 1).getInt("num" + k)) == 1;
            }
            // The previous row is passed back in as the convertView, so that recycling a row is
            // tested as well.
            row = list.getAdapter().getView(i, row, list);
            // A row shows the round with "회", its fourth number and its bonus number.
            assertEquals(d.getInt("step") + "회 " + n[3] + " " + n[6], ((TextView) row.findViewById(0x7f090288)).getText() + " "
                    + ((TextView) row.findViewById(0x7f0902b5)).getText() + " " + ((TextView) row.findViewById(0x7f0902a7)).getText());
            for (int m = 0; m < 5; m++) {
                // The five mark images sit on consecutive view ids. Each must show one drawable
                // when its mark holds and the other when it does not.
                assertEquals("row " + i + " mark " + m, marks[m] ? 0x7f0800c6 : 0x7f0800c5, image(row.findViewById(0x7f09011d + m)));
            }
        }
    }

    @Test
    public void todayNumbersSaveStoresBothTablesAndMovesToPage3() throws Exception {
        MainActivity main = startMain();
        // The popup's numbers are fetched from the endpoint it uses, instead of being fixed in the
        // test.
        JSONObject today = new JSONObject(server(main, "GetTodayNumber"));
        String six = "", code = "";
        for (int k = 1; k <= 6; k++) {
            six += (k > 1 ? "|" : "") + today.getInt("num" + k);
            // Two digits per number: 1, 8 and 15 give "010815", which is the code the score
            // endpoints take.
            code += String.format("%02d", today.getInt("num" + k));
        }
        for (int round = 0; round < 2; round++) { // the second time: same numbers, already saved
            page0(main).getView().findViewById(0x7f090148).performClick();
            // The started-for-result entry is taken before next() runs, so that its intent can
            // carry the popup's result back to the main screen below.
            ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
            TodayNumberPopup popup = next(main, TodayNumberPopup.class);
            assertTrue(texts(popup.getWindow().getDecorView()).contains("\n" + six.replace('|', '\n') + "\n저장"));
            popup.findViewById(R.id.mTest).performClick();
            assertEquals(round == 0 ? "정상적으로 저장되었습니다." : "이미 있는 번호입니다.", getTextOfLatestToast());
            // The pager is moved away from page 3 first. That way, ending on page 3 proves the
            // result moved it.
            main.pager.setCurrentItem(0);
            shadowOf(main).receiveResult(started.intent, shadowOf(popup).getResultCode(), shadowOf(popup).getResultIntent());
            assertEquals(3, main.pager.getCurrentItem());
        }
        // The scores are fetched for the same code from both endpoints and then compared at one
        // decimal.
        String scores = new JSONObject(server(main, "SetNLP/" + code)).getString("result") + "|" + new JSONObject(server(main, "SetNLP2/" + code)).getString("result");
        // Only one NumberMgr row exists after two saves, because the second save was refused as a
        // duplicate.
        assertEquals(six + "|추천번호|" + scores + "\n", rows("select num1,num2,num3,num4,num5,num6,type,printf('%.1f',ai_score),printf('%.1f',ai_score2) from NumberMgr"));
        assertEquals(six + "|추천번호\n", rows("select num1,num2,num3,num4,num5,num6,type from recommendMgr"));
    }

    @Test
    public void todayNumbersCancelParksThemAndReopeningShowsTheSame() throws Exception {
        MainActivity main = startMain();
        TodayNumberPopup popup = tile(main, 0x7f090148, TodayNumberPopup.class);
        String first = texts(popup.getWindow().getDecorView());
        // Cancelling keeps the numbers in recommendMgr as pending and writes nothing to NumberMgr.
        popup.findViewById(R.id.mCancle).performClick();
        assertTrue(popup.isFinishing());
        // The row parked here is what makes the reopened popup show the same numbers.
        assertEquals("추천대기\n", rows("select type from recommendMgr"));
        assertEquals("", rows("select * from NumberMgr"));
        TodayNumberPopup again = tile(main, 0x7f090148, TodayNumberPopup.class);
        assertEquals(first, texts(again.getWindow().getDecorView()));
        // Saving after a reopen changes the pending row's type and adds a NumberMgr row with both
        // scores above zero.
        again.findViewById(R.id.mOk).performClick();
        assertEquals("정상적으로 저장되었습니다.", getTextOfLatestToast());
        assertEquals("추천번호\n", rows("select type from recommendMgr"));
        assertEquals("추천번호|1\n", rows("select type, ai_score > 0 and ai_score2 > 0 from NumberMgr"));
    }
}
