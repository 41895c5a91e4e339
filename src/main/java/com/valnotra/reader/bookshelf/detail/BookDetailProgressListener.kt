/*
 * Reflects download progress and failure on the book detail fragment's action button. Each
 * callback returns early once the fragment is no longer added, so the binding is never touched
 * after removal.
 */
package com.valnotra.reader.bookshelf.detail

import com.valnotra.common.utils.download.DownloadFailureReason
import shared.DownloadListener

class BookDetailProgressListener(
    private val fragment: BookDetailFragment
) : DownloadListener {
    override fun onProgress(requestId: Long, downloadId: Long, progress: Int) {
        if (!fragment.isAdded) return
        fragment.binding.actionButton.apply {
            // post queues the progress update to run on the button's UI thread instead of touching
            // the view directly from the callback.
            post {
                setProgress(progress)
            }
        }
    }

    override fun onFailed(requestId: Long, downloadId: Long, reason: DownloadFailureReason) {
        if (!fragment.isAdded) return
        fragment.logEvent("cancelDownload")
        // Only when a local book is loaded does it delete the record for this download id and
        // queue clearing the button's loading state.
        fragment.localBook?.run {
            fragment.bookViewModel.deleteBookByDownloadId(downloadId)
            fragment.binding.actionButton.post {
                fragment.binding.actionButton.setLoading(false)
            }
        }
    }

    override fun onSuccess(requestId: Long, downloadId: Long) {

    }
}
