/*
 * Request body for adding a series: its title plus a creation token.
 */
package com.valnotra.reader.domain.model.series

import com.google.gson.annotations.SerializedName

data class AddSeriesRequest(
    @SerializedName("title") var title: String,
    @SerializedName("creation_token") var creationToken: String
)
