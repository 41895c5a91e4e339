/*
 * Attaches three listeners to one RecyclerView and its adapter, and they share the two position
 * fields. Scroll events record the last completely visible item and keep the value before it. A
 * shrink at the bottom and item insertions each post a ScrollToPositionRunnable, so the scroll
 * runs after the current layout and not during it.
 */
package o;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

// Keeps the list pinned to its last item when the view shrinks or items are appended.
final class ScrollToBottomHelper {
    final RecyclerView recyclerView;
    final LinearLayoutManager layoutManager;
    final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    /**
     * Both start at 0 before any scroll. -1 is stored when no item is completely visible.
     */
    int lastVisiblePosition = 0;
    int previousLastVisiblePosition = 0;

    ScrollToBottomHelper(@NonNull final RecyclerView recyclerView, @NonNull final LinearLayoutManager linearLayoutManager, @NonNull final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        this.recyclerView = recyclerView;
        this.layoutManager = linearLayoutManager;
        this.adapter = adapter;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(@NonNull final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                final ScrollToBottomHelper helper = ScrollToBottomHelper.this;
                // The old value is shifted first, so previousLastVisiblePosition always lags one
                // scroll event behind lastVisiblePosition.
                helper.previousLastVisiblePosition = helper.lastVisiblePosition;
                lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
            }
        });
        recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public final void onLayoutChange(final View view, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
                // Example: with 10 items and previousLastVisiblePosition 9, a bottom edge
                // shrinking from 1800 to 1200 posts a jump to item 9. If the list was not at its
                // end, it is left where it is.
                if (bottom < oldBottom && adapter.getItemCount() - 1 == ScrollToBottomHelper.this.previousLastVisiblePosition) {
                    recyclerView.post((Runnable)new ScrollToPositionRunnable(ScrollToBottomHelper.this, 1));
                }
            }
        });
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public final void onItemRangeInserted(final int positionStart, final int itemCount) {
                // Direction 1 means downward. An insert triggers the quick smooth scroll only when
                // the list already cannot scroll any further down.
                if (!recyclerView.canScrollVertically(1)) {
                    recyclerView.post((Runnable)new ScrollToPositionRunnable(ScrollToBottomHelper.this, 3));
                }
            }
        });
    }
}
