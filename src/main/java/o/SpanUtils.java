package o;

import android.text.Spannable;

public final class SpanUtils {
    public static void setSpanReplacing(final Spannable spannable, final Object o, final int n, final int n2) {
        // Drops same-class spans covering exactly n to n2 with flag 33 (SPAN_EXCLUSIVE_EXCLUSIVE),
        // so repeated calls don't stack.
        for (Object o2 : spannable.getSpans(n, n2, o.getClass())) {
            removeMatchingSpan(spannable, o2, n, n2, 33);
        }
        spannable.setSpan(o, n, n2, 33);
    }

    public static void removeMatchingSpan(final Spannable spannable, final Object span, final int start, final int end, final int flags) {
        if (spannable.getSpanStart(span) == start && spannable.getSpanEnd(span) == end && spannable.getSpanFlags(span) == 33) {
            spannable.removeSpan(span);
        }
    }
}
