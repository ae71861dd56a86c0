// Stand-in for the outlined "new NotificationChannel(id, name, importance)" of the push service;
// the channel is named after its id, with default importance.
package channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class ChannelFactory {
    private ChannelFactory() {
    }

    public static NotificationChannel create(String channelId) {
        return new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
