/*
 * Receives binder calls for a map, and which branch runs depends on the constructor that built the
 * stub. For type 0, code 1 carries a map delegate binder. The handler wraps that binder, stores it
 * on the MapActivity2 behind the callback and places a marker at a fixed origin. It then builds
 * two camera updates from the factory that MapsUtils.initialize installs, checks location
 * permissions and makes one call to the UI settings delegate. Last, it hands the map a new type 1
 * stub of this class. For type 1, code 1 carries an optional LatLng and only a log line follows.
 */
package maps.dynamic;

import app.lotto.ui.CustomSnackbar;

import checks.Preconditions;

import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.Process;
import android.os.RemoteException;
import android.util.Log;

import com.elroro.ailotto.MapActivity2;
import com.google.android.gms.internal.ads.Qw;
import com.google.android.gms.internal.ads.t3;
import com.google.android.gms.maps.model.LatLng;

import listeners.MenuPresenterState;

import callbacks.AdCallback;

import ipc.BitmapDescriptorFactoryApi;
import ipc.BitmapDescriptorFactoryProxy;
import ipc.MarkerProxy;
import ipc.ParcelHelper;

import delegates.BitmapDescriptorFactoryHolder;
import delegates.MapDelegateProxy;
import delegates.UiSettingsProxy;

import binder.BinderStub;
import camera.CameraUpdates;
import errors.RemoteCallException;
import maps.model.MapHandle;
import markers.MarkerSpec;
import permissions.PermissionRationale;
import permissions.StatsChartLauncher;
import wrapper.WrappedObject;
import wrapper.WrappedObjectApi;

import app.lotto2.MapActivityClickListener;

// Binder stub serving the map-ready callback (type 0) and the map-click listener (type 1)
public final class MapClickListenerStub extends BinderStub {
    /**
     * Fixed at construction and read on every transaction to pick a branch; target is cast
     * according to it, so both must come from the same constructor.
     */
    public final int type;
    /**
     * A MapReadyCallback for type 0, which onTransact further casts to MapActivity2, or a
     * MenuPresenterState for type 1.
     */
    public final Object target;

    /**
     * The callback must be a MapActivity2 for the ready path to work, because onTransact casts it
     * to that class.
     */
    public MapClickListenerStub(MapReadyCallback callback) {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback", 2);
        this.type = 0;
        this.target = callback;
    }

    /**
     * Created by onTransact itself at the end of the map-ready path, wrapping a fresh
     * MenuPresenterState.
     */
    public MapClickListenerStub(MenuPresenterState menuPresenterState) {
        super("com.google.android.gms.maps.internal.IOnMapClickListener", 2);
        this.type = 1;
        this.target = menuPresenterState;
    }

