/*
 * Main screen activity of a lottery number app. On creation it makes sure the local NumberMgr
 * table exists and has its ai_score2 column. It then runs a ServerRequestTask on its own thread,
 * waits for it, and compares appVersion with latestVersion to decide whether to open the Update
 * screen. Next it sizes header, drawer, tab and footer views as percentages of the screen, builds
 * the drawer rows in code, hides the ad banner views, and gives each clickable view a
 * MainNavListener with its own code. TokenTaskListener receives both the pager's page changes and
 * the Firebase token task result on the main executor.
 */
package com.elroro.ailotto;

import ads.AdRequestBuilder;
import ads.AdsInitializer;
import util.TextBuilder;

import tasks.PendingTask;
import tasks.TaskExecutor;
import tasks.TaskThreads;
import tasks.TokenCallback;

import iid.SenderInfo;
import iid.TokenExecutor;

import core.AppRegistry;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import app.lotto.ClickDispatcher;

import app.lotto2.AppOpenManager;
import app.lotto2.BannerAdListener;
import app.lotto2.MainNavListener;
import ui.MainPagerAdapter;
import ui.MobileAdsInitListener;
import app.lotto2.ServerRequestTask;
import app.lotto2.TokenTaskListener;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.kakao.adfit.ads.ba.BannerAdView;

import config.AdConfig;

import androidx.appcompat.app.AppCompatActivity;

import ui.pager.DeferredTask;


public class MainActivity extends AppCompatActivity {

    /**
     * Points to the most recently created MainActivity; onCreate sets it and onDestroy does not
     * reset it, so it can outlive the activity it names.
     */
    public static MainActivity instance;

    public ViewPager pager; // 탭 페이지

    /**
     * All four tab icons share one LinearLayout.LayoutParams object created in onCreate, so
     * changing its size for one icon changes all of them.
     */
    public ImageView tabIconOne;
    public ImageView tabIconTwo;
    public ImageView tabIconThree;
    public ImageView tabIconFour;
    /**
     * The left and right footer texts share the same LayoutParams object, so they always have the
     * same width and height.
     */
    public TextView bottomLeftText;
    public TextView bottomCenterText;
    public TextView bottomRightText;

    /**
     * Taken from the application's adsManager field in onCreate, so it is null until then.
     */
    public AppOpenManager appHolder;

    /**
     * The banner fields stay null until onCreate assigns them; onPause, onResume and onDestroy
     * check for null before calling into a banner.
     */
    public AdView facebookBanner = null;
    public com.google.android.gms.ads.AdView adMobBanner = null;
    public BannerAdView kakaoBanner = null;

    /**
     * Zero means no back press has been recorded yet. Any real clock time is then far more than
     * 2000 ms later, so the first press only shows the toast.
     */
    public long lastBackPressTime = 0;
    public DrawerLayout drawerLayout;

    public boolean initialized = false;
    public Thread dataThread, workerThread;

