// Stand-in for play-services-maps' GoogleMap (merged by R8 into the ads class Qw): b = the IGoogleMapDelegate,
// c = the cached UiSettings; b(MarkerOptions) = addMarker, j() = setMyLocationEnabled(true).
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import errors.RemoteCallException;
import ipc.MarkerProxy;
import ipc.ParcelHelper;
import maps.model.MapHandle;
import markers.MarkerSpec;

public class Qw {
    public final Object b;
    public Object c;

    public Qw(Object mapDelegate) {
        this.b = mapDelegate;
    }

    public final MapHandle b(MarkerSpec options) {
        try {
            t3 map = (t3) this.b;
            Parcel data = map.U();
            ParcelHelper.writeParcelable(data, options);
            Parcel reply = map.v1(data, 11);
            IBinder marker = reply.readStrongBinder();
            reply.recycle();
            return marker == null ? null
                    : new MapHandle(new MarkerProxy(marker, "com.google.android.gms.maps.model.internal.IMarkerDelegate", 5));
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final void j() {
        try {
            t3 map = (t3) this.b;
            Parcel data = map.U();
            data.writeInt(1);
            map.Q1(data, 22);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }
}
