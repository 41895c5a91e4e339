/*
 * Singleton comparator that orders Comparable values in descending natural order. compare passes
 * each argument to accessgetBookshelfViewModel.onTransact before comparing, and reversed returns
 * the object held in formatPosition.onTransact.
 */
package o;

import java.util.Comparator;

final class ReverseOrderComparator implements Comparator {
    public static final ReverseOrderComparator INSTANCE = new ReverseOrderComparator();

    private ReverseOrderComparator() {
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Comparable comparable = (Comparable) obj;
        Comparable comparable2 = (Comparable) obj2;
        accessgetBookshelfViewModel.onTransact(comparable, "");
        accessgetBookshelfViewModel.onTransact(comparable2, "");
        // Swapping the operands inverts the order: comparing 2 with 5 calls 5.compareTo(2), which
        // is positive, so 5 sorts first.
        return comparable2.compareTo(comparable);
    }

    @Override // java.util.Comparator
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) formatPosition.onTransact;
    }
}
