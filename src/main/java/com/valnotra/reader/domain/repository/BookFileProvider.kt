/*
 * Declares file helpers for importing a book by path: name, extension and MIME type lookups, size,
 * copying into app storage, and metadata extraction for a BookType; size, copy and extraction
 * declare FileNotFoundException.
 */
package com.valnotra.reader.domain.repository

import com.valnotra.reader.domain.model.book.BookType
import java.io.FileNotFoundException

interface BookFileProvider {
    fun getExtension(filePath: String): String?
    fun getFileName(filePath: String): String
    fun getMimeType(filePath: String): String?
    @Throws(FileNotFoundException::class)
    fun getFileSize(filePath: String): Long
    @Throws(FileNotFoundException::class)
    fun copyToAppStorage(filePath: String, fileName: String): String
    @Throws(FileNotFoundException::class)
    fun extractMetadata(filePath: String, type: BookType): BookMetadata
}
