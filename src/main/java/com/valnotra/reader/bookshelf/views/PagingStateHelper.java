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
     * Turns the mediator state and current item count into three display flags: loading,
     * showProgress and emptyFinished.
     */
    public final PagingUiState calculateUiState(CombinedLoadStates pagingMediator, int itemCount) {
        Intrinsics.checkNotNullParameter(pagingMediator, "");
        boolean loading = pagingMediator.getRefresh() instanceof LoadState.Loading;
        boolean empty = itemCount == 0;
        boolean emptyNotFinished = empty && (pagingMediator.getRefresh() instanceof LoadState.NotLoading) && !pagingMediator.getRefresh().getEndOfPaginationReached();
        // Example: zero items and an unfinished Success state give showProgress true but
        // emptyFinished false.
        boolean showProgress = loading || (pagingMediator.getAppend() instanceof LoadState.Loading) || emptyNotFinished;
        // The empty state shows only when nothing loaded and the state is finished Success.
        boolean emptyFinished = empty && (pagingMediator.getRefresh() instanceof LoadState.NotLoading) && pagingMediator.getRefresh().getEndOfPaginationReached();
        return new PagingUiState(loading, showProgress, emptyFinished);
    }
}
