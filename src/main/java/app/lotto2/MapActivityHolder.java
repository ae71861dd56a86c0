package app.lotto2;

import android.location.Location;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.elroro.ailotto.MapActivity2;
import com.google.android.gms.internal.ads.t3;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;
import java.util.List;

import callbacks.AdCallback;
import camera.CameraUpdates;
import checks.Preconditions;
import delegates.BitmapDescriptorFactoryHolder;
import delegates.MapDelegateProxy;
import errors.RemoteCallException;
import ipc.BitmapDescriptorFactoryProxy;
import ipc.MarkerProxy;
import ipc.ParcelHelper;
import markers.MarkerSpec;
import wrapper.WrappedObject;
import wrapper.WrappedObjectApi;

/**
 * Location callback of MapActivity2. Every fix is stored on the activity (lastLocation, latitude,
 * longitude) and moves the current-position marker, which replaces the default marker of
 * onMapReady in mapListener. The first fix after the map is ready also moves the camera there
 * (zoom 15), searches the lotto shops around it (WinningInfoStoreTask default, into places), looks
 * up each shop's winning record (WinningInfoStoreTask 0, into result) and shows every shop as an
 * azure marker whose snippet holds its address and that record.
 */
public final class MapActivityHolder extends LocationCallback
{
    public final MapActivity2 activity;

    public MapActivityHolder(final MapActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onLocationResult(final LocationResult locationResult) {
        final MapActivity2 activity = this.activity;
        final List<Location> locationList = locationResult.getLocations();
        if (locationList.size() == 0) {
            return;
        }
        Location location = locationList.get(locationList.size() - 1);
        activity.lastLocation = location;
        activity.latitude = location.getLatitude();
        activity.longitude = location.getLongitude();
        String markerSnippet = "위도:" + activity.latitude + " 경도:" + activity.longitude;
        Log.d("googlemap_example", "onLocationResult : " + markerSnippet);
        // Fixes that arrive before onMapReady only update the fields.
        if (activity.locationUpdater == null) {
            return;
        }

        LatLng currentLatLng = new LatLng(activity.latitude, activity.longitude);
        if (activity.mapListener != null) {
            try {
                t3 markerProxy = (MarkerProxy) activity.mapListener.delegate;
                markerProxy.Q1(markerProxy.U(), 1);
            } catch (RemoteException e) {
                throw new RemoteCallException(e);
            }
        }
        MarkerSpec markerSpec = new MarkerSpec();
        markerSpec.position = currentLatLng;
        markerSpec.title = "현재 위치";
        markerSpec.snippet = markerSnippet;
        markerSpec.enabled = true;
        markerSpec.icon = markerIcon(0.0f);
        activity.mapListener = activity.locationUpdater.b(markerSpec);

        // The shop search runs once, on the first fix after the map is ready.
        if (activity.locationEnabled) {
            return;
        }
        activity.locationEnabled = Boolean.TRUE;
        moveCamera(currentLatLng, 15.0f);

        MapActivity2.places.clear();
        activity.thread = new Thread(new WinningInfoStoreTask(activity, 1));
        activity.thread.start();
        try {
            activity.thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        for (Object entry : MapActivity2.places) {
            HashMap place = (HashMap) entry;
            MarkerSpec shopSpec = new MarkerSpec();
            try {
                shopSpec.position = new LatLng(Double.parseDouble((String) place.get("y_pos")),
                        Double.parseDouble((String) place.get("x_pos")));
            } catch (NumberFormatException e) {
                continue;
            }
            activity.query = (String) place.get("title");
            activity.backgroundThread = new Thread(new WinningInfoStoreTask(activity, 0));
            activity.backgroundThread.start();
            try {
                activity.backgroundThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            shopSpec.title = activity.query;
            // result is "0" when the winning record could not be loaded; then only the address shows.
            String address = (String) place.get("address");
            shopSpec.snippet = activity.result.equals("0") ? address : address + " (" + activity.result + ")";
            shopSpec.icon = markerIcon(210.0f);
            activity.locationUpdater.b(shopSpec);
        }
    }

    // The default marker image in the given hue (0 red, 210 azure).
    private AdCallback markerIcon(float hue) {
        try {
            t3 factoryProxy = (BitmapDescriptorFactoryProxy) Preconditions.requireNonNull(
                    BitmapDescriptorFactoryHolder.factory, "IBitmapDescriptorFactory is not initialized");
            Parcel data = factoryProxy.U();
            data.writeFloat(hue);
            Parcel reply = factoryProxy.v1(data, 5);
            WrappedObjectApi descriptor = WrappedObject.asInterface(reply.readStrongBinder());
            reply.recycle();
            return new AdCallback(descriptor);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    private void moveCamera(LatLng target, float zoom) {
        try {
            t3 cameraFactory = Preconditions.requireNonNull(CameraUpdates.delegate, "CameraUpdateFactory is not initialized");
            Parcel data = cameraFactory.U();
            ParcelHelper.writeParcelable(data, target);
            data.writeFloat(zoom);
            Parcel reply = cameraFactory.v1(data, 9);
            WrappedObjectApi cameraUpdate = WrappedObject.asInterface(reply.readStrongBinder());
            reply.recycle();
            t3 mapProxy = (MapDelegateProxy) activity.locationUpdater.b;
            Parcel move = mapProxy.U();
            ParcelHelper.writeBinder(move, cameraUpdate);
            mapProxy.Q1(move, 4);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }
}
