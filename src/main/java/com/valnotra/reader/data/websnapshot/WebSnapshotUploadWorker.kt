package com.valnotra.reader.data.websnapshot

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit
import o.SnapshotUploader

/**
 * WorkManager worker that uploads the web snapshot of a book.
 *
 * The book id is passed in the input data. An upload that asks for a retry is
 * retried with exponential backoff (starting at 30s) for up to 8 attempts.
 */
internal class WebSnapshotUploadWorker(
    appContext: Context,
    params: WorkerParameters,
    private val uploader: SnapshotUploader,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): androidx.work.ListenableWorker.Result {
        val bookId = inputData.getLong(KEY_BOOK_ID, -1L)
        // A missing id reads as -1. Any negative id fails at once and is never retried.
        if (bookId < 0L) return Result.failure()
        return when (uploader.upload(bookId)) {
            // runAttemptCount is 0 on the first run, so a book gets at most 8 retries (9 runs in
            // all). After that the worker gives up and reports success, so the work never ends as
            // failed.
            SnapshotUploader.UploadResult.RETRY -> if (runAttemptCount < 8) Result.retry() else Result.success()
            else -> Result.success()
        }
    }

    companion object {
        private const val KEY_BOOK_ID = "book_id"

        /**
         * Enqueues a snapshot upload for [bookId]. Safe to call from a non-suspend
         * context (e.g. UI click handler) — this method itself only schedules work.
         *
         * Caller chooses the [ExistingWorkPolicy] applied to an already pending
         * upload of the same book.
         */
        internal fun enqueue(
            workManager: WorkManager,
            bookId: Long,
            policy: ExistingWorkPolicy,
        ) {
            // Exponential backoff doubles from 30s between retries: 30s, 60s, 120s and so on.
            val request = OneTimeWorkRequestBuilder<WebSnapshotUploadWorker>()
                .setInputData(
                    Data.Builder()
                        .putLong(KEY_BOOK_ID, bookId)
                        .build(),
                )
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30L, TimeUnit.SECONDS)
                .build()

            // Unique-work name keyed by bookId so the policy applies
            // per-book rather than across the whole library.
            workManager.enqueueUniqueWork(
                uniqueWorkName(bookId),
                policy,
                request,
            )
        }

        /**
         * Equal book ids give equal names, so a repeat enqueue for one book meets the caller's
         * policy.
         */
        private fun uniqueWorkName(bookId: Long): String = "web-snapshot-upload-$bookId"
    }
}
