/*
 * Closes the StoreActivity it was given when a view using this listener is clicked.
 */
package app.lotto2;

import android.view.View;

import com.elroro.ailotto.StoreActivity;

public final class StoreCloseListener implements View.OnClickListener {
    public final StoreActivity activity;
    public final int variant;

    public StoreCloseListener(StoreActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Case 0 and the default both call finish, so every variant value gives the same result.
        switch (this.variant) {
            case 0:
                (this.activity).finish();
                return;
            default:
                (this.activity).finish();
                return;
        }
    }
}
