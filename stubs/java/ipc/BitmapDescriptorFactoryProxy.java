// Stand-in for play-services-maps' IBitmapDescriptorFactoryDelegate proxy.
package ipc;

import android.os.IBinder;

import com.google.android.gms.internal.ads.t3;

public class BitmapDescriptorFactoryProxy extends t3 implements BitmapDescriptorFactoryApi {
    public BitmapDescriptorFactoryProxy(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor, kind);
    }
}
