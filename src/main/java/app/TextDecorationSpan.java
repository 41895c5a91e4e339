/*
 * A character span that sets underline and strike-through on the paint used for drawing and does
 * not change measurement.
 */
package app;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class TextDecorationSpan extends CharacterStyle {
    private final boolean strikethrough;
    private final boolean underline;

    public TextDecorationSpan(boolean underline, boolean strikethrough) {
        this.underline = underline;
        this.strikethrough = strikethrough;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // Both flags are set outright rather than combined, so a false value clears that
        // decoration on the paint.
        textPaint.setUnderlineText(this.underline);
        textPaint.setStrikeThruText(this.strikethrough);
    }
}
