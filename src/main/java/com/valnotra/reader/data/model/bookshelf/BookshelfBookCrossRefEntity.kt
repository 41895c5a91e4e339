/*
 * Links one bookshelf to one book by their ids, with a sync status that starts at FAIL.
 */
package com.valnotra.reader.data.model.bookshelf

import com.valnotra.reader.domain.model.SyncStatus

data class BookshelfBookCrossRefEntity(
    val bookshelfId: Long,
    val bookId: Long,
    var syncStatus: SyncStatus = SyncStatus.FAIL,
)
