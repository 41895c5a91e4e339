/*
 * Supplies highlight-specific data to the shared bookshelf search logic. Each override launches a
 * coroutine in the ViewModel scope on the main dispatcher, calls the matching highlights use case,
 * and passes the result to the inherited overload of the same name. Separate launches mean
 * overlapping requests may finish in any order.
 */
package com.valnotra.reader.bookshelf.highlights

import androidx.lifecycle.viewModelScope
import com.valnotra.reader.bookshelf.search.BookshelfSearchBaseViewModel
import com.valnotra.reader.domain.model.request.GetAuthorsRequest
import com.valnotra.reader.domain.model.request.GetTagsRequest
import com.valnotra.reader.domain.usecase.book.highlight.GetBooksHighlightsAuthorsUseCase
import com.valnotra.reader.domain.usecase.book.highlight.GetBooksHighlightsCategoriesUseCase
import com.valnotra.reader.domain.usecase.book.highlight.GetBooksHighlightsTagsUseCase
import app.AppDispatchers
import kotlinx.coroutines.launch

class BookshelfHighlightsSearchViewModel(
    private val dispatchers: AppDispatchers,
    private val getHighlightsCategoriesUseCase: GetBooksHighlightsCategoriesUseCase,
    private val getHighlightsTagsUseCase: GetBooksHighlightsTagsUseCase,
    private val getHighlightsAuthorsUseCase: GetBooksHighlightsAuthorsUseCase
) : BookshelfSearchBaseViewModel(dispatchers) {

    /**
     * The query is passed on unchanged, so a null query reaches the categories use case as null,
     * unlike tags and authors.
     */
    override fun requestFilterCategories(searchQuery: String?) {
        viewModelScope.launch(dispatchers.main) {
            requestFilterCategories(
                getHighlightsCategoriesUseCase.invoke(searchQuery)
            )
        }
    }

    /**
     * A null search query becomes an empty string, but page must already be set; a null page
     * throws inside the launched coroutine.
     */
    override fun requestFilterTags(request: GetTagsRequest) {
        viewModelScope.launch(dispatchers.main) {
            requestFilterTags(
                getHighlightsTagsUseCase.invoke(
                    query = request.searchQuery.orEmpty(),
                    page = request.page!!
                )
            )
        }
    }

    /**
     * Handled like tags: a null query becomes empty and page is required.
     */
    override fun requestFilterAuthors(request: GetAuthorsRequest) {
        viewModelScope.launch(dispatchers.main) {
            requestFilterAuthors(
                getHighlightsAuthorsUseCase.invoke(
                    query = request.searchQuery.orEmpty(),
                    page = request.page!!
                )
            )
        }
    }
}
