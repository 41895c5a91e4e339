package com.valnotra.common.utils.download

import androidx.work.workDataOf
import kotlinx.coroutines.channels.Channel

/**
 * Consumes progress updates from a Channel and updates WorkManager progress
 * with rate limiting (~100ms intervals to avoid overwhelming the system).
 *
 * The reporter exits when the channel is closed or its coroutine is cancelled.
 */
internal class ProgressReporter(
    private val channel: Channel<DownloadProgress>,
    private val worker: DownloadWorker,
    private val externalId: Long
) {
    suspend fun run() {
        // -1 differs from every real percent (0..100), so the first update always passes.
        var lastPercent = -1
        // Starting at 0 lets the first update pass the time check immediately.
        var lastUpdate = 0L
        val updateInterval = 100L

        // Skipped updates are never resent, so a final 100% arriving within 100ms of the previous
        // update is lost.
        for (progress in channel) {
            val currentTime = System.currentTimeMillis()

            // Only update if:
            // 1. At least 100ms have passed since last update
            // 2. Progress percent has changed
            if (progress.percent != lastPercent &&
                currentTime - lastUpdate >= updateInterval) {

                lastPercent = progress.percent
                lastUpdate = currentTime

                // setProgress suspends. With the unlimited channel, a slow update lets the backlog
                // grow instead of slowing the download.
                worker.setProgress(
                    workDataOf(
                        "progress" to progress.percent,
                        "downloaded_bytes" to progress.bytesRead,
                        "total_bytes" to progress.totalBytes,
                        "external_id" to externalId
                    )
                )


            }
        }
    }
}
