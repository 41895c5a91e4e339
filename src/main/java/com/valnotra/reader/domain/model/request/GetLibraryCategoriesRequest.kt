/*
 * Paging parameters for a library categories request, serialized as "page" and "per_page".
 */
package com.valnotra.reader.domain.model.request

import com.google.gson.annotations.SerializedName

data class GetLibraryCategoriesRequest(
    @SerializedName("page")
    var page: Int? = null,

    @SerializedName("per_page")
    var perPage: Int? = null
)
