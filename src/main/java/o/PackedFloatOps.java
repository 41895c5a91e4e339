/*
 * Converts longs holding two 32-bit halves between float and int forms, treating both halves
 * alike.
 */
package o;

public final class PackedFloatOps {
    /**
     * Casting truncates toward zero, so 2.7f and -1.5f become 2 and -1.
     */
    public static final long truncate(long j) {
        float intBitsToFloat = Float.intBitsToFloat((int) (j >> 32));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (j & 4294967295L));
        return FlowWidgetsList.fromBits((((long) (int) intBitsToFloat2) & 4294967295L) | (((long) (int) intBitsToFloat) << 32));
    }

    /**
     * Math.round rounds half up, so 2.5f gives 3 and -2.5f gives -2.
     */
    public static final long round(long j) {
        int round = Math.round(Float.intBitsToFloat((int) (j >> 32)));
        int round2 = Math.round(Float.intBitsToFloat((int) (j & 4294967295L)));
        return FlowWidgetsList.fromBits((((long) round2) & 4294967295L) | (((long) round) << 32));
    }

    /**
     * Arithmetic shifts round odd values down, so -3 becomes -2 and 7 becomes 3.
     */
    public static final long halve(long j) {
        // shifts both packed int halves right by one
        return IntPoint.of(((j >> 33) << 32) | (((j << 32) >> 33) & 4294967295L));
    }

    /**
     * Turns each int half into a float and packs its raw bits, so 3 becomes 3.0f.
     */
    public static final long toRawBits(long j) {
        long floatToRawIntBits = Float.floatToRawIntBits((float) (int) (j >> 32));
        return FloatSizes.of((((long) Float.floatToRawIntBits((float) (int) j)) & 4294967295L) | (floatToRawIntBits << 32));
    }
}
