package com.valnotra.reader.bookshelf

import com.google.android.material.progressindicator.CircularProgressIndicator
import com.valnotra.reader.domain.model.book.Book

/**
 * Starts the download of a book that is not on the device yet, or cancels one under way.
 */
interface OnBookDownloadingActionClickListener {
    fun onStartDownloadClicked(progressIndicator: CircularProgressIndicator, book: Book)
    fun onCancelDownloadSelected(book: Book)
}
