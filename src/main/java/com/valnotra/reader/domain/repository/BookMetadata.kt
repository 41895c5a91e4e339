/*
 * Holds a book's title, creator and cover file path, each possibly absent.
 */
package com.valnotra.reader.domain.repository

data class BookMetadata(
    val title: String?,
    val creator: String?,
    val coverFilePath: String?
)
