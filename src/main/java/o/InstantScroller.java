/*
 * A Scroller whose scrolls finish at once: both startScroll overloads drop any duration and call
 * the five-argument super method with zero, so callers still get the final position from normal
 * Scroller polling.
 */
package o;

import android.content.Context;
import android.widget.Scroller;

public final class InstantScroller extends Scroller {
    public static final Companion Companion = new Companion((byte) 0);
    public static final int SWIPE_THRESHOLD = 200;

    @Override // android.widget.Scroller
    public final void startScroll(int i, int i2, int i3, int i4, int i5) {
        // The caller's duration i5 is discarded. With a duration of zero, the next
        // computeScrollOffset lands directly on the end position.
        super.startScroll(i, i2, i3, i4, 0);
    }

    @Override // android.widget.Scroller
    public final void startScroll(int i, int i2, int i3, int i4) {
        super.startScroll(i, i2, i3, i4, 0);
    }

    public InstantScroller(Context context) {
        super(context);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
