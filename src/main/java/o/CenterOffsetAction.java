/*
 * Draws a vertical line down the scope's full height, placed at half the stroke width from the
 * left so the stroke's left edge sits at x = 0.
 */
package o;

import kotlin.Unit;

public final class CenterOffsetAction implements SingleArgFunction
{
    public final float size;
    public final long packedCenter;
    
    @Override
    public final Object invoke(final Object o) {
        final float size = this.size;
        final long packedCenter = this.packedCenter;
        final DrawingScope scope = (DrawingScope)o;
        // The stroke width is the size in pixels, and the x position is half of that same value.
        final float lineWidth = scope.toPx(size);
        // Offsets are two floats packed into one long: x in the high 32 bits, y in the low 32 bits
        final long start = PackedOffset.of((long)Float.floatToRawIntBits(scope.toPx(size) / 2.0f) << 32 | ((long)Float.floatToRawIntBits(0.0f) & 0xFFFFFFFFL));
        final float centerX = scope.toPx(size) / 2.0f;
        // scope.size() holds width in the high 32 bits and height in the low 32 bits, so the int
        // cast keeps the height bits.
        final float intBitsToFloat = Float.intBitsToFloat((int)scope.size());
        // With toPx(size) = 4 and height 100, the line runs from (2, 0) to (2, 100) with stroke 4.
        // packedCenter is passed to drawLine unchanged.
        DrawingScope.drawLine(scope, packedCenter, start, PackedOffset.of((long)Float.floatToRawIntBits(centerX) << 32 | ((long)Float.floatToRawIntBits(intBitsToFloat) & 0xFFFFFFFFL)), lineWidth);
        return Unit.INSTANCE;
    }
    
    public CenterOffsetAction(final float size, final long packedCenter) {
        this.size = size;
        this.packedCenter = packedCenter;
    }
}
