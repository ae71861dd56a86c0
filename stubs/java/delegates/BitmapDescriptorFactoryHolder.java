// Stand-in for play-services-maps' BitmapDescriptorFactory static delegate holder.
package delegates;

import ipc.BitmapDescriptorFactoryApi;

public final class BitmapDescriptorFactoryHolder {
    public static BitmapDescriptorFactoryApi factory;

    private BitmapDescriptorFactoryHolder() {
    }
}
