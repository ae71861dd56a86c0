/*
 * Shows the splash layout, gives the application's adsManager a listener built with this activity,
 * and starts a SplashTimer for it; goToMain runs ActivitySupport.prepare on the activity and then
 * starts MainActivity.
 */
package com.elroro.ailotto;

import android.content.Intent;
import android.os.Bundle;

import com.google.ads.mediation.d_2;

import androidx.appcompat.app.AppCompatActivity;

import util.ActivitySupport;

import app.lotto2.SplashTimer;

/**
 * 앱 시작 SplashActivity
 */
public class SplashActivity extends AppCompatActivity {

    public boolean isAdLoaded = false;
    public boolean isTimerDone = false;
    public boolean isNavigating = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ((MyApplication) getApplication()).adsManager.setListener(new d_2(this));
        new SplashTimer(this).start();
    }

    /**
     * The splash activity is not finished here; a new activity is only started.
     */
    public static void goToMain(SplashActivity splashActivity) {
        ActivitySupport.prepare(splashActivity);
        Intent i = new Intent(splashActivity, MainActivity.class);
        splashActivity.startActivity(i);
    }

}
