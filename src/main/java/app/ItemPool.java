/*
 * Creates a deque pre-filled with items made by calling the factory once per value of the range
 * from 0 to initialCapacity, kept in creation order.
 */
package app;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ItemPool<P extends PoolItem> {
    public final ArrayDeque<P> items;

    public ItemPool(int initialCapacity, ValueFactory<? extends P> newItem) {
        Checks.requireParameter((Object) newItem, "");
        Iterable iterable = (Iterable) IntRanges.until(0, initialCapacity);
        Collection destination = new ArrayList(CollectionSizes.mapToList(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            ((IntSequenceIterator) it).nextInt();
            destination.add((P) newItem.invoke());
        }
        this.items = new ArrayDeque<>((List) destination);
    }
}
