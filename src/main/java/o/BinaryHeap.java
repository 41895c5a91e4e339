/*
 * Keeps elements in an array-backed binary min-heap ordered by their compareTo, where each element
 * stores its owning heap and its array index so it can be removed without a search. peek, poll and
 * remove take the instance lock before reading or reshaping the array, while add, removeAt and
 * first do no locking of their own. The element count lives in a volatile int accessed through a
 * field updater, so isEmpty reads it without the lock. Every swap rewrites both elements' stored
 * indexes, keeping each index equal to the element's slot.
 */
package o;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class BinaryHeap<T extends HeapElement & Comparable<? super T>> {
    /**
     * Gives volatile get and set on the count field; each call is a single read or write, not a
     * combined update.
     */
    private static final AtomicIntegerFieldUpdater sizeUpdater = AtomicIntegerFieldUpdater.newUpdater(BinaryHeap.class, "_size$volatile");
    private volatile int _size$volatile;
    /**
     * Slots 0 to size-1 hold elements, with the parent of slot i at (i-1)/2 and its children at
     * 2i+1 and 2i+2; slots past the count are null, and the array stays null until the first add.
     */
    private T[] heap;

    private final int size() {
        return sizeUpdater.get(this);
    }

    private final void setSize(int i) {
        sizeUpdater.set(this, i);
    }

    public final boolean isEmpty() {
        return size() == 0;
    }

    public final T peek() {
        T first;
        synchronized (this) {
            first = first();
        }
        return first;
    }

    public final T poll() {
        T t;
        synchronized (this) {
            // An empty heap yields null rather than an exception.
            t = size() > 0 ? removeAt(0) : null;
        }
        return t;
    }

    public final boolean remove(T t) {
        boolean removed;
        synchronized (this) {
            // Only membership in some heap is checked here, through the element's stored heap
            // reference; its stored index is then used as the slot to remove.
            if (t.getHeap() == null) {
                removed = false;
            } else {
                removeAt(t.getIndex());
                removed = true;
            }
        }
        return removed;
    }

    public final T first() {
        T[] array = heap;
        // Slot 0 holds the smallest element; an allocated but empty array has null there, so peek
        // returns null in both empty cases.
        return array != null ? array[0] : null;
    }

    /**
     * The count is lowered first, so size() afterwards is the index of the last element. Example:
     * with five elements, removing index 1 sets the count to 4, swaps slots 1 and 4 and restores
     * order; the removed element then sits in slot 4, is detached and its slot cleared.
     */
    public final T removeAt(int i) {
        T[] heap = this.heap;
        NullChecks.checkNotNull(heap);
        setSize(size() - 1);
        if (i < size()) {
            // Move the last element into the gap, then restore heap order
            swap(i, size());
            int parent = (i - 1) / 2;
            // The element moved into the gap came from another subtree, so it can be smaller than
            // its new parent and must rise; otherwise it may have to sink.
            if (i > 0) {
                HeapElement heapElement = heap[i];
                NullChecks.checkNotNull(heapElement);
                Comparable comparable = (Comparable) heapElement;
                heapElement = heap[parent];
                NullChecks.checkNotNull(heapElement);
                if (comparable.compareTo(heapElement) < 0) {
                    swap(i, parent);
                    siftUp(parent);
                } else {
                    siftDown(i);
                }
            } else {
                siftDown(i);
            }
        }
        // Whether or not a swap happened, the removed element is now at the index equal to the new
        // count.
        T t = heap[size()];
        NullChecks.checkNotNull(t);
        t.setHeap(null);
        t.setIndex(-1);
        heap[size()] = null;
        return t;
    }

    public final void add(T t) {
        t.setHeap(this);
        // Capacity is ensured before the count grows so that the slot at the old count exists.
        HeapElement[] ensureCapacity = ensureCapacity();
        int size = size();
        setSize(size + 1);
        ensureCapacity[size] = t;
        t.setIndex(size);
        siftUp(size);
    }

    private final void siftUp(int i) {
        while (i > 0) {
            int parent;
            T[] heap = this.heap;
            NullChecks.checkNotNull(heap);
            parent = (i - 1) / 2;
            T t = heap[parent];
            NullChecks.checkNotNull(t);
            Comparable comparable = (Comparable) t;
            t = heap[i];
            NullChecks.checkNotNull(t);
            // Stops once the parent is less than or equal, so elements with equal keys are never
            // swapped.
            if (comparable.compareTo(t) <= 0) {
                break;
            }
            swap(i, parent);
            i = parent;
        }
    }

    private final void siftDown(int i) {
        while (true) {
            // A left child index of 2i+1 at or past the count means slot i is a leaf.
            int left = (i << 1) + 1;
            if (left >= size()) {
                return;
            }
            T[] heap = this.heap;
            NullChecks.checkNotNull(heap);
            int child = left + 1;
            if (child < size()) {
                // Take the right child only when it is strictly smaller than the left one
                T t = heap[child];
                NullChecks.checkNotNull(t);
                Comparable comparable = (Comparable) t;
                t = heap[left];
                NullChecks.checkNotNull(t);
                if (comparable.compareTo(t) >= 0) {
                    child = left;
                }
            } else {
                child = left;
            }
            T t2 = heap[i];
            NullChecks.checkNotNull(t2);
            Comparable comparable2 = (Comparable) t2;
            t2 = heap[child];
            NullChecks.checkNotNull(t2);
            // Stops once the element is no larger than its smaller child.
            if (comparable2.compareTo(t2) <= 0) {
                return;
            }
            swap(i, child);
            i = child;
        }
    }

    private final T[] ensureCapacity() {
        T[] array = heap;
        if (array == null) {
            // The first allocation holds four slots.
            return heap = (T[]) new HeapElement[4];
        }
        if (size() >= array.length) {
            // A full array doubles, for example from 4 to 8 slots when the fifth element is added.
            array = Arrays.copyOf(array, size() << 1);
            NullChecks.checkNotNullExpressionValue(array, "");
            heap = array;
        }
        return array;
    }

    private final void swap(int i, int j) {
        T[] heap = this.heap;
        NullChecks.checkNotNull(heap);
        T heapElement = heap[j];
        NullChecks.checkNotNull(heapElement);
        T heapElement2 = heap[i];
        NullChecks.checkNotNull(heapElement2);
        heap[i] = heapElement;
        heap[j] = heapElement2;
        heapElement.setIndex(i);
        heapElement2.setIndex(j);
    }
}
