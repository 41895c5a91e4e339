/*
 * Text span that applies a fill or stroke draw style to the paint for its characters; stroke
 * styles also copy width, miter, join, cap and an optional path effect.
 */
package o;

import android.graphics.Paint;
import android.graphics.PathEffect;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class DrawStyleSpan extends CharacterStyle implements UpdateAppearance {
    private final SpanDrawStyle drawStyle;

    public DrawStyleSpan(SpanDrawStyle drawStyle) {
        this.drawStyle = drawStyle;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // A null paint is silently ignored.
        if (textPaint != null) {
            if (ObjectChecks.areEqual(this.drawStyle, FillDrawStyle.instance)) {
                textPaint.setStyle(Paint.Style.FILL);
                return;
            }
            if (this.drawStyle instanceof StrokeDrawStyle) {
                textPaint.setStyle(Paint.Style.STROKE);
                textPaint.setStrokeWidth(((StrokeDrawStyle) this.drawStyle).getWidth());
                textPaint.setStrokeMiter(((StrokeDrawStyle) this.drawStyle).getMiter());
                textPaint.setStrokeJoin(PaintConverters.toPaintJoin(((StrokeDrawStyle) this.drawStyle).getJoin()));
                textPaint.setStrokeCap(PaintConverters.toPaintCap(((StrokeDrawStyle) this.drawStyle).getCap()));
                Object obj = null;
                SpanPathEffect pathEffect = ((StrokeDrawStyle) this.drawStyle).getPathEffect();
                // Without a path effect null is passed, clearing any effect already set on the
                // paint.
                if (pathEffect != null) {
                    obj = PathEffects.toAndroidPathEffect(pathEffect);
                }
                textPaint.setPathEffect((PathEffect) obj);
                return;
            }
            // Any draw style that is neither the fill instance nor a stroke style throws.
            throw new NoMatchingBranchException();
        }
    }
}
