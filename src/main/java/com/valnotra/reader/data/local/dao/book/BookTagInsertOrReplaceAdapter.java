/*
 * Writes a BookTagEntity into book_tags with INSERT OR REPLACE, so an existing row with the same
 * key is deleted and the new one is stored. Through nullif, a bookTagId of 0 is written as NULL.
 */
package com.valnotra.reader.data.local.dao.book;

import com.valnotra.reader.data.model.book.BookTagEntity;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class BookTagInsertOrReplaceAdapter extends EntityInsertAdapter<BookTagEntity> {
  BookTagInsertOrReplaceAdapter() {
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `book_tags` (`bookTagId`,`userId`,`name`) VALUES (nullif(?, 0),?,?)";
  }

  @Override
  protected final void bind(SQLiteStatement statement, BookTagEntity entity) {
    statement.bindLong(1, entity.getBookTagId());
    statement.bindLong(2, entity.getUserId());
    statement.bindText(3, entity.getName());
  }
}
