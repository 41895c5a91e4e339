/*
 * Orders lists by comparing their first elements as SortKeys.Key through compareWith. An empty
 * list, or a first element of another type, makes compare throw.
 */
package o;

import java.util.Comparator;
import java.util.List;

public final class FirstElementComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        List firstList = (List) first;
        List secondList = (List) second;
        SortKeys.Key firstKey = (SortKeys.Key) firstList.get(0);
        SortKeys.Key secondKey = (SortKeys.Key) secondList.get(0);

        return firstKey.compareWith(secondKey);
    }
}
