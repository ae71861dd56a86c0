// Stand-in for play-services-maps' IGoogleMapDelegate proxy.
package delegates;

import android.os.IBinder;

import com.google.android.gms.internal.ads.t3;

public class MapDelegateProxy extends t3 {
    public MapDelegateProxy(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor, kind);
    }
}
