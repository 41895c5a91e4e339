package com.valnotra.reader.bookshelf

import androidx.lifecycle.LiveData
import java.util.IdentityHashMap
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.bookshelf.Bookshelf

/**
 * Tracks one added bookshelf; index is its position in addedBookshelves, and the observer that
 * finishes last continues the chain.
 */
class AddBookshelfSourceObserver(
    private val viewModel: BookshelfViewModel,
    private val addBookshelfLiveData: LiveData<Resource<Bookshelf>>,
    private val index: Int,
    private val addedBookshelves: List<Bookshelf>,
    private val deletedBookshelves: List<Bookshelf>?,
    private val resultBookshelves: ArrayList<Bookshelf>,
) {

    fun run() {
        viewModel._bookshelves.addSource(addBookshelfLiveData) {
            if (it.status != Resource.Status.LOADING) {
                // Detach once a final status arrives so each addition is handled only once.
                viewModel._bookshelves.removeSource(addBookshelfLiveData)
                // A finished addition without data adds nothing to the result.
                it.data?.let(resultBookshelves::add)
                // Once every added bookshelf has finished, continue with deletions or publish the result
                val finished = (finishedCounts[resultBookshelves] ?: 0) + 1
                if (finished < addedBookshelves.size) {
                    finishedCounts[resultBookshelves] = finished
                } else {
                    finishedCounts.remove(resultBookshelves)
                    if (!deletedBookshelves.isNullOrEmpty()) {
                        RequestBookshelvesHelpers.syncDeleted(viewModel, resultBookshelves, deletedBookshelves)
                    } else {
                        RequestBookshelvesHelpers.postResult(viewModel, resultBookshelves)
                    }
                }
            }
        }
    }

    private companion object {
        // Finished additions per shared result list, keyed by identity.
        private val finishedCounts = IdentityHashMap<ArrayList<Bookshelf>, Int>()
    }

}
