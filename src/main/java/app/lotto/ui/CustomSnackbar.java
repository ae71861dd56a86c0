/*
 * Builds snackbars with an optional action button and queues them through the shared
 * SnackbarManager. make walks up from a view to a host container, inflates a content layout chosen
 * by a theme attribute, and sets the message. setAction attaches an ActionClickListener that runs
 * the caller's listener and then dismisses the snackbar. scheduleDismiss hands the duration to the
 * manager under its lock, either updating the current record or queuing this snackbar as the next
 * one.
 */
package app.lotto.ui;

import android.content.res.TypedArray;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

import app.lotto.core.SnackbarManager;

public final class CustomSnackbar extends TransientBar {
    // theme attribute whose presence selects the snackbar layout
    public static final int[] themeAttrs = {2130969070};
    /**
     * Set by setAction; together with touch exploration being on, it makes scheduleDismiss use -2
     * in place of duration.
     */
    public boolean actionShown;
    public final AccessibilityManager accessibilityManager;

    public CustomSnackbar(ViewGroup viewGroup, SnackbarContentLayout snackbarContentLayout, SnackbarContentLayout callbackLayout) {
        super(viewGroup, snackbarContentLayout, callbackLayout);
        this.accessibilityManager = (AccessibilityManager) viewGroup.getContext().getSystemService("accessibility");
    }

    public static CustomSnackbar make(View view, String text) {
        ViewGroup viewGroup;
        ViewGroup fallback = null;
        // The walk stops at the first CoordinatorLayout, or at a FrameLayout with id 16908290. Any
        // other FrameLayout is kept as a fallback, and because each one overwrites the last, the
        // highest one passed is used when the root is reached.
        while (true) {
            if (view instanceof CoordinatorLayout) {
                viewGroup = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == 16908290) {
                    viewGroup = (ViewGroup) view;
                    break;
                }
                fallback = (ViewGroup) view;
            }
            if (view != null) {
                ViewParent parent = view.getParent();
                view = parent instanceof View ? (View) parent : null;
            }
            // When the top is reached, or the starting view is null, the fallback is used; if no
            // FrameLayout was seen, make throws.
            if (view == null) {
                viewGroup = fallback;
                break;
            }
        }
        if (viewGroup == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        TypedArray attributes = viewGroup.getContext().obtainStyledAttributes(themeAttrs);
        // A value of -1 means the theme leaves the attribute unset, which selects the second
        // layout.
        int resourceId = attributes.getResourceId(0, -1);
        attributes.recycle();
        SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) inflater.inflate(resourceId != -1 ? 2131492952 : 2131492933, viewGroup, false);
        CustomSnackbar customSnackbar = new CustomSnackbar(viewGroup, snackbarContentLayout, snackbarContentLayout);
        ((SnackbarContentLayout) customSnackbar.contentView.getChildAt(0)).getMessageView().setText(text);
        // This is the same value scheduleDismiss substitutes when an action is shown and touch
        // exploration is on.
        customSnackbar.duration = -2;
        return customSnackbar;
    }

    public final void setAction(View.OnClickListener onClickListener) {
        Button actionView = ((SnackbarContentLayout) this.contentView.getChildAt(0)).getActionView();
        if (TextUtils.isEmpty("확인")) {
            actionView.setVisibility(8);
            actionView.setOnClickListener(null);
            this.actionShown = false;
            return;
        }
        this.actionShown = true;
        actionView.setVisibility(0);
        actionView.setText("확인");
        // Case 0 makes a click on the button run the given listener and then dismiss this
        // snackbar.
        actionView.setOnClickListener(new ActionClickListener(this, 0, onClickListener));
    }

    public final void scheduleDismiss() {
        int i;
        SnackbarManager instance = SnackbarManager.getInstance();
        if (this.actionShown && this.accessibilityManager.isTouchExplorationEnabled()) {
            i = -2;
        } else {
            i = this.duration;
        }
        Target target = this.target;
        // All reads and writes of current and next happen while the manager's lock is held.
        synchronized (instance.lock) {
            // If this snackbar is already current, only its duration changes; its pending handler
            // messages are removed before showRecordLocked runs again with the new duration.
            if (instance.isCurrent(target)) {
                TimedRecord currentRecord = (TimedRecord) instance.current;
                currentRecord.duration = i;
                ((Handler) instance.handler).removeCallbacksAndMessages(currentRecord);
                instance.showRecordLocked((TimedRecord) instance.current);
            } else {
                TimedRecord nextRecord = (TimedRecord) instance.next;
                // The queued record is reused only when it already refers to this same target by
                // identity; otherwise a fresh record replaces whatever was queued.
                if (nextRecord == null || target == null || nextRecord.targetRef.get() != target) {
                    instance.next = new TimedRecord(i, target);
                } else {
                    ((TimedRecord) instance.next).duration = i;
                }
                TimedRecord currentRecord = (TimedRecord) instance.current;
                // When there is no current record or cancelTimeout returns false, current is
                // cleared and scheduleNext runs at once; otherwise the queued record waits.
                if (currentRecord == null || !instance.cancelTimeout(currentRecord, 4)) {
                    instance.current = null;
                    instance.scheduleNext();
                }
            }
        }
    }
}
