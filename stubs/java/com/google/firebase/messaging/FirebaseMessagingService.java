// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (firebase-messaging). A message
// is delivered as an intent with action com.google.firebase.MESSAGING_EVENT (the manifest's
// filter); its extras become a messages.PushMessage that is handed to the app's handler d
// (onMessageReceived) on a worker thread, as FCM does.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import messages.PushMessage;

public abstract class FirebaseMessagingService extends Service {
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    /** onMessageReceived. */
    public void d(PushMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null || !ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        worker.execute(() -> {
            try {
                d(new PushMessage(extras));
            } finally {
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        worker.shutdown();
        super.onDestroy();
    }
}
