/*
 * Turns each incoming push message into a system notification that opens MainActivity. The
 * message's notification object is built from its bundle if absent; a message without notification
 * content shows nothing. String bundle entries that are not reserved keys are collected into the
 * message data map, then a notification with the default sound is posted on a resource-defined
 * channel, which is created first on Android O and later.
 */
package com.elroro.ailotto;

import messaging.MessageNotification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import messages.PushMessage;

import com.google.firebase.messaging.FirebaseMessagingService;

import payload.NotificationParams;

import channels.ChannelFactory;

import core.NotificationBuilder;

import collections.SmallMap;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public final void d(PushMessage remoteMessage) {
        remoteMessage.bundle.getString("from");

        // Builds the notification object lazily, only when the bundle carries notification
        // parameters; otherwise the null check below returns early.
        if (remoteMessage.notification == null && NotificationParams.hasNotification(remoteMessage.bundle)) {
            remoteMessage.notification = new MessageNotification(new NotificationParams(remoteMessage.bundle));
        }

        MessageNotification notification = remoteMessage.notification;
        if (notification == null) {
            return;
        }

        String body = notification.body;

        // The data map is filled only once, from string values whose keys are not reserved.
        // Example: a bundle with from="x", gcm.n.e="1" and promo="yes" yields {promo=yes};
        // non-string values are skipped.
        if (remoteMessage.data == null) {
            SmallMap dataMap = new SmallMap(0, 0);
            Bundle bundle = remoteMessage.bundle;
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String) {
                    String value2 = (String) value;
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                        dataMap.put(key, value2);
                    }
                }
            }
            remoteMessage.data = dataMap;
        }
        remoteMessage.data.toString();

        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_ONE_SHOT lets the intent fire once, and FLAG_IMMUTABLE keeps its extras fixed;
        // request code 0 is the same for every message.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        String channelId = getString(2131689598);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationBuilder notificationBuilder = new NotificationBuilder(this, channelId);
        notificationBuilder.notification.icon = 2131230882;
        notificationBuilder.title = NotificationBuilder.limitText("알림");
        notificationBuilder.text = NotificationBuilder.limitText(body);
        notificationBuilder.setAutoCancel(true);
        Notification notification2 = notificationBuilder.notification;
        notification2.sound = defaultSoundUri;
        // -1 is Notification.STREAM_DEFAULT; the audio attributes set below mark the sound as a
        // notification sonification.
        notification2.audioStreamType = -1;
        notification2.audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
        notificationBuilder.contentIntent = pendingIntent;

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = ChannelFactory.create(channelId);
            notificationManager.createNotificationChannel(channel);
        }

        // The fixed ID 0 means each new message replaces the notification already shown instead of
        // adding another.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }
}
