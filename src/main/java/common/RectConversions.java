/*
 * Converts between Android Rect and the float or integer bounds types, copying left, top, right
 * and bottom field by field.
 */
package common;

import android.graphics.Rect;

public final class RectConversions {
    @ApiMarker
    public static final android.graphics.Rect floatBoundsToRect(FloatBounds floatBounds) {
        // The float-to-int casts truncate toward zero, so 2.7 becomes 2 and -2.7 becomes -2.
        return new android.graphics.Rect((int) floatBounds.getLeft(), (int) floatBounds.getTop(), (int) floatBounds.getRight(), (int) floatBounds.getBottom());
    }

    public static final FloatBounds rectToFloatBounds(android.graphics.Rect rect) {
        // Widening int to float is exact only up to a magnitude of 2^24.
        return new FloatBounds((float) rect.left, (float) rect.top, (float) rect.right, (float) rect.bottom);
    }

    public static final Rect intBoundsToRect(IntBounds intBounds) {
        return new Rect(intBounds.getLeft(), intBounds.getTop(), intBounds.getRight(), intBounds.getBottom());
    }

    public static final IntBounds rectToIntBounds(Rect rect) {
        return new IntBounds(rect.left, rect.top, rect.right, rect.bottom);
    }
}
