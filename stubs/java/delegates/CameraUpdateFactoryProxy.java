// Stand-in for play-services-maps' ICameraUpdateFactoryDelegate proxy.
package delegates;

import android.os.IBinder;

import com.google.android.gms.internal.ads.t3;

public class CameraUpdateFactoryProxy extends t3 {
    public CameraUpdateFactoryProxy(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor, kind);
    }
}
