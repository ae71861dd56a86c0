// Stand-in for play-services-maps' IBitmapDescriptorFactoryDelegate interface.
package ipc;

import android.os.IInterface;

public interface BitmapDescriptorFactoryApi extends IInterface {
}
