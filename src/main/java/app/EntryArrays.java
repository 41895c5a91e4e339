/*
 * Builds resized copies of arrays that store keys and values in adjacent slots, and extracts
 * five-bit fields from an int.
 */
package app;

import java.util.Arrays;

public final class EntryArrays {
    public static final Object[] insert(Object[] array, int index, Object key, Object value) {
        return insertEntry(array, index, key, value);
    }

    private static final <K, V> Object[] insertEntry(Object[] array, int index, K key, V value) {
        // With length 4 and index 2, the copy has length 6, the key at 2, the value at 3, and the
        // old entries from 2 onward at 4.
        Object[] copyOf = new Object[array.length + 2];
        ArrayCopy.copyIntoDefault(array, copyOf, 0, index, 6);
        ArrayCopy.copyInto(array, copyOf, index + 2, index, array.length);
        copyOf[index] = key;
        copyOf[index + 1] = value;
        return copyOf;
    }

    static final Object[] removePair(Object[] array, int index) {
        Object[] copyOf = new Object[array.length - 2];
        ArrayCopy.copyIntoDefault(array, copyOf, 0, index, 6);
        ArrayCopy.copyInto(array, copyOf, index, index + 2, array.length);
        return copyOf;
    }

    static final Object[] removeAt(Object[] array, int index) {
        Object[] copyOf = new Object[array.length - 1];
        ArrayCopy.copyIntoDefault(array, copyOf, 0, index, 6);
        ArrayCopy.copyInto(array, copyOf, index, index + 1, array.length);
        return copyOf;
    }

    public static final int extractBits(int value, int shift) {
        // Example: value 96 with shift 5 gives 96 >> 5 = 3, then 3 & 31 = 3.
        return (value >> shift) & 31;
    }

    static final <K, V> Object[] insertPair(Object[] array, int index, int pairIndex, K key, V value) {
        // Net one slot longer: the entry at index is dropped and a key-value pair is added at
        // pairIndex.
        Object[] copyOf = Arrays.copyOf(array, array.length + 1);
        Checks.checkExpressionValue(copyOf, "");
        // The tail moves before the middle block, because the middle copy writes slot index + 1
        // and would otherwise overwrite it first.
        ArrayCopy.copyInto(copyOf, copyOf, index + 2, index + 1, array.length);
        ArrayCopy.copyInto(copyOf, copyOf, pairIndex + 2, pairIndex, index);
        copyOf[pairIndex] = key;
        copyOf[pairIndex + 1] = value;
        return copyOf;
    }
}
