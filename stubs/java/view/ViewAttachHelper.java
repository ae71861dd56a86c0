// Stand-in for androidx.core's ViewCompat.isAttachedToWindow (library internal).
package view;

import android.view.View;

public final class ViewAttachHelper {
    private ViewAttachHelper() {
    }

    public static boolean isAttached(View view) {
        return view.isAttachedToWindow();
    }
}
