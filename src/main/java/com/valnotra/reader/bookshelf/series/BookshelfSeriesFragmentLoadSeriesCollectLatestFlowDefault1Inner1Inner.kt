/*
 * Pushes one snapshot into the content controller and then reports it.
 */
package com.valnotra.reader.bookshelf.series

import androidx.paging.PagingData

internal suspend inline fun BookshelfSeriesFragment.loadSeriesCollectLatestFlowDefault1Inner1Inner(
    id: PagingData<BookshelfSeriesView>,
    noinline postAction: (PagingData<BookshelfSeriesView>) -> Unit
)  {
    // Throws if contentEpoxyController is null.
    this.contentEpoxyController!!.submitData(id)

    // Runs only after submitData returns, and receives the same snapshot.
    postAction.invoke(id)
}
