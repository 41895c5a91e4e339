/*
 * An exception for a book larger than a size limit, whose localized message shows both sizes as
 * readable file sizes through the held Context.
 */
package com.valnotra.reader.domain.model.book

import android.content.Context
import android.text.format.Formatter
import com.valnotra.reader.domain.R

data class BookSizeExceededError(
    val context: Context,
    val bookSize: Long?,
    val sizeLimit: Long,
    override val message: String? = null,
) : Exception(message) {

    /**
     * A null bookSize is formatted as zero bytes.
     */
    override fun getLocalizedMessage(): String =
        context.getString(
            R.string.book_upload_size_exceeded_localized_message,
            Formatter.formatFileSize(context, bookSize ?: 0),
            Formatter.formatFileSize(context, sizeLimit)
        )
}
