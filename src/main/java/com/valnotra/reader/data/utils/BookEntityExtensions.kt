/*
 * Refreshes a stored book from a server response by deleting its cached cover file, copying the
 * response fields, converting timestamps to epoch milliseconds, clearing the upload status and
 * then saving the entity through the DAO.
 */
package com.valnotra.reader.data.utils

import com.valnotra.reader.data.local.dao.book.BookDao
import com.valnotra.reader.data.model.book.BookEntity
import com.valnotra.reader.domain.model.book.BookStatus
import com.valnotra.reader.domain.model.response.BookResponse
import java.io.File
import java.text.ParseException
import com.valnotra.reader.data.utils.toEpochMillis

/**
 * The DAO write comes last, so if a timestamp conversion throws, the cover file is already deleted
 * and the fields set so far are changed in memory but not saved.
 */
@Throws(ParseException::class)
suspend fun BookEntity.updateWithResponse(
    bookDao: BookDao,
    response: BookResponse,
    bookStatus: BookStatus = BookStatus.ADDED,
) {
    // Delete cached cover file if exists
    coverFilePath?.let { path ->
        File(path).takeIf { it.exists() }?.delete()
    }

    // Update entity fields from response
    this.externalId = response.id
    this.number = response.number
    this.title = response.title
    this.summary = response.summary
    this.language = response.language
    this.coverUrl = response.cover?.url
    this.categories = response.categories
    this.tags = response.tags
    this.authors = response.authors
    this.size = response.size
    this.bookType = response.bookType
    this.contentType = response.contentType
    this.permissions = response.permissions
    // The upload id comes from the response's creationToken, not from its id.
    this.uploadId = response.creationToken
    this.enhancementType = response.enhancementType
    this.source = response.source
    this.listTypes = response.listTypes

    // Reset cover path
    this.coverFilePath = null

    // Parse timestamps
    this.addedAt = response.addedAt?.let { it.toEpochMillis() } ?: 0L
    // A missing timestamp becomes 0L, not null.
    this.updatedAt = response.updatedAt?.let { it.toEpochMillis() } ?: 0L
    this.lastReadAt = response.lastReadAt?.let { it.toEpochMillis() } ?: 0L
    // The sync time is the device clock at the moment of this update.
    this.lastSyncAt = System.currentTimeMillis()
    this.expiresAt = response.expiresAt?.let { it.toEpochMillis() } ?: 0L
    this.bookStatus = bookStatus
    this.uploadStatusCode = null
    this.uploadStatusMessage = null

    // Writes the whole entity, including the cleared cover path and upload status.
    bookDao.update(this)
}
