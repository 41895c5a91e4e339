/*
 * Holds the parameters of a series query, each serialized by Gson under the JSON key in its
 * annotation. Every field is a nullable var defaulting to null, so a caller sets only the
 * parameters it needs.
 */
package com.valnotra.reader.domain.model.series

import com.valnotra.reader.domain.model.book.BookListType
import com.google.gson.annotations.SerializedName

data class GetSeriesRequest(
    @SerializedName("ids")
    var ids: List<Long>? = null,
    @SerializedName("query")
    var searchQuery: String? = null,
    @SerializedName("sort")
    var sortType: SeriesSortType? = null,
    @SerializedName("category_ids")
    var categoryIds: List<Long>? = null,
    @SerializedName("tags")
    var tags: List<String>? = null,
    @SerializedName("authors")
    var authors: List<String>? = null,
    @SerializedName("bookshelf_id")
    var bookshelfId: Long? = null,
    @SerializedName("bookshelf_book_id")
    var bookshelfBookId: Long? = null,
    @SerializedName("list")
    var listType: BookListType? = null,
    @SerializedName("page")
    var page: Int? = null,
    @SerializedName("per_page")
    var perPage: Int? = null
) {

    /**
     * True when at least one of categoryIds, tags or authors is non-null and non-empty; ids, the
     * search query, sort, bookshelf fields, list type and paging are not counted. For example,
     * tags = emptyList() with authors = listOf("x") gives true.
     */
    fun hasFilters(): Boolean {
        return !categoryIds.isNullOrEmpty() ||
                !tags.isNullOrEmpty() ||
                !authors.isNullOrEmpty()
    }
}
