/*
 * Binds a BookAuthorEntity into an UPDATE that overwrites every column of the books_authors row
 * whose key equals the entity's bookAuthorId. OR ABORT makes a constraint violation fail the
 * statement.
 */
package com.valnotra.reader.data.local.dao.book;

import com.valnotra.reader.data.model.book.BookAuthorEntity;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityDeleteOrUpdateAdapter;

public final class BookAuthorUpdateAdapter extends EntityDeleteOrUpdateAdapter<BookAuthorEntity> {
    @Override
    protected final void bind(SQLiteStatement statement, BookAuthorEntity bookAuthorEntity) {
        statement.bindLong(1, bookAuthorEntity.getBookAuthorId());
        statement.bindLong(2, bookAuthorEntity.getUserId());
        statement.bindText(3, bookAuthorEntity.getName());
        // Parameter 4 is the key in the WHERE clause. It repeats the id from parameter 1, so the
        // key never actually changes, and an id with no matching row updates nothing.
        statement.bindLong(4, bookAuthorEntity.getBookAuthorId());
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `books_authors` SET `bookAuthorId` = ?,`userId` = ?,`name` = ? WHERE `bookAuthorId` = ?";
    }

    BookAuthorUpdateAdapter() {
    }
}
