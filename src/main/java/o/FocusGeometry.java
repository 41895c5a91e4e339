/*
 * Geometry helpers that compare rectangles along one of four focus directions. isInDirection tests
 * whether a candidate lies in the direction at all. isBetterCandidate weighs two candidates by
 * whether they overlap the source across the direction. The gap, edge and center-offset helpers
 * supply distances for ranking, and BoundsComparator sorts items by bounds taken from a
 * RectProvider.
 */
package o;

import android.graphics.Rect;

import java.util.Comparator;

// Directions are View.FOCUS_LEFT (17), FOCUS_UP (33), FOCUS_RIGHT (66) and FOCUS_DOWN (130).
final class FocusGeometry
{
    /**
     * True only when rect2 overlaps rect across the direction and rect3 does not. rect2 then wins
     * outright unless rect3 lies wholly past rect on a vertical direction; in that case rect2's
     * gap must be smaller than rect3's far-edge distance. Example with FOCUS_UP and rect top 100:
     * rect2 bottom 80 gives a gap of 20, rect3 top 50 gives 50, and 20 < 50 returns true.
     */
    static boolean isBetterCandidate(final int direction, final Rect rect, final Rect rect2, final Rect rect3) {
        final boolean overlapping = isOverlapping(direction, rect, rect2);
        if (!isOverlapping(direction, rect, rect3) && overlapping) {
            if (!isBeyond(direction, rect, rect3)) {
                return true;
            }
            if (direction != 17 && direction != 66) {
                return Math.max(0, getGapInDirection(direction, rect, rect2)) < Math.max(1, getEdgeDifference(direction, rect, rect3));
            }
            return true;
        }
        else {
            return false;
        }
    }
    
    /**
     * True when rect2 lies in the direction from rect. Example with FOCUS_LEFT, rect 100..200 and
     * rect2 0..50: 200 > 50 and 100 > 0, so the result is true.
     */
    static boolean isInDirection(final Rect rect, final Rect rect2, final int direction) {
        if (direction == 17) {
            return (rect.right > rect2.right || rect.left >= rect2.right) && rect.left > rect2.left;
        }
        if (direction == 33) {
            return (rect.bottom > rect2.bottom || rect.top >= rect2.bottom) && rect.top > rect2.top;
        }
        if (direction == 66) {
            return (rect.left < rect2.left || rect.right <= rect2.left) && rect.right < rect2.right;
        }
        if (direction != 130) {
            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        return (rect.top < rect2.top || rect.bottom <= rect2.top) && rect.bottom < rect2.bottom;
    }
    
    /**
     * Compares spans across the direction: vertical spans for left and right, horizontal spans for
     * up and down. Edges are inclusive, so a bottom at 10 touching a top at 10 counts as overlap.
     */
    private static boolean isOverlapping(final int direction, final Rect rect, final Rect rect2) {
        if (direction != 17 && direction != 66) {
            if (direction != 33 && direction != 130) {
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
            }
            return rect2.right >= rect.left && rect2.left <= rect.right;
        }
        else {
            return rect2.bottom >= rect.top && rect2.top <= rect.bottom;
        }
    }
    
    /**
     * True when rect2 lies wholly past rect's leading edge, touching edges included.
     */
    private static boolean isBeyond(final int direction, final Rect rect, final Rect rect2) {
        if (direction == 17) {
            return rect.left >= rect2.right;
        }
        if (direction == 33) {
            return rect.top >= rect2.bottom;
        }
        if (direction == 66) {
            return rect.right <= rect2.left;
        }
        if (direction != 130) {
            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        return rect.bottom <= rect2.top;
    }
    
    /**
     * Distance from rect's leading edge to rect2's near edge, negative when the two overlap.
     * Example with FOCUS_RIGHT: rect right 100 and rect2 left 130 give 30.
     */
    static int getGapInDirection(final int direction, final Rect rect, final Rect rect2) {
        if (direction == 17) {
            return rect.left - rect2.right;
        }
        if (direction == 33) {
            return rect.top - rect2.bottom;
        }
        if (direction == 66) {
            return rect2.left - rect.right;
        }
        if (direction != 130) {
            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        return rect2.top - rect.bottom;
    }
    
    /**
     * Distance from rect's leading edge to rect2's far edge rather than its near edge.
     */
    private static int getEdgeDifference(final int direction, final Rect rect, final Rect rect2) {
        if (direction == 17) {
            return rect.left - rect2.left;
        }
        if (direction == 33) {
            return rect.top - rect2.top;
        }
        if (direction == 66) {
            return rect2.right - rect.right;
        }
        if (direction != 130) {
            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        return rect2.bottom - rect.bottom;
    }
    
    /**
     * Absolute distance between centers across the direction, each center truncated by integer
     * halving. Example: rect top 0 height 10 and rect2 top 20 height 5 give |5 - 22| = 17.
     */
    static int getCenterOffset(final int direction, final Rect rect, final Rect rect2) {
        if (direction != 17 && direction != 66) {
            if (direction != 33 && direction != 130) {
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
            }
            return Math.abs(rect.left + rect.width() / 2 - (rect2.left + rect2.width() / 2));
        }
        else {
            return Math.abs(rect.top + rect.height() / 2 - (rect2.top + rect2.height() / 2));
        }
    }
    
    /**
     * Orders by top edge, then left, then bottom, then right; reverse flips only the left and
     * right comparisons.
     */
    static final class BoundsComparator<T> implements Comparator<T>
    {
        private final Rect rectA;
        private final Rect rectB;
        private final boolean reverse;
        private final RectProvider<T> rectProvider;
        
        BoundsComparator(final boolean reverse, final RectProvider<T> rectProvider) {
            this.rectA = new Rect();
            this.rectB = new Rect();
            this.reverse = reverse;
            this.rectProvider = rectProvider;
        }
        
        /**
         * Both scratch Rects are refilled on every call, so calls on one instance must not
         * overlap.
         */
        @Override
        public final int compare(final T a, final T b) {
            final Rect rect = this.rectA;
            final Rect rectB = this.rectB;
            this.rectProvider.fillRect(a, rect);
            this.rectProvider.fillRect(b, rectB);
            if (rect.top < rectB.top) {
                return -1;
            }
            if (rect.top > rectB.top) {
                return 1;
            }
            if (rect.left < rectB.left) {
                return this.reverse ? 1 : -1;
            }
            if (rect.left > rectB.left) {
                return this.reverse ? -1 : 1;
            }
            if (rect.bottom < rectB.bottom) {
                return -1;
            }
            if (rect.bottom > rectB.bottom) {
                return 1;
            }
            if (rect.right < rectB.right) {
                return this.reverse ? 1 : -1;
            }
            if (rect.right > rectB.right) {
                return this.reverse ? -1 : 1;
            }
            return 0;
        }
    }
    
    /**
     * Writes an item's bounds into the given Rect, which the caller reuses.
     */
    public interface RectProvider<T>
    {
        void fillRect(final T item, final Rect outRect);
    }
    
    public interface ItemAccessor<T, V>
    {
        V select(final T items, final int index);
        
        int score(final T items);
    }
}
