/*
 * Submits each value collected from a paging flow to the books epoxy controller as PagingData.
 */
package com.valnotra.reader.bookshelf

import androidx.paging.PagingData
import com.airbnb.epoxy.paging3.PagingDataEpoxyController

// Hands each emitted page of books to the epoxy controller.
class BookshelfBookListDelegateSubmitBooksFlowLambda0Collect1_1_1(
    internal val controller: BookshelfBooksEpoxyController
) : suspend (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?) {
        val pagingDataController = controller as PagingDataEpoxyController<Any>
        // A value that is not PagingData throws ClassCastException here; submitData suspends
        // inside the collecting coroutine.
        pagingDataController.submitData(value as PagingData<Any>)
    }
}
