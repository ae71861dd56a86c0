// Stand-in for play-services-maps' CameraUpdateFactory static delegate holder.
package camera;

import delegates.CameraUpdateFactoryProxy;

public final class CameraUpdates {
    public static CameraUpdateFactoryProxy delegate;

    private CameraUpdates() {
    }
}
