// Stand-in for Material's SnackbarManager: one bar shows at a time, the next one waits; a bar
// with a duration is dismissed when it runs out (-1 short, 0 long, -2 never).
// showRecordLocked = scheduleTimeoutLocked, cancelTimeout = cancelSnackbarLocked,
// scheduleNext = showNextSnackbarLocked.
package app.lotto.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.lotto.ui.Target;
import app.lotto.ui.TimedRecord;

/**
 * Unlike Material's manager, it has no show, pause or restore methods, so no code in this class
 * puts a bar into current or next except scheduleNext, which only moves next into current.
 */
public final class SnackbarManager {
    private static final int MSG_TIMEOUT = 0;
    private static final int DISMISS_EVENT_TIMEOUT = 2;
    private static SnackbarManager instance;

    public final Object lock = new Object();
    public final Object handler = new Handler(Looper.getMainLooper(), this::handleMessage);
    public Object current;
    public Object next;

    public static synchronized SnackbarManager getInstance() {
        if (instance == null) instance = new SnackbarManager();
        return instance;
    }

    private boolean handleMessage(Message message) {
        if (message.what != MSG_TIMEOUT) return false;
        synchronized (lock) {
            TimedRecord record = (TimedRecord) message.obj;
            if (current == record || next == record) cancelTimeout(record, DISMISS_EVENT_TIMEOUT);
        }
        return true;
    }

    public boolean isCurrent(Target target) {
        return current != null && target != null && ((TimedRecord) current).targetRef.get() == target;
    }

    private boolean isNext(Target target) {
        return next != null && target != null && ((TimedRecord) next).targetRef.get() == target;
    }

    public void showRecordLocked(TimedRecord record) {
        if (record.duration == -2) return;
        int timeout = record.duration > 0 ? record.duration : record.duration == -1 ? 1500 : 2750;
        Handler h = (Handler) handler;
        h.removeCallbacksAndMessages(record);
        h.sendMessageDelayed(Message.obtain(h, MSG_TIMEOUT, record), timeout);
    }

    public boolean cancelTimeout(TimedRecord record, int event) {
        Target target = (Target) record.targetRef.get();
        if (target == null) return false;
        ((Handler) handler).removeCallbacksAndMessages(record);
        target.dismiss(event);
        return true;
    }

    public void scheduleNext() {
        if (next == null) return;
        current = next;
        next = null;
        Target target = (Target) ((TimedRecord) current).targetRef.get();
        if (target != null) {
            target.show();
        } else {
            current = null;
        }
    }

    public void dismiss(Target target, int event) {
        synchronized (lock) {
            if (isCurrent(target)) {
                cancelTimeout((TimedRecord) current, event);
            } else if (isNext(target)) {
                cancelTimeout((TimedRecord) next, event);
            }
        }
    }

    public void onShown(Target target) {
        synchronized (lock) {
            if (isCurrent(target)) showRecordLocked((TimedRecord) current);
        }
    }

    public void onDismissed(Target target) {
        synchronized (lock) {
            if (isCurrent(target)) {
                current = null;
                if (next != null) scheduleNext();
            }
        }
    }
}
