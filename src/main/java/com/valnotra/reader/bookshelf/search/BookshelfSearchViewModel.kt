/*
 * Loads search filter data for categories, tags and authors through use cases and hands each
 * result to the inherited overload that takes it, on the main dispatcher. A map records the
 * session connection mode at each request, per filter type. Categories read it to skip reloading
 * when data exists and the mode is unchanged. Tags and authors reload on every request.
 */
package com.valnotra.reader.bookshelf.search

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import com.valnotra.reader.domain.model.request.GetAuthorsRequest
import com.valnotra.reader.domain.model.request.GetTagsRequest
import com.valnotra.reader.domain.usecase.book.GetBookAuthorsUseCase
import com.valnotra.reader.domain.usecase.book.GetBookCategoriesUseCase
import com.valnotra.reader.domain.usecase.book.GetBookTagsUseCase

import app.AppDispatchers
import com.valnotra.reader.domain.session.ConnectionMode
import com.valnotra.reader.domain.session.SessionProvider

class BookshelfSearchViewModel(
    private val dispatchers: AppDispatchers,
    private val getBookCategoriesUseCase: GetBookCategoriesUseCase,
    private val getBookTagsUseCase: GetBookTagsUseCase,
    private val getAuthorsUseCase: GetBookAuthorsUseCase,
    private val sessionProvider: SessionProvider,
) : BookshelfSearchBaseViewModel(dispatchers) {

    enum class SearchFilterType {
        CATEGORIES,
        TAGS,
        AUTHORS;
    }

    /**
     * Holds the connection mode seen at the last request for each filter type.
     */
    private val dataModesByTypes = HashMap<SearchFilterType, ConnectionMode>()

    override fun requestFilterCategories(query: String?) {
        // Reloads if nothing is loaded yet or the mode differs from the last categories request.
        // For example, data loaded under one mode and a switch to another triggers a fresh load.
        if (getFilterCategories().value == null
            || dataModesByTypes[SearchFilterType.CATEGORIES] != sessionProvider.connectionMode
        ) {
            viewModelScope.launch(dispatchers.main) {
                requestFilterCategories(getBookCategoriesUseCase.invoke())
            }
        }
        // Written even when no load was launched, and before any launched load finishes.
        dataModesByTypes[SearchFilterType.CATEGORIES] = sessionProvider.connectionMode
    }

    override fun requestFilterTags(request: GetTagsRequest) {
        viewModelScope.launch(dispatchers.main) {
            requestFilterTags(getBookTagsUseCase.invoke(request))
        }
        // Recorded, but not read by the tags path in this class.
        dataModesByTypes[SearchFilterType.TAGS] = sessionProvider.connectionMode
    }

    override fun requestFilterAuthors(request: GetAuthorsRequest) {
        viewModelScope.launch(dispatchers.main) {
            // A null query becomes an empty string. page must be non-null, or !! throws inside the
            // coroutine.
            requestFilterAuthors(getAuthorsUseCase.invoke(request.searchQuery.orEmpty(), request.page!!.toInt()))
        }
        dataModesByTypes[SearchFilterType.AUTHORS] = sessionProvider.connectionMode
    }

}
