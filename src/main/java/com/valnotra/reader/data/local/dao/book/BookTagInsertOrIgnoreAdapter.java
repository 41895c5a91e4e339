package com.valnotra.reader.data.local.dao.book;

import com.valnotra.reader.data.model.book.BookTagEntity;

import lib.EntityInsertionAdapter;
import lib.SqlStatement;

public final class BookTagInsertOrIgnoreAdapter extends EntityInsertionAdapter<BookTagEntity> {
  BookTagInsertOrIgnoreAdapter() {
  }

  @Override
  public final String createQuery() {
    // This is the same as the replace query, but a clashing row is left untouched and the new row
    // is dropped.
    return "INSERT OR IGNORE INTO `book_tags` (`bookTagId`,`userId`,`name`) VALUES (nullif(?, 0),?,?)";
  }

  @Override
  protected final void bind(SqlStatement statement, BookTagEntity entity) {
    statement.bindLong(1, entity.getBookTagId());
    statement.bindLong(2, entity.getUserId());
    statement.bindString(3, entity.getName());
  }
}
