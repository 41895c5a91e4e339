/*
 * Base for read-only iterators that walk an Object array by index. Subclasses read getArray() at
 * getPosition() and advance with setPosition. hasNext stops once the position reaches the bound
 * given to start or reset, and remove always throws.
 */
package app;

import java.util.Iterator;

public abstract class ArrayCursorIterator<K, V, T> implements Iterator<T>, ReadOnlyMarker {
    private int end;
    int position;
    Object[] array;

    public ArrayCursorIterator() {
        // Until start or reset is called, the cursor points at the shared node buffer with end
        // still zero, so hasNext returns false.
        this.array = NodeStore.sharedNode().buffer;
    }

    protected final Object[] getArray() {
        return this.array;
    }

    protected final void setPosition(int i) {
        this.position = i;
    }

    protected final int getPosition() {
        return this.position;
    }

    public final void reset(Object[] array, int end, int position) {
        this.array = array;
        this.end = end;
        this.position = position;
    }

    public final boolean hasRemaining() {
        return this.position < this.end;
    }

    public final boolean isWithinArray() {
        return this.position < this.array.length;
    }

    @Override
    public boolean hasNext() {
        return hasRemaining();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final void start(Object[] array, int end) {
        reset(array, end, 0);
    }
}
