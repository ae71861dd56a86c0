// Stand-in for WorkManager's WorkConstraintsTracker (a library internal named only by DeferredTask
// case 5). The stand-in work entries carry no constraints, so every tracked one counts as met.
package constraints;

import android.content.Context;

import model.WorkEntry;

public class ConstraintsTracker {
    public ConstraintsTracker(Context context, Object taskExecutor, Object callback) {
    }

    public void replace(Iterable<WorkEntry> workSpecs) {
    }

    public boolean areAllConstraintsMet(String workSpecId) {
        return true;
    }
}
