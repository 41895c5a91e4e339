/*
 * Stores the reading time for one user and book, with a sync status.
 */
package com.valnotra.reader.data.model.book

import com.valnotra.reader.domain.model.SyncStatus

data class BookReadingTimeEntity(
    var userId: Long = 0,

    var bookId: Long = 0,

    var readingTime: Int = 0,

    var syncStatus: SyncStatus
)
