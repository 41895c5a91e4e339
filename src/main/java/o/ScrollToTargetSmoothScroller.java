/*
 * Smooth scroller that gives every distance it is asked about a time of 50 milliseconds, so
 * scrolling stays short no matter how far it goes.
 */
package o;

import android.content.Context;

import androidx.annotation.NonNull;

final class ScrollToTargetSmoothScroller extends androidx.recyclerview.widget.LinearSmoothScroller {
    private final ScrollToBottomHelper helper;

    ScrollToTargetSmoothScroller(@NonNull final ScrollToBottomHelper helper, @NonNull final Context context) {
        super(context);
        this.helper = helper;
    }

    @Override
    public final int calculateTimeForScrolling(final int dx) {
        return 50;
    }
}
