package com.valnotra.reader.data.utils

import java.io.File
import java.security.MessageDigest

/**
 * File helpers of the data layer. Written from its caller (BookUploadRepositoryImpl), which names
 * a book's content by this digest when it asks the server whether the book is already there.
 */
object Utils {
    /** SHA-256 of the file's bytes, as lower-case hex. */
    fun localDigest(path: String): String {
        val digest = MessageDigest.getInstance("SHA-256")
        File(path).inputStream().use { input ->
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}
