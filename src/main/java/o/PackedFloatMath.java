/*
 * Stateless arithmetic on longs that carry two float bit patterns, the first in the high word.
 */
package o;

public final class PackedFloatMath {
    /** Multiplies two packed float pairs component by component. */
    public static final long multiply(long a, long b) {
        float x1 = Float.intBitsToFloat((int) (a >> 32));
        float x2 = Float.intBitsToFloat((int) (b >> 32));
        // The mask keeps only the low 32 bits, so the second float is read without the first.
        float y1 = Float.intBitsToFloat((int) (a & 4294967295L));
        float y2 = Float.intBitsToFloat((int) (b & 4294967295L));
        long xBits = Float.floatToRawIntBits(x1 * x2);
        // The low product is masked before the OR so that sign extension cannot overwrite the high
        // half.
        return onTouchObserved.getDefaultImpl((xBits << 32) | (Float.floatToRawIntBits(y1 * y2) & 4294967295L));
    }
}
