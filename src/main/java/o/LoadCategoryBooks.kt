/*
 * Loads one page of a category's books by attaching the use case's LiveData to booksMediator. Data
 * passed to handleResource's callback goes to the listener under the category's externalId, and
 * the source is detached once handleResource returns true.
 */
package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.book.PagedBooks
import com.valnotra.reader.domain.model.libraries.LibraryCategory
import com.valnotra.reader.domain.model.request.GetBooksRequest

suspend fun LibraryViewModel.loadCategoryBooks(
    category: LibraryCategory, page: Int, listener: LibraryBookLoadingListener
) {
    // Every call builds a fresh default GetBooksRequest, so only category and page differ between
    // requests.
    val source: LiveData<Resource<PagedBooks>> = getLibraryCategoryBooksUseCase()(
        category, page, GetBooksRequest()
    )
    booksMediator().addSource(source, Observer { resource ->
        bookshelfAccess.onResource(resource)
        if (handleResource(resource) {
                // A null result is skipped and never reaches the listener.
                it?.let {
                    listener.onBooksLoaded(category.externalId, it)
                }
            }) {
            booksMediator().removeSource(source)
        }
    })
}
