package com.valnotra.common.utils.download

/** Why a book download failed; its name travels in the worker's output data ("error_type"). */
enum class DownloadFailureReason {
    NETWORK_ERROR,
    SERVER_ERROR,
    INSUFFICIENT_STORAGE,
    CANCELLED,
    UNKNOWN
}
