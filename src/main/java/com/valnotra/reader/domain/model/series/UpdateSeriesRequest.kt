/*
 * Request body for updating a series, serialized by Gson under the JSON keys "id" and "title".
 */
package com.valnotra.reader.domain.model.series

import com.google.gson.annotations.SerializedName

data class UpdateSeriesRequest(

    @SerializedName("id")
    var seriesId:Long? = null,

    @SerializedName("title")
    var title:String? = null

)
