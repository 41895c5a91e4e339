package com.valnotra.reader.bookshelf.series

import o.createEvent
import o.createNodeForChild
import o.executeBindingsOn
import o.performActionForHost
import o.recomputeProcessTextMenuItems

// Runs the action for each emitted value, cancelling the previous run when a new value arrives.
internal suspend fun BookshelfSeriesSearchBooksFragment.collectLatestSeriesBooks(flow: createEvent) {
    // Collecting suspends the caller until cancelled; repeatSeriesBooksOnLifecycle cancels it, and
    // the lambda holds a reference to this fragment.
    createNodeForChild.getDefaultImpl(
        performActionForHost.asBinder(flow, `BookshelfSeriesSearchBooksFragment$setupViewModel$lambda$2$$inlined$collectLatestFlow$default$1$1$1`(null, this)),
        0,
        recomputeProcessTextMenuItems.SUSPEND,
    ).collect(executeBindingsOn.asInterface)
}
