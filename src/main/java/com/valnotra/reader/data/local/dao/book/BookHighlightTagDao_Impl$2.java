package com.valnotra.reader.data.local.dao.book;

import com.valnotra.reader.data.model.book.BookHighlightTagEntity;

import support.Checks;
import support.InsertAdapter;
import support.SqlStatement;

public final class BookHighlightTagDao_Impl$2 extends InsertAdapter<BookHighlightTagEntity> {
  BookHighlightTagDao_Impl$2() {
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
    // IGNORE skips the insert when it would conflict, so the existing row stays. Apart from the
    // conflict clause, this matches the REPLACE adapter.
    return "INSERT OR IGNORE INTO `books_highlights_tags` (`bookHighlightTagId`,`userId`,`name`) VALUES (nullif(?, 0),?,?)";
  }
}
