/*
 * Helpers for a RecyclerView whose layout manager must be a LinearLayoutManager. One reads the
 * first fully visible adapter position. The other posts a scroll back to a saved position so that
 * it runs later. Both cast the layout manager without checking its type, so any other manager type
 * throws ClassCastException, and a RecyclerView with no layout manager fails the null check.
 */
package com.valnotra.reader.bookshelf.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class RecyclerViewKt {
    public static final int findFirstCompletelyVisibleItemPosition(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "");
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        Intrinsics.checkNotNull(layoutManager, "");
        // Returns RecyclerView.NO_POSITION (-1) when no item is completely visible, for example
        // while the list is empty.
        return ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
    }

    public static final void restoreVisibleItemPosition(final RecyclerView recyclerView, final Integer num) {
        Intrinsics.checkNotNullParameter(recyclerView, "");
        // Posting runs the scroll later from the view's message queue instead of during this call;
        // the Runnable captures num as it is now.
        recyclerView.post(new Runnable() {
            @Override
            public final void run() {
                RecyclerViewKt.scrollToRestoredPosition(recyclerView, num);
            }
        });
    }

    // Scrolls to the saved position, or to the top when none was saved.
    private static final void scrollToRestoredPosition(RecyclerView recyclerView, Integer num) {
        Intrinsics.checkNotNullParameter(recyclerView, "");
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        Intrinsics.checkNotNull(layoutManager, "");
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        // For example, a null num makes the call scrollToPosition(0).
        if (num == null) {
            num = 0;
        }
        linearLayoutManager.scrollToPosition(num.intValue());
    }
}
