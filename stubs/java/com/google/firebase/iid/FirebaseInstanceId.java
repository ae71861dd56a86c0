// Stand-in for Firebase Instance ID (firebase-iid). No Firebase backend is reachable here, so the
// registration token is made locally: a random id kept in the app's preferences, so the same
// token comes back on each start. a(senderId) is the inlined getInstanceId(): the task completes
// on the background executor j, and its listeners run on their own executors.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

import core.AppRegistry;
import iid.TokenExecutor;
import push.TokenResponse;
import tasks.PendingTask;
import tasks.TaskSource;

public final class FirebaseInstanceId {
    public static final TokenExecutor j = new TokenExecutor();
    private static FirebaseInstanceId instance;

    public final AppRegistry b;

    private FirebaseInstanceId(AppRegistry app) {
        this.b = app;
    }

    public static synchronized FirebaseInstanceId getInstance(AppRegistry app) {
        if (instance == null || instance.b != app) {
            instance = new FirebaseInstanceId(app);
        }
        return instance;
    }

    public PendingTask a(String senderId) {
        TaskSource source = new TaskSource();
        j.execute(() -> {
            try {
                SharedPreferences prefs = b.context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
                String id = prefs.getString("|S|id", null);
                if (id == null) {
                    id = randomText(8);
                    prefs.edit().putString("|S|id", id).apply();
                }
                String key = "|T|" + senderId + "|*";
                String token = prefs.getString(key, null);
                if (token == null) {
                    token = id + ":" + randomText(105);
                    prefs.edit().putString(key, token).apply();
                }
                source.setResult(new TokenResponse(id, token));
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.task;
    }

    private static String randomText(int bytes) {
        byte[] data = new byte[bytes];
        new SecureRandom().nextBytes(data);
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
