/*
 * Stores a reader row owned by a user and maps it to and from the domain Reader through the
 * companion; equals and hashCode are written by hand over the same three fields, so equal entities
 * always hash alike.
 */
package com.valnotra.reader.data.model.reader

import com.valnotra.reader.domain.model.reader.Reader
import com.valnotra.reader.domain.model.reader.ReaderType

data class ReaderEntity(
    var readerId: Long = 0,
    var userId: Long,
    var type: ReaderType,
    var readerSettingsId: Long? = null,
) {
    // readerSettingsId is left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes makes null, or an object of any other class, compare unequal.
        if (javaClass != other?.javaClass) return false

        other as ReaderEntity

        if (readerId != other.readerId) return false
        if (userId != other.userId) return false
        return type == other.type
    }

    override fun hashCode(): Int {
        var result = readerId.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    companion object {
        /**
         * readerId stays 0 unless the domain reader carries a localId, which apply copies in after
         * construction.
         */
        fun toEntity(reader: Reader, userId: Long) = ReaderEntity(
            userId = userId,
            type = reader.type,
            readerSettingsId = reader.readerSettingsId
        ).apply { reader.localId?.let { readerId = it } }

        fun toDomain(readerEntity: ReaderEntity) = Reader(
            localId = readerEntity.readerId,
            type = readerEntity.type,
            readerSettingsId = readerEntity.readerSettingsId,
        )
    }
}
