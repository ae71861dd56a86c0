// Stand-in for AppCompat's AlertController (renamed library internal): h/l/p = the three buttons,
// j/n/r = their messages, H = the dialog handler, b = the dialog.
package g;

import android.os.Handler;
import android.os.Message;
import android.view.View;

public class d_2 {
    public View h;
    public View l;
    public View p;
    public Message j;
    public Message n;
    public Message r;
    public Handler H;
    public Object b;
}
