/*
 * Pairs a language key with an optional name, which toString prints or blanks.
 */
package com.valnotra.reader.domain.model.book

import com.google.gson.annotations.SerializedName

data class BookLanguage(
    @SerializedName("key") var key: String,
    @SerializedName("name") var name: String? = null
) {
    override fun toString(): String = name ?: ""
}
