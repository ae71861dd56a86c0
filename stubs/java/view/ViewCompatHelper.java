// Stand-in for androidx.core's ViewCompat statics used by unhandled-key dispatch (library internal).
package view;

import android.view.KeyEvent;
import android.view.View;

import java.util.WeakHashMap;

public final class ViewCompatHelper {
    public static final WeakHashMap tagMap = new WeakHashMap();

    private ViewCompatHelper() {
    }

    public static boolean dispatchUnhandledKeyEvent(View view, KeyEvent event) {
        return false;
    }
}
