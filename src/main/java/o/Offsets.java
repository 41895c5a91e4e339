package o;

public final class Offsets {
    // Packs the float bits of x into the high 32 bits and those of y into the low 32 bits.
    public static final long offset(float x, float y) {
        // The mask stops y's sign bit from spreading into x's bits.
        return Offset.of(Float.floatToRawIntBits(y) & 4294967295L | (((long) Float.floatToRawIntBits(x)) << 32));
    }
}
