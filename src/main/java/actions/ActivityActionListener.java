package actions;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * Dialog button handler that sends the user on from an activity. Action 4 opens the system location
 * settings with request code 2001, which MapActivity2.onActivityResult checks on return; any other
 * action only closes the dialog.
 */
public final class ActivityActionListener implements DialogInterface.OnClickListener
{
    public final int action;
    public final Activity activity;

    public ActivityActionListener(final Activity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        switch (this.action) {
            case 4: {
                Intent callGPSSettingIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                this.activity.startActivityForResult(callGPSSettingIntent, 2001);
                return;
            }
            default: {
                dialog.dismiss();
            }
        }
    }
}
