package com.valnotra.reader.data.local.dao.book;

import com.valnotra.reader.data.model.book.BookHighlightTagEntity;

import support.Checks;
import support.InsertAdapter;
import support.SqlStatement;

public final class BookHighlightTagDao_Impl$1 extends InsertAdapter<BookHighlightTagEntity> {
  BookHighlightTagDao_Impl$1() {
  }

  @Override
  protected final void bind(SqlStatement statement, BookHighlightTagEntity entity) {
    Checks.checkNotNullParameter(statement, "");
    Checks.checkNotNullParameter(entity, "");
    statement.bindLong(1, entity.getBookHighlightTagId());
    statement.bindLong(2, entity.getUserId());
    statement.bindString(3, entity.getName());
  }

  @Override
  public final String createQuery() {
    // REPLACE removes a conflicting row and stores this one. nullif(?, 0) sends an id of 0 as NULL
    // instead of the literal key 0.
    return "INSERT OR REPLACE INTO `books_highlights_tags` (`bookHighlightTagId`,`userId`,`name`) VALUES (nullif(?, 0),?,?)";
  }
}
