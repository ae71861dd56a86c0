// Stand-in for play-services-maps' OnMapReadyCallback. The app's onMapReady body was inlined by R8 into
// MapClickListenerStub (type 0), so no method is left on the interface.
package maps.dynamic;

public interface MapReadyCallback {
}
