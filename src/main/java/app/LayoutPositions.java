package app;

public final class LayoutPositions {
    // Packs x into the high 32 bits and y into the low 32 bits.
    public static final long packedPosition(ContentFrameLayout contentFrameLayout) {
        float x = contentFrameLayout.getDefaultImpl.getX();
        float y = contentFrameLayout.getDefaultImpl.getY();
        // The mask stops y's sign bit from filling x's bits, e.g. y = -1f.
        return PackedPoint.fromBits(((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 4294967295L));
    }
}
