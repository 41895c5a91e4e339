/*
 * Computes an optional book-relative position for a bookmark, sends the bookmark to the
 * add-bookmark use case, and merges the returned bookmark into the view model's bookmark list once
 * a result arrives that has data and is not loading.
 */
package com.valnotra.reader.common

import androidx.lifecycle.LiveData
import com.valnotra.common.model.BookBookmark
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.book.Book

internal class BookViewModelAddBookBookmarkLambda(
    private val bookmark: BookBookmark,
    private val book: Book,
    private val model: BookViewModel
) {
    suspend operator fun invoke() {
        // Stays null when the bookmark has no chapter position, so the request is built without a
        // book position.
        var positionInBook: Double? = null
        if (bookmark.positionInChapter != null) {
            positionInBook = bookmark.positionInBook(book.contentUnitsCount)
        }
        val localBookmarkId = bookmark.localId
        val request = bookmark.run {
            toRequest(positionInBook)
        }
        model._addBookBookmark = model.addBookBookmarkUseCase.invoke(
            book,
            localBookmarkId,
            request
        )
        val source = model._addBookBookmark
        model._bookBookmarks.addSource(source) { resource ->
            val bookmark = resource.data as BookBookmark?
            if (bookmark != null && resource.status != Resource.Status.LOADING) {
                // Detaching on the first settled result stops later emissions from touching the
                // list.
                model._bookBookmarks.removeSource(source)
                @Suppress("UNCHECKED_CAST")
                val bookmarks = model._bookBookmarks.value as ArrayList<BookBookmark>?
                bookmarks?.apply {
                    // An equal bookmark already present is removed and re-added, so the returned
                    // one replaces it at the end.
                    if (contains(bookmark)) {
                        remove(bookmark)
                        add(bookmark)
                    } else {
                        add(bookmark)
                    }
                }
                model._bookBookmarks.postValue(bookmarks)
            }
        }
    }
}
