/*
 * Mutable holder for a paged BookView flow together with a search query, a sort type and search
 * filters. It does no loading or comparison itself. Every field starts null and changes only
 * through its own setter, so callers decide when the stored values belong together.
 */
package com.valnotra.reader.bookshelf;

import com.valnotra.reader.domain.model.book.BookSortType;

import androidx.paging.PagingData;

import kotlinx.coroutines.flow.Flow;

public final class BookshelfListCache {
    public static final int $stable = 8;
    /**
     * Null until setFlow is called; getFlow then returns that same Flow instance.
     */
    private Flow<PagingData<BookView>> flow;
    private String searchQuery;
    private BookSortType sortType;
    private SearchFilters searchFilters;

    public final Flow<PagingData<BookView>> getFlow() {
        return this.flow;
    }

    public final void setFlow(Flow<PagingData<BookView>> flow) {
        this.flow = flow;
    }

    public final String getSearchQuery() {
        return this.searchQuery;
    }

    public final void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    public final BookSortType getSortType() {
        return this.sortType;
    }

    public final void setSortType(BookSortType bookSortType) {
        this.sortType = bookSortType;
    }

    public final SearchFilters getSearchFilters() {
        return this.searchFilters;
    }

    public final void setSearchFilters(SearchFilters searchFilters) {
        this.searchFilters = searchFilters;
    }
}
