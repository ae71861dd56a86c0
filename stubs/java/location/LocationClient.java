// Stand-in for play-services-location's FusedLocationProviderClient: requestUpdates hands on the fixes
// of Android's LocationManager (GPS and network providers) to the callback on the given looper. A
// callback is registered under ListenerKey(callback, its class's simple name), the key the
// unregister call carries; registering the same callback again replaces the old registration.
package location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.internal.measurement.d1;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import apibase.ApiClient;
import apibase.ClientSettings;
import apicalls.ListenerKey;

public class LocationClient extends ApiClient {
    private final Map<ListenerKey, LocationListener> relays = new HashMap<>();

    public LocationClient(Context context, Activity activity, d1 api, Object options, ClientSettings settings) {
        super(context, api, settings);
    }

    public void requestUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        if (looper == null) {
            looper = Looper.myLooper() != null ? Looper.myLooper() : settings.looper;
        }
        ListenerKey key = new ListenerKey(callback, callback.getClass().getSimpleName());
        unregister(key);
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        LocationListener relay = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
            }
        };
        synchronized (relays) {
            relays.put(key, relay);
        }
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (manager.getAllProviders().contains(provider)) {
                // Throws SecurityException without the location permission, as the real client does.
                manager.requestLocationUpdates(provider, request.b, 0.0f, relay, looper);
            }
        }
    }

    @Override
    public boolean unregister(ListenerKey key) {
        LocationListener relay;
        synchronized (relays) {
            relay = relays.remove(key);
        }
        if (relay == null) {
            return false;
        }
        ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(relay);
        return true;
    }
}
