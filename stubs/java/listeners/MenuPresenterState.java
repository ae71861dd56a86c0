// Stand-in for the app's GoogleMap.OnMapClickListener; its only work (a log line) was inlined by R8
// into MapClickListenerStub type 1, so it has no members.
package listeners;

public final class MenuPresenterState {
    public MenuPresenterState() {
    }
}
