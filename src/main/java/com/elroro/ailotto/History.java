/*
 * Sets up a screen whose list content comes from HistoryLoader. onCreate keeps the screen on,
 * locks portrait, sizes the title bar and back button from the display, and prepares two banner
 * views that both start hidden. The Audience Network banner is created, put in its hidden
 * container and loaded with an AdLoadListener; the kakao BannerAdView is only looked up here and
 * then paused, resumed and destroyed with the lifecycle. HistoryLoader mode 0 runs to completion
 * before mode 1 starts on a thread that is not waited for, and both receive the activity that owns
 * drawHistory and titleView.
 */
package com.elroro.ailotto;

import androidx.appcompat.app.AppCompatActivity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.kakao.adfit.ads.ba.BannerAdView;


import java.util.ArrayList;

import util.TextBuilder;

import app.lotto.ClickDispatcher;
import app.lotto2.AdLoadListener;
import app.lotto2.HistoryLoader;

public class History extends AppCompatActivity {
    public AdView adView = null;
    public BannerAdView bannerAdView = null;

    /**
     * A single list for the activity's life; onCreate never fills it, and HistoryLoader receives
     * the activity that holds it.
     */
    public final ArrayList drawHistory = new ArrayList();
    public TextView titleView;

    public Thread loadThread;

    // 문자열 리소스 조각들을 이어 붙인다
    public final String joinResourceStrings() {
        return TextBuilder.concat(TextBuilder.of(TextBuilder.of(getString(2131689526) + getString(2131689514) + getString(2131689514) + getString(2131689509) + getString(2131689642)).append(getString(2131689643)).append(getString(2131689643)).append(getString(2131689531)).append(getString(2131689544)).append(getString(2131689654)).append(getString(2131689531)).toString()).append(getString(2131689565)).append(getString(2131689654)).append(getString(2131689536)).append(getString(2131689572)).append(getString(2131689654)).append(getString(2131689573)).toString(), "0").append(getString(2131689642)).append(getString(2131689573)).append(getString(2131689545)).append(getString(2131689572)).append(getString(2131689643)).toString();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //화면을 계속 가동시켜 놓는다.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);    //가로, 세로모드 고정

        // Looks up the platform status bar height by name; when the lookup gives 0 the full
        // display height is used.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        if (resourceId > 0) statusBarHeight = getResources().getDimensionPixelSize(resourceId);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels - statusBarHeight;

        // One percent of the screen width in pixels, 10.8 on a 1080-pixel-wide screen; the back
        // button size below is built from it.
        double nWidthDpi = screenWidth / 100.00;

        // AudienceNetwork 초기화하면서 컨텍스트를 넘겨 줬습니다.
        AudienceNetworkAds.initialize(this);
        // The banner uses the admob_banner string resource and the 50 dp height, and is attached
        // while its container is GONE; AdLoadListener receives that container with mode 0.
        adView = new AdView(this, getString(R.string.admob_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adViewContainer = (LinearLayout) findViewById(R.id.ll_adView);    //고정
        adViewContainer.setVisibility(View.GONE);
        adViewContainer.addView(adView);
        // This view starts hidden and is not loaded in onCreate; the lifecycle methods below only
        // pause, resume and destroy it.
        bannerAdView = (BannerAdView) findViewById(R.id.ll_bnView);    //고정
        bannerAdView.setVisibility(View.GONE);

        AdLoadListener bnListener = new AdLoadListener(this, adViewContainer, 0);
        adView.setAdListener(bnListener);
        adView.loadAd();


        LinearLayout titleLayout = (LinearLayout) findViewById(R.id.title_layout);    //titleBar
        // The title bar is 8% of the usable height tall and as wide as the screen less 6 dp, with
        // 3 dp margins on the left, top and bottom.
        int nTitleHeight = (int) (screenHeight / 100.00 * 8);
        LinearLayout.LayoutParams paramTitleLayout = new LinearLayout.LayoutParams(screenWidth - (int) (6 * getResources().getDisplayMetrics().density), nTitleHeight);
        paramTitleLayout.setMargins((int) (3 * getResources().getDisplayMetrics().density), (int) (3 * getResources().getDisplayMetrics().density), 0, (int) (3 * getResources().getDisplayMetrics().density));
        titleLayout.setLayoutParams(paramTitleLayout);

        // The back button is a square 8% of the screen width on each side; ClickDispatcher mode 5
        // handles its tap.
        int nButtonSize = (int) (nWidthDpi * 8);

        ImageButton backButton = (ImageButton) findViewById(R.id.back_button);
        ViewGroup.LayoutParams paramBackButton = backButton.getLayoutParams(); //버튼레이아웃 가져옴
        paramBackButton.width = nButtonSize;
        paramBackButton.height = nButtonSize;
        backButton.setLayoutParams(paramBackButton);
        backButton.setOnClickListener(new ClickDispatcher(this, 5));

        TextView titleText = (TextView) findViewById(R.id.title_text);
        LinearLayout.LayoutParams paramTitleText = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, nTitleHeight);
        titleText.setLayoutParams(paramTitleText);

        titleView = (TextView) findViewById(R.id.history_tv);

        // Mode 0 is joined, blocking the UI thread until it returns, so its work is done before
        // mode 1 starts; an interrupt is dropped. Mode 1 runs without a join, so onCreate may
        // return while it is still running.
        loadThread = new Thread(new HistoryLoader(this, 0));
        loadThread.start();
        try {
            loadThread.join();
        } catch (InterruptedException e) {
            e.toString();
        }
        new Thread(new HistoryLoader(this, 1)).start();
    }

    @Override
    public final void onPause() {
        // The kakao banner is paused before super.onPause and resumed after super.onResume.
        if (bannerAdView != null) bannerAdView.pause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (bannerAdView != null) bannerAdView.resume();
    }

    @Override
    public final void onDestroy() {
        // Both banners are released before super.onDestroy; the null checks cover an onCreate that
        // stopped before creating them.
        if (adView != null) {    //fb 종료
            adView.destroy();
        }
        if (bannerAdView != null) {    //kakao 종료
            bannerAdView.destroy();
        }
        super.onDestroy();
    }
}
