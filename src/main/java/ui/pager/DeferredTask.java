/*
 * Packs many unrelated deferred actions into one Runnable that holds a target object and an
 * integer task type. run() switches on the type and casts the target to the class that branch
 * expects. The branches update the UI: they repopulate a pager, open a toolbar overflow menu,
 * build a draw history list, set an error label, hide a layout and click a share button. They also
 * dispatch plain and constraint-tracked workers, expire a stored app set ID, record an analytics
 * background transition, set up upload components, fetch the latest draw over the network and
 * force-release a timed wake lock. The creator must pair each type with a target of the matching
 * class.
 */
package ui.pager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPagerAccess;
import androidx.work.Worker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.elroro.ailotto.R;
import com.elroro.ailotto.Share;
import com.google.android.gms.internal.ads.Qw;
import com.google.android.gms.internal.ads.ir;
import com.google.android.gms.internal.ads.m5;
import com.google.android.gms.internal.ads.y0_2;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

import analytics.AppMetadata;
import analytics.BackgroundTransition;
import analytics.EventLog;
import analytics.EventStore;
import analytics.LifecycleTracker;
import analytics.MeasurementService;
import analytics.ServiceModule;
import analytics.SessionModule;
import analytics.SessionTimer;
import analytics.UploadCallback;
import analytics.UploadComponent;
import analytics.UploadConfig;
import analytics.UploadManager;
import analytics.UploadState;
import analytics.Uploader;

import app.lotto2.WinningFragment;
import app.lotto2.StepInfoTask;
import app.lotto2.DrawResult;
import app.lotto2.HistoryLoader;
import app.lotto2.NumberGridAdapter;

import appset.AppSetIdStore;
import checks.NullChecks;
import concurrent.PendingResult;
import constraints.ConstraintsTracker;
import keys.CursorUtil;
import model.WorkEntry;
import startup.StartupArgs;
import wakelock.TimedWakeLock;
import widget.DropDownList;
import widget.MenuPresenter;
import work.FailureResult;
import work.RetryResult;
import work.WorkLogger;
import work.WorkResult;
import workimpl.WorkManagerHolder;

public final class DeferredTask implements Runnable {
    /**
     * Selects the branch in run(). Values 0 through 14 have their own cases. Any other value falls
     * to the default branch, which treats the target as a TimedWakeLock.
     */
    public final int taskType;

    /**
     * Object that the chosen branch casts and works on. A mismatch with taskType is not caught
     * here: it surfaces as a ClassCastException when run() executes.
     */
    public final Object target;

