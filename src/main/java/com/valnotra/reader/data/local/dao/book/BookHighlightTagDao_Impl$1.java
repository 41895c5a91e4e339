/*
 * Binds a highlight tag into an insert on books_highlights_tags that, on a key or unique conflict,
 * replaces the existing row; bind fills the three placeholders of createQuery in column order.
 */
package com.valnotra.reader.data.local.dao.book;

import com.valnotra.reader.data.model.book.BookHighlightTagEntity;

import kotlin.jvm.internal.Intrinsics;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class BookHighlightTagDao_Impl$1 extends EntityInsertAdapter<BookHighlightTagEntity> {
  BookHighlightTagDao_Impl$1() {
  }

  @Override
  protected final void bind(SQLiteStatement statement, BookHighlightTagEntity entity) {
    Intrinsics.checkNotNullParameter(statement, "");
    Intrinsics.checkNotNullParameter(entity, "");
    // The id goes through nullif(?, 0) in the query, so an id of 0 is inserted as NULL, which for
    // an integer primary key lets SQLite assign the next rowid; an id of 7 targets row 7.
    statement.bindLong(1, entity.getBookHighlightTagId());
    statement.bindLong(2, entity.getUserId());
    statement.bindText(3, entity.getName());
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `books_highlights_tags` (`bookHighlightTagId`,`userId`,`name`) VALUES (nullif(?, 0),?,?)";
  }
}
