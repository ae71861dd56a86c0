// Stand-in for AppCompat's restricted androidx.appcompat.widget.ResourceManagerInternal (renamed library internal).
package widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** The shared drawable loader: hands out one instance that loads a drawable through the context. */
public final class ResourceManager {
    private static ResourceManager instance;

    public static synchronized ResourceManager get() {
        if (instance == null) {
            instance = new ResourceManager();
        }
        return instance;
    }

    public Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
