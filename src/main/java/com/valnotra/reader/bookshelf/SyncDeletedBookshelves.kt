/*
 * Deletes each listed bookshelf, observes each result on the view model's mediator, removes
 * settled shelves from the shared result list, then passes that list to postResult.
 */
package com.valnotra.reader.bookshelf

import androidx.lifecycle.LiveData
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.bookshelf.Bookshelf

class SyncDeletedBookshelves(
    private val deletedBookshelves: List<Bookshelf>?,
    private val viewModel: BookshelfViewModel,
    private val resultBookshelves: ArrayList<Bookshelf>,
) {

    suspend fun run() {
        var finished = 0
        // A null or empty list adds no source, so nothing is posted from here.
        deletedBookshelves?.forEachIndexed { index, shelf ->
            val liveData = viewModel.deleteBookshelfUseCase.invoke(shelf)
            viewModel._bookshelves.addSource(liveData) {
                if (it.status != Resource.Status.LOADING) {
                    viewModel._bookshelves.removeSource(liveData)
                    // Runs on success or failure alike, and removes only the first equal element.
                    resultBookshelves.remove(shelf)
                    // The last deletion to finish publishes the result
                    if (++finished == deletedBookshelves.size) {
                        RequestBookshelvesHelpers.postResult(viewModel, resultBookshelves)
                    }
                }
            }
        }
    }

}
