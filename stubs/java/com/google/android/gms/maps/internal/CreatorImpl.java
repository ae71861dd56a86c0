// Stand-in for the maps module's creator (the class Play services loads by this name from the maps
// dynamite module). It serves ICreator and hands out the camera-update and bitmap-descriptor factories,
// whose products are plain objects in an ObjectWrapper: CameraMove and a Float hue.
package com.google.android.gms.maps.internal;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import wrapper.WrappedObject;

public class CreatorImpl extends Binder {
    public CreatorImpl() {
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface("com.google.android.gms.maps.internal.ICreator");
        // Only codes 4, 5 and 6 are answered; other ICreator calls, such as those for map fragment
        // and map view delegates, return false in this stub.
        switch (code) {
            case 4: // newCameraUpdateFactoryDelegate
                reply.writeNoException();
                reply.writeStrongBinder(new CameraUpdateFactoryImpl());
                return true;
            case 5: // newBitmapDescriptorFactoryDelegate
                reply.writeNoException();
                reply.writeStrongBinder(new BitmapDescriptorFactoryImpl());
                return true;
            case 6: // initV2(resources, clientVersion)
                // initV2 reads and drops the resources binder and client version here, with no
                // setup done.
                data.readStrongBinder();
                data.readInt();
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }

    /** A camera change: a NaN field keeps the current value. */
    public static final class CameraMove {
        public final double latitude;
        public final double longitude;
        public final float zoom;

        public CameraMove(double latitude, double longitude, float zoom) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.zoom = zoom;
        }
    }

    /** ICameraUpdateFactoryDelegate: 4 zoomTo(float), 9 newLatLngZoom(LatLng, float). */
    public static final class CameraUpdateFactoryImpl extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code > LAST_CALL_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
            CameraMove move;
            // Only zoomTo and newLatLngZoom are served; zoomIn, scrollBy, newLatLng,
            // newLatLngBounds and the rest return false in this stub.
            if (code == 4) {
                move = new CameraMove(Double.NaN, Double.NaN, data.readFloat());
            } else if (code == 9) {
                LatLng target = data.readInt() != 0 ? LatLng.CREATOR.createFromParcel(data) : null;
                float zoom = data.readFloat();
                move = target == null ? new CameraMove(Double.NaN, Double.NaN, zoom)
                        : new CameraMove(target.latitude, target.longitude, zoom);
            } else {
                return false;
            }
            reply.writeNoException();
            reply.writeStrongBinder(new WrappedObject(move));
            return true;
        }
    }

    /** IBitmapDescriptorFactoryDelegate: 5 defaultMarkerWithHue(float). */
    public static final class BitmapDescriptorFactoryImpl extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code > LAST_CALL_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
            if (code != 5) {
                return false;
            }
            float hue = data.readFloat();
            reply.writeNoException();
            reply.writeStrongBinder(new WrappedObject(Float.valueOf(hue)));
            return true;
        }
    }
}
