/*
 * Holds a reading position as chapter index, percentage, position in book and a cfi string, for
 * Gson to serialize.
 */
package com.valnotra.reader.domain.model.request

import com.google.gson.annotations.SerializedName

/**
 * The numbers default to zero rather than null, so Gson always writes them.
 */
data class UpdateBookPositionRequest(

	@SerializedName("chapter_index")
	var chapterIndex: Int = 0,

	@SerializedName("percentage")
	var percentage: Double = 0.0,

	@SerializedName("page_position_in_book")
	var positionInBook: Double = 0.0,

	@SerializedName("cfi")
	var cfi: String? = null
)
