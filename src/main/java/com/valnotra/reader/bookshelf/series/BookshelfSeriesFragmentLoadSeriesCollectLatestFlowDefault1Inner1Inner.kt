package com.valnotra.reader.bookshelf.series

import androidx.paging.PagingData
import com.valnotra.reader.bookshelf.BookshelfBook

private suspend inline fun BookshelfSeriesFragment.loadSeriesCollectLatestFlowDefault1Inner1Inner(
    id: PagingData<BookshelfBook>,
    noinline postAction: (PagingData<BookshelfBook>) -> Unit
)  {
    // Requires contentEpoxyController to be set. postAction runs only after submitData returns.
    this.contentEpoxyController!!.submitData(id)

    postAction.invoke(id)
}
