/*
 * Optional search, sort, filter and paging fields for listing a series' books.
 */
package com.valnotra.reader.domain.model.series

import com.valnotra.reader.domain.model.book.BookSortType
import com.google.gson.annotations.SerializedName

data class GetSeriesBooksRequest(
    @SerializedName("query") var searchQuery: String? = null,
    @SerializedName("sort") var sortType: BookSortType? = null,
    @SerializedName("category_ids") var categoryIds: List<Long>? = null,
    @SerializedName("tags") var tags: List<String>? = null,
    @SerializedName("authors") var authors: List<String>? = null,
    @SerializedName("page") var page: Int? = null,
    @SerializedName("per_page") var perPage: Int? = null
) {
    /**
     * Only the three lists count: true if any holds an item; null or empty lists, query, sort and
     * paging give false.
     */
    fun hasFilters(): Boolean =
        !categoryIds.isNullOrEmpty() || !tags.isNullOrEmpty() || !authors.isNullOrEmpty()
}
