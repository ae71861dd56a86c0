/*
 * Layout parameters for pager children, built from sizes or XML attributes, that add a decor flag,
 * gravity, weight and a measure flag.
 */
package ui.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class PagerLayoutParams extends ViewGroup.LayoutParams {
    public boolean isDecor;

    public int gravity;
    public float layoutWeight;

    public boolean needsMeasure;

    public PagerLayoutParams(int width, int height) {
        super(width, height);
    }

    public PagerLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
