/*
 * List iterator over an AppCompatTextClassifierHelperApi26Impl that keeps cursor as the index just
 * before the iteration point, so a start index i puts cursor at i - 1. next, previous, add, remove
 * and set first compare the list's modification count, read via AppCompatTextHelper.onTransact,
 * with expectedModCount and throw ConcurrentModificationException on a mismatch. add, remove and
 * set re-read the count afterwards so the iterator's own edits do not trip the check.
 */
package o;

import java.util.ConcurrentModificationException;
import java.util.ListIterator;

public final class autoSizeText<T> implements ListIterator<T>, MutableListIteratorMarker {
    private final AppCompatTextClassifierHelperApi26Impl<T> list;
    /**
     * Index of the element previous() would return; -1 when positioned at the start.
     */
    private int cursor;
    /**
     * Index last returned by next or previous, reset to -1 by add and remove; set depends on it.
     */
    private int lastReturned;
    private int expectedModCount;

    public autoSizeText(AppCompatTextClassifierHelperApi26Impl<T> appCompatTextClassifierHelperApi26Impl, int i) {
        this.list = appCompatTextClassifierHelperApi26Impl;
        // Example: start index 0 gives cursor -1, so hasPrevious is false and nextIndex is 0.
        this.cursor = i - 1;
        this.lastReturned = -1;
        this.expectedModCount = AppCompatTextHelper.onTransact(this.list);
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor >= 0;
    }

    @Override
    public final int nextIndex() {
        return this.cursor + 1;
    }

    @Override
    public final T previous() {
        if (AppCompatTextHelper.onTransact(this.list) != this.expectedModCount) {
            throw new ConcurrentModificationException();
        } else {
            AppCompatTextHelper.getDefaultImpl(this.cursor, this.list.size());
            this.lastReturned = this.cursor;
            T element = this.list.get(this.lastReturned);
            this.cursor--;
            return element;
        }
    }

    @Override
    public final int previousIndex() {
        return this.cursor;
    }

    @Override
    public final void add(T t) {
        if (AppCompatTextHelper.onTransact(this.list) != this.expectedModCount) {
            throw new ConcurrentModificationException();
        } else {
            // Inserting right after the cursor and then advancing means a following previous()
            // returns the new element.
            this.list.add(this.cursor + 1, t);
            this.lastReturned = -1;
            this.cursor++;
            this.expectedModCount = AppCompatTextHelper.onTransact(this.list);
        }
    }

    @Override
    public final boolean hasNext() {
        // Elements remain ahead while cursor < size - 1; with size 3, cursor 1 still has index 2
        // ahead.
        return this.cursor < this.list.size() - 1;
    }

    @Override
    public final T next() {
        if (AppCompatTextHelper.onTransact(this.list) != this.expectedModCount) {
            throw new ConcurrentModificationException();
        } else {
            int i = this.cursor + 1;
            this.lastReturned = i;
            AppCompatTextHelper.getDefaultImpl(i, this.list.size());
            T element = this.list.get(i);
            this.cursor = i;
            return element;
        }
    }

    @Override
    public final void remove() {
        if (AppCompatTextHelper.onTransact(this.list) != this.expectedModCount) {
            throw new ConcurrentModificationException();
        } else {
            this.list.remove(this.lastReturned);
            // Setting cursor to lastReturned - 1 makes next return the element that shifted into
            // the removed slot.
            this.cursor = this.lastReturned - 1;
            this.lastReturned = -1;
            this.expectedModCount = AppCompatTextHelper.onTransact(this.list);
        }
    }

    @Override
    public final void set(T t) {
        if (AppCompatTextHelper.onTransact(this.list) != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        int i = this.lastReturned;
        // set needs a preceding next or previous with no add or remove since; otherwise it throws
        // getMinColumns.
        if (i < 0) {
            AppCompatTextHelper.onTransact();
            throw new getMinColumns();
        }
        this.list.set(i, t);
        this.expectedModCount = AppCompatTextHelper.onTransact(this.list);
    }
}
