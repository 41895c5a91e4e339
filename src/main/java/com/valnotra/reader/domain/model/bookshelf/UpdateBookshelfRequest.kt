/*
 * Body that Gson serializes for an update, carrying only the new name.
 */
package com.valnotra.reader.domain.model.bookshelf

import com.google.gson.annotations.SerializedName

data class UpdateBookshelfRequest(
    @SerializedName("name")
    var name: String
)