    /**
     * Takes any type directly. Types 6 and 8 also have dedicated overloads below.
     */
    public DeferredTask(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    /**
     * Fixes the type at 6, so run() asks the callback's manager to process pending work. The
     * boolean argument only selects this overload.
     */
    public DeferredTask(UploadCallback uploadCallback, boolean flag) {
        this.taskType = 6;
        this.target = uploadCallback;
    }

    /**
     * Fixes the type at 8, the upload setup branch. The StartupArgs argument only selects this
     * overload.
     */
    public DeferredTask(UploadManager uploadManager, StartupArgs startupArgs) {
        this.taskType = 8;
        this.target = uploadManager;
    }

    /**
     * Fires the share button's click handling as if it had been tapped. Type 14 uses this.
     */
    private final void performShareClick() {
        ((Share) target).shareButton.performClick();
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                ViewPager viewPager = (ViewPager) target;
                // Sets the scroll state to 0, ViewPager's idle value, and then repopulates the
                // pages.
                ViewPagerAccess.setScrollState(viewPager, 0);
                ViewPagerAccess.populate(viewPager);
                return;
            }
            case 1: {
                Worker worker = (Worker) target;
                try {
                    // doWork runs synchronously on whatever thread runs this task. Its result is
                    // handed to worker.f through k. Any throwable, errors included, goes through l
                    // instead, so a throwing worker still reports through f.
                    WorkResult result = worker.doWork();
                    worker.f.k(result);
                } catch (Throwable throwable) {
                    worker.f.l(throwable);
                }
                return;
            }
            case 2: {
                AppSetIdStore appSetIdStore = (AppSetIdStore) target;
                Context context = (Context) appSetIdStore.context;
                SharedPreferences sp_appSetIdLastUsedTime = AppSetIdStore.getPreferences(context);
                // -1 is the default when no last-used time has been recorded. In that case timeout
                // stays -1 and nothing is cleared.
                long appSetIdLastUsedTime = sp_appSetIdLastUsedTime.getLong("app_set_id_last_used_time", -1L);
                long timeout = -1;
                if (appSetIdLastUsedTime != -1) {
                    // Example: a stored time T gives a deadline of T + 33696000000, in the same
                    // millisecond units as System.currentTimeMillis().
                    timeout = appSetIdLastUsedTime + 33696000000L;
                }
                long currentTimeMillis = System.currentTimeMillis();
                // The clock must be strictly past the deadline. At exactly the deadline both
                // stored values are kept.
                if (timeout != -1 && currentTimeMillis > timeout) {
                    SharedPreferences sp_appSetIdLastUsedTime2 = AppSetIdStore.getPreferences(context);
                    // commit writes synchronously and returns false on failure. A failure is only
                    // logged, and removal of the timestamp is still attempted.
                    if (!sp_appSetIdLastUsedTime2.edit().remove("app_set_id").commit()) {
                        String packageName = String.valueOf(context.getPackageName());
                        Log.e("AppSet", packageName.length() != 0 ? "Failed to clear app set ID generated for App ".concat(packageName) : new String("Failed to clear app set ID generated for App "));
                    }
                    // The timestamp key is removed from the "app_set_id_storage" preferences
                    // opened directly here, after the ID key, so both go in the same expiry pass.
                    SharedPreferences sp_appSetIdStorage = context.getSharedPreferences("app_set_id_storage", 0);
                    if (!sp_appSetIdStorage.edit().remove("app_set_id_last_used_time").commit()) {
                        String packageName2 = String.valueOf(context.getPackageName());
                        Log.e("AppSet", packageName2.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(packageName2) : new String("Failed to clear app set ID last used time for App "));
                        return;
                    }
                    return;
                }
                return;
            }
            // Clears the stored hover task reference and then refreshes the drop-down's drawable
            // state.
            case 3:
                ((DropDownList) target).resolveHoverTask = null;
                ((DropDownList) target).drawableStateChanged();
                return;
            case 4: {
                // Opens the toolbar's overflow menu. A null target does nothing.
                Toolbar actionMenuView = (Toolbar) target;
                if (actionMenuView != null) {
                    Toolbar presenter = actionMenuView;
                    if (presenter != null) {
                        presenter.showOverflowMenu();
                        return;
                    }
                    return;
                }
                return;
            }
            case 5: {
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) target;
                // The delegate class name comes from the input data under the ARGUMENT_CLASS_NAME
                // key. A non-String value is treated like a missing one.
                Object value = constraintTrackingWorker.getInputData().a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                String className = value instanceof String ? (String) value : null;
                // If the name is empty or missing, the worker completes with a failure through i.k
                // and no delegate is created.
                if (TextUtils.isEmpty(className)) {
                    WorkLogger.get().error(ConstraintTrackingWorker.k, "No worker to delegate to.");
                    FailureResult emptyNameFailure = new FailureResult();
                    constraintTrackingWorker.i.k(emptyNameFailure);
                    return;
                }
                // The worker factory builds the delegate from the class name and this worker's f.
                // The result is stored in j, and startWork below is called on it.
                constraintTrackingWorker.j = constraintTrackingWorker.getWorkerFactory().a(constraintTrackingWorker.getApplicationContext(), className, constraintTrackingWorker.f);
                // Every path inside this block returns, so the code after it runs only when the
                // factory returned null.
                if (constraintTrackingWorker.j != null) {
                    // The work spec is looked up by this worker's id. When none exists, the worker
                    // fails rather than retrying.
                    WorkEntry workEntry = WorkManagerHolder.getInstance(constraintTrackingWorker.getApplicationContext()).database.workSpecDao().getWorkSpec(constraintTrackingWorker.getId().toString());
                    if (workEntry == null) {
                        FailureResult failure = new FailureResult();
                        constraintTrackingWorker.i.k(failure);
                        return;
                    }
                    // A tracker given only this one work spec decides whether the delegate may
                    // start now.
                    ConstraintsTracker tracker = new ConstraintsTracker(constraintTrackingWorker.getApplicationContext(), constraintTrackingWorker.getTaskExecutor(), constraintTrackingWorker);
                    tracker.replace(Collections.singletonList(workEntry));
                    if (tracker.areAllConstraintsMet(constraintTrackingWorker.getId().toString())) {
                        WorkLogger.get().debug(ConstraintTrackingWorker.k, CursorUtil.concat2("Constraints met for delegate ", className));
                        try {
                            PendingResult startWork = constraintTrackingWorker.j.startWork();
                            // Completion of the delegate's work is handled by an ir listener on
                            // the background executor. This branch returns without reporting a
                            // result itself.
                            startWork.addListener(new ir(constraintTrackingWorker, startWork, 16, false), constraintTrackingWorker.getBackgroundExecutor());
                            return;
                        } catch (Throwable throwable) {
                            WorkLogger logger = WorkLogger.get();
                            String tag = ConstraintTrackingWorker.k;
                            logger.debug(tag, CursorUtil.concat3("Delegated worker ", className, " threw exception in startWork."), new Throwable[]{throwable});
                            // Under lock g, a true h turns a delegate exception into a retry.
                            // Otherwise the worker reports failure.
                            synchronized (constraintTrackingWorker.g) {
                                if (constraintTrackingWorker.h) {
                                    WorkLogger.get().debug(tag, "Constraints were unmet, Retrying.");
                                    RetryResult retry = new RetryResult();
                                    constraintTrackingWorker.i.k(retry);
                                } else {
                                    FailureResult failure = new FailureResult();
                                    constraintTrackingWorker.i.k(failure);
                                }
                                return;
                            }
                        }
                    } else {
                        // Unmet constraints never cause a failure here. The worker asks to be
                        // retried instead.
                        WorkLogger.get().debug(ConstraintTrackingWorker.k, CursorUtil.concat3("Constraints not met for delegate ", className, ". Requesting retry."));
                        RetryResult retry = new RetryResult();
                        constraintTrackingWorker.i.k(retry);
                        return;
                    }
                }
                // Reached only when the factory returned null. This case is logged at debug level,
                // while an empty class name is logged as an error above.
                WorkLogger.get().debug(ConstraintTrackingWorker.k, "No worker to delegate to.");
                FailureResult noWorkerFailure = new FailureResult();
                constraintTrackingWorker.i.k(noWorkerFailure);
                return;
            }
            // Hands control back to the upload manager so it handles whatever is queued.
            case 6:
                ((UploadCallback) this.target).manager.processPending();
                return;
            case 7: {
                BackgroundTransition transition = (BackgroundTransition) this.target;
                // Every step reaches the service through qw.c cast to LifecycleTracker. The
                // worker-thread check comes before any state is read or changed.
                Qw qw = transition.owner;
                ((LifecycleTracker) qw.c).checkWorkerThread();
                // Each service member is passed to its check call before it is used, here the
                // event log that records the transition.
                MeasurementService.checkEventLog(((MeasurementService) ((LifecycleTracker) qw.c).service).eventLog);
                ((MeasurementService) ((LifecycleTracker) qw.c).service).eventLog.statusLog.log("Application going to the background");
                // The background flag in settings is set to true before the event is logged.
                MeasurementService.checkSettings(((MeasurementService) ((LifecycleTracker) qw.c).service).settings);
                ((MeasurementService) ((LifecycleTracker) qw.c).service).settings.backgroundState.set(true);
                Bundle bundle = new Bundle();
                // When config.isEnabled() is false, the session timer is cancelled and
                // activityState.b receives the elapsed time. When it is true, this step is skipped
                // and only the flag and the event are recorded.
                if (!((MeasurementService) ((LifecycleTracker) qw.c).service).config.isEnabled()) {
                    y0_2 activityState = ((LifecycleTracker) qw.c).activityState;
                    ((SessionTimer) activityState.c).cancel();
                    activityState.b(transition.elapsedTime, false, false);
                }
                // Logs an event named "_ab" with origin "auto", an empty bundle and the
                // transition's event time.
                MeasurementService.checkEventLogger(((MeasurementService) ((LifecycleTracker) qw.c).service).eventLogger);
                ((MeasurementService) ((LifecycleTracker) qw.c).service).eventLogger.logEvent(transition.eventTime, bundle, "auto", "_ab");
                return;
            }
            case 8: {
                UploadManager uploadManager = (UploadManager) target;
                // Components are created in a fixed order, and each is initialized before it is
                // stored on the manager. The event store exists before config receives metadata
                // and before the remaining modules are built.
                uploadManager.scheduler().checkWorkerThread();
                uploadManager.uploadComponent = new UploadComponent(uploadManager);
                EventStore eventStore = new EventStore(uploadManager);
                eventStore.initialize();
                uploadManager.eventStore = eventStore;
                UploadConfig config = uploadManager.config();
                AppMetadata metadata = uploadManager.metadata;
                // Metadata is checked before it is copied into the config.
                NullChecks.checkNotNull(metadata);
                config.metadata = metadata;
                UploadState uploadState = new UploadState(uploadManager);
                uploadState.initialize();
                uploadManager.uploadState = uploadState;
                Uploader uploader = new Uploader(uploadManager);
                uploader.initialize();
                uploadManager.uploader = uploader;
                ServiceModule serviceModule = new ServiceModule(uploadManager, 1);
                serviceModule.initialize();
                uploadManager.serviceModule = serviceModule;
                SessionModule sessionModule = new SessionModule(uploadManager);
                sessionModule.initialize();
                uploadManager.sessionModule = sessionModule;
                uploadManager.callback = new UploadCallback(uploadManager);
                // A count mismatch is only logged. Setup carries on, and the manager is still
                // marked initialized.
                if (uploadManager.expectedComponents != uploadManager.initializedComponents) {
                    EventLog log = uploadManager.log();
                    Integer expected = uploadManager.expectedComponents;
                    Integer initialized = uploadManager.initializedComponents;
                    log.errorLog.logWithArgs("Not all upload components initialized", expected, initialized);
                }
                uploadManager.initialized = true;
                uploadManager.scheduler().checkWorkerThread();
                EventStore currentStore = uploadManager.eventStore;
                // The store is checked and prepared only after initialized is set, on the worker
                // thread verified just above.
                UploadManager.checkInitialized(currentStore);
                currentStore.prepare();
                // When firstStartTime.a() is 0, b is given the current wall-clock time. Any
                // nonzero value is left as it is.
                if (uploadManager.uploadState.firstStartTime.a() == 0) {
                    m5 firstStartTime = uploadManager.uploadState.firstStartTime;
                    uploadManager.clock().getClass();
                    firstStartTime.b(System.currentTimeMillis());
                }
                // Pending work is processed only after every component and the start time are in
                // place.
                uploadManager.processPending();
                return;
            }
            case 9: {
                HistoryLoader historyLoader = (HistoryLoader) target;
                // Rows of drawHistory are lists: index 0 holds the round, 1 to 6 the six numbers
                // and 7 the bonus, as read further down.
                ListView listView = (ListView) historyLoader.historyActivity.findViewById(R.id.history_listview);
                ArrayList<DrawResult> drawResults = new ArrayList<>();
                // A pair counts only between neighbouring positions 1-2 through 5-6. Triples are
                // four overlapping windows of three positions, since && binds tighter than ||.
                // Example: 5, 6, 7, 20, 30, 40 sets both flags, while 5, 7, 20, 21, 30, 40 sets
                // only the pair flag.
                for (int i = 0; i < historyLoader.historyActivity.drawHistory.size(); i++) {
                    // 연속된 두 번호
                    boolean hasConsecutivePair = ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(1)).intValue() + 1
                            == ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(2)).intValue()
                            || ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(2)).intValue() + 1
                            == ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(3)).intValue()
                            || ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(3)).intValue() + 1
                            == ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(4)).intValue()
                            || ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(4)).intValue() + 1
                            == ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(5)).intValue()
                            || ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(5)).intValue() + 1
                            == ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(6)).intValue();
                    // 연속된 세 번호
                    boolean hasConsecutiveTriple = ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(1)).intValue() + 1
                            == ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(2)).intValue()
                            && ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(2)).intValue() + 1
                            == ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(3)).intValue()
                            || ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(2)).intValue() + 1
                            == ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(3)).intValue()
                            && ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(3)).intValue() + 1
                            == ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(4)).intValue()
                            || ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(3)).intValue() + 1
                            == ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(4)).intValue()
                            && ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(4)).intValue() + 1
                            == ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(5)).intValue()
                            || ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(4)).intValue() + 1
                            == ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(5)).intValue()
                            && ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(5)).intValue() + 1
                            == ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(6)).intValue();
                    // 다음 항목의 번호와 1 차이 나는 번호
                    boolean hasNeighborOfNext;
                    // The last row has no following row, so its neighbor flag is false.
                    if (i != historyLoader.historyActivity.drawHistory.size() - 1) {
                        ArrayList neighborLists = new ArrayList<>();
                        ArrayList neighbors = new ArrayList<>();
                        int next = i + 1;
                        // Collects each number of the next row minus one and plus one, twelve
                        // values in all. For example, a 10 there contributes 9 and 11.
                        neighbors.add(Integer.valueOf(((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(next)).get(1)).intValue() - 1));
                        neighbors.add(Integer.valueOf(((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(next)).get(1)).intValue() + 1));
                        neighbors.add(Integer.valueOf(((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(next)).get(2)).intValue() - 1));
                        neighbors.add(Integer.valueOf(((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(next)).get(2)).intValue() + 1));
                        neighbors.add(Integer.valueOf(((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(next)).get(3)).intValue() - 1));
                        neighbors.add(Integer.valueOf(((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(next)).get(3)).intValue() + 1));
                        neighbors.add(Integer.valueOf(((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(next)).get(4)).intValue() - 1));
                        neighbors.add(Integer.valueOf(((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(next)).get(4)).intValue() + 1));
                        neighbors.add(Integer.valueOf(((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(next)).get(5)).intValue() - 1));
                        neighbors.add(Integer.valueOf(((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(next)).get(5)).intValue() + 1));
                        neighbors.add(Integer.valueOf(((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(next)).get(6)).intValue() - 1));
                        neighbors.add(Integer.valueOf(((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(next)).get(6)).intValue() + 1));
                        neighborLists.add(neighbors);
                        hasNeighborOfNext = false;
                        for (int j = 0; j < neighbors.size(); j++) {
                            // Scans row i from index 1 to its end, so every entry after the round
                            // is compared, including index 7 when present. Both loops stop at the
                            // first match.
                            for (int k = 1; k < ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).size(); k++) {
                                if (((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(k) == neighbors.get(j)) {
                                    hasNeighborOfNext = true;
                                    break;
                                }
                            }
                            if (hasNeighborOfNext) {
                                break;
                            }
                        }
                    } else {
                        hasNeighborOfNext = false;
                    }
                    // 끝자리가 같은 번호
                    ArrayList lastDigits = new ArrayList();
                    // Last digits of the six main numbers via % 10. The bonus is left out.
                    lastDigits.add(Integer.valueOf(((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(1)).intValue() % 10));
                    lastDigits.add(Integer.valueOf(((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(2)).intValue() % 10));
                    lastDigits.add(Integer.valueOf(((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(3)).intValue() % 10));
                    lastDigits.add(Integer.valueOf(((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(4)).intValue() % 10));
                    lastDigits.add(Integer.valueOf(((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(5)).intValue() % 10));
                    lastDigits.add(Integer.valueOf(((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(6)).intValue() % 10));
                    // Each digit that appears at least twice is recorded once. For example, 3, 13,
                    // 23, 7, 17, 40 yields [3, 7], so the flag below becomes true.
                    ArrayList repeatedDigits = new ArrayList();
                    for (int j = 0; j < lastDigits.size(); j++) {
                        for (int k = j + 1; k < lastDigits.size(); k++) {
                            if (lastDigits.get(j) == lastDigits.get(k) && !repeatedDigits.contains(lastDigits.get(j))) {
                                repeatedDigits.add((Integer) lastDigits.get(j));
                            }
                        }
                    }
                    boolean hasSameLastDigit = repeatedDigits.size() != 0;
                    // 11, 22, 33, 44 중 하나를 포함
                    boolean hasDoubleDigit = ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(1)).intValue() == 11
                            || ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(1)).intValue() == 22
                            || ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(1)).intValue() == 33
                            || ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(1)).intValue() == 44
                            || ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(2)).intValue() == 11
                            || ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(2)).intValue() == 22
                            || ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(2)).intValue() == 33
                            || ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(2)).intValue() == 44
                            || ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(3)).intValue() == 11
                            || ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(3)).intValue() == 22
                            || ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(3)).intValue() == 33
                            || ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(3)).intValue() == 44
                            || ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(4)).intValue() == 11
                            || ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(4)).intValue() == 22
                            || ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(4)).intValue() == 33
                            || ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(4)).intValue() == 44
                            || ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(5)).intValue() == 11
                            || ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(5)).intValue() == 22
                            || ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(5)).intValue() == 33
                            || ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(5)).intValue() == 44
                            || ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(6)).intValue() == 11
                            || ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(6)).intValue() == 22
                            || ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(6)).intValue() == 33
                            || ((Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(6)).intValue() == 44;
                    // The double-number test above covers positions 1 to 6 only, so a bonus of 11,
                    // 22, 33 or 44 does not set it. The round goes through String.valueOf, and the
                    // row's values are copied unchanged into a DrawResult with the five flags.
                    String round = String.valueOf(((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(0));
                    int number1 = (Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(1);
                    int number2 = (Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(2);
                    int number3 = (Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(3);
                    int number4 = (Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(4);
                    int number5 = (Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(5);
                    int number6 = (Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(6);
                    int bonusNumber = (Integer) ((ArrayList) historyLoader.historyActivity.drawHistory.get(i)).get(7);
                    DrawResult drawResult = new DrawResult();
                    drawResult.round = round;
                    drawResult.num1 = number1;
                    drawResult.num2 = number2;
                    drawResult.num3 = number3;
                    drawResult.num4 = number4;
                    drawResult.num5 = number5;
                    drawResult.num6 = number6;
                    drawResult.bonus = bonusNumber;
                    drawResult.twoConsecutive = hasConsecutivePair;
                    drawResult.threeConsecutive = hasConsecutiveTriple;
                    drawResult.neighbor = hasNeighborOfNext;
                    drawResult.sameEnding = hasSameLastDigit;
                    drawResult.doubleNumber = hasDoubleDigit;
                    drawResults.add(drawResult);
                }
                Context context = historyLoader.historyActivity;
                // The adapter receives one DrawResult per history row, in history order. It is
                // attached to the list after its inflater, items and layout id are set.
                NumberGridAdapter adapter = new NumberGridAdapter(1);
                adapter.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
                adapter.items = drawResults;
                adapter.layoutId = 2131492948;
                listView.setAdapter(adapter);
                return;
            }
            // 8 is View.GONE, so the layout is hidden and takes no space.
            case 10:
                ((LinearLayout) target).setVisibility(8);
                return;
            case 11: {
                WinningFragment winningFragment = (WinningFragment) target;
                try {
                    // The request URL is composeLabel() with "GetLastWinningInfo/" appended. Only
                    // the first line of the response is read, decoded as UTF-8 and parsed as one
                    // JSON object.
                    InputStream openStream = new URL(winningFragment.composeLabel() + "GetLastWinningInfo/").openConnection().getInputStream();
                    String readLine;
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(openStream, "UTF-8"))) {
                        readLine = reader.readLine();
                    }
                    JSONObject json = new JSONObject(readLine);
                    // Fields are assigned as each key is read. A missing key or a wrong type stops
                    // the sequence, leaving earlier fields updated and later ones unchanged.
                    winningFragment.drawLabel = json.getString("step_date");
                    winningFragment.drawCount = json.getInt("step");
                    winningFragment.digit1 = json.getInt("num1");
                    winningFragment.digit2 = json.getInt("num2");
                    winningFragment.digit3 = json.getInt("num3");
                    winningFragment.digit4 = json.getInt("num4");
                    winningFragment.digit5 = json.getInt("num5");
                    winningFragment.digit6 = json.getInt("num6");
                    winningFragment.digit7 = json.getInt("bonusnum");
                    winningFragment.totalSales = json.getLong("totSellamnt");
                    winningFragment.firstPrizeAmount = json.getLong("firstWinamnt");
                    winningFragment.firstPrizeWinners = json.getInt("firstPrzwnerCo");
                    // Dashes in the date text become dots, so "a-b-c" turns into "a.b.c". This
                    // runs only after every key has parsed.
                    winningFragment.drawLabel = winningFragment.drawLabel.replaceAll("-", ".");
                    return;
                } catch (Exception e) {
                    e.toString();
                    return;
                }
            }
            case 12: {
                StepInfoTask stepInfoTask = (StepInfoTask) target;
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the label switches to 20dp text for
                // the message.
                stepInfoTask.screen.roundCountLabel.setTextSize(1, 20.0f);
                // Shows the round number followed by a Korean message saying the winning numbers
                // could not be loaded and an internet connection is needed. Type 13 does exactly
                // the same.
                stepInfoTask.screen.roundCountLabel.setText(stepInfoTask.screen.roundNumberText + " 회\n당첨번호를 불러오지 못했습니다.\n(인터넷 연결이 필요합니다)");
                return;
            }
            case 13: {
                StepInfoTask stepInfoTask = (StepInfoTask) target;
                stepInfoTask.screen.roundCountLabel.setTextSize(1, 20.0f);
                stepInfoTask.screen.roundCountLabel.setText(stepInfoTask.screen.roundNumberText + " 회\n당첨번호를 불러오지 못했습니다.\n(인터넷 연결이 필요합니다)");
                return;
            }
            case 14:
                performShareClick();
                return;
            default: {
                TimedWakeLock wakeLock = (TimedWakeLock) target;
                // Unlisted task types land here, and the wake lock's own lock object guards the
                // forced release.
                synchronized (wakeLock.lock) {
                    // Release is forced only if the lock is still held when this runs, and the log
                    // line names the lock.
                    if (wakeLock.isHeld()) {
                        Log.e("WakeLock", String.valueOf(wakeLock.name).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLock.releaseAll();
                        // If releaseAll leaves the lock held, the count is set to 1 and release is
                        // called once more.
                        if (wakeLock.isHeld()) {
                            wakeLock.refCount = 1;
                            wakeLock.release();
                        }
                    }
                }
                return;
            }
        }
    }
}
