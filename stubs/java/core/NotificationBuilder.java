// Stand-in for AndroidX NotificationCompat.Builder as the push service uses it: its fields are set
// directly (notification.icon, title, text, contentIntent, notification.sound...) and build()
// makes the platform notification from them.
package core;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public final class NotificationBuilder {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public CharSequence title;
    public CharSequence text;
    public PendingIntent contentIntent;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = Notification.STREAM_DEFAULT;
    }

    public static CharSequence limitText(CharSequence text) {
        if (text == null) return null;
        return text.length() > MAX_CHARSEQUENCE_LENGTH ? text.subSequence(0, MAX_CHARSEQUENCE_LENGTH) : text;
    }

    public NotificationBuilder setAutoCancel(boolean autoCancel) {
        if (autoCancel) {
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
        } else {
            notification.flags &= ~Notification.FLAG_AUTO_CANCEL;
        }
        return this;
    }

    @SuppressWarnings("deprecation")
    public Notification build() {
        // Only when, icon, title, text, content intent, auto-cancel and sound reach the result,
        // whereas NotificationCompat's build also carries the notification's other fields, such as
        // defaults, vibrate and other flags.
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setWhen(notification.when)
                .setSmallIcon(notification.icon)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(contentIntent)
                .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        if (notification.sound != null) {
            builder.setSound(notification.sound, notification.audioAttributes);
        }
        return builder.build();
    }
}
