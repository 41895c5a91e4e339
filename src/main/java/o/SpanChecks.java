/*
 * Static tests for whether a Spanned holds a span of a given type.
 */
package o;

import android.text.Spanned;

public final class SpanChecks {
    public static final boolean hasSpan(Spanned spanned, Class<?> cls) {
        return spanned.nextSpanTransition(-1, spanned.length(), cls) != spanned.length();
    }

    public static final boolean hasSpanInRange(Spanned spanned, Class<?> cls, int start, int end) {
        // Starting at start - 1 makes a span that begins exactly at start count as a transition.
        return spanned.nextSpanTransition(start - 1, end, cls) != end;
    }
}
