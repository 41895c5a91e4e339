/*
 * Searches the bookshelf after a 200 ms pause. With an empty query, no sort change and no filters,
 * it shows the cached main content or reloads the plain list; otherwise it loads books by query,
 * filters, list type and sort. Either way it reports whether a search is active and stores the
 * query in oldSearchQuery.
 */
package com.valnotra.reader.bookshelf

import android.text.TextUtils
import com.valnotra.reader.domain.model.book.BookSortType
import com.valnotra.reader.domain.model.book.BooksListType
import kotlinx.coroutines.delay

internal suspend fun BookshelfFragment.performSearch(
    searchQuerySequence: CharSequence?,
    changedSort: Boolean,
) {
    // Short pause so that fast typing does not trigger a search per keystroke
    delay(200L)
    // A null query becomes an empty string, which counts as no query in the check below.
    val str: String = searchQuerySequence?.toString() ?: ""
    if (TextUtils.isEmpty(str) && !changedSort && !searchViewModel.hasSearchFilters()) {
        // Without cached main content, books are reloaded only if the home controller exists.
        if (mainContentData == null) {
            if (homeEpoxyController != null) {
                val booksListType: BooksListType? = userSettings?.booksListType
                loadBooks(
                    null,
                    booksListType = booksListType,
                    dataController = homeEpoxyController!!,
                ) { }
            }
        } else {
            launchOnLifecycleScope {
                submitMainContent()
            }
        }
        notifyAboutBooksSearchingState(false)
    } else {
        // Unlike the empty-query branch, this branch needs homeEpoxyController to be non-null.
        val epoxyController = homeEpoxyController!!
        val booksListType: BooksListType? = userSettings?.booksListType
        val booksSortType: BookSortType? = userSettings?.booksSortType
        val searchFilters = searchViewModel.getSearchFilters()
        loadBooks(
            null,
            str,
            searchFilters,
            booksListType,
            booksSortType,
            epoxyController,
        ) { }
        notifyAboutBooksSearchingState(true)
    }
    this.oldSearchQuery = str
}
