package com.valnotra.reader.domain.model.request

import com.google.gson.annotations.SerializedName
import com.valnotra.reader.domain.model.book.BookSortType
import com.valnotra.reader.domain.model.book.BookListType

/**
 * Request model for searching books
 *
 * @param searchQuery Optional search text
 * @param categoryIds, tags, authors Optional filters
 * @param ids Optional list of the books' external ids
 */
data class GetBooksRequest(
    @SerializedName("query")
    var searchQuery: String? = null,

    @SerializedName("category_ids")
    var categoryIds: List<Long>? = null,

    @SerializedName("tags")
    var tags: List<String>? = null,

    @SerializedName("authors")
    var authors: List<String>? = null,

    @SerializedName("sort")
    var sortType: BookSortType? = null,

    @SerializedName("list")
    var listType: BookListType? = null,

    @SerializedName("bookshelf_id")
    var bookshelfId: Long? = null,

    @SerializedName("ids")
    var ids: List<Long>? = null,

    @SerializedName("limit")
    var limit: Int? = null,

    @SerializedName("url")
    var url: String? = null,

    @SerializedName("page")
    var page: Int? = null,

    @SerializedName("per_page")
    var perPage: Int? = null
)
