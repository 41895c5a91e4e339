/*
 * Relays download events for one book into the row of a bound highlight model. Progress switches
 * the row's indicator to determinate and sets the percentage on the UI thread. A failure
 * re-enables the download icon and cancels through the model.
 */
package com.valnotra.reader.bookshelf.epoxymodels

import com.valnotra.common.utils.download.DownloadFailureReason
import com.valnotra.reader.domain.model.book.Book
import shared.DownloadListener

class HighlightEpoxyModelDownloadListener(
    private val holder: HighlightEpoxyModel.Holder,
    private val model: HighlightEpoxyModel,
    private val localBook: Book
) : DownloadListener {
    override fun onSuccess(external_id: Long, absolutePath: Long) {
        super.onSuccess(external_id, absolutePath)
    }

    override fun onProgress(externalId: Long, absolutePath: Long, percent: Int) {
        // A zero percent is skipped so the indicator stays indeterminate until real progress
        // arrives.
        if (percent > 0) {
            with(holder.progressIndicator) {
                post {
                    if (isIndeterminate) {
                        isIndeterminate = false
                    }
                    progress = percent
                }
            }
        }
    }

    override fun onFailed(external_id: Long, state: Long, failure_reason: DownloadFailureReason) {
        model.logEvent("BookViewHolder. onDownloadFailed: ${localBook.externalId}")
        holder.downloadIconImageView.post {
            holder.downloadIconImageView.isEnabled = true
        }
        // Cancelling also removes the book from the model's localBooksMap.
        model.handleCancelDownload(localBook)
    }
}
