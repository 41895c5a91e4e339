/*
 * Holds two longs computed once at class initialization, PackedLong.of(0) and PackedLong.of(-1),
 * exposed through static getters.
 */
package app;

public final class PackedLongConstants {
    private static final long zeroBits;
    private static final long minusOne;

    public static final long getZeroBits() {
        return zeroBits;
    }

    public static final long getMinusOne() {
        return minusOne;
    }

    static {
        zeroBits = PackedLong.of(0L);
        minusOne = PackedLong.of(-1L);
    }
}
