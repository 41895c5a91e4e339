/*
 * Holds a stored bookshelf row and converts it to and from the domain Bookshelf through two
 * companion mappers that copy the shared fields.
 */
package com.valnotra.reader.data.model.bookshelf

import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.bookshelf.Bookshelf

data class BookshelfEntity(
    var bookshelfId: Long = 0,
    var userId: Long = 0,
    var externalId: Long? = null,
    var name: String = bookshelfId.toString(),
    var creationToken: String? = externalId.toString(),
    var smart: Boolean? = null,
    var syncStatus: SyncStatus = SyncStatus.FAIL,
) {
    companion object {
        /**
         * bookshelfId, userId and syncStatus keep their defaults of 0, 0 and FAIL, so the caller
         * sets them.
         */
        fun toEntity(bookshelf: Bookshelf?): BookshelfEntity {
            if (bookshelf == null)
                return BookshelfEntity()

            return BookshelfEntity(
                externalId = bookshelf.externalId,
                name = bookshelf.name,
                creationToken = bookshelf.creationToken,
                smart = bookshelf.smart,
            )
        }

        /**
         * userId and syncStatus are dropped, while bookshelfId becomes localId.
         */
        fun toDomain(bookshelf: BookshelfEntity?): Bookshelf {
            if (bookshelf == null)
                return Bookshelf()

            return Bookshelf(
                localId = bookshelf.bookshelfId,
                externalId = bookshelf.externalId,
                name = bookshelf.name,
                creationToken = bookshelf.creationToken,
                smart = bookshelf.smart,
            )
        }
    }
}
