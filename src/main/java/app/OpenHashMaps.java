/*
 * Shared empty map instances plus the capacity arithmetic used with the open-addressing maps.
 */
package app;

public final class OpenHashMaps {
    public static final long[] EMPTY_LONGS = new long[]{-9187201950435737345L, -1};
    private static final MutableOpenHashMap EMPTY_CACHE = new MutableOpenHashMap<>(0);

    public static final <K, V> OpenHashMap<K, V> emptyMap() {
        MutableOpenHashMap map = EMPTY_CACHE;
        Checks.checkNotNull(map, "");
        return (OpenHashMap) map;
    }

    public static final <K, V> MutableOpenHashMap<K, V> newMap() {
        return new MutableOpenHashMap<>((byte) 0);
    }

    /**
     * Returns the smallest all-ones mask covering i: 5 gives 7 and 8 gives 15, while 0 or a
     * negative value gives 0.
     */
    public static final int bitMask(int i) {
        if (i > 0) {
            return -1 >>> Integer.numberOfLeadingZeros(i);
        }
        return 0;
    }

    /**
     * Keeps about seven eighths, so 16 gives 14. 7 is mapped to 6 because 7 / 8 truncates to 0.
     */
    public static final int shrinkCapacity(int i) {
        if (i == 7) {
            return 6;
        }
        return i - (i / 8);
    }

    /**
     * Maps 7 to 8 and otherwise adds (i - 1) / 7, so 15 gives 17.
     */
    public static final int growCapacity(int i) {
        if (i == 7) {
            return 8;
        }
        return i + ((i - 1) / 7);
    }

    /**
     * 0 gives 6; otherwise the result is 2i + 1, so 7 becomes 15.
     */
    public static final int doubleCapacity(int i) {
        return i == 0 ? 6 : (i << 1) + 1;
    }
}
