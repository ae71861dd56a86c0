/*
 * Shows a map screen that follows the device location and searches for lotto retailers near it,
 * with two banner ads. onCreate sets up both ads, resets the static places list, builds the
 * location request and client, and registers this activity with the map fragment. onStart asks
 * locationClient for updates when both location permissions are granted, and onStop unregisters
 * the same locationListener. startLocationUpdates first checks that a location provider is on and
 * offers a settings dialog if not. searchNearbyPlaces builds a search URL from the longitude and
 * latitude fields, fetches it with httpGet and hands the JSON to parsePlaces, which appends to
 * places.
 */
package com.elroro.ailotto;

import tasks.PendingTask;
import tasks.TaskRunners;
import tasks.TaskSource;

import support.DialogBuilder;

import actions.ActivityActionListener;

import app.lotto.ui.CustomSnackbar;

import apicalls.ApiManager;
import apicalls.ApiMessage;
import apicalls.ListenerKey;
import apicalls.UnregisterListenerCall;

import common.Checks;
import common.MapDelegateHolder;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.internal.ads.Qw;
import com.google.android.gms.internal.ads.eB;
import com.google.android.gms.internal.measurement.d1;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.kakao.adfit.ads.ba.BannerAdView;

import androidx.appcompat.app.AppCompatActivity;
import base.DialogParams;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import java.net.HttpURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;

import util.TextBuilder;


import location.LocationApi;
import location.LocationClient;

import maps.dynamic.MapReadyCallback;

import maps.model.MapHandle;

import content.Permissions;

import core.ActivityHelper;

import handlers.CodedHandler;

import apibase.ApiClient;
import apibase.ClientSettings;

import app.lotto2.AdLoadListener;
import app.lotto2.CancelDialogListener;
import app.lotto2.MapActivityClickListener;
import app.lotto2.MapActivityHolder;

public class MapActivity2 extends AppCompatActivity implements MapReadyCallback {
    public MapHandle mapListener = null;

