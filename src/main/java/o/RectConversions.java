/*
 * Converts rectangle bounds between int and float types, one edge at a time.
 */
package o;

public final class RectConversions {
    public static final FloatBounds toFloatBounds(IntBounds bounds) {
        return new FloatBounds(bounds.getLeft(), bounds.getTop(), bounds.getRight(), bounds.getBottom());
    }

    public static final IntBounds toIntBounds(FloatBounds bounds) {
        // Math.round rounds halves upward, so 2.5 becomes 3 and -2.5 becomes -2.
        return new IntBounds(Math.round(bounds.getLeft()), Math.round(bounds.getTop()), Math.round(bounds.getRight()), Math.round(bounds.getBottom()));
    }
}
