package o;

import androidx.compose.ui.geometry.Rect;

public final class Rects {
    // The offset packs x/y and the size packs width/height, each as float bits in the high/low 32 bits.
    public static final Rect fromOffsetAndSize(long offset, long size) {
        int xBits = (int) (offset >> 32);
        float left = Float.intBitsToFloat(xBits);
        // Casting to int keeps only the low 32 bits.
        int yBits = (int) offset;
        float top = Float.intBitsToFloat(yBits);
        float x = Float.intBitsToFloat(xBits);
        float width = Float.intBitsToFloat((int) (size >> 32));
        float y = Float.intBitsToFloat(yBits);
        float height = Float.intBitsToFloat((int) size);
        // Right and bottom are position plus size, e.g. x=10, width=5 gives right 15.
        return new Rect(left, top, x + width, y + height);
    }
}
