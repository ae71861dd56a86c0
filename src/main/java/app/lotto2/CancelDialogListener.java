/*
 * Dialog button listener that cancels its own dialog when the button is pressed.
 */
package app.lotto2;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener
{
    public CancelDialogListener() {
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
    }
}
