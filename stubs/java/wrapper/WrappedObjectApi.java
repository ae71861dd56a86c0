// Stand-in for play-services-dynamic's IObjectWrapper.
package wrapper;

import android.os.IInterface;

public interface WrappedObjectApi extends IInterface {
}
