/*
 * Gson request body that sends the reading time under the JSON key "duration".
 */
package com.valnotra.reader.domain.model.request

import com.google.gson.annotations.SerializedName

data class AddBookReadingTimeRequest(
    @SerializedName("duration")
    var readingTime: Int = 0,
)
