/*
 * Submits one paging snapshot to the controller and, only after that suspending call returns,
 * passes the same snapshot to the post action.
 */
package com.valnotra.reader.bookshelf.series

import androidx.paging.PagingData
import com.airbnb.epoxy.paging3.PagingDataEpoxyController

internal class LoadBooksPageCollector<T : Any>(
    private val dataController: PagingDataEpoxyController<T>,
    private val postAction: (PagingData<T>) -> Unit
) {
    suspend operator fun invoke(pagingData: PagingData<T>) {
        dataController.submitData(pagingData)
        postAction(pagingData)
    }
}
