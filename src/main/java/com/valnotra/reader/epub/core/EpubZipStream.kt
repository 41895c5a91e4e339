package com.valnotra.reader.epub.core

import java.io.InputStream
import java.util.zip.ZipInputStream

/**
 * EpubZipStream
 *
 * Contains stream and size of file
 */
data class EpubZipStream(
        var stream: InputStream? = null,
        var size: Long = 0

) {
    /**
     * size of stream
     *
     * @return size as long
     */
    fun size(): Long {
        // ZipInputStream.available() reports only 0 or 1, so zip streams use the stored size.
        // Other streams use available(), and a null stream gives 0.
        return if (stream is ZipInputStream) size else stream?.available()?.toLong() ?: 0L
    }
}
