/*
 * Gson model of one library entry that maps snake_case JSON keys such as book_count and logo_url
 * onto camelCase properties and renames id to externalId.
 */
package com.valnotra.reader.domain.model.response

import com.valnotra.reader.domain.model.libraries.LibraryType
import com.google.gson.annotations.SerializedName

/**
 * When a key is missing, nullable fields stay null, flags stay false and bookCount stays zero.
 */
data class LibraryResponse(

    @SerializedName("id")
    var externalId: Long,

    @SerializedName("slug")
    var slug: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("joined")
    var joined: Boolean = false,

    @SerializedName("can_join")
    var canJoin: Boolean = false,

    @SerializedName("book_count")
    var bookCount: Int = 0,

    @SerializedName("type")
    var type: LibraryType? = null,

    @SerializedName("logo_url")
    var logoUrl: String? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("disclaimer")
    var disclaimer: String? = null
)
