/*
 * Passes the given view unchanged to the l_2 superclass constructor and adds nothing else.
 */
package H1;

import android.view.View;

public final class e_2 extends l_2 {

    public e_2(View view) {
        super(view);
    }
}
