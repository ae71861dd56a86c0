// Stand-in for Firebase Cloud Messaging's RemoteMessage.Notification.
package messaging;

import payload.NotificationParams;

/**
 * Keeps only title and body, unlike Firebase's RemoteMessage.Notification, which exposes many more
 * fields.
 */
public final class MessageNotification {
    public final String title;
    public final String body;

    public MessageNotification(NotificationParams params) {
        this.title = params.getString("title");
        this.body = params.getString("body");
    }
}