    public double longitude;
    public double latitude;
    public BannerAdView kakaoAdView = null;
    public AdView facebookAdView = null;
    public String result = "";
    /**
     * The order of these two entries matters: onRequestPermissionsResult compares the length of
     * grantResults with this array and checks the rationale for index 0 and index 1.
     */
    public final String[] locationPermissions = new String[]{
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"};
    public String query = "";
    public LocationRequest locationRequest;
    public LocationClient locationClient;
    public Location lastLocation;
    public View rootView;
    public Thread thread;
    public Thread backgroundThread;
    public Boolean locationEnabled = Boolean.FALSE;
    /**
     * The same instance is passed to requestUpdates and used to build the unregister key in
     * onStop, so the listener that onStop removes is the one that was registered.
     */
    public final MapActivityHolder locationListener = new MapActivityHolder(this);
    public Qw locationUpdater;

    /**
     * Sends a blocking HTTP GET with the authorization header and returns the body as one string.
     * It must not run on the main thread, because Android rejects network calls there. Line breaks
     * are dropped as lines are joined, which is harmless for JSON. An error status makes
     * getInputStream throw an IOException to the caller.
     */
    public static String httpGet(String ss) throws IOException {
        String json = new String();
        URL u = new URL(ss);
        HttpURLConnection conn = (HttpURLConnection) u.openConnection();
        conn.setRequestMethod("GET");
        conn.setRequestProperty("X-Requested-With", "curl");
        // The header value is the KakaoAK scheme prefix followed by the key string.
        String key = "KakaoAK " + "YOUR_KAKAO_REST_API_KEY";
        conn.setRequestProperty("Authorization", key);
        try (BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream(), "utf-8"))) {

            String line;
            while ((line = rd.readLine()) != null) {
                json = TextBuilder.concat(json, line).toString();
            }
        } finally {
            conn.disconnect();
        }
        return json;
    }

    /**
     * Static, so every instance shares it; each element is a HashMap with the keys title, address,
     * pNum, x_pos and y_pos, and onCreate replaces it with a new empty list.
     */
    public static ArrayList places;

    /**
     * Reads the "documents" array and appends one map per entry to the static places list, which
     * must already be non-null (onCreate ensures this). A missing key makes getString throw; the
     * catch then ends the loop and entries added before it stay in the list.
     */
    public static void parsePlaces(final String jsonString) {
        try {
            JSONObject obj = new JSONObject(jsonString);
            // This local array shadows the static field, so the loop reads JSON entries here and
            // writes to MapActivity2.places below.
            JSONArray places = obj.getJSONArray("documents");

            for (int i = 0; i < places.length(); i++) {
                HashMap<String, String> map = new HashMap<>();

                JSONObject place = places.getJSONObject(i);

                String placeName = place.getString("place_name");
                String roadAddress = place.getString("road_address_name");
                String pNum = place.getString("phone");
                String x_pos = place.getString("x");
                String y_pos = place.getString("y");

                if (roadAddress == "") {
                    roadAddress = "";
                } else if (pNum == "") {
                    pNum = "";
                }

                map.put("title", placeName);
                map.put("address", roadAddress);
                map.put("pNum", pNum);
                map.put("x_pos", x_pos);
                map.put("y_pos", y_pos);

                MapActivity2.places.add(map);
            }
        } catch (final Exception e) {
            e.getMessage();
        }
    }

    /**
     * Returns true if either the GPS or the network provider is enabled; one is enough.
     */
    public final boolean isLocationEnabled() {
        LocationManager locationManage = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManage.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ||
                locationManage.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    // Builds the value by joining string resource fragments.
    public final String recommendedMinPay() {
        String minPay = TextBuilder.builderOf(getString(2131689526) + getString(2131689514) + getString(2131689514)
                        + getString(2131689509) + getString(2131689642))
                .append(getString(2131689643))
                .append(getString(2131689643))
                .append(getString(2131689531))
                .append(getString(2131689544))
                .append(getString(2131689654))
                .append(getString(2131689531))
                .toString();
        minPay = TextBuilder.builderOf(minPay)
                .append(getString(2131689565))
                .append(getString(2131689654))
                .append(getString(2131689536))
                .append(getString(2131689572))
                .append(getString(2131689654))
                .append(getString(2131689573))
                .toString();

        minPay = TextBuilder.concat(minPay, "0")
                .append(getString(2131689642))
                .append(getString(2131689573))
                .append(getString(2131689545))
                .append(getString(2131689572))
                .append(getString(2131689643))
                .toString();

        return minPay;
    }

    /**
     * With providers off, shows a cancelable dialog and goes no further; with providers on but a
     * permission missing, only logs. Both permissions must be granted before updates are
     * requested.
     */
    public final void startLocationUpdates() {
        if (!isLocationEnabled()) {
            Log.d("googlemap_example", "startLocationUpdates : call showDialogForLocationServiceSetting");
            DialogBuilder builder = new DialogBuilder(this);
            String msg = "앱을 사용하기 위해서는 위치 서비스가 필요합니다.\n위치 설정을 수정하실래요?";
            DialogParams alertDialog = (DialogParams) builder.params;
            alertDialog.title = "위치 서비스 비활성화";
            alertDialog.message = msg;
            alertDialog.cancelable = true;
            ActivityActionListener okListener = new ActivityActionListener(this, 4);
            alertDialog.positiveText = "설정";
            alertDialog.positiveListener = okListener;
            CancelDialogListener noListener = new CancelDialogListener();
            alertDialog.negativeText = "취소";
            alertDialog.negativeListener = noListener;
            builder.create().show();
        } else {
            // checkPermission returns 0 (PERMISSION_GRANTED) when granted, which is what the != 0
            // tests below rely on.
            int hasFineLocationPermission = checkPermission("android.permission.ACCESS_FINE_LOCATION", android.os.Process.myPid(), android.os.Process.myUid());
            int hasCoarseLocationPermission = checkPermission("android.permission.ACCESS_COARSE_LOCATION", android.os.Process.myPid(), android.os.Process.myUid());
            if (hasFineLocationPermission != 0 || hasCoarseLocationPermission != 0) {
                Log.d("googlemap_example", "startLocationUpdates : 퍼미션 안가지고 있음");
            } else {
                Log.d("googlemap_example", "startLocationUpdates : call mFusedLocationClient.requestLocationUpdates");
                // Looper.myLooper() is the calling thread's looper, so callbacks arrive on
                // whichever thread called this; it is null on a thread without a looper.
                locationClient.requestUpdates(this.locationRequest, this.locationListener,
                        Looper.myLooper());

                // locationUpdater.j is called only when this second permission check also passes.
                int ax = Permissions.check(this, "android.permission.ACCESS_FINE_LOCATION");
                int bx = Permissions.check(this, "android.permission.ACCESS_COARSE_LOCATION");

                if (ax == 0 && bx == 0) {
                    locationUpdater.j();
                }
            }
        }
    }

    /**
     * Does blocking network I/O through httpGet, so it must run off the main thread. Any failure
     * in the request or parsing is caught here, leaving places as it was before the call.
     */
    public final void searchNearbyPlaces() {
        String apiUrl = getString(R.string.kakao_search_url);

        String promoPlace = "로또판매점";
        String param = promoPlace;

        try {
            // UTF-8 is always supported, so the unencoded fallback is kept only if encode throws.
            param = URLEncoder.encode(promoPlace, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String x_pos = String.valueOf(longitude);
        String y_pos = String.valueOf(latitude);
        String radius = "2000";
        // Example: longitude 126.97 and latitude 37.56 give "<url>?query=<encoded
        // keyword>&x=126.97&y=37.56&radius=2000", with x as longitude and y as latitude.
        String placeMarkerUrl = apiUrl + "?query=" + param + "&x="+x_pos+"&y="+y_pos+"&radius="+radius;

        try {
            String resultJSON = httpGet(placeMarkerUrl);
            parsePlaces(resultJSON);
        } catch (final Exception e) {
            e.getMessage();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492900);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        int displayWidth = getResources().getDisplayMetrics().widthPixels;
        AudienceNetworkAds.initialize(this);

        // The banner goes into a container that stays GONE here; the container is passed to
        // AdLoadListener, and loadAd runs only after that listener is set.
        facebookAdView = new AdView(this, getString(2131689604), AdSize.BANNER_HEIGHT_50);

        LinearLayout adLayout = findViewById(R.id.adView);
        adLayout.setVisibility(View.GONE);
        adLayout.addView(facebookAdView);

        kakaoAdView = findViewById(R.id.adView_kakao);
        kakaoAdView.setVisibility(View.GONE);

        AdLoadListener listener = new AdLoadListener(this, adLayout, 1);

        facebookAdView.setAdListener(listener);
        facebookAdView.loadAd();

        // Replaces any list left over from an earlier instance, so results from a previous screen
        // do not carry over.
        places = new ArrayList();
        places.clear();
        rootView = findViewById(2131296565);
        LocationRequest requestConfig = new LocationRequest();
        requestConfig.a = 100;
        LocationRequest.d(1000L);
        requestConfig.b = 1000L;
        // While d is still false, c is set to (long)(1000 / 6.0) = 166, but d is set true and c is
        // overwritten with 500 right after, so the final c is 500 either way.
        if (!requestConfig.d) {
            requestConfig.c = (long) (1000L / 6.0);
        }
        LocationRequest.d(500L);
        requestConfig.d = true;
        requestConfig.c = 500L;
        this.locationRequest = requestConfig;
        ArrayList locationRequest = new ArrayList<>();
        LocationRequest request = this.locationRequest;
        if (request != null) {
            locationRequest.add(request);
        }
        CodedHandler callback = new CodedHandler(13);
        Looper mainLooper = getMainLooper();
        // ClientSettings is built on the main looper, so this check fails only if getMainLooper
        // returns null.
        Checks.notNull(mainLooper, "Looper must not be null.");
        ClientSettings settings = new ClientSettings(callback, mainLooper);
        d1 api = LocationApi.api;
        this.locationClient = new LocationClient(this, this, api, null, settings);
        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // Throws unless called on the main thread; onCreate runs there, so this holds.
        Checks.onMainThread("getMapAsync must be called on the main thread.");
        MapDelegateHolder delegateHolder = mapFragment.T;
        eB delegate = (eB) delegateHolder.delegate;
        // If the fragment's delegate already exists, this activity is handed to it now; otherwise
        // it is added to pendingCallbacks.
        if (delegate != null) {
            delegate.h(this);
        } else {
            ((ArrayList) delegateHolder.pendingCallbacks).add(this);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A cancelled request delivers an empty grantResults, which fails the length check, so
        // nothing happens. Only request code 100 is handled.
        if (requestCode == 100 && grantResults.length == this.locationPermissions.length) {
            int[] results = grantResults;
            int count = grantResults.length;

            for(int index = 0; index < count; ++index) {
                int p = results[index];
                // The first denied result shows a snackbar and returns, so startLocationUpdates
                // runs only when every result is granted.
                if (p != 0) {
                    CustomSnackbar snackbar = null;
                    MapActivityClickListener listener;
                    // The message and the listener code (2 or 1) depend on whether the rationale
                    // helper returns false for both permissions.
                    if (!ActivityHelper.shouldShowRationale(this, this.locationPermissions[0])
                            && !ActivityHelper.shouldShowRationale(this, this.locationPermissions[1])) {
                        snackbar = CustomSnackbar.make(this.rootView, "퍼미션이 거부되었습니다. 설정(앱 정보)에서 퍼미션을 허용해야 합니다. ");
                        listener = new MapActivityClickListener(this, 2);
                    } else {
                        snackbar = CustomSnackbar.make(this.rootView, "퍼미션이 거부되었습니다. 앱을 다시 실행하여 퍼미션을 허용해주세요. ");
                        listener = new MapActivityClickListener(this, 1);
                    }
                    snackbar.setAction(listener);
                    snackbar.scheduleDismiss();
                    return;
                }
            }
            startLocationUpdates();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Log.d("googlemap_example", "onStart");

        int ax = Permissions.check(this, "android.permission.ACCESS_FINE_LOCATION");
        int bx = Permissions.check(this, "android.permission.ACCESS_COARSE_LOCATION");
        // Unlike startLocationUpdates, this skips the provider check and passes a null looper;
        // locationUpdater is null-checked here before use.
        if (ax == PackageManager.PERMISSION_GRANTED && bx == PackageManager.PERMISSION_GRANTED) {
            Log.d("googlemap_example", "onStart : call mFusedLocationClient.requestLocationUpdates");
            this.locationClient.requestUpdates(this.locationRequest, this.locationListener, null);
            if (this.locationUpdater != null) {
                this.locationUpdater.j();
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // locationClient is null-checked because onCreate assigns it and onStop must not fail if
        // it was never set.
        if (this.locationClient != null) {
            Log.d("googlemap_example", "onStop : call stopLocationUpdates");
            ApiClient client = this.locationClient;
            String simpleName = MapActivityHolder.class.getSimpleName();
            MapActivityHolder listener = this.locationListener;
            Checks.notNull(listener, "Listener must not be null");
            // Both checks throw before any message is sent, so an invalid key never reaches the
            // manager.
            Checks.notEmpty(simpleName, "Listener type must not be empty");
            ListenerKey listenerKey = new ListenerKey(listener, simpleName);
            ApiManager manager = client.manager;
            TaskSource taskSource = new TaskSource();
            // The task source is tracked with the manager before the unregister message is posted
            // to the manager's handler with code 13 and its current generation value. Removal is
            // asynchronous; completion is reported on the main thread through the listener added
            // below.
            manager.trackTask(taskSource, 0, client);
            UnregisterListenerCall unregisterCall = new UnregisterListenerCall(listenerKey, taskSource);
            Handler handler = manager.handler;
            handler.sendMessage(handler.obtainMessage(13, new ApiMessage(unregisterCall, manager.generation.get(), client)));
            CodedHandler completion = new CodedHandler(14);
            PendingTask task = taskSource.task;
            task.addCompleteListener(TaskRunners.mainThread, completion);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2001 is handled, and it only logs when a provider is enabled; updates
        // are not restarted here.
        if (requestCode == 2001) {
            if (this.isLocationEnabled() && this.isLocationEnabled()) {
                Log.d("googlemap_example", "onActivityResult : GPS 활성화 되있음");
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Both ad views are released before super.onDestroy; the null checks cover a create that
        // failed before they were assigned.
        if (facebookAdView != null) {
            facebookAdView.destroy();
        }
        if (kakaoAdView != null) {
            kakaoAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Only the Kakao banner is paused and resumed; the Facebook view is handled only in
        // onDestroy.
        if (kakaoAdView != null) {
            kakaoAdView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (kakaoAdView != null) {
            kakaoAdView.resume();
        }
    }
}
