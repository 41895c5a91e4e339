/*
 * Binds a BookAuthorEntity into an INSERT OR IGNORE on books_authors, so a row that would break a
 * uniqueness constraint is skipped and the stored row is left unchanged.
 */
package com.valnotra.reader.data.local.dao.book;

import com.valnotra.reader.data.model.book.BookAuthorEntity;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class BookAuthorInsertOrIgnoreAdapter extends EntityInsertAdapter<BookAuthorEntity> {
    @Override
    protected final void bind(SQLiteStatement statement, BookAuthorEntity bookAuthorEntity) {
        statement.bindLong(1, bookAuthorEntity.getBookAuthorId());
        statement.bindLong(2, bookAuthorEntity.getUserId());
        statement.bindText(3, bookAuthorEntity.getName());
    }

    @Override
    public final String createQuery() {
        // Through nullif, an entity whose bookAuthorId is 0 is stored with NULL bound to that
        // column instead of 0.
        return "INSERT OR IGNORE INTO `books_authors` (`bookAuthorId`,`userId`,`name`) VALUES (nullif(?, 0),?,?)";
    }

    BookAuthorInsertOrIgnoreAdapter() {
    }
}
