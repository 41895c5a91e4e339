/*
 * Builds a paged book query for one library category from optional search text and filters. It
 * caches the paging flow in the view model's scope and stores it in categoryBooks. Any exception
 * is posted as a single-use error message instead.
 */
package app

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.valnotra.reader.bookshelf.SearchFilters
import o.BaseViewModel
import o.LibrariesViewModel
import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.domain.model.libraries.LibraryCategory
import com.valnotra.reader.domain.model.request.GetBooksRequest

class LoadCategoryBooksContinuation(
    private val viewModel: BaseViewModel,
    private val libraryViewModel: LibrariesViewModel,
    private val category: LibraryCategory,
    private val query: String?,
    private val filters: SearchFilters?,
) {
    suspend fun run() {
        try {
            val glcbuc = libraryViewModel.getLibraryCategoryBooksUseCase
            val bookList = glcbuc.invoke(
                category,
                GetBooksRequest(
                    searchQuery = query,
                    categoryIds = filters?.categories?.map { it.categoryId },
                    tags = filters?.tags?.map { it.name },
                    authors = filters?.authors?.map { bookAuthor ->
                        bookAuthor.name ?: ""
                    }
                )
            ).cachedIn(libraryViewModel.viewModelScope)
            libraryViewModel.categoryBooks = bookList
        } catch (e: Exception) {
            viewModel._errorMessage.postValue(SingleEvent(e.message))
        }
    }
}
