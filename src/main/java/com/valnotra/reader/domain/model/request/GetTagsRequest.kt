package com.valnotra.reader.domain.model.request

import com.google.gson.annotations.SerializedName

/**
 * Request model for getting tags
 *
 * @param searchQuery Optional search query to filter tags by name
 * @param page Page number for pagination
 * @param perPage Number of items per page
 */
data class GetTagsRequest(
    @SerializedName("name")
    var searchQuery: String? = null,

    @SerializedName("page")
    var page: Int? = null,

    @SerializedName("per_page")
    var perPage: Int? = null
)
