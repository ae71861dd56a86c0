// Stand-in for play-services-dynamic's ObjectWrapper (IObjectWrapper.Stub holding an object in-process).
package wrapper;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class WrappedObject extends Binder implements WrappedObjectApi {
    public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";
    public final Object object;

    public WrappedObject(Object object) {
        this.object = object;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public static WrappedObjectApi asInterface(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof WrappedObjectApi) {
            return (WrappedObjectApi) local;
        }
        return new WrappedObjectApi() {
            @Override
            public IBinder asBinder() {
                return binder;
            }
        };
    }

    /** The wrapped object, or null when the wrapper is not an in-process one. */
    public static Object unwrap(WrappedObjectApi wrapper) {
        // Other wrappers give null here; the library instead reads the binder's one declared
        // field, throwing when it cannot.
        return wrapper instanceof WrappedObject ? ((WrappedObject) wrapper).object : null;
    }
}
