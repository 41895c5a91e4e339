/*
 * Declares the access contract for highlight colours stored per user: a query text ordering
 * colours by most recent use, one-shot and LiveData reads of that list, a lookup by colour value,
 * a bulk delete per user, and abstract save and update for a generated subclass.
 */
package com.valnotra.reader.data.local.dao.book;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.data.local.dao.base.BaseDao;
import com.valnotra.reader.data.model.book.BookHighlightColorEntity;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BookHighlightColorDao extends BaseDao<BookHighlightColorEntity> {
  /**
   * usedAt DESC puts the most recently used colour first.
   */
  private static final String GET_HIGHLIGHTS_COLORS_QUERY = "SELECT * FROM book_highlights_colors WHERE userId = :userId ORDER BY usedAt DESC;";

  public static final Companion Companion = new Companion(null);

  public abstract Object getHighlightsColors(long userId,
      Continuation<? super List<BookHighlightColorEntity>> continuation);

  /**
   * LiveData form of the same list, for callers that observe changes instead of reading once.
   */
  public abstract LiveData<List<BookHighlightColorEntity>> getHighlightsColorsObservable(long userId);

  public abstract Object deleteAllHighlightsColors(long userId,
      Continuation<? super Unit> continuation);

  /**
   * Finds one user's entry for a given colour value; the continuation carries the matching entity.
   */
  public abstract Object getHighlightColor(long userId, String colorValue, Continuation<? super BookHighlightColorEntity> continuation);

  /**
   * Declared abstract here, unlike BookFontDao's save, so its conflict rule is left to the
   * implementing class.
   */
  public abstract Object save(BookHighlightColorEntity bookHighlightColorEntity,
      Continuation<? super Long> continuation);

  public abstract Object update(BookHighlightColorEntity bookHighlightColorEntity,
      Continuation<? super Unit> continuation);

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
