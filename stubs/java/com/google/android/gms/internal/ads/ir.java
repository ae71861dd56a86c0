// Stand-in for a merged play-services/WorkManager runnable (obfuscated library internal named only by
// DeferredTask case 5): mode 16 is ConstraintTrackingWorker's listener on its delegate's work.
package com.google.android.gms.internal.ads;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import concurrent.PendingResult;

public final class ir implements Runnable {
    public final Object a;
    public final Object b;
    public final int c;

    public ir(ConstraintTrackingWorker worker, PendingResult pending, int mode, boolean flag) {
        this.a = worker;
        this.b = pending;
        this.c = mode;
    }

    @Override
    public void run() {
    }
}
