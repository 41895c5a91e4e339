/*
 * Binds a highlight tag into an insert on books_highlights_tags that, on a key or unique conflict,
 * keeps the existing row and skips the new one, with the same three placeholders as the replacing
 * insert.
 */
package com.valnotra.reader.data.local.dao.book;

import com.valnotra.reader.data.model.book.BookHighlightTagEntity;

import kotlin.jvm.internal.Intrinsics;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class BookHighlightTagDao_Impl$2 extends EntityInsertAdapter<BookHighlightTagEntity> {
  BookHighlightTagDao_Impl$2() {
  }

  @Override
  protected final void bind(SQLiteStatement statement, BookHighlightTagEntity entity) {
    Intrinsics.checkNotNullParameter(statement, "");
    Intrinsics.checkNotNullParameter(entity, "");
    // An id of 0 becomes NULL through nullif, so a new tag gets a fresh key, while a tag whose
    // nonzero id already exists is ignored.
    statement.bindLong(1, entity.getBookHighlightTagId());
    statement.bindLong(2, entity.getUserId());
    statement.bindText(3, entity.getName());
  }

  @Override
  public final String createQuery() {
    return "INSERT OR IGNORE INTO `books_highlights_tags` (`bookHighlightTagId`,`userId`,`name`) VALUES (nullif(?, 0),?,?)";
  }
}
