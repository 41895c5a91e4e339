package shared

import com.valnotra.common.utils.download.DownloadFailureReason

/** Hears one book download's progress; bookId is the book's external id, fileId the download's id. */
interface DownloadListener {
    fun onSuccess(bookId: Long, fileId: Long) {}

    fun onProgress(bookId: Long, fileId: Long, progress: Int)

    fun onFailed(bookId: Long, fileId: Long, reason: DownloadFailureReason)
}
