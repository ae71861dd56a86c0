/*
 * Click handler for MapActivity2 whose fixed action decides the response: 0 asks for the
 * activity's location permissions with request code 100, while 1 and any other value close the
 * activity.
 */
package app.lotto2;

import android.view.View;

import com.elroro.ailotto.MapActivity2;

import permissions.PermissionHelper;

public final class MapActivityClickListener implements View.OnClickListener
{
    public final int action;
    public final MapActivity2 activity;

    public MapActivityClickListener(final MapActivity2 activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0: {
                PermissionHelper.requestPermissions(this.activity, this.activity.locationPermissions, 100);
                return;
            }
            case 1:
            default: {
                this.activity.finish();
            }
        }
    }
}
