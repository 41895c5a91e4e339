/*
 * Helpers for paragraph measurement. They map a text direction and locale list to an int code,
 * decide from a style's platform paragraph settings whether emoji matching stays on, and build
 * ParagraphMetrics through PlatformParagraphMetrics.
 */
package o;

import androidx.core.text.TextUtilsCompat;

import java.util.List;
import java.util.Locale;

public final class MeasureRequestUtils {
    public static final boolean isUnmatched(TextStyleSpec style) {
        return checkUnmatched(style);
    }

    /**
     * Ltr maps to 0, Rtl to 1, ContentOrLtr to 2 and ContentOrRtl to 3. Content and Unspecified
     * follow the locale, and any other value throws IllegalStateException.
     */
    public static final int resolveDirection(int direction, TextLocaleList localeList) {
        if (TextDirectionValues.valuesEqual(direction, TextDirectionValues.getLtr())) {
            return 0;
        }
        if (TextDirectionValues.valuesEqual(direction, TextDirectionValues.getRtl())) {
            return 1;
        }
        if (TextDirectionValues.valuesEqual(direction, TextDirectionValues.getContentOrLtr())) {
            return 2;
        }
        if (TextDirectionValues.valuesEqual(direction, TextDirectionValues.getContentOrRtl())) {
            return 3;
        }
        // Stays true only for Content and Unspecified, which resolve from the locale; any other
        // value falls through to the exception.
        boolean z = true;
        if (!TextDirectionValues.valuesEqual(direction, TextDirectionValues.getContent()) && !TextDirectionValues.valuesEqual(direction, TextDirectionValues.getUnspecified())) {
            z = false;
        }
        if (z) {
            // Follow the layout direction of the text's first locale, or the default locale.
            Locale locale = localeList != null ? localeList.getFirst().toLocale() : null;
            if (locale == null) {
                locale = Locale.getDefault();
            }
            // getLayoutDirectionFromLocale gives 0 for left-to-right and 1 for right-to-left
            // locales.
            int layoutDirectionFromLocale = TextUtilsCompat.getLayoutDirectionFromLocale(locale);
            // 0 gives 2 (ContentOrLtr), 1 gives 3 (ContentOrRtl), and any other result also gives
            // 2. For example, an Arabic first locale is right-to-left, so Content resolves to 3.
            if (layoutDirectionFromLocale != 0) {
                return layoutDirectionFromLocale != 1 ? 2 : 3;
            }
            return 2;
        }
        throw new IllegalStateException("Invalid TextDirection.".toString());
    }

    public static final ParagraphMetrics create(String text, TextStyleSpec style, List<? extends AnnotatedText.Range<? extends AnnotatedText.Annotation>> spanStyles, List<AnnotatedText.Range<PlaceholderMarker>> placeholders, TextDensity density, TextFontFamily.Resolver fontFamilyResolver) {
        // The last two arguments are passed in swapped order (fontFamilyResolver before density)
        // to match the PlatformParagraphMetrics constructor.
        return (ParagraphMetrics) new PlatformParagraphMetrics(text, style, spanStyles, placeholders, fontFamilyResolver, density);
    }

    /**
     * Returns true when the style has no platform style or no paragraph style, or when its emoji
     * match mode is anything but None. Only an explicit None gives false.
     */
    private static boolean checkUnmatched(TextStyleSpec style) {
        EmojiMatchMode emojiMatch;
        PlatformStyle platformStyle = style.getPlatformStyle();
        ParagraphPlatformStyle paragraphStyle = platformStyle != null ? platformStyle.getParagraphStyle() : null;
        if (paragraphStyle != null) {
            emojiMatch = EmojiMatchMode.wrap(paragraphStyle.getEmojiSupportMatch());
        } else {
            emojiMatch = null;
        }
        // A null emojiMatch is treated as not None, so styles without paragraph settings return
        // true.
        if (!(emojiMatch == null ? false : EmojiMatchMode.valuesEqual(emojiMatch.getValue(), EmojiMatchMode.getNone()))) {
            return true;
        }
        return false;
    }
}
