/*
 * Span helpers for text layout: one reports whether letter spacing applies to a text and paint,
 * and the other returns the text without the spans that leave metrics unchanged. Each public
 * method passes its arguments to a private one.
 */
package o;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;

public final class TextSpanUtils {
    public static final boolean affectsLetterSpacing(float f, CharSequence charSequence, TextPaint textPaint) {
        return hasSpecialSpans(f, charSequence, textPaint);
    }

    public static final CharSequence stripNonMetricSpans(CharSequence charSequence) {
        return removeNonMetricSpans(charSequence);
    }

    private static final boolean hasSpecialSpans(float f, CharSequence charSequence, TextPaint textPaint) {
        // Returns false whenever f is exactly 0.0f, whatever the spans or paint; otherwise it
        // returns true if the text carries either letter-spacing span type or the paint's own
        // letter spacing is nonzero.
        if (f == 0.0f) {
            return false;
        }
        if (charSequence instanceof Spanned) {
            Spanned spanned = (Spanned) charSequence;
            if (SpanChecks.hasSpan(spanned, LetterSpacingSpan.class) || SpanChecks.hasSpan(spanned, RelativeLetterSpacingSpan.class)) {
                return true;
            }
        }
        if (textPaint.getLetterSpacing() != 0.0f) {
            return true;
        }
        return false;
    }

    private static final CharSequence removeNonMetricSpans(CharSequence charSequence) {
        if (charSequence instanceof Spanned) {
            Spanned spanned = (Spanned) charSequence;
            // hasSpan is checked first, so spanned text with no character styles is returned
            // without fetching the span array.
            if (SpanChecks.hasSpan(spanned, CharacterStyle.class)) {
                CharacterStyle[] characterStyleArr = spanned.getSpans(0, charSequence.length(), CharacterStyle.class);
                if (characterStyleArr == null) {
                    return charSequence;
                }
                if (characterStyleArr.length == 0) {
                    return charSequence;
                }
                // The copy is made only when the first span needs removing, so text whose spans
                // all affect metrics comes back as the same object. For example, with a
                // ForegroundColorSpan and an AbsoluteSizeSpan, the copy keeps only the size span.
                SpannableString spannableString = null;
                for (CharacterStyle characterStyle : characterStyleArr) {
                    if (!(characterStyle instanceof MetricAffectingSpan)) {
                        if (spannableString == null) {
                            spannableString = new SpannableString(charSequence);
                        }
                        // Spans are removed from the copy and not from the input, so the caller's
                        // text keeps all of its spans.
                        spannableString.removeSpan(characterStyle);
                    }
                }
                return spannableString == null ? charSequence : spannableString;
            }
        }
        return charSequence;
    }
}
