/*
 * Binds a highlight tag into an update of books_highlights_tags that finds the row by its current
 * id and aborts the statement on a constraint conflict.
 */
package com.valnotra.reader.data.local.dao.book;

import com.valnotra.reader.data.model.book.BookHighlightTagEntity;

import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityDeleteOrUpdateAdapter;

public final class BookHighlightTagDao_Impl$3 extends EntityDeleteOrUpdateAdapter<BookHighlightTagEntity> {
  BookHighlightTagDao_Impl$3() {
  }

  @Override
  protected final void bind(SQLiteStatement statement, BookHighlightTagEntity entity) {
    Intrinsics.checkNotNullParameter(statement, "");
    Intrinsics.checkNotNullParameter(entity, "");
    // Placeholders 1 to 3 set the columns and 4 is the WHERE key. Because the same id fills both 1
    // and 4, the key itself never changes; an id that matches no row updates nothing.
    statement.bindLong(1, entity.getBookHighlightTagId());
    statement.bindLong(2, entity.getUserId());
    statement.bindText(3, entity.getName());
    statement.bindLong(4, entity.getBookHighlightTagId());
  }

  @Override
  public final String createQuery() {
    return "UPDATE OR ABORT `books_highlights_tags` SET `bookHighlightTagId` = ?,`userId` = ?,`name` = ? WHERE `bookHighlightTagId` = ?";
  }
}
