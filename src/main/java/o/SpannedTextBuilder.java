/*
 * Converts an AnnotatedText into an Android SpannableString in four passes: span styles, TTS
 * annotations, URL annotations, then link annotations. Each pass sets spans over the annotation's
 * start and end offsets. applySpans expands each normalized span style into color, size, style,
 * typeface, decoration, scale, locale and background spans. The caller's LinkSpanCache builds
 * every URL, link-URL and clickable span. A TTS marker of an unhandled kind throws partway
 * through, losing the whole result.
 */
package o;

import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TtsSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;

import java.util.Iterator;
import java.util.List;

public final class SpannedTextBuilder {
    // Copies the text's span styles, TTS annotations and link annotations onto a SpannableString.
    public static final SpannableString build(AnnotatedText text, TextDensity density, TextFontFamily.Resolver fontFamilyResolver, LinkSpanCache linkSpanCache) {
        SpannableString spannableString = new SpannableString(text.getText());
        List spanStyles = text.getSpanStyles();
        // A null span-style list skips only this pass. The three annotation lists below are always
        // fetched over the full text length.
        if (spanStyles != null) {
            Iterator<?> it = spanStyles.iterator();
            while (it.hasNext()) {
                AnnotatedText.Range styleRange = (AnnotatedText.Range) it.next();
                TextSpanStyle spanStyle = (TextSpanStyle) styleRange.component1();
                int start = styleRange.component2();
                int end = styleRange.component3();
                applySpans(spannableString, TextSpanStyle.normalize(spanStyle), start, end, density, fontFamilyResolver);
            }
        }
        Iterator<?> it2 = text.getTtsAnnotations(text.length()).iterator();
        while (it2.hasNext()) {
            AnnotatedText.Range<? extends TtsMarker> range = (AnnotatedText.Range<? extends TtsMarker>) (AnnotatedText.Range) it2.next();
            TtsMarker ttsMarker = (TtsMarker) range.component1();
            int start2 = range.component2();
            int end2 = range.component3();
            if (ttsMarker instanceof VerbatimTtsMarker) {
                VerbatimTtsMarker verbatimMarker = (VerbatimTtsMarker) ttsMarker;
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of
                // the range does not join the span. Every span in this class uses it.
                spannableString.setSpan(new TtsSpan.VerbatimBuilder(verbatimMarker.verbatim).build(), start2, end2, 33);
            } else {
                // Any marker other than VerbatimTtsMarker throws NoMatchingBranchException and
                // aborts the build.
                throw new NoMatchingBranchException();
            }
        }
        Iterator<?> it3 = text.getUrlAnnotations(text.length()).iterator();
        while (it3.hasNext()) {
            AnnotatedText.Range<? extends UrlMarker> range2 = (AnnotatedText.Range<? extends UrlMarker>) (AnnotatedText.Range) it3.next();
            UrlMarker urlMarker = (UrlMarker) range2.component1();
            spannableString.setSpan(linkSpanCache.toUrlSpan(urlMarker), range2.component2(), range2.component3(), 33);
        }
        Iterator<?> it4 = text.getLinkAnnotations(text.length()).iterator();
        while (it4.hasNext()) {
            AnnotatedText.Range rangeWithItem = (AnnotatedText.Range) it4.next();
            // Empty link ranges (start equal to end) are skipped; URL annotations above have no
            // such check.
            if (rangeWithItem.getStart() != rangeWithItem.getEnd()) {
                LinkMarker link = (LinkMarker) rangeWithItem.getItem();
                // A Url link without an interaction listener becomes a plain link-URL span. Every
                // other link, including a Url that has a listener, gets a clickable span from the
                // whole range.
                if ((link instanceof LinkMarker.Url) && ((LinkMarker.Url) link).interactionListener == null) {
                    // copyWithModifier narrows the range's item type to LinkMarker.Url, which the
                    // instanceof check above guarantees.
                    spannableString.setSpan(linkSpanCache.toLinkUrlSpan(copyWithModifier(rangeWithItem)), rangeWithItem.getStart(), rangeWithItem.getEnd(), 33);
                } else {
                    spannableString.setSpan(linkSpanCache.toClickableSpan(rangeWithItem), rangeWithItem.getStart(), rangeWithItem.getEnd(), 33);
                }
            }
        }
        return spannableString;
    }

