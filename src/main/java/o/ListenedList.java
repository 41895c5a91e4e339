/*
 * ArrayList of getNewListSize<?> items that calls an optional Listener when items are added or
 * removed, unless silent is set. The overridden mutators report either through four core methods
 * (removeAt, insertItem, appendItem, replaceAt) or by raising the callback themselves. The
 * iterators and sublist views write back through those same core methods, so edits made through
 * them are reported too. Bulk calls such as addAll, clear and removeRange raise one callback for
 * the whole change, while removeAll and retainAll raise one per removed item. Iterators and views
 * are fail-fast: each keeps a copy of modCount and throws ConcurrentModificationException once the
 * list changes structurally behind it.
 */
package o;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

class ListenedList extends ArrayList<getNewListSize<?>> {
    /**
     * When true, every callback is suppressed while the list still changes normally. The checks
     * read it on each call, so it can be switched on around a batch of edits.
     */
    boolean silent;
    /**
     * Null means no one is told. The callbacks fire before the list is changed, so a listener that
     * reads the list sees the old contents.
     */
    Listener listener;

    /**
     * The callbacks carry no index, item or count, and one call may stand for many items, so a
     * listener learns only that something was added or removed.
     */
    interface Listener {
        void onAdded();

        void onRemoved();
    }

    ListenedList(int capacity) {
        super(capacity);
    }

    ListenedList() {
    }

    /**
     * Core removal used by remove(int), the main iterator and the sublist. ArrayList.remove bumps
     * modCount, so callers that hold an expected count must refresh it afterwards.
     */
    public final getNewListSize<?> removeAt(int index) {
        if (!silent && listener != null) {
            listener.onRemoved();
        }
        return super.remove(index);
    }

    /**
     * Core insertion used by add(int, item), the list iterator and the sublist; it is reported
     * before ArrayList.add stores the item.
     */
    public final void insertItem(int index, getNewListSize<?> item) {
        if (!this.silent && this.listener != null) {
            this.listener.onAdded();
        }
        super.add(index, item);
    }

    /**
     * Core append behind add(item); ArrayList.add always returns true.
     */
    public final boolean appendItem(getNewListSize<?> item) {
        size();
        if (!this.silent && this.listener != null) {
            this.listener.onAdded();
        }
        return super.add(item);
    }

    /**
     * Core replacement behind set, both iterators' set and the sublist's set. ArrayList.set does
     * not change modCount, so open iterators stay valid after it.
     */
    public final getNewListSize<?> replaceAt(int index, getNewListSize<?> item) {
        getNewListSize<?> previous = (getNewListSize<?>) super.set(index, item);
        // Replacing an item with one of another id counts as a removal followed by an addition
        if (previous.id() != item.id()) {
            if (!this.silent && this.listener != null) {
                this.listener.onRemoved();
            }
            if (!this.silent && this.listener != null) {
                this.listener.onAdded();
            }
        }
        return previous;
    }

    @Override
    public Iterator<getNewListSize<?>> iterator() {
        return new ItemIterator();
    }

    @Override // java.util.ArrayList, java.util.AbstractList, java.util.List
    public ListIterator<getNewListSize<?>> listIterator() {
        // The list iterator starts at 0; the int overload below starts its cursor at the given
        // index.
        return new ElementListIterator(0);
    }

    @Override // java.util.ArrayList, java.util.AbstractList, java.util.List
    public ListIterator<getNewListSize<?>> listIterator(int index) {
        return new ElementListIterator(index);
    }

