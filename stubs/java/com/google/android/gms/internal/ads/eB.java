// Stand-in for play-services-maps' map fragment delegate (merged by R8 into the ads class eB):
// h(callback) = getMapAsync, which hands the map to the callback through its IOnMapReadyCallback binder.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.internal.MapCanvas;

import errors.RemoteCallException;
import maps.dynamic.MapClickListenerStub;
import maps.dynamic.MapReadyCallback;

public class eB {
    public final MapCanvas map;

    public eB(MapCanvas map) {
        this.map = map;
    }

    /** The map is handed over on the main thread once the current work is done, as getMapAsync does. */
    public final void h(MapReadyCallback callback) {
        final MapClickListenerStub stub = new MapClickListenerStub(callback);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.maps.internal.IOnMapReadyCallback");
                    data.writeStrongBinder(map.delegate);
                    stub.transact(1, data, reply, 0);
                    reply.readException();
                } catch (RemoteException e) {
                    throw new RemoteCallException(e);
                } finally {
                    data.recycle();
                    reply.recycle();
                }
            }
        });
    }
}
