// Stand-in for play-services-location's LocationServices.API.
package location;

import com.google.android.gms.internal.measurement.d1;

public final class LocationApi {
    public static final d1 api = new d1("LocationServices.API");

    private LocationApi() {
    }
}
