/*
 * Splits text into sentence parts, each holding its trimmed text and the character range it
 * occupies in the original string. Sentence breaks follow the locale from the language tag,
 * falling back to the default locale when the tag is null or blank, or when parsing it throws.
 */
package o;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class TextSegmenter {
    public static List<AutoReadPart> segment(int bookId, String rawText, String parentDomIdentifier, String language) {
        Locale locale;
        Intrinsics.checkNotNullParameter(rawText, "");

        if (language == null || StringsKt.isBlank(language)) {
            locale = Locale.getDefault();
        }
        else {
            try {
                locale = Locale.forLanguageTag(language);
            }
            catch (Exception e) {
                locale = Locale.getDefault();
            }
        }

        BreakIterator iterator = BreakIterator.getSentenceInstance(locale);
        iterator.setText(rawText);

        List<AutoReadPart> segments = new ArrayList<>();

        int start = iterator.first();
        // For example, "Hi.  Bye." breaks at 0, 5 and 9. Sentence breaks include trailing spaces,
        // so the first segment is "Hi.  " and gets range 0 to 3 after two trailing spaces are
        // removed.
        int end = iterator.next();
        int wordCount = 0;

        while (end != BreakIterator.DONE) {
            String originalSegment = rawText.substring(start, end);
            Intrinsics.checkNotNullExpressionValue(originalSegment, "");

            String cleaned = StringsKt.trim(originalSegment).toString();

            // Whitespace-only segments produce no part.
            if (cleaned.length() > 0) {
                int leadingRemoved = originalSegment.length() - StringsKt.trimStart(originalSegment).toString().length();
                // trim, trimStart and trimTrailingWhitespace all use Kotlin's isWhitespace. The
                // range length therefore always equals the length of cleaned.
                int trailingRemoved = originalSegment.length() - trimTrailingWhitespace(originalSegment).length();

                // The range covers the sentence without its surrounding whitespace.
                int adjustedStart = start + leadingRemoved;
                int adjustedEnd = end - trailingRemoved;

                // wordCount counts emitted parts, not words, so ids run "0", "1", … with no gaps
                // left by skipped blank segments.
                segments.add(new AutoReadTextPart(String.valueOf(wordCount), bookId, parentDomIdentifier, wordCount, cleaned, cleaned, new OffsetRange(adjustedStart, adjustedEnd)));
                wordCount++;
            }

            start = end;
            end = iterator.next();
        }

        return segments;
    }

    /**
     * Walks back to the last non-whitespace character and returns the prefix ending there; text
     * that is all whitespace gives an empty string.
     */
    private static String trimTrailingWhitespace(String text) {
        Intrinsics.checkNotNullParameter(text, "");
        CharSequence source = text;
        int endIndex = source.length();

        while (true) {
            --endIndex;
            if (endIndex < 0) {
                break;
            }

            if (!CharsKt.isWhitespace(source.charAt(endIndex))) {
                source = source.subSequence(0, endIndex + 1);
                return source.toString();
            }
        }

        source = "";
        return source.toString();
    }
}
