// Stand-in for WorkManager's Data (named only by DeferredTask case 5): a is its value map.
package androidx.work;

import java.util.HashMap;
import java.util.Map;

public class Data {
    public final Map<String, Object> a = new HashMap<>();
}
