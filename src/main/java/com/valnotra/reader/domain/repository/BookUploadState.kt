/*
 * Models an upload's stages: idle, enqueued, uploading with progress, then completed, duplicate of
 * an existing book, or failed with optional message.
 */
package com.valnotra.reader.domain.repository

import com.valnotra.reader.domain.model.book.Book

sealed class BookUploadState {
    data object Idle : BookUploadState()
    data object Enqueued : BookUploadState()

    data class Uploading(val progress: Int) : BookUploadState()

    data class Completed(val book: Book) : BookUploadState()

    data class AlreadyExists(val existingBook: Book) : BookUploadState()

    data class Failed(val errorMessage: String?) : BookUploadState()
}