    /**
     * Compared part by part with latestVersion in onCreate, so both must keep the same dotted
     * format.
     */
    public final String appVersion = "1.6.6.8";

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i] : "0";
            String q = i < y.length ? y[i] : "0";
            int c = (p.matches("\\d+") && q.matches("\\d+"))
                    ? Long.compare(Long.parseLong(p), Long.parseLong(q)) : p.compareTo(q);
            if (c != 0) return c;
        }
        return 0;
    }
    /**
     * Stays empty unless something stores a value before the version check in onCreate; an empty
     * value never opens the update screen.
     */
    public String latestVersion = "";
    /**
     * The value "null" or an empty string hides the notice bar. Any other value makes onCreate
     * read the first 10 characters of updateDate, so updateDate must then be at least that long.
     */
    public String updateStatus = "";
    public String updateDate = "";
    public String updateNote = "";

    /**
     * onCreate closes this handle after the schema check, so once onCreate returns the field
     * refers to a closed database.
     */
    public SQLiteDatabase database = null;

    public int settingE = 21, settingF = 255, settingG = 6, settingH = 123, settingI = 15,
            settingJ = 132, settingK = 0, settingL = 24, settingM = 2, settingN = 52,
            settingO = 0, settingP = 6, settingQ = 0, settingR = 6, settingS = 0,
            settingT = 6, settingX = 0, settingY = 6, settingZ = 0, settingK0 = 3,
            settingL0 = 0, settingM0 = 2, settingN0 = 28, settingO0 = 110, settingP0 = 21,
            settingQ0 = 150;

    // 리소스 문자열들을 차례로 이어 붙여 키 문자열을 만든다
    public final String buildConfigKey() {
        // The integers are raw resource ids passed to getString, so the result depends on the
        // exact order of the calls and on those ids matching the app's current string resources.
        String keyRaw = getString(2131689526)
                + getString(2131689514)
                + getString(2131689514)
                + getString(2131689509)
                + getString(2131689642);

        String keyHead = TextBuilder.start(keyRaw)
                .append(getString(2131689643))
                .append(getString(2131689643))
                .append(getString(2131689531))
                .append(getString(2131689544))
                .append(getString(2131689654))
                .append(getString(2131689531))
                .toString();

        String keyBody = TextBuilder.start(keyHead)
                .append(getString(2131689565))
                .append(getString(2131689654))
                .append(getString(2131689536))
                .append(getString(2131689572))
                .append(getString(2131689654))
                .append(getString(2131689573))
                .toString();

        // The literal "0" sits between keyBody and the last group of resource strings; moving or
        // removing it changes the resulting key.
        return TextBuilder.concat(keyBody, "0")
                .append(getString(2131689642))
                .append(getString(2131689573))
                .append(getString(2131689545))
                .append(getString(2131689572))
                .append(getString(2131689643))
                .toString();
    }

    public String pendingTitle = "", pendingMessage = "";

    @Override
    public final void onBackPressed() {

        //If the drawer is open, close it
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawers();
            return;
        }

        //Otherwise, record current time
        long currentTime = System.currentTimeMillis();
        // The difference can be negative if the system clock moved back since the last press; the
        // check below treats that like a first press.
        long pressDuration = currentTime - lastBackPressTime;

        //If elapsed time from the previous back press is not in [0, 2000], then set a toast to inform the user
        if (0 > pressDuration || 2000 < pressDuration) {
            // Example: with lastBackPressTime 0, a press at 10000 ms gives 10000 > 2000, so the
            // toast shows and 10000 is stored. A second press at 11500 gives 1500, which falls
            // through to finish the activity.
            lastBackPressTime = currentTime;
            Toast.makeText(this, "뒤로가기 버튼을 한 번 더 누르면 종료됩니다.", Toast.LENGTH_SHORT).show();
            return;
        }

        //Otherwise, finish the activity
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view must be set before any findViewById call below, or those lookups return
        // null.
        setContentView(R.layout.activity_main);

        appHolder = ((MyApplication) getApplication()).adsManager;

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Set before the data thread starts, so code reaching the activity through this static
        // field during the request sees this instance.
        instance = this;

        // MODE_PRIVATE keeps the database file inside this app's storage; the same name reopens
        // the existing file on later launches.
        database = openOrCreateDatabase("LottoMgr", Context.MODE_PRIVATE, null);

        // IF NOT EXISTS leaves an existing table and its rows untouched. A table created by an
        // older schema may therefore lack columns in this statement, and the check below handles
        // the ai_score2 column.
        database.execSQL("CREATE TABLE IF NOT EXISTS NumberMgr (id integer primary key " +
                "autoincrement, input_date DATETIME, num1 VARCHAR(2), num2 VARCHAR(2), num3 " +
                "VARCHAR(2), num4 VARCHAR(2), num5 VARCHAR(2), num6 VARCHAR(2), type VARCHAR(10), " +
                "ai_score float, ai_score2 float, sc integer, oddeven VARCHAR(3), number_sum integer, " +
                "number_avg integer, front_sum integer, front_avg integer, behind_sum integer, " +
                "behind_avg integer, first_sum integer, first_avg integer, last_sum integer, last_avg integer);");

        // Reads the stored CREATE statement of NumberMgr and matches it only if it contains the
        // text ai_score2, which tells whether that column was part of the table's definition.
        Cursor dbCursor = database.rawQuery("SELECT sql FROM sqlite_master WHERE name='NumberMgr' AND " +
                "sql LIKE '%ai_score2%'", null);

        // No match means the table predates ai_score2. New installs get the column from the CREATE
        // above and skip this block, so the migration runs at most once per database.
        if (dbCursor.getCount() == 0) {
            database.execSQL("alter table NumberMgr add column 'ai_score2' float");
            // For rows with sc = 2, the score moves from ai_score into the new ai_score2 column
            // and ai_score is cleared. All other rows keep ai_score and get a null ai_score2.
            database.execSQL("update NumberMgr set ai_score2 = ai_score, ai_score = null where sc = 2");
        }

        dbCursor.close();
        // The cursor is closed before the database, and the database before the data thread
        // starts.
        database.close();

        // 데이터 수신
        dataThread = new Thread(new ServerRequestTask(this, 1));
        // The task receives this activity, and join below blocks onCreate until the task finishes.
        // The version and update fields are therefore read only after it is done.
        dataThread.start();

        try {
            //다음 작업 전에 실행을 멈추고 대기한다.
            dataThread.join();
        } catch (InterruptedException e) {
            e.toString();
        }

        //등록된 버전을 구분해서 업데이트 설정
        final int versionCompareResult;

        try {
            versionCompareResult = compareVersions(appVersion, latestVersion);

            // Only an older app version with a non-empty latestVersion opens the update screen; an
            // equal or newer version does nothing.
            if (0 > versionCompareResult) {
                if (!latestVersion.equals("")) {
                    Intent intent = new Intent(this, Update.class);
                    intent.putExtra("title", "업데이트");
                    intent.putExtra("content", "최신 버전이 있습니다.\n\n업데이트를 위해 플레이스토어로 이동합니다.");
                    startActivityForResult(intent, 1);
                }
            }
        } catch (Exception e) {
            // Any exception in the comparison also opens the update screen. This covers a null
            // latestVersion, which fails on split, and a digit part too large for a long.
            Intent intent = new Intent(this, Update.class);
            intent.putExtra("title", "업데이트");
            intent.putExtra("content", "최신 버전이 있습니다.\n\n업데이트를 위해 플레이스토어로 이동합니다.");
            startActivityForResult(intent, 1);
        }

        // 디바이스의 가로, 세로 길이를 알아온다 (백분율로 설정하기 위함)
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimension is not found, so the status bar height then
        // stays 0 and the whole display height is used.
        int statusBarHeight = 0;

        if (0 < resourceId) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        DisplayMetrics dm = getResources().getDisplayMetrics();

        int h_width = dm.widthPixels;
        int h_height = dm.heightPixels - statusBarHeight;

        // width and height are one percent of the usable screen, so later sizes read as
        // percentages. Example: a 1080 x 2340 display with a 60 px status bar gives width 10.8 and
        // height 22.8.
        double width = (double) h_width / 100;
        double height = (double) h_height / 100;

        AudienceNetworkAds.initialize(this);
        AdsInitializer.initialize(this, new MobileAdsInitListener());

        // The Audience Network SDK is initialized above before this banner is created.
        facebookBanner = new AdView(this, getString(R.string.fb_banner_id), AdSize.BANNER_HEIGHT_50);

        // All banner views start hidden: the AdMob and Kakao views directly, and the Facebook
        // banner through its container.
        adMobBanner = findViewById(R.id.adMobBanner);
        adMobBanner.setVisibility(View.GONE);

        LinearLayout bannerContainer = findViewById(R.id.bannerContainer);
        bannerContainer.setVisibility(View.GONE);
        bannerContainer.addView(facebookBanner);

        AdConfig adConfig = new AdConfig(1);
        AdRequestBuilder adRequest = new AdRequestBuilder(adConfig);

        kakaoBanner = findViewById(R.id.adKakaoBanner);
        kakaoBanner.setVisibility(View.GONE);

        adMobBanner.setAdListener(new BannerAdListener(this));
        adMobBanner.a(adRequest);

        LinearLayout noticeBar = findViewById(R.id.updateBanner);
        ViewGroup.LayoutParams noticeParams = noticeBar.getLayoutParams();
        // Example with width 10.8 and height 22.8: the notice bar is (int) 810.0 = 810 px wide and
        // (int) 114.0 = 114 px tall. Its height is also reused for the footer texts below.
        noticeParams.width = (int) (width * 75);
        noticeParams.height = (int) (height * 5);

        ImageView menuIcon = findViewById(R.id.ImageMenu);
        ViewGroup.LayoutParams menuParams = menuIcon.getLayoutParams();
        // The menu and notice icons are squares whose side is 3 percent of the usable height, so
        // their size does not depend on screen width.
        menuParams.width = (int) (height * 3);
        menuParams.height = (int) (height * 3);

        ImageView noticeIcon = findViewById(R.id.noticeMenu);
        ViewGroup.LayoutParams noticeMenuParams = noticeIcon.getLayoutParams();
        noticeMenuParams.width = (int) (height * 3);
        noticeMenuParams.height = (int) (height * 3);

        noticeIcon.setOnClickListener(new ClickDispatcher(noticeBar, 6));

        if (updateStatus.equals("null") || updateStatus.equals("")) {
            noticeBar.setVisibility(View.GONE);
        } else {
            TextView updateText = findViewById(R.id.update_text);
            // Takes the first 10 characters, such as a date in a dashed form, and turns the dashes
            // into dots. A shorter updateDate throws StringIndexOutOfBoundsException here.
            String dateText = updateDate.substring(0, 10).replace("-", ".");
            updateText.setText("AI 로또 " + dateText + " 업데이트 완료");
            noticeBar.setClickable(true);
            noticeBar.setOnClickListener(new MainNavListener(this, 14));
        }

        Handler handler = new Handler();
        // The Handler is created on the main thread, so the DeferredTask runs on the main thread
        // 6000 ms after onCreate, whether or not the notice bar is shown.
        handler.postDelayed(new DeferredTask(noticeBar, 10), 6000);

        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView nv = findViewById(R.id.navigation);
        ViewGroup.LayoutParams lp = nv.getLayoutParams();
        // The drawer covers 80 percent of the width and the full usable height, which already
        // excludes the status bar.
        lp.width = (int) (width * 80);
        lp.height = h_height;
        nv.setLayoutParams(lp);

        // Content Layout setting
        LinearLayout drawerContent = findViewById(R.id.navigation_header_layout);

        // 수평 바로가기 라인 추가
        TextView lineObj = new TextView(this);
        // Header rows are 6 percent of the usable height. This same params object is reused for
        // the second header below, so both headers share size and margin.
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (int) (height * 6));
        ((LinearLayout.LayoutParams) params).setMargins(0, (int) (dm.density * 6), 0, 0); // 상단 여백 설정
        lineObj.setLayoutParams(params);
        lineObj.setGravity(Gravity.CENTER);
        lineObj.setTextSize(1, 22);
        lineObj.setTypeface(null, Typeface.BOLD);
        lineObj.setTextColor(Color.WHITE);
        lineObj.setText("바로가기");
        lineObj.setBackgroundResource(R.drawable.menu_header);
        drawerContent.addView(lineObj);

        // drawer update 추가
        int itemHeight = (int) (height * 8);
        // Every drawer row uses this one LayoutParams object, so all rows share the 8-percent
        // height.
        LinearLayout.LayoutParams drawerUpdateParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, itemHeight);
        LinearLayout drawerUpdate = new LinearLayout(this);
        drawerUpdate.setOrientation(LinearLayout.HORIZONTAL);
        drawerUpdate.setLayoutParams(drawerUpdateParams);
        drawerUpdate.setBackgroundResource(R.drawable.menu_item_click);

        // Each clickable view in onCreate passes a different code from 0 to 18 to MainNavListener;
        // the listener's handling must stay in step with these numbers.
        drawerUpdate.setOnClickListener(new MainNavListener(this, 15));

        drawerContent.addView(drawerUpdate);

        // 메뉴 아이콘은 모두 같은 크기를 쓰고, 좌우 여백으로 아이콘 폭을 맞춘다
        int icon_width = (int) (15 * width);
        // iconParams and textParams are each shared by every row's icon and label.
        ViewGroup.LayoutParams iconParams = new ViewGroup.LayoutParams(icon_width, itemHeight);
        // The row is 8 percent of the usable height and iconPad takes 2 percent at the top and 2
        // percent at the bottom. This leaves px, 4 percent, as the drawn image height.
        double px = 4 * height;
        // Side padding centers an image of width px times the icon's own factor inside icon_width.
        // Example: icon_width (int) 162.0 = 162 and px 91.2 give (int) 89.68 = 89, so the padding
        // is (162 - 89) / 2 = 36.
        int px4p = (icon_width - (int) (px * 0.9833)) / 2;
        ImageView updateIcon = new ImageView(this);
        updateIcon.setLayoutParams(iconParams);
        updateIcon.setImageResource(R.drawable.ic_start);
        int iconPad = (int) (height * 2);
        updateIcon.setPadding(px4p, iconPad, px4p, iconPad);
        drawerUpdate.addView(updateIcon);

        ViewGroup.LayoutParams textParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView updateLabel = new TextView(this);
        updateLabel.setLayoutParams(textParams);
        updateLabel.setGravity(Gravity.CENTER_VERTICAL);
        updateLabel.setTextSize(1, 20);
        updateLabel.setTextColor(Color.WHITE);
        updateLabel.setText("최근 회차");
        drawerUpdate.addView(updateLabel);

        LinearLayout drawerGenerator = new LinearLayout(this);
        drawerGenerator.setOrientation(LinearLayout.HORIZONTAL);
        drawerGenerator.setLayoutParams(drawerUpdateParams);
        drawerGenerator.setBackgroundResource(R.drawable.menu_item_click);

        drawerGenerator.setOnClickListener(new MainNavListener(this, 16));

        drawerContent.addView(drawerGenerator);

        // This icon uses a factor of 1, so with the example numbers its padding is (162 - 91) / 2
        // = 35. The other rows below use the same formula with their own factors.
        int px4g = (icon_width - (int) px) / 2;
        ImageView generatorIcon = new ImageView(this);
        generatorIcon.setLayoutParams(iconParams);
        generatorIcon.setImageResource(R.drawable.ic_build);
        generatorIcon.setPadding(px4g, iconPad, px4g, iconPad);
        drawerGenerator.addView(generatorIcon);

        TextView generatorLabel = new TextView(this);
        generatorLabel.setLayoutParams(textParams);
        generatorLabel.setGravity(Gravity.CENTER_VERTICAL);
        generatorLabel.setTextSize(1, 20);
        generatorLabel.setTextColor(Color.WHITE);
        generatorLabel.setText("생성하기");
        drawerGenerator.addView(generatorLabel);

        LinearLayout drawerStat = new LinearLayout(this);
        drawerStat.setOrientation(LinearLayout.HORIZONTAL);
        drawerStat.setLayoutParams(drawerUpdateParams);
        drawerStat.setBackgroundResource(R.drawable.menu_item_click);

        drawerStat.setOnClickListener(new MainNavListener(this, 17));

        drawerContent.addView(drawerStat);

        // A factor above 1 gives a narrower side padding; if px times the factor ever exceeds
        // icon_width, the padding would turn negative.
        int retG = (icon_width - (int) (px * 1.18)) / 2;
        ImageView statIcon = new ImageView(this);
        statIcon.setLayoutParams(iconParams);
        statIcon.setImageResource(R.drawable.ic_stat);
        statIcon.setPadding(retG, iconPad, retG, iconPad);
        drawerStat.addView(statIcon);

        TextView statLabel = new TextView(this);
        statLabel.setLayoutParams(textParams);
        statLabel.setGravity(Gravity.CENTER_VERTICAL);
        statLabel.setTextSize(1, 20);
        statLabel.setTextColor(Color.WHITE);
        statLabel.setText("통계보기");
        drawerStat.addView(statLabel);

        LinearLayout drawerAdmin = new LinearLayout(this);
        drawerAdmin.setOrientation(LinearLayout.HORIZONTAL);
        drawerAdmin.setLayoutParams(drawerUpdateParams);
        drawerAdmin.setBackgroundResource(R.drawable.menu_item_click);

        drawerAdmin.setOnClickListener(new MainNavListener(this, 18));

        drawerContent.addView(drawerAdmin);

        int ret = (icon_width - (int) (px * 0.9218)) / 2;
        ImageView adminIcon = new ImageView(this);
        adminIcon.setLayoutParams(iconParams);
        adminIcon.setImageResource(R.drawable.ic_action_name);
        adminIcon.setPadding(ret, iconPad, ret, iconPad);
        drawerAdmin.addView(adminIcon);

        TextView adminLabel = new TextView(this);
        adminLabel.setLayoutParams(textParams);
        adminLabel.setGravity(Gravity.CENTER_VERTICAL);
        adminLabel.setTextSize(1, 20);
        adminLabel.setTextColor(Color.WHITE);
        adminLabel.setText("관리하기");
        drawerAdmin.addView(adminLabel);

        // 수평 편의기능 라인 추가
        TextView editTextObj = new TextView(this);
        editTextObj.setLayoutParams((LinearLayout.LayoutParams) params); // 바로가기 라인과 동일 적용
        editTextObj.setGravity(Gravity.CENTER);
        editTextObj.setTextSize(1, 22);
        editTextObj.setTypeface(null, Typeface.BOLD);
        editTextObj.setTextColor(Color.WHITE);
        editTextObj.setText("편의");
        editTextObj.setBackgroundResource(R.drawable.menu_header);
        drawerContent.addView(editTextObj);

        LinearLayout drawerNumber = new LinearLayout(this);
        drawerNumber.setOrientation(LinearLayout.HORIZONTAL);
        drawerNumber.setLayoutParams(drawerUpdateParams);
        drawerNumber.setBackgroundResource(R.drawable.menu_item_click);

        // The convenience rows use codes 0 to 4, the shortcut rows 15 to 18, the header buttons 5
        // to 7, the tabs 8 to 11 and the footer texts 12 and 13.
        drawerNumber.setOnClickListener(new MainNavListener(this, 0));

        drawerContent.addView(drawerNumber);

        int retN = (icon_width - (int) (px * 0.8939)) / 2;
        ImageView numberIcon = new ImageView(this);
        numberIcon.setLayoutParams(iconParams);
        numberIcon.setImageResource(R.drawable.ic_draw_name);
        numberIcon.setPadding(retN, iconPad, retN, iconPad);
        drawerNumber.addView(numberIcon);

        TextView numberLabel = new TextView(this);
        numberLabel.setLayoutParams(textParams);
        numberLabel.setGravity(Gravity.CENTER_VERTICAL);
        numberLabel.setTextSize(1, 20);
        numberLabel.setTextColor(Color.WHITE);
        numberLabel.setText("역대 당첨 번호 내역");
        drawerNumber.addView(numberLabel);

        LinearLayout drawerCollect = new LinearLayout(this);
        drawerCollect.setOrientation(LinearLayout.HORIZONTAL);
        drawerCollect.setLayoutParams(drawerUpdateParams);
        drawerCollect.setBackgroundResource(R.drawable.menu_item_click);

        drawerCollect.setOnClickListener(new MainNavListener(this, 1));

        drawerContent.addView(drawerCollect);

        int retC = (icon_width - (int) (px * 0.7564)) / 2;
        ImageView collectIcon = new ImageView(this);
        collectIcon.setLayoutParams(iconParams);
        collectIcon.setImageResource(R.drawable.ic_collect_name);
        collectIcon.setPadding(retC, iconPad, retC, iconPad);
        drawerCollect.addView(collectIcon);

        TextView collectLabel = new TextView(this);
        collectLabel.setLayoutParams(textParams);
        collectLabel.setGravity(Gravity.CENTER_VERTICAL);
        collectLabel.setTextSize(1, 20);
        collectLabel.setTextColor(Color.WHITE);
        collectLabel.setText("세금 계산기");
        drawerCollect.addView(collectLabel);

        LinearLayout lottoStoreMap = new LinearLayout(this);
        lottoStoreMap.setOrientation(LinearLayout.HORIZONTAL);
        lottoStoreMap.setLayoutParams(drawerUpdateParams);
        lottoStoreMap.setBackgroundResource(R.drawable.menu_item_click);

        lottoStoreMap.setOnClickListener(new MainNavListener(this, 2));

        drawerContent.addView(lottoStoreMap);

        int retM = (icon_width - (int) (px * 0.6704)) / 2;
        ImageView mapIcon = new ImageView(this);
        mapIcon.setLayoutParams(iconParams);
        mapIcon.setImageResource(R.drawable.ic_map_name);
        mapIcon.setPadding(retM, iconPad, retM, iconPad);
        lottoStoreMap.addView(mapIcon);

        TextView mapLabel = new TextView(this);
        mapLabel.setLayoutParams(textParams);
        mapLabel.setGravity(Gravity.CENTER_VERTICAL);
        mapLabel.setTextSize(1, 20);
        mapLabel.setTextColor(Color.WHITE);
        mapLabel.setText("주변 판매점 확인");
        lottoStoreMap.addView(mapLabel);

        LinearLayout finderStoreMap = new LinearLayout(this);
        finderStoreMap.setOrientation(LinearLayout.HORIZONTAL);
        finderStoreMap.setLayoutParams(drawerUpdateParams);
        finderStoreMap.setBackgroundResource(R.drawable.menu_item_click);

        finderStoreMap.setOnClickListener(new MainNavListener(this, 3));

        drawerContent.addView(finderStoreMap);

        int retF = (icon_width - (int) (px * 0.9076)) / 2;
        ImageView findIcon = new ImageView(this);
        findIcon.setLayoutParams(iconParams);
        findIcon.setImageResource(R.drawable.ic_find_name);
        findIcon.setPadding(retF, iconPad, retF, iconPad);
        finderStoreMap.addView(findIcon);

        TextView findLabel = new TextView(this);
        findLabel.setLayoutParams(textParams);
        findLabel.setGravity(Gravity.CENTER_VERTICAL);
        findLabel.setTextSize(1, 20);
        findLabel.setTextColor(Color.WHITE);
        findLabel.setText("당첨 판매점 확인");
        finderStoreMap.addView(findLabel);

        LinearLayout explain = new LinearLayout(this);
        explain.setOrientation(LinearLayout.HORIZONTAL);
        explain.setLayoutParams(drawerUpdateParams);
        explain.setBackgroundResource(R.drawable.menu_item_click);

        explain.setOnClickListener(new MainNavListener(this, 4));

        drawerContent.addView(explain);

        int rete = (icon_width - (int) (px * 0.8082)) / 2;
        ImageView explainIcon = new ImageView(this);
        explainIcon.setLayoutParams(iconParams);
        explainIcon.setImageResource(R.drawable.ic_lotto_name);
        explainIcon.setPadding(rete, iconPad, rete, iconPad);
        explain.addView(explainIcon);

        TextView explainLabel = new TextView(this);
        explainLabel.setLayoutParams(textParams);
        explainLabel.setGravity(Gravity.CENTER_VERTICAL);
        explainLabel.setTextSize(1, 20);
        explainLabel.setTextColor(Color.WHITE);
        explainLabel.setText("개인정보처리방침");
        explain.addView(explainLabel);

        // Header Layout setting
        double goBackSize = 4.5 * height;
        // The header height is the button content height plus topPad, which is 1 percent of the
        // usable height, added as top padding.
        int topPad = (int) height;
        int h_r_width = (int) (25 * width);
        int pad3 = (int) (3 * width);

        ImageButton goBack = findViewById(R.id.drawerGoBack);
        ViewGroup.LayoutParams drawer_go_back_params = goBack.getLayoutParams();
        drawer_go_back_params.width = h_r_width;
        drawer_go_back_params.height = (int) goBackSize + topPad;
        goBack.setLayoutParams(drawer_go_back_params);
        // The right padding leaves goBackSize times 1.2812 px of content width after the pad3 left
        // inset. Example: goBackSize 102.6 and h_r_width 270 leave 270 - 131 - 32 = 107 px of
        // right padding.
        goBack.setPadding(pad3, topPad, h_r_width - (int) (goBackSize * 1.2812) - pad3, 0);
        goBack.setOnClickListener(new MainNavListener(this, 5));

        TextView goBack3 = findViewById(R.id.drawerGoBack3);
        ViewGroup.LayoutParams drawer_go_back3_params = goBack3.getLayoutParams();
        drawer_go_back3_params.width = (int) (50 * width);
        drawer_go_back3_params.height = (int) (7 * height) + topPad;
        goBack3.setPadding(0, topPad, 0, 0);
        goBack3.setOnClickListener(new MainNavListener(this, 6));

        int h_w_r_width = (int) (5.5 * height);
        ImageButton userMainBtn = findViewById(R.id.user_action_main);
        ViewGroup.LayoutParams drawer_user_main_btn_params = userMainBtn.getLayoutParams();
        drawer_user_main_btn_params.width = h_r_width;
        drawer_user_main_btn_params.height = h_w_r_width + topPad;
        userMainBtn.setLayoutParams(drawer_user_main_btn_params);
        // The left padding pushes the content to the right, leaving h_w_r_width px of content
        // before a pad3 gap at the right edge.
        userMainBtn.setPadding(h_r_width - h_w_r_width - pad3, topPad, pad3, 0);
        userMainBtn.setOnClickListener(new MainNavListener(this, 7));

        // Tab icons are 6.5 by 5 percent of the screen width, so both dimensions scale with width
        // alone.
        LinearLayout.LayoutParams wlp = new LinearLayout.LayoutParams((int) (6.5 * width), (int) (5 * width));
        int pad2 = (int) (2 * width);

        tabIconOne = findViewById(R.id.tab_icon_1);
        tabIconOne.setLayoutParams(wlp);
        tabIconOne.setPadding(pad2, 0, pad2, 0);
        tabIconOne.setOnClickListener(new MainNavListener(this, 8));

        tabIconTwo = findViewById(R.id.tab_icon_2);
        tabIconTwo.setLayoutParams(wlp);
        tabIconTwo.setPadding(pad2, 0, pad2, 0);
        tabIconTwo.setOnClickListener(new MainNavListener(this, 9));

        tabIconThree = findViewById(R.id.tab_icon_3);
        tabIconThree.setLayoutParams(wlp);
        tabIconThree.setPadding(pad2, 0, pad2, 0);
        tabIconThree.setOnClickListener(new MainNavListener(this, 10));

        tabIconFour = findViewById(R.id.tab_icon_4);
        tabIconFour.setLayoutParams(wlp);
        tabIconFour.setPadding(pad2, 0, pad2, 0);
        tabIconFour.setOnClickListener(new MainNavListener(this, 11));

        bottomLeftText = findViewById(R.id.left_display);
        bottomLeftText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        bottomLeftText.setTextColor(Color.WHITE);
        ViewGroup.LayoutParams footer_left_params = bottomLeftText.getLayoutParams();
        footer_left_params.width = (int) (30 * width);
        int bottomPad = (int) width;
        // The footer height is the notice bar height plus 1 percent of the width, and that same
        // amount is used as bottom padding under bottom-aligned text.
        footer_left_params.height = noticeParams.height + bottomPad;
        bottomLeftText.setLayoutParams(footer_left_params);
        bottomLeftText.setPadding(0, 0, 0, bottomPad);
        bottomLeftText.setOnClickListener(new MainNavListener(this, 12));

        bottomCenterText = findViewById(R.id.center_display);
        bottomCenterText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        bottomCenterText.setTypeface(null, Typeface.BOLD);
        bottomCenterText.setTextColor(Color.WHITE);
        ViewGroup.LayoutParams footer_center_params = bottomCenterText.getLayoutParams();
        footer_center_params.width = (int) (40 * width);
        // The footer widths are 30, 40 and 30 percent of the width, which together span the
        // screen.
        footer_center_params.height = footer_left_params.height;
        bottomCenterText.setLayoutParams(footer_center_params);
        bottomCenterText.setPadding(0, 0, 0, bottomPad);

        bottomRightText = findViewById(R.id.right_display);
        bottomRightText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        bottomRightText.setTextColor(Color.WHITE);
        bottomRightText.setLayoutParams(footer_left_params);
        bottomRightText.setPadding(0, 0, 0, bottomPad);
        bottomRightText.setOnClickListener(new MainNavListener(this, 13));

        pager = findViewById(R.id.pager);
        // The adapter is given the support fragment manager, so the pages are fragments owned by
        // this activity.
        pager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        pager.setCurrentItem(0);
        // This listener and the one on the next line are separate TokenTaskListener objects, so
        // any state one holds is not seen by the other.
        pager.setOnPageChangeListener(new TokenTaskListener(this));
        // The first page is already current, so the footer and tab icons are set for it here.
        new TokenTaskListener(this).onPageSelected(pager.getCurrentItem());

        // FCM 토큰 처리
        TokenExecutor tokenExecutor = FirebaseInstanceId.j;
        // Takes the FirebaseInstanceId for the default app registered in AppRegistry.
        FirebaseInstanceId firebaseInstanceId = FirebaseInstanceId.getInstance(AppRegistry.defaultApp());
        PendingTask fcmTokenTask = firebaseInstanceId.a(SenderInfo.defaultSenderId(firebaseInstanceId.b));
        TokenTaskListener tokenListener = new TokenTaskListener(this);
        TaskExecutor mainExecutor = TaskThreads.main;
        // The callback delivers the task result to a third TokenTaskListener through the
        // main-thread executor, so the listener runs on the UI thread.
        TokenCallback tokenCallback = new TokenCallback(mainExecutor, tokenListener);
        fcmTokenTask.listeners.add(tokenCallback);
        // flush is called only after the callback is in the task's listener list.
        fcmTokenTask.flush();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 635 opens the Play Store page for this package and then finishes the
        // activity. Every other result goes to the default handling.
        if (resultCode == 635) {
            Intent marketLaunch = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.elroro.ailotto"));
            startActivity(marketLaunch);
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onDestroy() {
        // Both banners are destroyed before super.onDestroy. The null checks cover a failure in
        // onCreate before they were assigned.
        if (facebookBanner != null) facebookBanner.destroy();
        if (kakaoBanner != null) kakaoBanner.destroy();

        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key presses are reported as handled here and tracked, so that key-up calls
        // onBackPressed. Every other key returns false and is left unhandled by this activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            appHolder.getClass();
            event.startTracking();
            return true;
        }

        return false;
    }

    @Override
    public final void onPause() {
        // The Kakao banner is paused before the activity pauses and resumed after it resumes, so
        // it only runs while the activity is in the foreground.
        if (kakaoBanner != null) kakaoBanner.pause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (kakaoBanner != null) kakaoBanner.resume();
    }
}
