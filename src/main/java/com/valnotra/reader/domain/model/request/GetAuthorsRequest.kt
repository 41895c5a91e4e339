/*
 * Holds author search input: an optional name query plus optional page and per_page paging values.
 */
package com.valnotra.reader.domain.model.request

import com.google.gson.annotations.SerializedName

data class GetAuthorsRequest(
    @SerializedName("name")
    var searchQuery: String? = null,
    @SerializedName("page")
    var page: Int? = null,
    @SerializedName("per_page")
    var perPage: Int? = null
)
