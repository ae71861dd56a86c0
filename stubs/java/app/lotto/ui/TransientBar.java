// Stand-in for Material's BaseTransientBottomBar: contentView (a frame holding the content layout)
// is added at the bottom of the parent when SnackbarManager shows the bar and removed when it
// dismisses it; duration is what the bar asks the manager for.
package app.lotto.ui;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

import app.lotto.core.SnackbarManager;

public abstract class TransientBar {
    public final ViewGroup targetParent;
    public final FrameLayout contentView;
    public int duration;
    public final Target target = new Target() {
        @Override
        public void show() {
            showView();
        }

        @Override
        public void dismiss(int event) {
            hideView();
        }
    };

    protected TransientBar(ViewGroup parent, SnackbarContentLayout content, SnackbarContentLayout contentViewCallback) {
        this.targetParent = parent;
        this.contentView = new FrameLayout(parent.getContext());
        this.contentView.setBackgroundColor(Color.rgb(0x32, 0x32, 0x32));
        this.contentView.addView(content);
    }

    /** Dismisses the bar through the manager; event is the reason handed to its callback. */
    public void dispatchDismiss(int event) {
        SnackbarManager.getInstance().dismiss(target, event);
    }

    final void showView() {
        if (contentView.getParent() == null) {
            ViewGroup.LayoutParams params;
            if (targetParent instanceof CoordinatorLayout) {
                CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.BOTTOM;
                params = lp;
            } else {
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            }
            targetParent.addView(contentView, params);
        }
        SnackbarManager.getInstance().onShown(target);
    }

    final void hideView() {
        targetParent.removeView(contentView);
        SnackbarManager.getInstance().onDismissed(target);
    }
}
