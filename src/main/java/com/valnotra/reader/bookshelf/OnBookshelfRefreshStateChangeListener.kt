package com.valnotra.reader.bookshelf

/**
 * The bookshelf screen, told by the tab it shows (books, highlights, series) when that tab's
 * refresh starts or ends, and what a pull to refresh should do while the tab is shown.
 */
interface OnBookshelfRefreshStateChangeListener {
    fun onRefreshLoadingStateChanged(isRefreshing: Boolean)

    fun onRefreshActionChanged(action: () -> Unit)
}
