/*
 * Merges newly loaded bookshelves with locally stored ones whose sync failed or that are marked
 * deleted. Failed shelves are re-added and each result is observed. Otherwise, pending deletions
 * are synced before the list is removed, or the list is posted as is.
 */
package com.valnotra.reader.bookshelf

import androidx.lifecycle.viewModelScope
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.bookshelf.AddBookshelfRequest
import com.valnotra.reader.domain.model.bookshelf.Bookshelf
import kotlinx.coroutines.launch
import java.util.UUID

suspend fun BookshelfViewModel.mergeBookshelves(newBookshelves: List<Bookshelf>?) {
    val list = ArrayList<Bookshelf>()
    // A null input leaves the list empty, and the input is copied into a fresh ArrayList.
    newBookshelves?.let(list::addAll)

    fun syncDeleted(current: ArrayList<Bookshelf>, deletedList: List<Bookshelf>) {
        // Deletions run one after another in a single main-dispatcher coroutine, and
        // removeItemsSuspend runs only after all of them.
        viewModelScope.launch(dispatchers.main) {
            deletedList.forEach { syncStatus ->
                deleteBookshelfSuspend(syncStatus, false, true)
            }
            removeItemsSuspend(current, true)
        }
    }

    fun postResult(current: ArrayList<Bookshelf>) {
        viewModelScope.launch(dispatchers.main) {
            postValueSuspend(current)
        }
    }

    val failed = getBookshelvesUseCase.local(SyncStatus.FAIL)
    val deleted = getBookshelvesUseCase.local(SyncStatus.DELETED)

    // With no failed shelves, the loop is skipped. Otherwise, the deleted shelves and the list go
    // to observeAddedBookshelf.
    if (failed.isNullOrEmpty()) {
        if (deleted.isNullOrEmpty()) postResult(list) else syncDeleted(list, deleted)
        return
    }

    // Retry adding every bookshelf whose earlier sync failed
    failed.forEachIndexed { index, bookshelf ->
        val name = bookshelf.name
        // A stored creation token is reused, and a random UUID is generated only when none exists.
        val token = bookshelf.creationToken ?: UUID.randomUUID().toString()

        val req = AddBookshelfRequest(name, token)
        val flow = addBookshelfUseCase(bookshelf, req)

        // Each retry gets its own coroutine, and all of them share the same list.
        viewModelScope.launch(dispatchers.main) {
            observeAddedBookshelf(flow, index, failed, deleted, list)
        }
    }
}
