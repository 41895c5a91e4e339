/*
 * Converts placeholder ranges into SizedPlaceholderSpan spans on a Spannable. applySpans walks the
 * range list in order and, for each range, applySpan clears existing ActivityOptionsCompat spans
 * there and sets a new span. The new span is built from the placeholder's packed width, height and
 * vertical alignment, with unit types and alignment turned into small integer codes.
 */
package o;

import android.text.Spannable;

import java.util.Collection;
import java.util.List;

public final class PlaceholderSpans {
    private static final void applySpan(final Spannable spannable, final Placeholder placeholder, final int n, final int n2, final Flow flow) {
        // Spans of this type overlapping n to n2 are removed first, so reapplying the same ranges
        // replaces spans rather than stacking them.
        final ActivityOptionsCompat[] array = spannable.getSpans(n, n2, ActivityOptionsCompat.class);
        int i = 0;
        final int length = array.length;
        while (i < length) {
            spannable.removeSpan(array[i]);
            ++i;
        }
        // Width and height each contribute their packed value and their unit-type code; the flow
        // is passed through unchanged.
        SpanUtils.setSpan(spannable, new SizedPlaceholderSpan(PackedUnits.valueOf(placeholder.width), lineAlignOf(placeholder.width), PackedUnits.valueOf(placeholder.height), lineAlignOf(placeholder.height), flow, placeholderAlignOf(placeholder.verticalAlign)), n, n2);
    }

    /**
     * Ranges are processed by index in list order, each with its own start, end and placeholder
     * item.
     */
    public static final void applySpans(final Spannable spannable, final List<TextRanges.Range<Placeholder>> list, final Flow flow) {
        final int size = list.size();
        int i = 0;
        while (i < size) {
            final TextRanges.Range<Placeholder> range = list.get(i);
            applySpan(spannable, range.item(), range.start(), range.end(), flow);
            ++i;
        }
    }

    /**
     * Maps the unit type packed in n to 0 for primary, 1 for secondary, and 2 for anything else,
     * so unknown units yield 2 without an error.
     */
    private static final int lineAlignOf(final long n) {
        final long type = PackedUnits.typeOf(n);
        final UnitType.Constants constants = UnitType.CONSTANTS;
        if (UnitType.isSame(type, UnitType.Constants.primary())) {
            return 0;
        }
        final UnitType.Constants constants2 = UnitType.CONSTANTS;
        if (UnitType.isSame(type, UnitType.Constants.secondary())) {
            return 1;
        }
        return 2;
    }

    /**
     * Maps the vertical alignment to codes 0 to 6 in the order aboveBaseline, top, bottom, center,
     * textTop, textBottom, textCenter; for example, textTop gives 4.
     */
    private static final int placeholderAlignOf(final int n) {
        final VerticalAlignment.Constants e1 = VerticalAlignment.CONSTANTS;
        if (VerticalAlignment.isSame(n, VerticalAlignment.aboveBaseline())) {
            return 0;
        }
        final VerticalAlignment.Constants e2 = VerticalAlignment.CONSTANTS;
        if (VerticalAlignment.isSame(n, VerticalAlignment.top())) {
            return 1;
        }
        final VerticalAlignment.Constants e3 = VerticalAlignment.CONSTANTS;
        if (VerticalAlignment.isSame(n, VerticalAlignment.bottom())) {
            return 2;
        }
        final VerticalAlignment.Constants e4 = VerticalAlignment.CONSTANTS;
        if (VerticalAlignment.isSame(n, VerticalAlignment.center())) {
            return 3;
        }
        final VerticalAlignment.Constants e5 = VerticalAlignment.CONSTANTS;
        if (VerticalAlignment.isSame(n, VerticalAlignment.textTop())) {
            return 4;
        }
        final VerticalAlignment.Constants e6 = VerticalAlignment.CONSTANTS;
        if (VerticalAlignment.isSame(n, VerticalAlignment.textBottom())) {
            return 5;
        }
        final VerticalAlignment.Constants e7 = VerticalAlignment.CONSTANTS;
        if (VerticalAlignment.isSame(n, VerticalAlignment.textCenter())) {
            return 6;
        }
        // Unlike lineAlignOf, an alignment that matches none of the seven throws instead of
        // returning a default.
        throw new IllegalStateException("Invalid PlaceholderVerticalAlign".toString());
    }
}
