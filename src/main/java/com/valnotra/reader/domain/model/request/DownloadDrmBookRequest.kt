/*
 * Holder of four nullable strings for a DRM book download, declared without Gson key annotations.
 */
package com.valnotra.reader.domain.model.request

data class DownloadDrmBookRequest(
    var deviceId: String?,
    var token: String?,
    var key: String?,
    var aad: String?
)
