package com.valnotra.common.utils.download

/** One progress step of a book download: bytes read of the total, as a percent, and whether it ended. */
data class DownloadProgress(
    val bytesRead: Long,
    val totalBytes: Long,
    val percent: Int,
    val done: Boolean
)
