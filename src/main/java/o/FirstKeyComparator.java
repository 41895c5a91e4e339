/*
 * Sorts lists in ascending order by the order field of their first SortKey. Only element 0 is
 * compared, so lists with equal first keys tie, and an empty list throws
 * IndexOutOfBoundsException.
 */
package o;

import java.util.Comparator;
import java.util.List;

public final class FirstKeyComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        ComparatorHolder.SortKey sortKey = (ComparatorHolder.SortKey) ((List) first).get(0);
        ComparatorHolder.SortKey otherSortKey = (ComparatorHolder.SortKey) ((List) second).get(0);
        int i = sortKey.order;
        int i2 = otherSortKey.order;
        // Comparing rather than subtracting avoids int overflow, as in MIN_VALUE minus 1.
        if (i < i2) {
            return -1;
        }
        return i > i2 ? 1 : 0;
    }
}
