/*
 * Reports the difference between two padded lists, each holding leading placeholders, then data
 * items, then the rest of its size, to a ListChangeCallback as remove, insert and change events.
 * Data positions shared by both lists are reported as removed and reinserted. Data that became a
 * placeholder, or a placeholder that became data, is reported as changed with a payload. The size
 * difference becomes an insert or a remove at the end.
 */
package app;

public final class SharedElementDiff
{
    public static final SharedElementDiff INSTANCE;
    
    private SharedElementDiff() {
    }
    
    static {
        INSTANCE = new SharedElementDiff();
    }
    
    public static <T> void diff(final ListChangeCallback callback, final PaddedList<T> oldList, final PaddedList<T> newList) {
        Checks.checkNotNull(callback, "");
        Checks.checkNotNull(oldList, "");
        Checks.checkNotNull(newList, "");
        final int overlapStart = Math.max(oldList.leadingPlaceholderCount(), newList.leadingPlaceholderCount());
        final int overlapEnd = Math.min(oldList.leadingPlaceholderCount() + oldList.dataCount(), newList.leadingPlaceholderCount() + newList.dataCount());
        final int overlap = overlapEnd - overlapStart;
        if (overlap > 0) {
            callback.onRemoved(overlapStart, overlap);
            callback.onInserted(overlapStart, overlap);
        }
        // When the data ranges don't overlap, min and max swap the bounds so the range becomes the
        // gap between them, and dispatch still reports each side.
        final int rangeStart = Math.min(overlapStart, overlapEnd);
        final int rangeEnd = Math.max(overlapStart, overlapEnd);
        // Example: old has 2 leading placeholders, 3 items and size 7; new has 4, 3 and size 8.
        // The overlap is [4,5), giving a remove and an insert at 4. This call reports change(2,2)
        // as item to placeholder, and the next reports change(5,2) as placeholder to item. The
        // size delta of 1 then inserts at 7. Bounds are clamped to the other list's size, so only
        // positions both lists have are marked changed.
        dispatch(callback, rangeStart, rangeEnd, IndexMath.coerceAtMost(oldList.leadingPlaceholderCount(), newList.size()), IndexMath.coerceAtMost(oldList.leadingPlaceholderCount() + oldList.dataCount(), newList.size()), ChangePayload.ITEM_TO_PLACEHOLDER);
        dispatch(callback, rangeStart, rangeEnd, IndexMath.coerceAtMost(newList.leadingPlaceholderCount(), oldList.size()), IndexMath.coerceAtMost(newList.leadingPlaceholderCount() + newList.dataCount(), oldList.size()), ChangePayload.PLACEHOLDER_TO_ITEM);
        final int sizeDelta = newList.size() - oldList.size();
        if (sizeDelta > 0) {
            callback.onInserted(oldList.size(), sizeDelta);
        }
        else if (sizeDelta < 0) {
            callback.onRemoved(oldList.size() + sizeDelta, -sizeDelta);
        }
    }
    
    // Reports changes for the parts of [start, end) that lie outside [rangeStart, rangeEnd).
    private static void dispatch(final ListChangeCallback callback, final int rangeStart, final int rangeEnd, final int start, final int end, final Object payload) {
        final int beforeCount = rangeStart - start;
        if (beforeCount > 0) {
            callback.onChanged(start, beforeCount, payload);
        }
        final int afterCount = end - rangeEnd;
        if (afterCount > 0) {
            callback.onChanged(rangeEnd, afterCount, payload);
        }
    }
}
