/*
 * Stores ints in a growable flat array used as a stack of records: push adds four values,
 * pushOffset adds three, and pop removes one from the top. sort orders the contents as three-int
 * records by their first value, then their second, using a recursive quicksort.
 */
package app;

import java.util.Arrays;

final class IntStack {
    private int size;
    private int[] data;

    public IntStack(int DEFAULT_SIZE) {
        this.data = new int[DEFAULT_SIZE];
    }

    public final int get(int position) {
        return this.data[position];
    }

    public final int getSize() {
        return this.size;
    }

    private final int[] grow(int[] array) {
        int[] cp = Arrays.copyOf(array, array.length << 1);
        Checks.requireValue(cp, "");
        this.data = cp;
        return cp;
    }

    public final void push(int order, int si, int idx, int rule) {
        int size = this.size;
        int[] data = this.data;
        // Grows when the record would reach the array end, doubling once; e.g. size 12 with length
        // 16 grows to 32.
        int requiredSize = size + 4;
        int[] buffer = requiredSize >= data.length ? grow(data) : data;
        buffer[size] = order;
        buffer[size + 1] = si;
        buffer[size + 2] = idx;
        buffer[size + 3] = rule;
        this.size = requiredSize;
    }

    public final void pushOffset(int si, int ei, int offset) {
        int size = this.size;
        int[] data = this.data;
        int requiredSize = size + 3;
        int[] buffer = requiredSize >= data.length ? grow(data) : data;
        buffer[size] = si + offset;
        buffer[size + 1] = ei + offset;
        buffer[size + 2] = offset;
        this.size = requiredSize;
    }

    /**
     * There is no emptiness check, so callers test hasElements first; at size 0 this reads index
     * -1.
     */
    public final int pop() {
        int[] array = this.data;
        int i = this.size - 1;
        this.size = i;
        return array[i];
    }

    public final boolean hasElements() {
        return this.size != 0;
    }

    public final void sort() {
        int size = this.size;
        // Sorting works on triples, so a size not divisible by 3 is passed to ErrorHelper.fail.
        if ((size % 3) != 0) {
            ErrorHelper.fail("Array size not a multiple of 3");
        }
        if (size > 3) {
            sortRange(0, size - 3, 3);
        }
    }

    /**
     * maxValue is the start index of the last triple, not an end bound. Recursion covers the left
     * part and the loop covers the right, all stepping by STRIDE.
     */
    private final void sortRange(int start, int maxValue, int STRIDE) {
        while (start < maxValue) {
            int pivot = partition(start, maxValue, STRIDE);
            sortRange(start, pivot - STRIDE, STRIDE);
            start = pivot + STRIDE;
        }
    }

    private final int partition(int start, int maxValue, int STRIDE) {
        // Lomuto partition with the triple at maxValue as pivot: i marks the last triple ordered
        // at or before it, and the pivot ends up just after i.
        int i = start - STRIDE;
        int j = start;
        while (true) {
            start = j;
            if (start >= maxValue) {
                break;
            }
            boolean lessOrEq = lessOrEqual(start, maxValue);
            if (lessOrEq) {
                i += STRIDE;
                swapTriple(i, start);
            }
            j = start + STRIDE;
        }
        int pivotPosition = i + STRIDE;
        swapTriple(pivotPosition, maxValue);
        return pivotPosition;
    }

    private final void swapTriple(int i, int j) {
        int[] array = this.data;
        IntArrays.swap(array, i, j);
        IntArrays.swap(array, i + 1, j + 1);
        IntArrays.swap(array, i + 2, j + 2);
    }

    private final boolean lessOrEqual(int i, int j) {
        int[] array = this.data;
        if (array[i] < array[j]) {
            return true;
        }
        if (array[i] == array[j] && array[i + 1] <= array[j + 1]) {
            return true;
        }
        return false;
    }
}
