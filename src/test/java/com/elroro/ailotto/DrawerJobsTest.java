/*
 * Drives the four drawer jobs through the real launch path: AppRun.startMain brings up the main
 * screen, open taps the drawer row and follows the activity it starts, and each test then works
 * the screen through views found by their visible text. Network failures are staged by switching
 * AppRun offline only around the call that should fail, and the @After method restores the
 * network. Location cases feed permission results and GPS fixes to the map screen by hand and read
 * the markers back from its canvas view.
 */
package com.elroro.ailotto;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.internal.MapCanvas;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The drawer's tax calculator, winning shops, nearby shops map and privacy policy. */
@RunWith(RobolectricTestRunner.class)
public class DrawerJobsTest {

    /**
     * Both location permissions, in the order the permission result arrays below follow: fine
     * first, then coarse.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /** Keypad amounts at 51,000 and just above, between, above 300,000,000 and past 10^12; clear, backspace. */
    @Test
    public void taxCalculatorComputesTaxesOfTypedAmounts() throws Exception {
        // Each keypad character that type taps must be the exact label of a button, or find
        // returns null.
        TaxCalc calc = open(AppRun.startMain(), "세금 계산기", TaxCalc.class);
        type(calc, "0051000"); // leading zeros are not kept
        assertTax(calc, "51,000 원", "0 원", "0 원", "0 원", "51,000 원");
        // The backspace removes the last 0 of 51000, and typing 1 then gives 51001, just past the
        // first amount that draws tax. These expected figures fit 20% of (amount − 1,000), with
        // local tax at a tenth of that: 50,001 × 0.2 ≈ 10,000, and 10,000 + 1,000 = 11,000 in
        // total.
        type(calc, "←1");
        assertTax(calc, "51,001 원", "10,000 원", "1,000 원", "11,000 원", "40,001 원");
        type(calc, "C1000000");
        assertTax(calc, "1,000,000 원", "199,800 원", "19,980 원", "219,780 원", "780,220 원");
        // Eleven digits, less two backspaces, leave 500,000,000. The expected tax fits 20% of the
        // first 300,000,000 of (amount − 1,000) plus 30% of the rest: 60,000,000 + 199,999,000 ×
        // 0.3 = 119,999,700.
        type(calc, "C50000000000←←");
        assertTax(calc, "500,000,000 원", "119,999,700 원", "11,999,970 원", "131,999,670 원", "368,000,330 원");
        type(calc, "C12345678901234");
        // Fourteen digits are typed but only thirteen show, so the last key is not taken once the
        // amount already has thirteen digits.
        assertEquals("1,234,567,890,123 원", text(calc, R.id.textTaxCalcAmount));
        type(calc, "C");
        assertTax(calc, "0 원", "0 원", "0 원", "0 원", "0 원");
        calc.findViewById(R.id.iBtnClose).performClick();
        assertTrue(calc.isFinishing());
    }

    /** Latest round first, down to 262; the shops of the chosen round. */
    @Test
    public void winningShopsOfTwoRounds() throws Exception {
        StoreActivity store = open(AppRun.startMain(), "당첨 판매점 확인", StoreActivity.class);
        Spinner rounds = store.findViewById(R.id.spinner_store);
        // Rounds 262 to 1150 inclusive make 889 spinner entries.
        assertEquals(1150 - 262 + 1, rounds.getCount());
        assertEquals("1150회", rounds.getItemAtPosition(0));
        assertEquals("262회", rounds.getItemAtPosition(rounds.getCount() - 1));
        String shops = AppRun.texts(store.resultContainer);
        // The shop rows are read as the flattened visible texts: rank, shop name, address, then
        // the pick method.
        assertTrue(shops, shops.startsWith("1\n희망로또\n서울 용산구 원효로 229\n자동\n2\nCU 중랑면목5호점\n"));

        rounds.setSelection(rounds.getCount() - 1);
        AppRun.idle(500);
        String older = AppRun.texts(store.resultContainer);
        assertTrue(older, older.startsWith("1\n이마트24 관악봉천2호점\n서울 관악구 봉천로 211\n자동\n2\nGS25 과천별양8호점\n"));
        store.findViewById(R.id.iBtnClose).performClick();
        assertTrue(store.isFinishing());
    }

