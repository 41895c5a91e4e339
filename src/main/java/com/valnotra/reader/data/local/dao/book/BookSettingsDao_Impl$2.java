/*
 * Binds a BookSettingsEntity into the UPDATE statement for book_settings that BookSettingsDao_Impl
 * runs, matching rows only by bookSettingsId.
 */
package com.valnotra.reader.data.local.dao.book;

import com.valnotra.reader.data.model.book.BookSettingsEntity;

import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityDeleteOrUpdateAdapter;

public final class BookSettingsDao_Impl$2 extends EntityDeleteOrUpdateAdapter<BookSettingsEntity> {
    BookSettingsDao_Impl$2() {
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `book_settings` SET `bookSettingsId` = ?,`bookId` = ? WHERE `bookSettingsId` = ?";
    }

    @Override
    protected final void bind(SQLiteStatement statement, BookSettingsEntity bookSettingsEntity) {
        Intrinsics.checkNotNullParameter(statement, "");
        Intrinsics.checkNotNullParameter(bookSettingsEntity, "");
        statement.bindLong(1, bookSettingsEntity.getBookSettingsId());
        statement.bindLong(2, bookSettingsEntity.getBookId());
        // The same id fills both SET and WHERE, so the id never changes and only bookId is
        // rewritten; for example, an entity (5, 42) sets bookId 42 on the row with id 5 and
        // touches no other row.
        statement.bindLong(3, bookSettingsEntity.getBookSettingsId());
    }
}
