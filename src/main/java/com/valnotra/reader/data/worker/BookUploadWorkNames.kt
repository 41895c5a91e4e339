package com.valnotra.reader.data.worker

/** Names of the unique work that uploads one book; written from BookUploadRepositoryImpl's calls. */
object BookUploadWorkNames {
    fun uniqueWorkName(localId: Long): String = "book-upload-$localId"
}
