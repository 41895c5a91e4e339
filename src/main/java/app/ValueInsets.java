package app;

public final class ValueInsets {
    private long getPacked() {
        return this.packed;
    }

    private long packed ;

    @Override
    public final String toString() {
        return ValueInsets.formatInsets(packed);
    }

    // Four 16-bit components packed from the high bits down.
    private static String formatInsets(long packed) {
        int left = (int) ((packed >>> 48) & 0xFFFF);
        int top = (int) ((packed >>> 32) & 0xFFFF);
        int right = (int) ((packed >>> 16) & 0xFFFF);
        int bottom = (int) (packed & 0xFFFF);
        return "ValueInsets(" + left + ", " + top + ", " + right + ", " + bottom + ")";
    }

    @Override
    public final int hashCode() {
        return ValueInsets.hash(packed);
    }

    @Override
    public final boolean equals( Object other) {
        return ValueInsets.equalsImpl(packed, other);
    }

    private static int hash(long packed) {
        return Long.hashCode(packed);
    }

    private static boolean equalsImpl(long packed, Object other) {
        if (!( other instanceof ValueInsets)) return false;
        return packed == ((ValueInsets) other).getPacked();
    }

    public static final boolean equalPacked(long packed1, long packed2) {
        return packed1 == packed2;
    }

    public static long of(long ord ) {
        long packed;
        packed = ord;
        return packed;
    }
}
