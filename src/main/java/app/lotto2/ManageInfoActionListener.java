/*
 * Click handler for the ManageInfo screen, where the action fixed at construction picks the
 * response. 0 closes the screen. 1 saves a JPEG capture of the whole window into app storage and
 * offers it through a share chooser, with the six numbers as text. Any other value opens the Alert
 * activity for a result with request code 1. The listener keeps no state of its own; it reads
 * number1 to number6, activity and the files directory from the ManageInfo it holds.
 */
package app.lotto2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.elroro.ailotto.Alert;
import com.elroro.ailotto.ManageInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ManageInfoActionListener implements View.OnClickListener
{
    /**
     * Selects the branch in onClick; only 0 and 1 have their own cases.
     */
    public final int action;
    public final ManageInfo manageInfo;

    public ManageInfoActionListener(final ManageInfo manageInfo, final int action) {
        this.action = action;
        this.manageInfo = manageInfo;
    }

    @Override
    public final void onClick(final View view) {
        // Java still matches case 1 even though it is written after default, so default receives
        // only values other than 0 and 1.
        switch (this.action) {
            case 0: {
                this.manageInfo.finish();
                return;
            }
            default: {
                final Intent intent = new Intent(this.manageInfo, Alert.class);
                intent.putExtra("title", "\uad00\ub9ac \ubc88\ud638 \uc0ad\uc81c");
                intent.putExtra("content", "\ud574\ub2f9 \uad00\ub9ac \ubc88\ud638\ub97c\n\uc0ad\uc81c\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?");
                this.manageInfo.startActivityForResult(intent, 1);
                return;
            }
            case 1: {
                // Capture the whole window as a JPEG and share it together with the numbers
                final View rootView = this.manageInfo.getWindow().getDecorView().getRootView().getRootView();
                // The bitmap takes the root view's current size, so the view must already be laid
                // out. ARGB_8888 uses four bytes per pixel, for example about 8.3 MB for 1080 by
                // 1920.
                final Bitmap bitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.ARGB_8888);
                rootView.draw(new Canvas(bitmap));
                // The file name is fixed inside the app's private files directory, so each share
                // overwrites the previous capture when the stream opens.
                final String path = this.manageInfo.getFilesDir() + "/AI \ub85c\ub610.jpg";
                final File file = new File(path);
                FileOutputStream out = null;
                try {
                    file.createNewFile();
                    out = new FileOutputStream(file);
                    // Quality 100 asks for the least JPEG compression.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    Toast.makeText(this.manageInfo.activity, "\uacf5\uc720\ud558\uae30 \uc2e4\ud328\n\ub2e4\uc2dc \uc2dc\ub3c4\ud574\uc8fc\uc138\uc694.", 0).show();
                }
                finally {
                    try {
                        // The chooser is built only when the stream was opened. If creating the
                        // file or opening the stream fails, out stays null and the user sees only
                        // the toast.
                        if (out != null) {
                            out.close();
                            final Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType("image/*");
                            intent.setFlags(3);
                            // The text extra joins the six numbers with commas, for example 3, 11,
                            // 17, 25, 33, 42.
                            intent.putExtra("android.intent.extra.TEXT", String.valueOf(this.manageInfo.number1) + ", " + String.valueOf(this.manageInfo.number2) + ", " + String.valueOf(this.manageInfo.number3) + ", " + String.valueOf(this.manageInfo.number4) + ", " + String.valueOf(this.manageInfo.number5) + ", " + String.valueOf(this.manageInfo.number6));
                            // FileProvider turns the private file into a content URI that the
                            // receiving app can read; the authority string must match a provider
                            // the app declares.
                            intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(this.manageInfo, "com.elroro.ailotto.fileprovider", new File(path)));
                            this.manageInfo.startActivity(Intent.createChooser(intent, "AI \ub85c\ub610 \ubc88\ud638 \uacf5\uc720\ud558\uae30"));
                        }
                    }
                    catch (IOException ex) {
                        ex.printStackTrace();
                        Toast.makeText(this.manageInfo.activity, "\uacf5\uc720\ud558\uae30 \uc2e4\ud328\n\ub2e4\uc2dc \uc2dc\ub3c4\ud574\uc8fc\uc138\uc694.", 0).show();
                    }
                }
                return;
            }
        }
    }
}
