/*
 * Carries a highlight's note, tags and color for Gson to serialize; all three default to null.
 */
package com.valnotra.reader.domain.model.request

import com.google.gson.annotations.SerializedName

data class UpdateBookHighlightRequest(

	@SerializedName("note")
	var note: String? = null,

	@SerializedName("tags")
	var tags: List<String>? = null,

	@SerializedName("color")
	var color: String? = null
)
