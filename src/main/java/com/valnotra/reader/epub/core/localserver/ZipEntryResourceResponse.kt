/*
 * Mutable holder pairing a MIME type and content stream with a size and a spine flag.
 */
package com.valnotra.reader.epub.core.localserver

import java.io.InputStream

data class ZipEntryResourceResponse constructor(
    var mimeType: String,
    var data: InputStream,
    var size: Long = 0,
    var spineResource: Boolean = false
)
