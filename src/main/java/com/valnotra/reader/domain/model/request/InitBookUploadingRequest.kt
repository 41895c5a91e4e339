/*
 * JSON body that starts a book upload, with Gson mapping each property to its snake_case key.
 */
package com.valnotra.reader.domain.model.request

import com.google.gson.annotations.SerializedName

/**
 * Only filename and digest must be given; the other three fields default to null.
 */
data class InitBookUploadingRequest (@SerializedName("filename") var filename:String,
                                     @SerializedName("digest") var digest:String,
                                     @SerializedName("file_size") var fileSize:Int? = null,
                                     @SerializedName("creation_token") var creationToken:String? = null,
                                     @SerializedName("type") var type: String? = null
)
