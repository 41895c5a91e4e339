/*
 * The cursor marks the next position to return, and canRemove allows at most one remove per call
 * to next. remove steps the cursor back onto the element just returned and shrinks size, so
 * hasNext keeps matching the shorter sequence.
 */
package reader;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator over the positions 0 until size; subclasses supply element access and removal.
 */
public abstract class IndexedIterator<T> implements Iterator<T>, RemovableIterator {
    private int cursor;

    private int size;

    private boolean canRemove;

    public IndexedIterator(int size) {
        this.size = size;
    }

    @Override
    public boolean hasNext() {
        return cursor < size;
    }

    @Override
    public T next() {
        if (!hasNext()) throw new NoSuchElementException();
        T result = elementAt(cursor);
        cursor++;
        canRemove = true;
        return result;
    }

    @Override
    public void remove() {
        if (!canRemove) {
            String str = "Call next() before removing an element.";
            RuntimeChecks.checkNotNull((Object) str, "");
            throw new IllegalStateException(str);
        }
        // Pre-decrement: after next returns position 2 the cursor is 3, so removeAt(2) runs and
        // the following call to next reads position 2 again.
        removeAt(--cursor);
        size--;
        canRemove = false;
    }

    protected abstract void removeAt(int index);

    protected abstract T elementAt(int index);
}
