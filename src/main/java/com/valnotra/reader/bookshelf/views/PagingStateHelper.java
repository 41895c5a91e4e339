package com.valnotra.reader.bookshelf.views;

import common.Checks;
import common.PagingMediator;
import common.PagingState;

public final class PagingStateHelper {
    public static final int $stable = 0;
    public static final PagingStateHelper INSTANCE = new PagingStateHelper();

    private PagingStateHelper() {
    }

    /**
     * Turns the mediator state and current item count into three display flags: loading,
     * showProgress and emptyFinished.
     */
    public final PagingUiState calculateUiState(PagingMediator pagingMediator, int itemCount) {
        Checks.checkNotNullParameter(pagingMediator, "");
        boolean loading = pagingMediator.state instanceof PagingState.Loading;
        boolean empty = itemCount == 0;
        boolean emptyNotFinished = empty && (pagingMediator.state instanceof PagingState.Success) && !pagingMediator.state.finished;
        // Example: zero items and an unfinished Success state give showProgress true but
        // emptyFinished false.
        boolean showProgress = loading || (pagingMediator.error instanceof PagingState.Loading) || emptyNotFinished;
        // The empty state shows only when nothing loaded and the state is finished Success.
        boolean emptyFinished = empty && (pagingMediator.state instanceof PagingState.Success) && pagingMediator.state.finished;
        return new PagingUiState(loading, showProgress, emptyFinished);
    }
}
