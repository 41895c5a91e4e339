/*
 * Pairs a series id with an index held as text, for Gson to serialize.
 */
package com.valnotra.reader.domain.model.request

import com.google.gson.annotations.SerializedName

data class UpdateBookSeriesIndexRequest(

	@SerializedName("id")
	var seriesId: Long? = null,

	@SerializedName("index")
	var index: String? = null

)
