/*
 * Sorts items by two float keys of their underlying element: the primary order decides, and the
 * secondary order only breaks ties. The single shared instance is reachable only through the
 * static field, because the constructor is private.
 */
package o;

import java.util.Comparator;

// Orders items by their primary value, then by their secondary value.
final class IndexComparator implements Comparator<IndexedItem> {
    public static final IndexComparator INSTANCE;

    static {
        INSTANCE = new IndexComparator();
    }

    private IndexComparator() {
    }

    @Override
    public final int compare(final IndexedItem first, final IndexedItem second) {
        // Each item's payload is cast to OrderedElement, so an item holding anything else throws
        // ClassCastException. Float.compare treats NaN as the largest value and puts -0.0 before
        // 0.0, which gives a consistent total order.
        final int compare = Float.compare(((OrderedElement)first.item).getPrimaryOrder(), ((OrderedElement)second.item).getPrimaryOrder());
        if (compare != 0) {
            return compare;
        }
        return Float.compare(((OrderedElement)first.item).getSecondaryOrder(), ((OrderedElement)second.item).getSecondaryOrder());
    }
}
