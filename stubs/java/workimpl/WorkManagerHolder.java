// Stand-in for WorkManager's WorkManagerImpl (named only by DeferredTask case 5): its work database
// holds no stored work specs here.
package workimpl;

import android.content.Context;

import model.WorkEntry;

public class WorkManagerHolder {
    private static WorkManagerHolder instance;

    public final Database database = new Database();

    public static synchronized WorkManagerHolder getInstance(Context context) {
        if (instance == null) {
            instance = new WorkManagerHolder();
        }
        return instance;
    }

    public static class Database {
        private final WorkSpecDao workSpecDao = new WorkSpecDao();

        public WorkSpecDao workSpecDao() {
            return workSpecDao;
        }
    }

    public static class WorkSpecDao {
        public WorkEntry getWorkSpec(String id) {
            return null;
        }
    }
}