    @Override // java.util.ArrayList, java.util.AbstractList, java.util.List
    public List<getNewListSize<?>> subList(int fromIndex, int toIndex) {
        if (fromIndex < 0 || toIndex > size()) {
            throw new IndexOutOfBoundsException();
        } else if (fromIndex <= toIndex) {
            return new SubList(this, fromIndex, toIndex);
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override // java.util.ArrayList, java.util.AbstractList, java.util.List
    public void add(int index, getNewListSize<?> item) {
        // Redirects to insertItem so inserts made through the List interface are reported.
        insertItem(index, item);
    }

    @Override // java.util.ArrayList, java.util.AbstractList, java.util.List, java.util.Collection
    public boolean add(getNewListSize<?> item) {
        return appendItem(item);
    }

    @Override // java.util.ArrayList, java.util.AbstractList, java.util.List
    public getNewListSize<?> set(int index, getNewListSize<?> item) {
        return replaceAt(index, item);
    }

    @Override // java.util.ArrayList, java.util.AbstractList, java.util.List
    public boolean addAll(Collection<? extends getNewListSize<?>> collection) {
        size();
        collection.size();
        if (!this.silent && this.listener != null) {
            this.listener.onAdded();
        }
        return super.addAll(collection);
    }

    @Override // java.util.ArrayList, java.util.AbstractList, java.util.List
    public boolean addAll(int index, Collection<? extends getNewListSize<?>> collection) {
        collection.size();
        if (!this.silent && this.listener != null) {
            this.listener.onAdded();
        }
        return super.addAll(index, collection);
    }

    @Override // java.util.ArrayList, java.util.AbstractList, java.util.List
    public getNewListSize<?> remove(int index) {
        return removeAt(index);
    }

    @Override // java.util.ArrayList, java.util.AbstractCollection, java.util.Collection, java.util.List
    public boolean remove(Object obj) {
        int indexOf = indexOf(obj);
        if (indexOf == -1) {
            return false;
        }
        if (!this.silent && this.listener != null) {
            this.listener.onRemoved();
        }
        // Removes through ArrayList directly, because removeAt would report the removal a second
        // time.
        super.remove(indexOf);
        return true;
    }

    @Override // java.util.ArrayList, java.util.AbstractList, java.util.AbstractCollection, java.util.Collection, java.util.List
    public void clear() {
        if (!isEmpty()) {
            size();
            if (!this.silent && this.listener != null) {
                this.listener.onRemoved();
            }
            super.clear();
        }
    }

    @Override // java.util.ArrayList
    protected void removeRange(int fromIndex, int toIndex) {
        if (fromIndex != toIndex) {
            if (!this.silent && this.listener != null) {
                this.listener.onRemoved();
            }
            super.removeRange(fromIndex, toIndex);
        }
    }

    @Override // java.util.ArrayList, java.util.Collection, java.util.List
    public boolean removeAll(Collection<?> collection) {
        boolean modified = false;
        Iterator<getNewListSize<?>> it = iterator();
        while (it.hasNext()) {
            if (collection.contains(it.next())) {
                modified = true;
                it.remove();
            }
        }
        return modified;
    }

    @Override // java.util.ArrayList, java.util.Collection, java.util.List
    public boolean retainAll(Collection<?> collection) {
        boolean modified = false;
        Iterator<getNewListSize<?>> it = iterator();
        while (it.hasNext()) {
            if (!collection.contains(it.next())) {
                modified = true;
                it.remove();
            }
        }
        return modified;
    }

    /**
     * ListIterator over the outer list that adds backward movement, set and add on top of
     * ItemIterator's cursor and fail-fast checks.
     */
    final class ElementListIterator extends ItemIterator implements ListIterator<getNewListSize<?>> {
        private ListenedList list;

        ElementListIterator(int index) {
            super();
            this.list = ListenedList.this;
            this.cursor = index;
        }

        @Override // java.util.ListIterator
        public final boolean hasPrevious() {
            return this.cursor != 0;
        }

        @Override // java.util.ListIterator
        public final int nextIndex() {
            return this.cursor;
        }

        @Override // java.util.ListIterator
        public final int previousIndex() {
            return this.cursor - 1;
        }

        @Override // java.util.ListIterator
        public final getNewListSize<?> previous() {
            if (this.list.modCount == this.expectedModCount) {
                // For example, with the cursor at 2, previous returns element 1 and leaves the
                // cursor at 1; with the cursor at 0 it throws NoSuchElementException.
                int index = this.cursor - 1;
                if (index >= 0) {
                    this.cursor = index;
                    this.lastRet = index;
                    return (getNewListSize) this.list.get(index);
                }
                throw new NoSuchElementException();
            }
            throw new ConcurrentModificationException();
        }

        @Override // java.util.ListIterator
        public final void set(getNewListSize<?> item) {
            if (this.lastRet >= 0) {
                if (this.list.modCount == this.expectedModCount) {
                    try {
                        this.list.replaceAt(this.lastRet, item);
                    } catch (IndexOutOfBoundsException e) {
                        throw new ConcurrentModificationException();
                    }
                } else {
                    throw new ConcurrentModificationException();
                }
            } else {
                throw new IllegalStateException();
            }
        }

        @Override // java.util.ListIterator
        public final void add(getNewListSize<?> item) {
            if (this.list.modCount == this.expectedModCount) {
                try {
                    int index = this.cursor;
                    this.list.insertItem(index, item);
                    this.cursor = index + 1;
                    this.lastRet = -1;
                    this.expectedModCount = this.list.modCount;
                } catch (IndexOutOfBoundsException e) {
                    throw new ConcurrentModificationException();
                }
            } else {
                throw new ConcurrentModificationException();
            }
        }
    }

    /**
     * Forward iterator whose remove goes through removeAt, so each removal reaches the listener.
     */
    class ItemIterator implements Iterator<getNewListSize<?>> {
        /**
         * Index of the element that next will return.
         */
        int cursor;
        /**
         * Snapshot of the list's modCount taken when the iterator is made. Any structural change
         * not made through this iterator makes its next checked call throw.
         */
        int expectedModCount = ListenedList.this.modCount;
        /**
         * Index of the last element returned, or -1 when there is none or it has already been
         * removed or followed by add.
         */
        int lastRet = -1;

        ItemIterator() {
        }

        @Override // java.util.Iterator
        public boolean hasNext() {
            // Compares against the current size, so it stays correct after removals made through
            // this iterator.
            return this.cursor != ListenedList.this.size();
        }

        @Override // java.util.Iterator
        public getNewListSize<?> next() {
            if (ListenedList.this.modCount == this.expectedModCount) {
                int index = this.cursor;
                this.cursor = index + 1;
                this.lastRet = index;
                return (getNewListSize) ListenedList.this.get(index);
            }
            throw new ConcurrentModificationException();
        }

        @Override // java.util.Iterator
        public void remove() {
            if (this.lastRet >= 0) {
                if (ListenedList.this.modCount == this.expectedModCount) {
                    try {
                        ListenedList.this.removeAt(this.lastRet);
                        this.cursor = this.lastRet;
                        this.lastRet = -1;
                        this.expectedModCount = ListenedList.this.modCount;
                    } catch (IndexOutOfBoundsException e) {
                        throw new ConcurrentModificationException();
                    }
                } else {
                    throw new ConcurrentModificationException();
                }
            } else {
                throw new IllegalStateException();
            }
        }
    }

    /**
     * Live view over a range of a ListenedList that shifts indices by offset and writes through
     * the parent's reporting methods. After each of its own writes it copies the parent's
     * modCount. If the parent changes structurally any other way, the view's later checked calls
     * throw ConcurrentModificationException.
     */
    static final class SubList extends AbstractList<getNewListSize<?>> {
        private final ListenedList list;
        /**
         * Parent index of the view's element 0.
         */
        private int offset;
        /**
         * Element count of the view, kept by hand because the view must track its own range as it
         * grows or shrinks.
         */
        private int size;

        @Override // java.util.AbstractList
        public final ListIterator<getNewListSize<?>> listIterator(int index) {
            if (this.modCount == this.list.modCount) {
                if (index < 0 || index > this.size) {
                    throw new IndexOutOfBoundsException();
                }
                return new SubListIterator(this.list.listIterator(this.offset + index), this, this.offset, this.size);
            }
            throw new ConcurrentModificationException();
        }

        SubList(ListenedList listenedList, int fromIndex, int toIndex) {
            this.list = listenedList;
            // Copying the parent's modCount here keeps the view valid only until the parent
            // changes structurally outside it.
            this.modCount = listenedList.modCount;
            this.offset = fromIndex;
            this.size = toIndex - fromIndex;
        }

        @Override // java.util.AbstractList
        public final int size() {
            if (this.modCount == this.list.modCount) {
                return this.size;
            }
            throw new ConcurrentModificationException();
        }

        /**
         * Called by SubListIterator after it adds or removes through the parent iterator, since
         * those edits bypass the view's own methods. It moves size by one and adopts the parent's
         * new modCount.
         */
        final void updateSize(boolean added) {
            if (added) {
                this.size++;
            } else {
                this.size--;
            }
            this.modCount = this.list.modCount;
        }

        @Override // java.util.AbstractList
        public final getNewListSize<?> get(int index) {
            if (this.modCount == this.list.modCount) {
                if (index < 0 || index >= this.size) {
                    throw new IndexOutOfBoundsException();
                }
                // Index 0 of the view maps to parent index offset.
                return (getNewListSize) this.list.get(index + this.offset);
            }
            throw new ConcurrentModificationException();
        }

        @Override // java.util.AbstractList
        public final Iterator<getNewListSize<?>> iterator() {
            return listIterator(0);
        }

        @Override // java.util.AbstractList
        public final void add(int index, getNewListSize<?> item) {
            if (this.modCount == this.list.modCount) {
                if (index < 0 || index > this.size) {
                    throw new IndexOutOfBoundsException();
                }
                // The parent insert bumped the parent's modCount, so the view's size and modCount
                // are brought up to date after it.
                this.list.insertItem(index + this.offset, item);
                this.size++;
                this.modCount = this.list.modCount;
                return;
            }
            throw new ConcurrentModificationException();
        }

        @Override // java.util.AbstractList
        public final getNewListSize<?> set(int index, getNewListSize<?> item) {
            if (this.modCount == this.list.modCount) {
                if (index < 0 || index >= this.size) {
                    throw new IndexOutOfBoundsException();
                }
                // Needs no size or modCount update because a replacement is not a structural
                // change.
                return this.list.replaceAt(index + this.offset, item);
            }
            throw new ConcurrentModificationException();
        }

        @Override // java.util.AbstractList
        public final boolean addAll(Collection<? extends getNewListSize<?>> collection) {
            if (this.modCount == this.list.modCount) {
                // Appends after the view's last element; for example, offset 2 and size 3 insert
                // at parent index 5. Size grows by the collection's size only when the parent
                // reports a change.
                boolean addAll = this.list.addAll(this.offset + this.size, collection);
                if (addAll) {
                    this.size += collection.size();
                    this.modCount = this.list.modCount;
                }
                return addAll;
            }
            throw new ConcurrentModificationException();
        }

        @Override // java.util.AbstractList
        public final boolean addAll(int index, Collection<? extends getNewListSize<?>> collection) {
            if (this.modCount == this.list.modCount) {
                if (index < 0 || index > this.size) {
                    throw new IndexOutOfBoundsException();
                }
                boolean addAll = this.list.addAll(index + this.offset, collection);
                if (addAll) {
                    this.size += collection.size();
                    this.modCount = this.list.modCount;
                }
                return addAll;
            }
            throw new ConcurrentModificationException();
        }

        @Override // java.util.AbstractList
        public final getNewListSize<?> remove(int index) {
            if (this.modCount == this.list.modCount) {
                if (index < 0 || index >= this.size) {
                    throw new IndexOutOfBoundsException();
                }
                // The view shrinks by one and copies the modCount that removeAt just bumped.
                getNewListSize<?> removed = this.list.removeAt(index + this.offset);
                this.size--;
                this.modCount = this.list.modCount;
                return removed;
            }
            throw new ConcurrentModificationException();
        }

        @Override // java.util.AbstractList
        protected final void removeRange(int fromIndex, int toIndex) {
            if (fromIndex != toIndex) {
                if (this.modCount == this.list.modCount) {
                    // Both bounds are shifted by offset; for example, with offset 2,
                    // removeRange(0, 2) drops parent indices 2 and 3.
                    this.list.removeRange(fromIndex + this.offset, this.offset + toIndex);
                    this.size -= toIndex - fromIndex;
                    this.modCount = this.list.modCount;
                    return;
                }
                throw new ConcurrentModificationException();
            }
        }

        /**
         * ListIterator over a sublist that keeps a parent list iterator within the parent indices
         * [offset, end) and reports indices relative to the view.
         */
        static final class SubListIterator implements ListIterator<getNewListSize<?>> {
            private final ListIterator<getNewListSize<?>> delegate;
            /**
             * Parent index just past the view's last element; it moves with adds and removes made
             * through this iterator.
             */
            private int end;
            private int offset;
            private final SubList parent;

            SubListIterator(ListIterator<getNewListSize<?>> listIterator, SubList subList, int offset, int size) {
                this.delegate = listIterator;
                this.parent = subList;
                this.offset = offset;
                this.end = size + offset;
            }

            @Override // java.util.ListIterator
            public final boolean hasPrevious() {
                // For example, with offset 2, when the delegate sits at parent index 2 its
                // previousIndex is 1, so there is nothing before the view's start.
                return this.delegate.previousIndex() >= this.offset;
            }

            @Override // java.util.ListIterator
            public final int nextIndex() {
                // Converts to a view index; for example, a delegate next index of 4 with offset 2
                // gives 2.
                return this.delegate.nextIndex() - this.offset;
            }

            @Override // java.util.ListIterator
            public final int previousIndex() {
                int previousIndex = this.delegate.previousIndex();
                if (previousIndex >= this.offset) {
                    return previousIndex - this.offset;
                }
                // Returns -1 at the start of the view, as ListIterator expects.
                return -1;
            }

            @Override // java.util.ListIterator
            public final getNewListSize<?> previous() {
                if (this.delegate.previousIndex() >= this.offset) {
                    return this.delegate.previous();
                }
                throw new NoSuchElementException();
            }

            @Override // java.util.ListIterator, java.util.Iterator
            public final void remove() {
                // The parent iterator removes and reports the element. The view then shrinks by
                // one and takes the new modCount so its own checks keep passing, and end moves
                // back to stay just past the view's last element.
                this.delegate.remove();
                this.parent.updateSize(false);
                this.end--;
            }

            @Override // java.util.ListIterator, java.util.Iterator
            public final getNewListSize<?> next() {
                if (this.delegate.nextIndex() < this.end) {
                    return this.delegate.next();
                }
                throw new NoSuchElementException();
            }

            @Override // java.util.ListIterator
            public final void set(getNewListSize<?> item) {
                // replaceAt changes no sizes, so no bookkeeping follows.
                this.delegate.set(item);
            }

            @Override // java.util.ListIterator
            public final void add(getNewListSize<?> item) {
                // The parent iterator inserts and reports the item; the view then grows by one and
                // end moves forward with it.
                this.delegate.add(item);
                this.parent.updateSize(true);
                this.end++;
            }

            @Override // java.util.ListIterator, java.util.Iterator
            public final boolean hasNext() {
                return this.delegate.nextIndex() < this.end;
            }
        }
    }
}
