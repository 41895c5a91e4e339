/*
 * Overwrites every column of the book_tags row whose bookTagId matches the entity's id. bind sends
 * the id twice: once as the new value and once as the WHERE key. OR ABORT stops the statement on a
 * constraint conflict.
 */
package com.valnotra.reader.data.local.dao.book;

import com.valnotra.reader.data.model.book.BookTagEntity;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class BookTagUpdateAdapter extends EntityDeleteOrUpdateAdapter<BookTagEntity> {
  BookTagUpdateAdapter() {
  }

  @Override
  public final String createQuery() {
    return "UPDATE OR ABORT `book_tags` SET `bookTagId` = ?,`userId` = ?,`name` = ? WHERE `bookTagId` = ?";
  }

  @Override
  protected final void bind(SQLiteStatement statement, BookTagEntity entity) {
    statement.bindLong(1, entity.getBookTagId());
    statement.bindLong(2, entity.getUserId());
    statement.bindText(3, entity.getName());
    statement.bindLong(4, entity.getBookTagId());
  }
}
