/*
 * Gson model pairing a category's numeric JSON id with its name.
 */
package com.valnotra.reader.domain.model.response

import com.google.gson.annotations.SerializedName

data class LibraryCategoryResponse(

    @SerializedName("id")
    var externalId: Long,

    @SerializedName("name")
    var name: String
)