    /**
     * Expands one normalized style into spans over start to end. Color, font size, locale list and
     * background go through SpanSetters; the rest are set directly here.
     */
    private static final void applySpans(SpannableString spannableString, TextSpanStyle spanStyle, int start, int end, TextDensity density, TextFontFamily.Resolver fontFamilyResolver) {
        Spannable spannable = spannableString;
        SpanSetters.setColor(spannable, spanStyle.getColor(), start, end);
        SpanSetters.setFontSize(spannable, spanStyle.getFontSize(), density, start, end);
        // A StyleSpan is added only when weight or style is set. The missing one is replaced by
        // its default before the pair is converted to an Android typeface style.
        if (!(spanStyle.getFontWeight() == null && spanStyle.getFontStyle() == null)) {
            TextFontWeight fontWeight = spanStyle.getFontWeight();
            TextFontStyle fontStyle = spanStyle.getFontStyle();
            int typefaceStyle = TypefaceStyles.getAndroidTypefaceStyle(fontWeight != null ? fontWeight : TextFontWeight.Companion.getDefault(), fontStyle != null ? fontStyle.getValue() : TextFontStyle.getDefault());
            spannableString.setSpan(new StyleSpan(typefaceStyle), start, end, 33);
        }
        if (spanStyle.getFontFamily() != null) {
            TextFontFamily fontFamily = spanStyle.getFontFamily();
            // Generic families map by name to a TypefaceSpan. Other families are resolved to a
            // Typeface only on API 28 and up; below that no typeface span is set for them.
            if (fontFamily instanceof GenericFamily) {
                spannableString.setSpan(new TypefaceSpan(((GenericFamily) spanStyle.getFontFamily()).getName()), start, end, 33);
            } else if (Build.VERSION.SDK_INT >= 28) {
                TextFontSynthesis fontSynthesis = spanStyle.getFontSynthesis();
                // Resolves with the style's font synthesis, or the default when none is set, and
                // takes the resolved value as the Typeface.
                Object resolved = TextFontFamily.Resolver.resolve(fontFamilyResolver, fontFamily, fontSynthesis != null ? fontSynthesis.getValue() : TextFontSynthesis.getDefault()).getValue();
                NullChecks.checkValue(resolved, "");
                spannableString.setSpan(TypefaceSpans.Api28.create((Typeface) resolved), start, end, 33);
            }
        }
        if (spanStyle.getTextDecoration() != null) {
            // Underline and line-through are tested separately, so a decoration containing both
            // adds both spans.
            if (spanStyle.getTextDecoration().contains(TextDecorationFlags.getUnderline())) {
                spannableString.setSpan(new UnderlineSpan(), start, end, 33);
            }
            if (spanStyle.getTextDecoration().contains(TextDecorationFlags.getLineThrough())) {
                spannableString.setSpan(new StrikethroughSpan(), start, end, 33);
            }
        }
        if (spanStyle.getTextGeometricTransform() != null) {
            // Only the horizontal scale of the geometric transform is turned into a span.
            spannableString.setSpan(new ScaleXSpan(spanStyle.getTextGeometricTransform().getScaleX()), start, end, 33);
        }
        SpanSetters.setLocaleList(spannable, spanStyle.getLocaleList(), start, end);
        SpanSetters.setBackground(spannable, spanStyle.getBackground(), start, end);
    }

    /**
     * Re-wraps a link range with its item cast to LinkMarker.Url, keeping start and end. The item
     * must be a Url or the cast throws ClassCastException.
     */
    private static final AnnotatedText.Range<LinkMarker.Url> copyWithModifier(AnnotatedText.Range<LinkMarker> range) {
        Object item = range.getItem();
        NullChecks.checkValue(item, "");
        return new AnnotatedText.Range<>((LinkMarker.Url) item, range.getStart(), range.getEnd());
    }
}
