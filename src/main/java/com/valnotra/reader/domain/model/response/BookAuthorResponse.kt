/*
 * An author from a server response, with "id" read into authorId and a name.
 */
package com.valnotra.reader.domain.model.response

import com.google.gson.annotations.SerializedName

data class BookAuthorResponse(
    @SerializedName("id")
    val authorId: Long? = null,

    @SerializedName("name")
    val name: String? = null
)
