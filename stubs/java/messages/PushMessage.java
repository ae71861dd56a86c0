// Stand-in for Firebase Cloud Messaging's RemoteMessage: the raw bundle plus the notification and
// data views that are built from it on first use.
package messages;

import android.os.Bundle;

import java.util.Map;

import messaging.MessageNotification;

public final class PushMessage {
    public final Bundle bundle;
    public MessageNotification notification;
    public Map<String, String> data;

    public PushMessage(Bundle bundle) {
        this.bundle = bundle;
    }
}
