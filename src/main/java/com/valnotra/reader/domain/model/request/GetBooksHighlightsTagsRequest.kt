package com.valnotra.reader.domain.model.request

import com.google.gson.annotations.SerializedName

/**
 * A page of the tags used on highlights, matching searchQuery. Written from its one caller,
 * BooksHighlightsTagRepositoryImpl (query, false, page, 20): the flag asks for exact matches only.
 */
data class GetBooksHighlightsTagsRequest(
    @SerializedName("name")
    var searchQuery: String? = null,

    @SerializedName("exact")
    var exactMatch: Boolean? = null,

    @SerializedName("page")
    var page: Int? = null,

    @SerializedName("per_page")
    var perPage: Int? = null
)
