// Stand-in for Firebase Instance ID's Metadata.getDefaultSenderId: the app's gcm_defaultSenderId
// string when it has one, else "".
package iid;

import android.content.Context;

import core.AppRegistry;

public final class SenderInfo {
    private SenderInfo() {
    }

    public static String defaultSenderId(AppRegistry app) {
        Context context = app.context;
        int id = context.getResources().getIdentifier("gcm_defaultSenderId", "string", context.getPackageName());
        return id != 0 ? context.getString(id) : "";
    }
}
