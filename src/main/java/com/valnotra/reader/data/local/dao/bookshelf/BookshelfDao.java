/*
 * Declares the suspending operations on bookshelves on top of the shared BaseDao. These cover
 * lookups by external id, by local id, by a list of local ids, by user and by sync status, plus
 * deletion, clearing, update and saveOrSkip. Each method takes a Continuation and returns an
 * Object, which is how a Kotlin suspend function appears from Java.
 */
package com.valnotra.reader.data.local.dao.bookshelf;

import com.valnotra.reader.data.local.dao.base.BaseDao;
import com.valnotra.reader.data.model.bookshelf.BookshelfEntity;
import com.valnotra.reader.domain.model.SyncStatus;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Dao class for Bookshelf Entity
 */
public abstract class BookshelfDao extends BaseDao<BookshelfEntity> {
  /**
   * save adds no logic of its own and returns whatever the inherited insert returns, so it handles
   * conflicts exactly as insert does.
   */
  public final Object save(final BookshelfEntity entity,
      final Continuation<? super Long> $completion) {
    return insert(entity, $completion);
  }

  public abstract Object getBookshelfByExternalId(long bookshelfId,
      Continuation<? super BookshelfEntity> $completion);

  public abstract Object getBookshelfByLocalId(long localId,
      Continuation<? super BookshelfEntity> $completion);

  public abstract Object getBookshelvesByLocalIds(List<Long> localIds,
      Continuation<? super List<BookshelfEntity>> $completion);

  public abstract Object getBookshelves(long userId,
      Continuation<? super List<BookshelfEntity>> $completion);

  public abstract Object getBookshelvesByStatus(long userId, SyncStatus syncStatus,
      Continuation<? super List<BookshelfEntity>> $completion);

  public abstract Object deleteByLocalId(long localId, Continuation<? super Unit> $completion);

  public abstract Object clearAll(long userId, Continuation<? super Unit> $completion);

  public abstract Object saveOrSkip(BookshelfEntity entity,
      Continuation<? super Long> $completion);

  public abstract Object update(BookshelfEntity entity,
      Continuation<? super Unit> $completion);
}
