/*
 * Runs a snapshot download for one book as background work and reports byte progress to anyone
 * observing the work. The companion's enqueue packs the book id, optional external id and file
 * size into input data and schedules one uniquely named request per book. doWork reads those
 * values back, runs the downloader while a child coroutine forwards progress, and maps the
 * downloader's outcome to a work result. The downloader's callback and the publisher share one
 * state flow, so only the newest update is kept.
 */
package com.valnotra.reader.data.websnapshot

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import shared.WebSnapshotDownloader
import shared.WebSnapshotWorkTags

class WebSnapshotDownloadWorker(
    context: Context,
    params: WorkerParameters,
    private val downloader: WebSnapshotDownloader
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val bookId = inputData.getLong("book_id", -1L)
        // A missing book id reads back as -1, so such input fails at once and is never retried.
        if (bookId < 0) return Result.failure()
        // The -1 default matches how enqueue stores a null external id; the value is only echoed
        // into progress data.
        val externalId = inputData.getLong("external_id", -1L)
        val fileBytes = inputData.getLong("file_bytes", 0L)

        val progress = MutableStateFlow<WebSnapshotDownloader.Progress?>(null)
        val outcome = coroutineScope {
            // Publishes the latest download progress, at most once every 100 ms
            val progressJob = launch {
                progress.filterNotNull().conflate().collect { update ->
                    setProgress(
                        workDataOf(
                            "external_id" to externalId,
                            "file_bytes" to fileBytes,
                            "downloaded_bytes" to update.downloadedBytes,
                            "total_bytes" to update.totalBytes
                        )
                    )
                    // Together with conflate, this pause drops every update that arrives during it
                    // except the newest.
                    delay(100)
                }
            }
            try {
                downloader.download(bookId) { progress.value = it }
            } finally {
                // The collector never finishes on its own, so without this cancel coroutineScope
                // would not return, even when download throws.
                progressJob.cancel()
            }
        }
        return when (outcome) {
            WebSnapshotDownloader.Outcome.DONE -> Result.success()
            // After 8 attempts the work is given up and reported as finished
            WebSnapshotDownloader.Outcome.RETRY -> if (runAttemptCount < 8) Result.retry() else Result.success()
        }
    }

    companion object {
        fun enqueue(
            workManager: WorkManager,
            bookId: Long,
            externalId: Long?,
            fileBytes: Long,
            expedited: Boolean,
            policy: ExistingWorkPolicy
        ) {
            val data = workDataOf(
                "book_id" to bookId,
                "external_id" to (externalId ?: -1L),
                "file_bytes" to fileBytes
            )
            val request = OneTimeWorkRequestBuilder<WebSnapshotDownloadWorker>()
                .setInputData(data)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
                .addTag("web_snapshot_download")
                .apply {
                    externalId?.let { addTag(WebSnapshotWorkTags.forExternalId(it)) }
                    if (expedited) addTag("web_snapshot_download_expected")
                }
                .build()
            // The name is unique per book, so the policy decides what happens to a download
            // already queued for that book.
            workManager.enqueueUniqueWork(
                "web-snapshot-download-$bookId",
                policy,
                listOf(request)
            )
        }
    }
}
