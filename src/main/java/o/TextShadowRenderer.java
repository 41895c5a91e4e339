/*
 * Draws one block of caption-style text onto a canvas, with an optional filled background and one
 * of several edge effects. The caller sets textLayout, outlineLayout, the colors, effectType and
 * the translate and padding values before calling draw. draw changes the shared textPaint while it
 * runs, and it clears the shadow before returning so the next call starts from a known state.
 */
package o;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

final class TextShadowRenderer {

    final TextPaint textPaint;
    final Paint bitmapPaint;

    Bitmap bitmap;
    StaticLayout textLayout;
    StaticLayout outlineLayout;
    CharSequence text;
    Layout.Alignment alignment;

    final float lineSpacingExtra, lineSpacingMultiplier;
    float unusedFloat1, unusedFloat2, fontScale;
    float unusedFloat3, unusedFloat4, unusedFloat5, unusedFloat6;
    int effectType, textColor, outlineColor, backgroundColor;
    Rect bounds;
    int unusedInt1, paddingX, unusedInt2, translateX, unusedInt3, translateY, unusedInt4, unusedInt5, unusedInt6, unusedInt7, unusedInt8;

    private final float strokeWidth, shadowOffset, shadowRadius;

    private final Paint backgroundPaint;

    public TextShadowRenderer(Context context) {
        // Values are read back by index, so 0 and 1 must follow this array's order. The TypedArray
        // is recycled once both values are read.
        final TypedArray typedArray = context.obtainStyledAttributes(null, new int[]{android.R.attr.lineSpacingExtra, android.R.attr.lineSpacingMultiplier}, 0, 0);
        lineSpacingExtra = typedArray.getDimensionPixelSize(0, 0);
        lineSpacingMultiplier = typedArray.getFloat(1, 1.0f);
        typedArray.recycle();
        // This is 2 dp converted to pixels and rounded. At 160 dpi it gives 2, and at 480 dpi it
        // gives 6. The shadow radius and offset use the same value.
        strokeWidth = Math.round(2.0f * context.getResources().getDisplayMetrics().densityDpi / 160.0f);
        shadowRadius = strokeWidth;
        shadowOffset = shadowRadius;
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setSubpixelText(true);
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setFilterBitmap(true);
    }

    final void draw(final Canvas canvas) {
        final Layout textObject = this.textLayout;
        final Layout outlineObject = this.outlineLayout;
        // Nothing is drawn until both layouts have been set.
        if (textObject != null && outlineObject != null) {
            // The saved count lets restoreToCount undo the translate below even if the layouts
            // draw with their own nested saves.
            final int saveCount = canvas.save();
            canvas.translate((float) this.translateX, (float) this.translateY);
            // A fully transparent background color skips the rectangle.
            if (Color.alpha(backgroundColor) > 0) {
                backgroundPaint.setColor(this.backgroundColor);
                // The rectangle covers the layout width plus paddingX on each side, and the full
                // layout height from the translated origin.
                canvas.drawRect((float) (-this.paddingX), 0, (float) (textObject.getWidth() + this.paddingX), (float) textObject.getHeight(), backgroundPaint);
            }
            // Effect 1 gives an outline. The outline layout is stroked with round joins in
            // outlineColor, and the shared step below then fills the text on top of it.
            if (this.effectType == 1) {
                textPaint.setStrokeJoin(Paint.Join.ROUND);
                textPaint.setStrokeWidth(this.strokeWidth);
                textPaint.setColor(this.outlineColor);
                textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                outlineObject.draw(canvas);
            }
            else if (effectType == 2) {
                // Effect 2 gives a drop shadow offset down and right by shadowOffset. It stays on
                // the paint for the final text draw and is cleared afterwards.
                this.textPaint.setShadowLayer(this.shadowRadius, this.shadowOffset, this.shadowOffset, this.outlineColor);
            }
            else if (effectType == 3 || effectType == 4) {
                // Effects 3 and 4 use opposite shadows: -1 is opaque white. Effect 3 puts white to
                // the upper left and outlineColor to the lower right, and effect 4 swaps them.
                // With shadowRadius 6, the offsets are -3 and +3.
                final boolean useWhite = effectType == 3;
                final int viewBackColor = useWhite ? -1 : this.outlineColor;
                final int viewForeColor = useWhite ? this.outlineColor : -1;
                final float shadowDistanceHalf = this.shadowRadius / 2.0f;
                textPaint.setColor(this.textColor);
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setShadowLayer(this.shadowRadius, -shadowDistanceHalf, -shadowDistanceHalf, viewBackColor);
                outlineObject.draw(canvas);
                textPaint.setShadowLayer(this.shadowRadius, shadowDistanceHalf, shadowDistanceHalf, viewForeColor);
            }
            // Color and style are reset because effect 1 leaves stroke style and outlineColor on
            // the paint.
            this.textPaint.setColor(this.textColor);
            this.textPaint.setStyle(Paint.Style.FILL);
            textObject.draw(canvas);
            // The shadow is cleared so that effects 2 to 4 do not carry over to the next draw.
            this.textPaint.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            canvas.restoreToCount(saveCount);
        }
    }
}
