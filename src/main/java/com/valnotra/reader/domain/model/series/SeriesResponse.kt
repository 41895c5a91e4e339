/*
 * Maps one series from a Gson-parsed response. Its timestamps are strings, while Series stores
 * them as nullable Long values.
 */
package com.valnotra.reader.domain.model.series

import com.google.gson.annotations.SerializedName

data class SeriesResponse(
    @SerializedName("id")
    val externalId: Long,
    @SerializedName("title")
    val title: String,
    @SerializedName("index")
    val index: String,
    @SerializedName("creation_token")
    val creationToken: String,
    @SerializedName("added_at")
    val addedAt: String,
    @SerializedName("updated_at")
    val updatedAt: String
)
