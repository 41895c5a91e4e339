/*
 * Read-only iterator over an IntValueList's elements by position from 0. It checks the list's
 * size() on every hasNext call, and remove always throws UnsupportedOperationException.
 */
package o;

import java.util.Iterator;

public final class ItemIterator implements Iterator, MappedMarker {
    private int index;
    final IntValueList list;

    public ItemIterator(IntValueList list) {
        this.list = list;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.list.size();
    }

    @Override
    public final Object next() {
        return this.list.get(this.index++);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
