/*
 * Holds one book category parsed from JSON by Gson, with each property bound to its snake_case key
 * through @SerializedName.
 */
package com.valnotra.reader.domain.model.response

import com.google.gson.annotations.SerializedName

/**
 * Only name and id have no defaults, and subjects and children are untyped, so their runtime shape
 * must be checked.
 */
data class BookCategoryResponse(
    @SerializedName("books_count")
    val booksCount: Int? = null,
    @SerializedName("dc_subjects")
    val dcSubjects: Any? = null,
    @SerializedName("lcc_subjects")
    val lccSubjects: Any? = null,
    @SerializedName("children")
    val children: List<Any?>? = null,
    @SerializedName("name")
    val name: String,
    @SerializedName("term")
    val term: String? = null,
    @SerializedName("id")
    val id: Long
)
