/*
 * Plain holder pairing a pager fragment with its position, scroll flag, width factor and offset.
 */
package ui.pager;

import androidx.fragment.app.Fragment;

public final class ItemInfo {

    public Fragment fragment;

    public int position;

    public boolean scrolling;
    public float widthFactor;
    public float offset;
}
