/*
 * Declares the access contract for the book_font table: named-parameter query texts for listing,
 * filtering and deleting a user's fonts, abstract methods a generated subclass implements, and a
 * save that delegates to the inherited insert.
 */
package com.valnotra.reader.data.local.dao.book;

import com.valnotra.reader.data.local.dao.base.BaseDao;
import com.valnotra.reader.data.model.book.BookFontEntity;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.flow.Flow;

public abstract class BookFontDao extends BaseDao<BookFontEntity> {
  /**
   * Lists a user's fonts sorted by family and then style, so all styles of one family appear
   * together.
   */
  private static final String GET_ALL_FONTS_QUERY = "\n            SELECT * FROM book_font\n            WHERE userId = :userId\n            ORDER BY fontFamily, style;\n            ";

  private static final String GET_FONTS_BY_FAMILY_QUERY = "\n            SELECT * FROM book_font\n            WHERE userId = :userId AND fontFamily = :fontFamily\n            ORDER BY style;\n            ";

  /**
   * Removes every style of one family for one user in a single statement.
   */
  private static final String DELETE_FONTS_BY_FAMILY_QUERY = "\n            DELETE FROM book_font\n            WHERE userId = :userId AND fontFamily = :fontFamily;\n            ";

  public static final Companion Companion = new Companion(null);

  /**
   * A direct insert entry point alongside the inherited insert.
   */
  public abstract Object insertFont(BookFontEntity bookFontEntity,
      Continuation<? super Long>
      continuation);

  public abstract Flow<List<BookFontEntity>> observeAllFonts(long userId);

  public abstract Object getFontsByFamily(long userId, String fontFamily, Continuation<? super List<BookFontEntity>> continuation);

  public abstract Object deleteFontFamily(long userId, String fontFamily, Continuation<? super Unit> continuation);

  /**
   * Forwards to insert, so it keeps whatever conflict rule the implementing adapter uses; in
   * BookFontDao_Impl that is INSERT OR REPLACE.
   */
  public final Object save(BookFontEntity bookFontEntity,
      Continuation<? super Long> continuation) {
    return insert(bookFontEntity, continuation);
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
