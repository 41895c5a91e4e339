/*
 * Holds the fields sent to finalize a book upload, with Gson's SerializedName annotations mapping
 * each property to a snake_case JSON key.
 */
package com.valnotra.reader.domain.model.request

import com.google.gson.annotations.SerializedName

/**
 * Only digest has no default, so every caller must supply it. coverFilePath has no SerializedName,
 * so Gson uses the property name itself unless a naming policy is configured.
 */
data class FinalizeBookUploadingRequest(
    @SerializedName("key")
    var uploadKey: String? = null,
    @SerializedName("digest")
    var digest: String,
    @SerializedName("creation_token")
    var creationToken: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("authors")
    val authors: List<String>? = null,
    @SerializedName("type")
    var type: String? = null,
    val coverFilePath: String? = null,
    @SerializedName("language")
    val language: String? = null,
    @SerializedName("tags")
    val tags: List<String>? = null,
    @SerializedName("published_at")
    val publishedAt: String? = null,
    @SerializedName("publisher_name")
    val publisherName: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("bookshelf_ids")
    val bookshelfIds: List<Long>? = null,
)