    /**
     * Dispatches on type first and then on code; in both branches only code 1 is handled, and a
     * handled call writes the no-exception header to reply before returning true.
     */
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        if (this.type != 0) {
            if (code == 1) {
                Parcelable.Creator<LatLng> creator = LatLng.CREATOR;
                int flags = ParcelHelper.flags;
                // The leading int marks whether a LatLng follows: zero means null, anything else
                // means one is read through LatLng.CREATOR.
                LatLng latLng = data.readInt() != 0 ? creator.createFromParcel(data) : null;
                ((MenuPresenterState) this.target).getClass();
                Log.d("googlemap_example", "onMapClick :");
                reply.writeNoException();
                return true;
            } else {
                return false;
            }
        } else if (code == 1) {
            MapDelegateProxy mapDelegate;
            // A null binder leaves mapDelegate null, and Qw receives it as is.
            IBinder iBinder = data.readStrongBinder();
            if (iBinder == null) {
                mapDelegate = null;
            } else {
                // An in-process binder whose local interface is already a MapDelegateProxy is used
                // directly; any other binder is wrapped in a new proxy with the delegate
                // descriptor.
                IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                if (localInterface instanceof MapDelegateProxy) {
                     mapDelegate = (MapDelegateProxy) localInterface;
                } else {
                    mapDelegate = new MapDelegateProxy(iBinder, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 5);
                }
            }
            Qw qw = new Qw(mapDelegate);
            MapReadyCallback callback = (MapReadyCallback) this.target;
            MapActivity2 mapActivity = (MapActivity2) callback;
            // getClass() throws NullPointerException if the callback is null, before any field is
            // touched.
            mapActivity.getClass();
            Log.d("googlemap_example", "onMapReady :");
            // Stored first because every later map call in this method reads
            // mapActivity.locationUpdater.
            mapActivity.locationUpdater = qw;
            LatLng originLocation = new LatLng(37.56, 126.97);
            MapHandle mapListener = mapActivity.mapListener;
            if (mapListener != null) {
                try {
                    t3 markerProxy = (MarkerProxy) mapListener.delegate;
                    markerProxy.Q1(markerProxy.U(), 1);
                } catch (RemoteException e) {
                    // onTransact declares no checked exception, so each RemoteException is
                    // rethrown as RemoteCallException; the same pattern repeats for every remote
                    // call below.
                    throw new RemoteCallException(e);
                }
            }
            MarkerSpec markerSpec = new MarkerSpec();
            markerSpec.position = originLocation;
            // Korean marker text saying location cannot be read and asking the user to check the
            // location permission and GPS.
            markerSpec.title = "위치정보 가져올 수 없음";
            markerSpec.snippet = "위치 퍼미션과 GPS 활성 여부를 확인하세요";
            markerSpec.enabled = true;
            AdCallback adCallback;
            try {
                BitmapDescriptorFactoryApi descriptorFactory = BitmapDescriptorFactoryHolder.factory;
                // MapsUtils.initialize installs this factory, so it must have completed before
                // this callback arrives.
                Preconditions.requireNonNull(descriptorFactory, "IBitmapDescriptorFactory is not initialized");
                t3 factoryProxy = (BitmapDescriptorFactoryProxy) descriptorFactory;
                Parcel p2 = factoryProxy.U();
                // The only argument is the float 0, passed to v1 with code 5; the strong binder in
                // the result is wrapped in an AdCallback that becomes the marker icon.
                p2.writeFloat(0.0f);
                Parcel p3 = factoryProxy.v1(p2, 5);
                WrappedObjectApi mapMarker = WrappedObject.asInterface(p3.readStrongBinder());
                p3.recycle();
                adCallback = new AdCallback(mapMarker);
            } catch (RemoteException e) {
                throw new RemoteCallException(e);
            }
            markerSpec.icon = adCallback;
            WrappedObjectApi newLatLng;
            // The icon must already be set on markerSpec; the returned handle is the one the code
            // 1 call above uses on the next map-ready callback.
            mapActivity.mapListener = mapActivity.locationUpdater.b(markerSpec);
            try {
                t3 cameraFactory = CameraUpdates.delegate;
                Preconditions.requireNonNull(cameraFactory, "CameraUpdateFactory is not initialized");
                Parcel p5 = cameraFactory.U();
                // This update carries both the origin position and zoom 15 with factory code 9,
                // unlike the zoom-only update built later with code 4.
                ParcelHelper.writeParcelable(p5, originLocation);
                p5.writeFloat(15.0f);
                Parcel parcel = cameraFactory.v1(p5, 9);
                newLatLng = WrappedObject.asInterface(parcel.readStrongBinder());
                parcel.recycle();
                Preconditions.checkNotNull(newLatLng);
            } catch (RemoteException e) {
                throw new RemoteCallException(e);
            }

            Qw qw1 = mapActivity.locationUpdater;
            qw1.getClass();
            try {
                t3 mapProxy = (MapDelegateProxy) qw1.b;
                Parcel p8 = mapProxy.U();
                // This update goes to the map delegate with code 4; the later zoom-only update
                // goes with code 5.
                ParcelHelper.writeBinder(p8, newLatLng);
                mapProxy.Q1(p8, 4);
            } catch (RemoteException e) {
                throw new RemoteCallException(e);
            }

            int fineLocation = mapActivity.checkPermission(
                    "android.permission.ACCESS_FINE_LOCATION", Process.myPid(), Process.myUid());
            int coarseLocation = mapActivity.checkPermission(
                    "android.permission.ACCESS_COARSE_LOCATION", Process.myPid(), Process.myUid());
            // Location updates start only when both fine and coarse permissions are granted; if
            // either is missing, the user is asked instead.
            if (fineLocation == PackageManager.PERMISSION_GRANTED && coarseLocation == PackageManager.PERMISSION_GRANTED) {
                mapActivity.startLocationUpdates();
            } else {
                String[] strArr = mapActivity.locationPermissions;
                // Only the first entry of locationPermissions is checked for a rationale. If one
                // should be shown, a snackbar with an action appears; otherwise
                // StatsChartLauncher.request gets the whole array and 100.
                if (PermissionRationale.shouldShow(mapActivity, strArr[0])) {
                    CustomSnackbar make = CustomSnackbar.make(mapActivity.rootView, "이 앱을 실행하려면 위치 접근 권한이 필요합니다.");
                    make.setAction(new MapActivityClickListener(mapActivity, 0));
                    make.scheduleDismiss();
                } else {
                    StatsChartLauncher.request(mapActivity, strArr, 100);
                }
            }

            Qw qw2 = mapActivity.locationUpdater;
            qw2.getClass();
            Object uiSettings = null;
            AdCallback uiSettingsHolder;
            try {
                // The UI settings delegate is fetched once and cached on the map
                if (((AdCallback) qw2.c) == null) {
                    t3 mapProxy = (MapDelegateProxy) qw2.b;
                    Parcel p6 = mapProxy.v1(mapProxy.U(), 25);
                    IBinder strongBinder = p6.readStrongBinder();
                    // A null binder leaves uiSettings null, yet a holder around it is still
                    // stored, so later calls skip the fetch.
                    if (strongBinder != null) {
                        IInterface localInterface = strongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
                        if (localInterface instanceof UiSettingsProxy) {
                             uiSettings = (UiSettingsProxy) localInterface;
                        } else {
                             uiSettings = new UiSettingsProxy(strongBinder, "com.google.android.gms.maps.internal.IUiSettingsDelegate", 5);
                        }
                    }
                    p6.recycle();
                    qw2.c = new AdCallback(uiSettings, 7);
                }
                uiSettingsHolder = (AdCallback) qw2.c;
            } catch (RemoteException e) {
                throw new RemoteCallException(e);
            }
            uiSettingsHolder.getClass();
            try {
                t3 settingsProxy = (UiSettingsProxy) uiSettingsHolder.delegate;
                Parcel p7 = settingsProxy.U();
                // The UI settings delegate receives the single int 1 with call code 3.
                p7.writeInt(1);
                settingsProxy.Q1(p7, 3);
            } catch (RemoteException e) {
                throw new RemoteCallException(e);
            }
            WrappedObjectApi newLatLngZoom;
            try {
                t3 cameraFactory = CameraUpdates.delegate;
                Preconditions.requireNonNull(cameraFactory, "CameraUpdateFactory is not initialized");
                Parcel ps = cameraFactory.U();
                // Zoom-only update: just the float 15 is written for factory code 4, with no
                // position.
                ps.writeFloat(15.0f);
                Parcel ps2 = cameraFactory.v1(ps, 4);
                newLatLngZoom = WrappedObject.asInterface(ps2.readStrongBinder());
                ps2.recycle();
                Preconditions.checkNotNull(newLatLngZoom);
            } catch (RemoteException e) {
                throw new RemoteCallException(e);
            }
            Qw qw3 = mapActivity.locationUpdater;
            qw3.getClass();
            try {
                t3 mapProxy = (MapDelegateProxy) qw3.b;
                Parcel p10 = mapProxy.U();
                ParcelHelper.writeBinder(p10, newLatLngZoom);
                mapProxy.Q1(p10, 5);
            } catch (RemoteException e) {
                throw new RemoteCallException(e);
            }
            Qw qw4 = mapActivity.locationUpdater;
            // Each map-ready call creates a fresh listener and stub and passes the stub to the map
            // delegate with code 28, so its type 1 branch receives later clicks.
            MenuPresenterState clickListener = new MenuPresenterState();
            t3 mapProxy = (MapDelegateProxy) qw4.b;
            try {
                MapClickListenerStub clickStub = new MapClickListenerStub(clickListener);
                Parcel p11 = mapProxy.U();
                ParcelHelper.writeBinder(p11, clickStub);
                mapProxy.Q1(p11, 28);
            } catch (RemoteException e) {
                throw new RemoteCallException(e);
            }
            // Reached only if every remote call above succeeded, since each failure throws first.
            reply.writeNoException();
            return true;
        } else {
            return false;
        }
    }
}
