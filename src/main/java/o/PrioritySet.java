/*
 * Supplies static operations on an int max-heap stored in an IntHeap: add sifts a new value up
 * from the end, takeMax repeatedly pops the root while it still equals the old maximum, and peek
 * reads the root slot. The instance form only wraps a list for toString, hashCode and equals.
 * Duplicates are only partly filtered: add skips a value already in the first or last slot, while
 * takeMax clears every copy of the maximum at once.
 */
package o;

import java.util.NoSuchElementException;

public final class PrioritySet {
    private IntHeap list;

    public static IntHeap create() {
        return wrap(new IntHeap((byte) 0));
    }

    // Adds the value to the max-heap unless it already sits at the first or last position.
    public static final void add(IntHeap list, int value) {
        IntHeapBase base = (IntHeapBase) list;
        // The size check guards both slot reads, so an empty heap always accepts the value.
        if (base.size != 0 && (list.get(0) == value || list.get(base.size - 1) == value)) {
            return;
        }
        int index = base.size;
        list.ensureCapacity(list.size + 1);
        list.content[list.size] = value;
        list.size++;
        int parentIndex;
        // Sift the new value up towards the root
        for (; index > 0; index = parentIndex) {
            // Gives the parent of index i as (i - 1) / 2, e.g. i = 5 gives 3 - 1 = 2 and i = 6
            // gives 2 as well.
            parentIndex = (index + 1 >>> 1) - 1;
            int parent = list.get(parentIndex);
            // Stops once the parent is at least as large, so an equal value never climbs past it.
            if (value <= parent) {
                break;
            }
            list.set(index, parent);
        }
        // The value is written once into the hole left by the parents shifted down.
        list.set(index, value);
    }

    public static final boolean isNotEmpty(IntHeap list) {
        return ((IntHeapBase) list).size != 0;
    }

    // Removes every occurrence of the current maximum and returns it.
    public static final int takeMax(IntHeap list) {
        IntHeapBase base = (IntHeapBase) list;
        int size = base.size;
        int max = list.get(0);
        while (base.size != 0 && list.get(0) == max) {
            // Moves the last element into the root and drops the last slot, shrinking the heap by
            // one before the sift.
            list.set(0, list.last());
            list.removeAt(base.size - 1);
            int count = base.size;
            int limit = base.size;
            int index = 0;
            // Sift the moved value down to restore the heap order
            while (index < limit >>> 1) {
                int current = list.get(index);
                // Shift binds after the addition, so this is (i + 1) * 2, the right child; i = 1
                // gives right 4 and left 3.
                int rightIndex = index + 1 << 1;
                int leftIndex = rightIndex - 1;
                int left = list.get(leftIndex);
                // A right child exists only when its index is inside the current size.
                if (rightIndex < count) {
                    int right = list.get(rightIndex);
                    // The right child is chosen only when strictly larger, so ties fall through to
                    // the left-child check.
                    if (right > left) {
                        if (right > current) {
                            list.set(index, right);
                            list.set(rightIndex, current);
                            index = rightIndex;
                            continue;
                        }
                        break;
                    }
                }
                if (left <= current) {
                    break;
                }
                list.set(index, left);
                list.set(leftIndex, current);
                index = leftIndex;
            }
        }
        // Returns the root read before any removal, not the element now at the root.
        return max;
    }

    public static final int peek(IntHeap list) {
        // Peek on an empty heap throws NoSuchElementException instead of reading a stale slot.
        if (list.size == 0) {
            ObjectUtils.checkNotNull((Object) "IntList is empty.", "");
            throw new NoSuchElementException("IntList is empty.");
        }
        return list.content[0];
    }

    private IntHeap getList() {
        return list;
    }

    @Override
    public final String toString() {
        return describe(list);
    }

    @Override
    public final int hashCode() {
        return hashOf(list);
    }

    @Override
    public final boolean equals(Object other) {
        return sameList(list, other);
    }

    private static String describe(IntHeap list) {
        return new StringBuilder("PrioritySet(list=").append(list).append(')').toString();
    }

    private static int hashOf(IntHeap list) {
        return list.hashCode();
    }

    private static boolean sameList(IntHeap list, Object other) {
        if (!(other instanceof PrioritySet)) {
            return false;
        }
        // Two sets are equal exactly when their wrapped lists are equal.
        if (!ObjectUtils.areEqual(list, ((PrioritySet) other).getList())) {
            return false;
        }
        return true;
    }

    private static IntHeap wrap(IntHeap list) {
        return list;
    }
}