    /** Without the network: failure text with close and retry; retry loads; a failed round keeps the rows with a toast. */
    @Test
    public void winningShopsFailureRetryAndToast() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.offline();
        // Going offline only after startMain lets the main screen load normally, so that only the
        // shop screen's first fetch fails.
        StoreActivity store = open(main, "당첨 판매점 확인", StoreActivity.class);
        AppRun.online();
        assertEquals("당첨 판매점 정보를 불러오지 못했습니다.\n(인터넷 연결이 필요합니다)\n닫기\n재시도\n",
                AppRun.texts(store.resultContainer));
        // Retry runs only after the network is back, so it must fill both the round spinner and
        // the shop rows.
        find(store.resultContainer, "재시도").performClick();
        Spinner rounds = store.findViewById(R.id.spinner_store);
        assertEquals("1150회", rounds.getItemAtPosition(0));
        String shops = AppRun.texts(store.resultContainer);
        assertTrue(shops, shops.startsWith("1\n희망로또\n"));

        AppRun.offline();
        rounds.setSelection(5);
        AppRun.idle(500);
        AppRun.online();
        assertEquals("당첨 판매점 정보를 불러오지 못했습니다. 인터넷을 확인하세요", ShadowToast.getTextOfLatestToast());
        // A failed fetch for another round must leave the rows of the earlier round untouched.
        // Only the toast reports the failure.
        assertEquals(shops, AppRun.texts(store.resultContainer));
    }

    /** Permission asked and granted; fixes at two places move the marker; the nearby shops show with their wins. */
    @Test
    public void nearbyShopsAtTheDevicesLocation() throws Exception {
        MapActivity2 map = open(AppRun.startMain(), "주변 판매점 확인", MapActivity2.class);
        // The map fragment's view is cast to MapCanvas so that its markers and camera position can
        // be read directly.
        MapCanvas canvas = (MapCanvas) map.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        assertEquals(Collections.singletonList("위치정보 가져올 수 없음"), titles(canvas));
        // Before any permission result arrives, the only marker is the "no location" one, and the
        // permission has been requested with code 100.
        assertEquals(100, shadowOf(map).getLastRequestedPermission().requestCode);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        // The grant has to be recorded in the shadow application as well, because calling the
        // result callback by hand does not change what permission checks report.
        map.onRequestPermissionsResult(100, LOCATION, new int[]{0, 0});
        // The camera must centre on the fix. The marker for the current position comes first,
        // followed by the nearby shops.
        fix(map, 37.5665, 126.978);
        assertEquals(37.5665, canvas.cameraLatitude, 1e-9);
        assertEquals(126.978, canvas.cameraLongitude, 1e-9);
        assertEquals(List.of("현재 위치", "희망복권판매점 율곡점", "세븐일레븐 서대문연희4호점"), titles(canvas));
        assertEquals("위도:37.5665 경도:126.978", canvas.markers.get(0).options.snippet);
        String snippet = canvas.markers.get(1).options.snippet;
        assertTrue(snippet, snippet.matches("서울 종로구 율곡로 368 \\(1등 \\d+회, 2등 \\d+회\\)"));

        fix(map, 37.65, 127.05);
        // After a second fix the current-position marker moves to the end of the list, after the
        // shop markers, and its snippet carries the new coordinates.
        assertEquals(List.of("희망복권판매점 율곡점", "세븐일레븐 서대문연희4호점", "현재 위치"), titles(canvas));
        assertEquals("위도:37.65 경도:127.05", canvas.markers.get(2).options.snippet);
    }

    /** Denials: rationale snackbar at map ready, then the denial snackbars whose action closes the map; location off asks for settings. */
    @Test
    public void nearbyShopsWithoutPermissionOrLocation() throws Exception {
        MainActivity main = AppRun.startMain();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(LOCATION[0], true);
        MapActivity2 map = open(main, "주변 판매점 확인", MapActivity2.class);
        // When a rationale is due, no request is made when the screen opens. The request is made
        // only after the snackbar's confirm is tapped.
        assertNull(shadowOf(map).getLastRequestedPermission());
        String shown = screen(map);
        assertTrue(shown, shown.contains("이 앱을 실행하려면 위치 접근 권한이 필요합니다.\n확인\n"));
        find(map.getWindow().getDecorView(), "확인").performClick();
        AppRun.idle(500);
        assertEquals(100, shadowOf(map).getLastRequestedPermission().requestCode);
        // Minus one in both places means both permissions were denied, which leads to the snackbar
        // whose confirm closes the map.
        map.onRequestPermissionsResult(100, LOCATION, new int[]{-1, -1});
        AppRun.idle(500);
        shown = screen(map);
        assertTrue(shown, shown.contains("퍼미션이 거부되었습니다. 앱을 다시 실행하여 퍼미션을 허용해주세요. "));
        find(map.getWindow().getDecorView(), "확인").performClick();
        assertTrue(map.isFinishing());

        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(LOCATION[0], false);
        map = open(main, "주변 판매점 확인", MapActivity2.class);
        // One grant and one denial still count as a denial. Without a rationale, the snackbar
        // points the user to the app settings.
        map.onRequestPermissionsResult(100, LOCATION, new int[]{0, -1});
        AppRun.idle(500);
        shown = screen(map);
        assertTrue(shown, shown.contains("퍼미션이 거부되었습니다. 설정(앱 정보)에서 퍼미션을 허용해야 합니다. "));

        LocationManager manager = (LocationManager) map.getSystemService(Context.LOCATION_SERVICE);
        // Location is switched off before the grant, so that the granted path finds no provider
        // and asks for the settings.
        shadowOf(manager).setLocationEnabled(false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        map.onRequestPermissionsResult(100, LOCATION, new int[]{0, 0});
        AppRun.idle(500);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shown = AppRun.texts(dialog.getWindow().getDecorView());
        assertTrue(shown, shown.contains("위치 서비스 비활성화\n앱을 사용하기 위해서는 위치 서비스가 필요합니다.\n위치 설정을 수정하실래요?\n"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.idle(500);
        ShadowActivity.IntentForResult settings = shadowOf(map).getNextStartedActivityForResult();
        while (settings.requestCode != 2001) { // the app-wide queue also holds the screens and requests before
            settings = shadowOf(map).getNextStartedActivityForResult();
        }
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
    }

    /** The policy text shows; close returns. */
    @Test
    public void privacyPolicyShowsAndCloses() throws Exception {
        PersonalInformation policy = open(AppRun.startMain(), "개인정보처리방침", PersonalInformation.class);
        String shown = screen(policy);
        assertTrue(shown, shown.contains("[AI 로또 – 개인정보처리방침]\n"));
        assertTrue(shown, shown.contains("1. 개인정보 수집 및 이용 목적\n회사는 개인정보를 수집하지 않습니다.\n"));
        // Taps the view with this raw id and expects that tap to close the policy screen.
        policy.findViewById(2131296480).performClick();
        assertTrue(policy.isFinishing());
    }

    /**
     * ProxySelector is process-wide, so a test that fails while offline would otherwise leave
     * every later test without a network.
     */
    @After
    public void network() {
        AppRun.online();
    }

    // ---------------------------------------------------------------- helpers

    /** Opens the drawer with its button and taps the row with this label. */
    private static <T extends Activity> T open(MainActivity main, String row, Class<T> type) {
        // The drawer has to be open before the row is tapped, and both steps need time on the
        // looper to settle.
        main.findViewById(R.id.drawerGoBack).performClick();
        AppRun.idle(500);
        ((View) find(main.drawerLayout, row).getParent()).performClick();
        AppRun.idle(500);
        return AppRun.next(main, type);
    }

    /**
     * Searches depth first in child order and returns the first TextView whose text equals the
     * label, or null if none matches. contentEquals also accepts styled text.
     */
    private static TextView find(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the keypad's keys by their labels. */
    private static void type(Activity calc, String keys) {
        // One button lookup per character. A character with no matching button ends in a
        // NullPointerException on performClick.
        for (char key : keys.toCharArray()) {
            ((Button) find(calc.getWindow().getDecorView(), String.valueOf(key))).performClick();
        }
    }

    private static String screen(Activity activity) {
        return AppRun.texts(activity.getWindow().getDecorView());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Joining the five expected strings and the five shown texts gives one assertion whose failure
     * message shows every value together.
     */
    private static void assertTax(TaxCalc calc, String amount, String tax, String local, String total, String net) {
        assertEquals(amount + tax + local + total + net, text(calc, R.id.textTaxCalcAmount) + text(calc, R.id.textTaxCalcTax)
                + text(calc, R.id.textTaxCalcLocalTax) + text(calc, R.id.textTaxCalcTotalTax) + text(calc, R.id.textTaxCalcAfterTax));
    }

    /** A GPS fix as the device reports it, past the app's 1 s update interval. */
    private static void fix(Activity map, double latitude, double longitude) {
        // Waiting a second first keeps successive fixes at least the update interval apart. Both
        // the wall-clock and elapsed-realtime stamps are set to the present, so the fix carries
        // current times.
        AppRun.idle(1000);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) map.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        AppRun.idle(500);
    }

    /**
     * Marker titles in the order the canvas holds them, which is the order the tests check.
     */
    private static List<String> titles(MapCanvas canvas) {
        List<String> titles = new ArrayList<>();
        for (MapCanvas.Pin pin : canvas.markers) {
            titles.add(pin.options.title);
        }
        return titles;
    }
}
