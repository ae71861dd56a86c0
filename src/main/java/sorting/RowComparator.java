package sorting;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Orders the combination rows of StatsActivity5, each [slot 0, count, n1, n2, ...], by their count
 * (index 1), highest first. Rows with the same count keep their order, since Collections.sort is
 * stable.
 */
public final class RowComparator implements Comparator<ArrayList<Integer>> {

    /** Only mode 3 is used: by count, descending. */
    public final int mode;

    public RowComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(ArrayList<Integer> a, ArrayList<Integer> b) {
        return Integer.compare(b.get(1), a.get(1));
    }
}
