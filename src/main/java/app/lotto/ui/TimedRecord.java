/*
 * Holds a display duration and a weak reference to a target, so the record does not keep the
 * target alive.
 */
package app.lotto.ui;

import java.lang.ref.WeakReference;

public final class TimedRecord {
    public boolean active;
    public final WeakReference targetRef;
    public int duration;

    public TimedRecord(int i, Target target) {
        this.targetRef = new WeakReference(target);
        this.duration = i;
    }
}
