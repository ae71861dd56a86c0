/*
 * Static helper that fetches a drawable for a resource id from ResourceManager.get(), using the
 * given context.
 */
package ui.resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.WeakHashMap;

import widget.ResourceManager;

public abstract class DrawableResources {
    public static final Object lock = null;

    static {
        new ThreadLocal<>();
        new WeakHashMap<>(0);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ResourceManager.get().getDrawable(context, resId);
    }
}
