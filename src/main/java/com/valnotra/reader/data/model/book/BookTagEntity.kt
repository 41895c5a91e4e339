package com.valnotra.reader.data.model.book

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.valnotra.reader.domain.model.book.BookTag

@Entity(tableName = "book_tag")
data class BookTagEntity(
    @PrimaryKey(autoGenerate = true)
    var bookTagId: Long = 0,
    @ColumnInfo(name = "user_id")
    var userId: Long = 0,
    var name: String,
) {
    companion object {
        /**
         * The name is lowercased, so "Fantasy" is stored as "fantasy". The id stays 0 so Room
         * generates one on insert, and userId stays 0.
         */
        fun toEntity(item: BookTag) = BookTagEntity(
            name = item.name.lowercase()
        )

        /**
         * Only the name is copied, so the id and user id are dropped.
         */
        fun toDomain(item: BookTagEntity) = BookTag(
            name = item.name
        )
    }
}
