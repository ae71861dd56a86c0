/*
 * Checks app start, the main screen's navigation and back handling, version checks, database
 * migration and push notifications under Robolectric. Most tests start MainActivity through
 * AppRun.startMain, with AppRun controlling server replies. startWithServerVersion overrides only
 * the VersionCheck/ reply and restores normal replies even if the start fails. request queries the
 * same server directly, so expectations come from its own data. The helpers assertFooter, row,
 * pressBack and assertStarted read the pager, footer, drawer, key handling and started intents.
 */
package com.elroro.ailotto;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, main-screen navigation and back, push notification. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /** Start → main screen with table, notice bar, drawer, footer, tabs; token sent to the server. */
    @Test
    public void startShowsMainScreenAndSendsToken() throws Exception {
        MainActivity main = AppRun.startMain();
        // The version reply is fetched directly so the banner and notice can be checked against
        // whatever version, date and content the server holds.
        JSONObject server = new JSONObject(request(main.buildConfigKey() + "VersionCheck/", null));
        assertNull("no update while the server's version is the app's", shadowOf(main).getNextStartedActivity());

        SQLiteDatabase db = main.openOrCreateDatabase("LottoMgr", Context.MODE_PRIVATE, null);
        // On a fresh install, the table's CREATE statement in sqlite_master must already include
        // the ai_score2 column.
        try (Cursor c = db.rawQuery("SELECT sql FROM sqlite_master WHERE name='NumberMgr'", null)) {
            assertTrue(c.moveToFirst() && c.getString(0).contains("ai_score2"));
        }
        db.close();

        String drawer = AppRun.texts(main.findViewById(R.id.navigation_header_layout));
        assertEquals("바로가기\n최근 회차\n생성하기\n통계보기\n관리하기\n편의\n역대 당첨 번호 내역\n세금 계산기\n"
                + "주변 판매점 확인\n당첨 판매점 확인\n개인정보처리방침\n", drawer);
        assertEquals(4, main.pager.getAdapter().getCount());
        assertFooter(main, "", "최근 회차", "생성하기 ▶", 0);

        View bar = main.findViewById(R.id.updateBanner);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The banner shows the first ten characters of the server date, its date part, with dashes
        // turned into dots.
        assertEquals("AI 로또 " + server.getString("date").substring(0, 10).replace("-", ".") + " 업데이트 완료",
                ((TextView) main.findViewById(R.id.update_text)).getText().toString());
        bar.performClick();
        UpdateContent notice = AppRun.next(main, UpdateContent.class);
        String shown = AppRun.texts(notice.getWindow().getDecorView());
        assertTrue(shown, shown.startsWith("AI 로또\nver " + server.getString("version") + " 업데이트\n"));
        // Each line of the server content must appear in the notice's texts right after a "-" line
        // of its own.
        for (String line : server.getString("content").split("\n")) {
            assertTrue(shown, shown.contains("-\n" + line + "\n"));
        }
        notice.findViewById(R.id.iv_exit).performClick();
        assertTrue(notice.isFinishing());
        // Six seconds of looper time let the banner's hide timer fire.
        AppRun.idle(6000);
        assertEquals("the notice bar hides after 6 s", View.GONE, bar.getVisibility());

        // The token the app made reached TokenSelect/: the server knows it already.
        assertTrue(main.updateNote.length() > 100);
        // Posting the same token to TokenSelect/ gets a reply containing "Already".
        assertTrue(request(main.buildConfigKey() + "TokenSelect/", "{\"token\":\"" + main.updateNote + "\"}").contains("Already"));
    }

    /** An old NumberMgr without ai_score2 is migrated: sc = 2 rows move their score to ai_score2. */
    @Test
    public void oldTableIsMigratedOnce() throws Exception {
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("LottoMgr", Context.MODE_PRIVATE, null);
        // The old schema has ai_score and sc but no ai_score2; one row with sc = 1 and one with sc
        // = 2 cover both branches of the migration.
        db.execSQL("CREATE TABLE NumberMgr (id integer primary key autoincrement, num1 VARCHAR(2), ai_score float, sc integer)");
        db.execSQL("INSERT INTO NumberMgr (num1, ai_score, sc) VALUES ('1', 71.5, 1), ('7', 88.25, 2)");
        db.close();

        MainActivity main = AppRun.startMain();
        // recreate runs the start-up path a second time, so the check also covers that a second
        // run leaves migrated rows as they are.
        main.recreate();
        db = main.openOrCreateDatabase("LottoMgr", Context.MODE_PRIVATE, null);
        try (Cursor c = db.rawQuery("SELECT ai_score, ai_score2 FROM NumberMgr ORDER BY id", null)) {
            // The sc = 1 row keeps 71.5 in ai_score with ai_score2 null; the sc = 2 row has 88.25
            // moved over, which leaves ai_score null.
            assertTrue(c.moveToNext());
            assertEquals(71.5, c.getDouble(0), 0.001);
            assertTrue(c.isNull(1));
            assertTrue(c.moveToNext());
            assertTrue(c.isNull(0));
            assertEquals(88.25, c.getDouble(1), 0.001);
        }
        db.close();
    }

    /** A newer server version opens Update over MainActivity's text; it holds back, and its button opens the store. */
    @Test
    public void newerServerVersionAsksToUpdateAndOpensStore() throws Exception {
        MainActivity main = startWithServerVersion("1.6.6.9");
        // Update is started for a result and is built here from that intent; the plain
        // started-activity queue is popped once so that its next read, after the result, gives the
        // store intent.
        Intent ask = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).getNextStartedActivity();
        Update update = Robolectric.buildActivity(Update.class, ask).setup().get();
        assertEquals("업데이트", ((TextView) update.findViewById(R.id.labelSpaceTop)).getText().toString());
        assertEquals("최신 버전이 있습니다.\n\n업데이트를 위해 플레이스토어로 이동합니다.",
                ((TextView) update.findViewById(R.id.update_body)).getText().toString());
        update.onBackPressed();
        assertFalse("back does not leave the update screen", update.isFinishing());

        update.findViewById(R.id.buttonNext).performClick();
        assertTrue(update.isFinishing());
        // The button finishes Update with result code 635; once handed to main, that code makes
        // main open the store listing by ACTION_VIEW on a market: URI and finish itself.
        assertEquals(635, shadowOf(update).getResultCode());
        shadowOf(main).receiveResult(ask, shadowOf(update).getResultCode(), shadowOf(update).getResultIntent());
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.elroro.ailotto", store.getDataString());
        assertTrue(main.isFinishing());
    }

    /** Versions compare part by part: a two-digit build (1.6.6.10) is newer than the app's 1.6.6.8. */
    @Test
    public void longerBuildNumberIsANewerVersion() throws Exception {
        MainActivity main = startWithServerVersion("1.6.6.10");
        assertEquals(Update.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /** Drawer, header, tab icons, footer; back closes the drawer, then needs a second press. */
    @Test
    public void navigationAndBack() throws Exception {
        MainActivity main = AppRun.startMain();
        // noticeMenu hides the update banner at once, without waiting for its timer.
        main.findViewById(R.id.noticeMenu).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.updateBanner).getVisibility());

        main.findViewById(R.id.drawerGoBack).performClick();
        // Frames advance the drawer animation so that isDrawerOpen reflects its end state.
        AppRun.frames(main, 1000);
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        row(main, "통계보기").performClick();
        AppRun.frames(main, 1000);
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertFooter(main, "◀ 생성하기", "통계보기", "관리하기 ▶", 2);

        // On page 3 the right footer text is empty, and clicking it leaves the page where it is.
        main.tabIconFour.performClick();
        main.bottomRightText.performClick();
        assertFooter(main, "◀ 통계보기", "관리하기", "", 3);
        main.bottomLeftText.performClick();
        assertFooter(main, "◀ 생성하기", "통계보기", "관리하기 ▶", 2);
        main.tabIconTwo.performClick();
        assertFooter(main, "◀ 최근 회차", "생성하기", "통계보기 ▶", 1);
        main.findViewById(R.id.drawerGoBack3).performClick();
        main.bottomLeftText.performClick();
        assertFooter(main, "", "최근 회차", "생성하기 ▶", 0);

        // Each launcher in the header and the drawer starts its own activity, read from the
        // started-activity queue one at a time.
        main.findViewById(R.id.user_action_main).performClick();
        assertStarted(main, ScanQR.class);
        String[] rows = {"역대 당첨 번호 내역", "세금 계산기", "주변 판매점 확인", "당첨 판매점 확인", "개인정보처리방침"};
        Class<?>[] screens = {History.class, TaxCalc.class, MapActivity2.class, StoreActivity.class, PersonalInformation.class};
        for (int i = 0; i < rows.length; i++) {
            row(main, rows[i]).performClick();
            assertStarted(main, screens[i]);
        }

        shadowOf(main).setIsTaskRoot(false); // the splash, never finished, stays below it
        main.drawerLayout.openDrawer(GravityCompat.START);
        AppRun.frames(main, 1000);
        // With the drawer open, the first back closes it and shows no toast.
        pressBack(main);
        AppRun.frames(main, 1000);
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertNull(ShadowToast.getTextOfLatestToast());
        pressBack(main);
        assertEquals("뒤로가기 버튼을 한 번 더 누르면 종료됩니다.", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The second press opened the exit window. Moving its time back 2.5 s makes the third
        // press count as a new first press, hence a second toast, and only the fourth press,
        // inside the window, finishes.
        main.lastBackPressTime -= 2500; // the first press was 2.5 s ago: outside the window, asks again
        pressBack(main);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
        pressBack(main);
        assertTrue(main.isFinishing());
    }

    /** A delivered push becomes a notification with its body; its tap opens MainActivity. */
    @Test
    public void pushPostsNotificationThatOpensMain() throws Exception {
        MainActivity main = AppRun.startMain();
        // The intent carries the notification title and body in gcm.n extras, the layout the
        // Firebase messaging service reads; startCommand delivers it to the service.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("from", "1234567890").putExtra("gcm.n.e", "1")
                .putExtra("gcm.n.title", "AI 로또").putExtra("gcm.n.body", "1151회 당첨번호가 발표되었습니다.");
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // The notification may be posted off the test thread, so the list is polled up to 100
        // times at 50 ms, about 5 s, before exactly one notification is expected.
        for (int i = 0; i < 100 && shown.isEmpty(); i++) {
            Thread.sleep(50);
            shown = shadowOf(manager).getAllNotifications();
        }
        assertEquals(1, shown.size());
        Notification n = shown.get(0);
        // The notification's title is the app's own "알림" rather than the push title, while its
        // text is the push body.
        assertEquals("알림", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("1151회 당첨번호가 발표되었습니다.", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Sending the content PendingIntent starts MainActivity, recorded on the application, with
        // FLAG_ACTIVITY_CLEAR_TOP set.
        n.contentIntent.send();
        Intent tap = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue((tap.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    private static MainActivity startWithServerVersion(String version) throws Exception {
        // Only requests matching VersionCheck/ get the given version; the finally restores normal
        // replies even when the start fails, so later requests in the test are unaffected.
        AppRun.answer("VersionCheck/", 200, "{\"version\": \"" + version + "\", \"content\": \"새 기능\", \"date\": \"2024-12-21 21:00:00\"}");
        try {
            return AppRun.startMain();
        } finally {
            AppRun.online();
        }
    }

    private static void assertFooter(MainActivity main, String left, String center, String right, int page) {
        // The idle lets a page change finish before the checks run. The pager's page, the footer's
        // three texts and each tab icon's alpha are then compared, with alpha 1 for the current
        // page and 0.4 for the others.
        AppRun.idle(500);
        assertEquals(page, main.pager.getCurrentItem());
        assertEquals(left + "|" + center + "|" + right, main.bottomLeftText.getText() + "|"
                + main.bottomCenterText.getText() + "|" + main.bottomRightText.getText());
        ImageView[] tabs = {main.tabIconOne, main.tabIconTwo, main.tabIconThree, main.tabIconFour};
        for (int i = 0; i < 4; i++) {
            assertEquals("tab " + i, i == page ? 1f : 0.4f, tabs[i].getAlpha(), 0.01f);
        }
    }

    /** A back key press, down and up, sent through the window as Android delivers it. */
    private static void pressBack(Activity activity) {
        View window = activity.getWindow().getDecorView();
        // The down event must be consumed, and Activity handles back on the matching up event, so
        // both are sent.
        assertTrue(window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static View row(MainActivity main, String label) {
        ViewGroup rows = main.findViewById(R.id.navigation_header_layout);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // AppRun.texts ends each text with a newline, so a row matches only when its whole
            // text is the label.
            if (row instanceof ViewGroup && AppRun.texts(row).equals(label + "\n")) {
                return row;
            }
        }
        throw new AssertionError("no drawer row " + label);
    }

    private static void assertStarted(Activity from, Class<?> type) {
        // Each call consumes one started intent, so calls must follow the order in which the
        // activities were started.
        assertEquals(type.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    /** GET (body null) or POST to the stand-in server; the first line of the reply. */
    private static String request(String url, String body) throws Exception {
        // Setting doOutput makes HttpURLConnection send a POST, and without a body it stays a GET.
        // Only the first reply line is returned, null for an empty body, and an error status
        // throws from getInputStream.
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        if (body != null) {
            con.setDoOutput(true);
            try (OutputStream out = con.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream(), StandardCharsets.UTF_8))) {
            return in.readLine();
        }
    }
}
