// Stand-in for play-services-maps' ICreator proxy (newCameraUpdateFactoryDelegate = 4,
// newBitmapDescriptorFactoryDelegate = 5, initV2 = 6).
package delegates;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.t3;

import ipc.BitmapDescriptorFactoryApi;
import ipc.BitmapDescriptorFactoryProxy;

public class CreatorProxy extends t3 {
    public CreatorProxy(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor, kind);
    }

    public final CameraUpdateFactoryProxy newCameraUpdateFactory() throws RemoteException {
        Parcel reply = v1(U(), 4);
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        // Always a remote proxy, whereas Play services' ICreator first tries queryLocalInterface
        // on the binder for a local delegate.
        return binder == null ? null
                : new CameraUpdateFactoryProxy(binder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate", 5);
    }

    public final BitmapDescriptorFactoryApi newBitmapDescriptorFactory() throws RemoteException {
        Parcel reply = v1(U(), 5);
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder == null ? null
                : new BitmapDescriptorFactoryProxy(binder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate", 5);
    }
}
