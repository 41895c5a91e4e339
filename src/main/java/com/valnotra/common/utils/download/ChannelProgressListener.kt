package com.valnotra.common.utils.download

import app.DownloadProgress
import app.ProgressResponseBody
import kotlinx.coroutines.channels.Channel

/**
 * Forwards progress updates to a Channel for decoupled consumption.
 * Uses trySend so the download is never blocked by progress reporting.
 */
internal class ChannelProgressListener(
    private val expectedSize: Long,
    private val channel: Channel<DownloadProgress>
) : ProgressResponseBody.ProgressListener {

    override fun onProgress(bytesRead: Long, contentLength: Long, done: Boolean) {
        val actualTotal = if (expectedSize > 0) expectedSize else contentLength
        // Example: 512 of 2048 bytes gives 25. The result is capped at 100 if more bytes arrive
        // than expected. An unknown total reports 0 throughout.
        val percent = if (actualTotal > 0) {
            (bytesRead * 100 / actualTotal).toInt().coerceIn(0, 100)
        } else 0

        // trySend never blocks; the update is dropped if the channel cannot accept it
        channel.trySend(
            DownloadProgress(
                bytesRead = bytesRead,
                totalBytes = actualTotal,
                percent = percent,
                done = done
            )
        )
    }
}
