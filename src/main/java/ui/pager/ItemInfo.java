package ui.pager;

import androidx.fragment.app.f_2;

/**
 * A plain mutable holder; all fields are public and start at zero, false or null.
 */
public final class ItemInfo {

    public f_2 fragment;

    public int position;

    public boolean scrolling;
    public float widthFactor;
    public float offset;
}
