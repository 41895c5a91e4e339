/*
 * Gson fills these fields from a server bookshelf record using the annotated JSON keys: "id" goes
 * into externalId, and updated_at stays a raw string.
 */
package com.valnotra.reader.domain.model.bookshelf

import com.google.gson.annotations.SerializedName

data class BookshelfResponse(
        @SerializedName("id")
        val externalId: Long,
        @SerializedName("name")
        val name: String,
        @SerializedName("creation_token")
        val creationToken: String,
        @SerializedName("updated_at")
        val updatedAt: String,
        @SerializedName("smart")
        val smart: Boolean
)
