// Stand-in for androidx.core's ViewCompat.UnhandledKeyEventManager (library internal).
package view;

import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Fields only; the androidx class also has dispatch methods.
 */
public class UnhandledKeyEventManager {
    public static final ArrayList viewsWithListeners = new ArrayList();

    public WeakHashMap listenerViews;
    public SparseArray capturedKeys;
    public WeakReference lastDispatchedEvent;
}
