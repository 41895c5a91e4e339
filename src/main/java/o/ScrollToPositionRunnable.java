/*
 * Posted task that scrolls the helper's list to its last adapter position, in the way its mode
 * selects. The item count is read when the task runs, so items added after posting are included.
 * Any other mode value does nothing.
 */
package o;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

final class ScrollToPositionRunnable implements Runnable {
    private final ScrollToBottomHelper helper;
    // 1: jump to the last item, 2: smooth scroll, 3: smooth scroll with a fixed short duration
    private final int mode;

    ScrollToPositionRunnable(@NonNull final ScrollToBottomHelper helper, final int mode) {
        this.helper = helper;
        this.mode = mode;
    }

    @Override
    public final void run() {
        final int lastPosition = this.helper.adapter.getItemCount() - 1;
        // An empty adapter gives -1, so nothing scrolls.
        if (lastPosition >= 0) {
            if (this.mode == 1) {
                final RecyclerView.ViewHolder itemViewHolder = this.helper.recyclerView.findViewHolderForAdapterPosition(lastPosition);
                int height;
                // findViewHolderForAdapterPosition returns null when the last item has no laid-out
                // view, and its height then counts as 0.
                if (itemViewHolder != null) {
                    height = itemViewHolder.itemView.getHeight();
                }
                else {
                    height = 0;
                }
                // The offset is minus the item height plus the bottom padding; for example, a
                // 120-pixel item with 48 pixels of padding gives an offset of -168.
                this.helper.layoutManager.scrollToPositionWithOffset(lastPosition, -(height + this.helper.recyclerView.getPaddingBottom()));
                return;
            }
            if (this.mode == 3) {
                final androidx.recyclerview.widget.LinearSmoothScroller smoothScroller = new ScrollToTargetSmoothScroller(this.helper, this.helper.recyclerView.getContext());
                smoothScroller.setTargetPosition(lastPosition);
                this.helper.layoutManager.startSmoothScroll(smoothScroller);
                return;
            }
            if (this.mode == 2) {
                final androidx.recyclerview.widget.LinearSmoothScroller smoothScroller2 = new androidx.recyclerview.widget.LinearSmoothScroller(this.helper.recyclerView.getContext());
                smoothScroller2.setTargetPosition(lastPosition);
                this.helper.layoutManager.startSmoothScroll(smoothScroller2);
            }
        }
    }
}
