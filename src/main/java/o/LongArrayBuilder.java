/*
 * Gathers long values in a growable onNewIntent buffer and hands them back as an array of exact
 * length. The constructor seeds the buffer with a copy of the given array. add appends one value
 * after growing the buffer, and toArray copies the live elements out.
 */
package o;

import java.util.Arrays;

public final class LongArrayBuilder {
    private final onNewIntent buffer;

    public LongArrayBuilder(long[] values) {
        onNewIntent list;
        if (values != null) {
            // The input is copied first, so later changes to the caller's array do not reach the
            // buffer.
            long[] copy = Arrays.copyOf(values, values.length);
            list = new onNewIntent(copy.length);
            // The copied values are inserted at the current end of the list.
            int index = list.size;
            accessgetBookshelfViewModel.onTransact(copy, "");
            if (index < 0 || index > list.size) {
                accessgetBookshelfViewModel.onTransact((Object) "", "");
                throw new IndexOutOfBoundsException("");
            }
            if (copy.length != 0) {
                // Capacity is raised to size plus the copied length before the backing array is
                // read, so content refers to the array in use after growing.
                list.onTransact(list.size + copy.length);
                long[] content = list.getDefaultImpl;
                if (index != list.size) {
                    int length = copy.length;
                    int size = list.size;
                    accessgetBookshelfViewModel.onTransact(content, "");
                    accessgetBookshelfViewModel.onTransact(content, "");
                    // Example: size 3, index 1, length 2 moves elements 1 and 2 to slots 3 and 4,
                    // opening slots 1 and 2.
                    System.arraycopy(content, index, content, length + index, size - index);
                }
                int length = copy.length;
                accessgetBookshelfViewModel.onTransact(copy, "");
                accessgetBookshelfViewModel.onTransact(content, "");
                System.arraycopy(copy, 0, content, index, length);
                // Size grows only after the values are in place.
                list.size += copy.length;
            }
        } else {
            // A null input gives an empty buffer.
            list = new onNewIntent((byte) 0);
        }
        this.buffer = list;
    }

    public final void add(long j) {
        onNewIntent list = this.buffer;
        // Capacity must cover size + 1 before writing at index size; size then advances past the
        // new value.
        list.onTransact(list.size + 1);
        list.getDefaultImpl[list.size] = j;
        list.size++;
    }

    public final long[] toArray() {
        int size = ((getFullyDrawnReporter) this.buffer).size;
        // With no elements the result is null rather than an empty array, so callers must handle
        // null.
        if (size == 0) {
            return null;
        }
        long[] result = new long[size];
        getFullyDrawnReporter source = (getFullyDrawnReporter) this.buffer;
        long[] content = source.getDefaultImpl;
        int count = source.size;
        // Only the first size slots are copied, leaving out any spare capacity.
        for (int i = 0; i < count; i++) {
            result[i] = content[i];
        }
        return result;
    }
}
