// Stand-in for play-services-maps' IUiSettingsDelegate proxy.
package delegates;

import android.os.IBinder;

import com.google.android.gms.internal.ads.t3;

public class UiSettingsProxy extends t3 {
    public UiSettingsProxy(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor, kind);
    }
}
