/*
 * Gson maps a JSON object's "categories" and "tags" arrays into these two lists, and either list
 * stays null when its key is missing.
 */
package com.valnotra.reader.domain.model.response

import com.google.gson.annotations.SerializedName

data class CategoriesAndTagsResponse(@SerializedName("categories")
                              val categories: List<BookCategoryResponse>? = null,
                              @SerializedName("tags")
                              val tags: List<BookTagResponse>? = null)
