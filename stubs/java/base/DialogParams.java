// Stand-in for appcompat's AlertController.AlertParams (the fields AlertDialog.Builder fills).
package base;

import android.content.DialogInterface;

/**
 * Fields only: no context or apply step, unlike AlertParams.
 */
public class DialogParams {
    public CharSequence title;
    public CharSequence message;
    public boolean cancelable = true;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
}
