/*
 * Maps paging load states and a current item count to three UI flags returned as a PagingUiState,
 * computed without state through the shared INSTANCE.
 */
package com.valnotra.reader.bookshelf.views;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;

import kotlin.jvm.internal.Intrinsics;

public final class PagingStateHelper {
    public static final int $stable = 0;
    public static final PagingStateHelper INSTANCE = new PagingStateHelper();

    private PagingStateHelper() {
    }

    /**
     * Turns the load states and current item count into three display flags: loading,
     * showProgress and emptyFinished.
     */
    public final PagingUiState calculateUiState(CombinedLoadStates loadStates, int itemCount) {
        Intrinsics.checkNotNullParameter(loadStates, "");
        boolean loading = loadStates.getRefresh() instanceof LoadState.Loading;
        boolean empty = itemCount == 0;
        // An empty list whose refresh is not loading but has not reached the end still shows
        // progress. For example, itemCount 0, refresh NotLoading and end not reached give
        // showProgress true and emptyFinished false.
        boolean emptyNotFinished = empty && (loadStates.getRefresh() instanceof LoadState.NotLoading) && !loadStates.getRefresh().getEndOfPaginationReached();
        boolean showProgress = loading || (loadStates.getAppend() instanceof LoadState.Loading) || emptyNotFinished;
        // Only an empty list whose refresh finished at the end of pagination counts as
        // finished-empty; a Loading or Error refresh gives false.
        boolean emptyFinished = empty && (loadStates.getRefresh() instanceof LoadState.NotLoading) && loadStates.getRefresh().getEndOfPaginationReached();
        return new PagingUiState(loading, showProgress, emptyFinished);
    }
}
