/*
 * Binds BookSettingsEntity values into the INSERT OR REPLACE statement for book_settings that
 * BookSettingsDao_Impl uses for single and list inserts.
 */
package com.valnotra.reader.data.local.dao.book;

import com.valnotra.reader.data.model.book.BookSettingsEntity;

import androidx.room.EntityInsertAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteStatement;

public final class BookSettingsDao_Impl$1 extends EntityInsertAdapter<BookSettingsEntity> {
    BookSettingsDao_Impl$1() {
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) stores a bookSettingsId of 0 as NULL, which for an integer primary key lets
        // SQLite assign a new id; a nonzero id that already exists on a unique key replaces that
        // row.
        return "INSERT OR REPLACE INTO `book_settings` (`bookSettingsId`,`bookId`) VALUES (nullif(?, 0),?)";
    }

    @Override
    protected final void bind(SQLiteStatement statement, BookSettingsEntity bookSettingsEntity) {
        Intrinsics.checkNotNullParameter(statement, "");
        Intrinsics.checkNotNullParameter(bookSettingsEntity, "");
        statement.bindLong(1, bookSettingsEntity.getBookSettingsId());
        statement.bindLong(2, bookSettingsEntity.getBookId());
    }
}
