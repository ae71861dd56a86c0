// Stand-in for play-services-maps' SupportMapFragment lifecycle helper: delegate = the map fragment
// delegate once the map view exists; pendingCallbacks = getMapAsync callbacks waiting for it.
package common;

import java.util.ArrayList;

public class MapDelegateHolder {
    public Object delegate;
    public final ArrayList<Object> pendingCallbacks = new ArrayList<>();
}
