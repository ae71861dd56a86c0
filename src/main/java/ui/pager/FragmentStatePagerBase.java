/*
 * Contract for a fragment pager adapter: begin an update on a container, add fragments by
 * position, restore saved state, then finish the update.
 */
package ui.pager;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class FragmentStatePagerBase {
    public abstract void startUpdate(ViewGroup container);

    public abstract void addFragment(int position, Fragment fragment);

    public abstract void restoreState(Parcelable state, ClassLoader loader);

    public abstract void finishUpdate();
}
