/*
 * Request body that Gson serializes to create a shelf, sending its name under "name" and its
 * creation token under "creation_token".
 */
package com.valnotra.reader.domain.model.bookshelf

import com.google.gson.annotations.SerializedName

data class AddBookshelfRequest(
        @SerializedName("name")
        var name: String,
        @SerializedName("creation_token")
        var creationToken: String
)
