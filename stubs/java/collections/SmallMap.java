// Stand-in for the ArrayMap that Firebase Cloud Messaging keeps a message's data in.
package collections;

import androidx.collection.ArrayMap;

public final class SmallMap extends ArrayMap<String, String> {
    public SmallMap(int capacity, int unused) {
        super(capacity);
    }
}
