// Stand-in for play-services-maps' IMarkerDelegate proxy.
package ipc;

import android.os.IBinder;

import com.google.android.gms.internal.ads.t3;

public class MarkerProxy extends t3 {
    public MarkerProxy(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor, kind);
    }
}
