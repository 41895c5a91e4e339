/*
 * Computes scrollbar offset, extent and range for a RecyclerView from its first and last visible
 * children. Without smooth scrolling the results are counted in items. With smooth scrolling they
 * are in pixels, estimated from the average decorated size of the visible children. All three
 * return 0 when there are no children, no items or a missing end child.
 */
package app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollbarMetrics {

    public static int getScrollOffset(RecyclerView.State state, LayoutOrientationHelper orientationHelper, View startChild, View endChild, RecyclerView.LayoutManager layoutManager, boolean smoothScrollbarEnabled, boolean reverseLayout) {
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || startChild == null || endChild == null) {
            return 0;
        }
        int min = Math.min(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild));
        int max = Math.max(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild));
        int itemsBefore;
        // Counts the items before the visible span. In reverse layout these are taken from the
        // end: 100 items with 10 to 19 visible give 100 - 19 - 1 = 80.
        if (!reverseLayout) {
            itemsBefore = Math.max(0, min);
        } else {
            itemsBefore = Math.max(0, (state.getItemCount() - max) - 1);
        }
        if (!smoothScrollbarEnabled) {
            return itemsBefore;
        }
        // Scales the item count by the average visible item size and adds how far the first child
        // is scrolled past the padding. For example, 10 items before, 500 px over 10 items (50 px
        // each), and a start at -20 with padding 0 give 500 + 20 = 520.
        return Math.round((itemsBefore * ((float) Math.abs(orientationHelper.getDecoratedEnd(endChild) - orientationHelper.getDecoratedStart(startChild)) / (Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1))) + (orientationHelper.getStartAfterPadding() - orientationHelper.getDecoratedStart(startChild)));
    }

    public static int getRangeLength(RecyclerView.State state, LayoutOrientationHelper orientationHelper, View startChild, View endChild, RecyclerView.LayoutManager layoutManager, boolean smoothScrollbarEnabled) {
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || startChild == null || endChild == null) {
            return 0;
        }
        if (!smoothScrollbarEnabled) {
            // Without smooth scrolling the extent is the number of visible items, such as 10 for
            // positions 10 to 19.
            return Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1;
        }
        // The pixel span of the visible children is capped at the layout's total space.
        return Math.min(orientationHelper.getTotalSpace(), orientationHelper.getDecoratedEnd(endChild) - orientationHelper.getDecoratedStart(startChild));
    }

    public static int getItemRange(RecyclerView.State state, LayoutOrientationHelper orientationHelper, View startChild, View endChild, RecyclerView.LayoutManager layoutManager, boolean smoothScrollbarEnabled) {
        // The checks match the other two methods, only nested differently; any failed check
        // returns 0.
        if (layoutManager.getChildCount() != 0 && state.getItemCount() != 0 && startChild != null) {
            if (endChild == null) {
                return 0;
            }
            if (!smoothScrollbarEnabled) {
                return state.getItemCount();
            }
            // Estimates total content length as the average visible item size times the item
            // count. For example, 50 px times 100 items gives 5000.
            return (int) ((float) (orientationHelper.getDecoratedEnd(endChild) - orientationHelper.getDecoratedStart(startChild)) / (Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1) * state.getItemCount());
        }
        return 0;
    }
}
