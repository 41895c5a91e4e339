/*
 * Carries one required tag name from the JSON "name" key, and its toString prints only that name.
 */
package com.valnotra.reader.domain.model.response

import com.google.gson.annotations.SerializedName

data class BookTagResponse(
    @SerializedName("name")
    val name: String
) {
    override fun toString(): String {
        return "BookTagResponse(name=$name)"
    }
}
