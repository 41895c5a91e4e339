/*
 * Fills the base search view model's category, tag and author filters from book use cases. Each
 * override launches a coroutine in viewModelScope on the main dispatcher, calls its use case there
 * and passes what it returns to the base class's same-named overload that takes a result.
 */
package com.valnotra.reader.bookshelf.series

import androidx.lifecycle.viewModelScope
import com.valnotra.reader.bookshelf.search.BookshelfSearchBaseViewModel
import com.valnotra.reader.domain.model.request.GetAuthorsRequest
import com.valnotra.reader.domain.model.request.GetTagsRequest
import com.valnotra.reader.domain.usecase.book.GetBookAuthorsUseCase
import com.valnotra.reader.domain.usecase.book.GetBookCategoriesUseCase
import com.valnotra.reader.domain.usecase.book.GetBookTagsUseCase
import app.AppDispatchers
import kotlinx.coroutines.launch

class BookshelfSeriesSearchViewModel(
    private val dispatchers: AppDispatchers,
    private val getBookCategoriesUseCase: GetBookCategoriesUseCase,
    private val getBookTagsUseCase: GetBookTagsUseCase,
    private val getAuthorsUseCase: GetBookAuthorsUseCase,
) : BookshelfSearchBaseViewModel(dispatchers) {

    override fun requestFilterCategories(query: String?) {
        viewModelScope.launch(dispatchers.main) {
            requestFilterCategories(
                result = getBookCategoriesUseCase(),
            )
        }
    }

    /**
     * The request is handed to the tag use case unchanged.
     */
    override fun requestFilterTags(request: GetTagsRequest) {
        viewModelScope.launch(dispatchers.main) {
            requestFilterTags(
                result = getBookTagsUseCase(request),
            )
        }
    }

    /**
     * The page must be non-null or the !! throws inside the coroutine; a null search query is sent
     * as an empty string.
     */
    override fun requestFilterAuthors(request: GetAuthorsRequest) {
        viewModelScope.launch(dispatchers.main) {
            requestFilterAuthors(
                result = getAuthorsUseCase(request.searchQuery.orEmpty(), request.page!!),
            )
        }
    }
}
