/*
 * Sets a span with SPAN_EXCLUSIVE_EXCLUSIVE flags after removing spans of the same class already
 * on exactly that range with those flags.
 */
package o;

import android.text.Spannable;
import android.text.Spanned;

public final class SpanUtils {
    public static void setSpanReplacing(final Spannable spannable, final Object o, final int n, final int n2) {
        // Drops same-class spans covering exactly n to n2 with flag SPAN_EXCLUSIVE_EXCLUSIVE,
        // so repeated calls don't stack.
        for (Object o2 : spannable.getSpans(n, n2, o.getClass())) {
            removeMatchingSpan(spannable, o2, n, n2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        spannable.setSpan(o, n, n2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static void removeMatchingSpan(final Spannable spannable, final Object span, final int start, final int end, final int flags) {
        // Removes only exact matches on start, end and flags; spans that merely overlap the range,
        // which getSpans also returns, are kept.
        if (spannable.getSpanStart(span) == start && spannable.getSpanEnd(span) == end && spannable.getSpanFlags(span) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
            spannable.removeSpan(span);
        }
    }
}
