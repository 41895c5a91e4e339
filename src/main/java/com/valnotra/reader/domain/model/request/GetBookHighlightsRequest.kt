/*
 * Collects the optional book id, paging, text query and category, tag and author filters used to
 * fetch highlights.
 */
package com.valnotra.reader.domain.model.request

import com.google.gson.annotations.SerializedName

data class GetBookHighlightsRequest(
    @SerializedName("book_id")
    var bookId: Long? = null,
    @SerializedName("page")
    var page: Int? = null,
    @SerializedName("per_page")
    var perPage: Int? = null,
    @SerializedName("query")
    var searchQuery: String? = null,
    @SerializedName("category_ids")
    var categoryIds: List<Long>? = null,
    @SerializedName("tags")
    var tags: List<String>? = null,
    @SerializedName("authors")
    var authors: List<String>? = null
) {
    /**
     * Checks only the three list filters and ignores bookId, paging and searchQuery. An empty list
     * counts as absent, so empty categoryIds with tags of listOf("x") returns true.
     */
    fun hasFilters() = !categoryIds.isNullOrEmpty() || !tags.isNullOrEmpty() || !authors.isNullOrEmpty()
}
