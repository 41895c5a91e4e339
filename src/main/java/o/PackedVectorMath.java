/*
 * Adds, subtracts or rounds two-component float vectors packed into a single long, working on each
 * 32-bit half separately.
 */
package o;

// Packed values keep x in the high 32 bits and y in the low 32 bits.
public final class PackedVectorMath {
    public static final long add(long v, long v2) {
        // The low word is masked with 0xffffffffL so that a negative y bit pattern does not
        // sign-extend over the x bits.
        return Companion.fromBits(((long) Float.floatToRawIntBits(Float.intBitsToFloat((int)(v >> 32)) + FloatPacking.xOf(v2)) << 32) | 0xffffffffL & (long)Float.floatToRawIntBits(Float.intBitsToFloat((int)v) + FloatPacking.yOf(v2)));
    }

    public static final long round(long v) {
        // Each component is rounded to an int before packing, so (1.5, -2.4) becomes (2, -2).
        return FloatPacking.packRounded(0xffffffffL & (long)Math.round(Float.intBitsToFloat((int)v)) | (long)Math.round(Float.intBitsToFloat((int)(v >> 32))) << 32);
    }

    public static final long subtract(long v, long v2) {
        return Companion.fromBits(((long) Float.floatToRawIntBits(Float.intBitsToFloat((int)(v >> 32)) - FloatPacking.xOf(v2)) << 32) | 0xffffffffL & (long)Float.floatToRawIntBits(Float.intBitsToFloat((int)v) - FloatPacking.yOf(v2)));
    }
}
