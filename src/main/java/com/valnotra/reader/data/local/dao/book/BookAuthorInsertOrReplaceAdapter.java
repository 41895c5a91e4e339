/*
 * Binds a BookAuthorEntity into an INSERT OR REPLACE on books_authors, so an existing row that
 * conflicts on a uniqueness constraint is deleted and the new values are written in its place.
 */
package com.valnotra.reader.data.local.dao.book;

import com.valnotra.reader.data.model.book.BookAuthorEntity;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class BookAuthorInsertOrReplaceAdapter extends EntityInsertAdapter<BookAuthorEntity> {
    @Override
    protected final void bind(SQLiteStatement statement, BookAuthorEntity bookAuthorEntity) {
        statement.bindLong(1, bookAuthorEntity.getBookAuthorId());
        statement.bindLong(2, bookAuthorEntity.getUserId());
        statement.bindText(3, bookAuthorEntity.getName());
    }

    @Override
    public final String createQuery() {
        // Through nullif, a bookAuthorId of 0 is sent as NULL. Any other id is inserted as given
        // and can replace the row that holds it.
        return "INSERT OR REPLACE INTO `books_authors` (`bookAuthorId`,`userId`,`name`) VALUES (nullif(?, 0),?,?)";
    }

    BookAuthorInsertOrReplaceAdapter() {
    }
}
