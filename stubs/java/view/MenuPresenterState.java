// Stand-in for androidx.core's KeyEventDispatcher.Component (library internal).
package view;

import android.view.KeyEvent;

public interface MenuPresenterState {
    boolean superDispatchKeyEvent(KeyEvent event);
}
