// Stand-in for appcompat's AlertDialog.Builder, whose params (AlertParams) the caller fills directly.
package support;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import base.DialogParams;

public class DialogBuilder {
    public final DialogParams params = new DialogParams();
    private final Context context;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * create applies only title, message, cancelable and the two buttons; appcompat's
     * Builder.create applies every AlertParams field.
     */
    public AlertDialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(params.title)
                .setMessage(params.message)
                .setCancelable(params.cancelable);
        if (params.positiveText != null) {
            builder.setPositiveButton(params.positiveText, params.positiveListener);
        }
        if (params.negativeText != null) {
            builder.setNegativeButton(params.negativeText, params.negativeListener);
        }
        return builder.create();
    }
}
