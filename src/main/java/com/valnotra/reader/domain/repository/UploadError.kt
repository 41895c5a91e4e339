/*
 * Upload failures as Exception subtypes, so they can be thrown and matched exhaustively.
 */
package com.valnotra.reader.domain.repository

sealed class UploadError : Exception() {
    data class FileSizeExceeded(val fileSize: Long, val limit: Long) : UploadError()
    data object InvalidFileType : UploadError()
    data object FileAccessError : UploadError()
    data object UploadFailed : UploadError()
}
