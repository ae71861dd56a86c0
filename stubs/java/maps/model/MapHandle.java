// Stand-in for play-services-maps' com.google.android.gms.maps.model.Marker: delegate = its IMarkerDelegate.
package maps.model;

public class MapHandle {
    public final Object delegate;

    public MapHandle(Object delegate) {
        this.delegate = delegate;
    }
}
