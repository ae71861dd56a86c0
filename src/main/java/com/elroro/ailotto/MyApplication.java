/*
 * Runs at process start: starts an SDK with a completion listener, then enables an options builder
 * and hands it to an AppOpenManager kept in adsManager for the app's lifetime.
 */
package com.elroro.ailotto;

import helpers.SdkInitializer;

import support.OptionsBuilder;

import android.app.Application;

import app.lotto2.AppOpenManager;
import app.lotto2.InitCompleteListener;

public class MyApplication extends Application {
    public AppOpenManager adsManager;

    @Override
    public final void onCreate() {
        super.onCreate();
        SdkInitializer.start(this, new InitCompleteListener());
        OptionsBuilder builder = new OptionsBuilder(this);
        builder.enabled = true;
        adsManager = new AppOpenManager(builder, 0);
    }
}
