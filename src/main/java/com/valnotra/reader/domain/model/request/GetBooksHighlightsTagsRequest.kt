package com.valnotra.reader.domain.model.request

import com.google.gson.annotations.SerializedName

/**
 * Request model for searching the tags of the user's highlights
 *
 * @param exactMatch false finds every tag whose name contains searchQuery
 */
data class GetBooksHighlightsTagsRequest(
    @SerializedName("name")
    var searchQuery: String? = null,

    @SerializedName("exact")
    var exactMatch: Boolean = false,

    @SerializedName("page")
    var page: Int? = null,

    @SerializedName("per_page")
    var perPage: Int? = null
)
