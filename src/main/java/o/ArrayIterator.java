/*
 * Walks a backing array in both directions. The superclass keeps the cursor and bounds, read and
 * moved through getIndex and setIndex. next reads at the cursor and then advances it, while
 * previous steps back first and then reads.
 */
package o;

import java.util.NoSuchElementException;

public final class ArrayIterator<T> extends AbstractListIterator<T> {
    private final T[] array;

    public ArrayIterator(T[] array, int index, int size) {
        super(index, size);
        this.array = array;
    }

    @Override // java.util.ListIterator
    public final T next() {
        if (hasNext()) {
            T[] items = this.array;
            int index = getIndex();
            setIndex(index + 1);
            return items[index];
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.ListIterator
    public final T previous() {
        if (hasPrevious()) {
            T[] items = this.array;
            // Stepping back before the read makes previous return the same element that the last
            // next returned.
            setIndex(getIndex() - 1);
            return items[getIndex()];
        }
        throw new NoSuchElementException();
    }
}
