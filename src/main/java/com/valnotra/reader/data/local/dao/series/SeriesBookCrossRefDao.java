/*
 * Declares suspending operations on links between a series id and a book id: read one link by both
 * ids or all links of a book, delete by both ids or by series, update, and save. Each method takes
 * a Continuation and delivers its result through it.
 */
package com.valnotra.reader.data.local.dao.series;

import com.valnotra.reader.data.local.dao.base.BaseDao;
import com.valnotra.reader.data.model.series.SeriesBookCrossRefEntity;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public abstract class SeriesBookCrossRefDao extends BaseDao<SeriesBookCrossRefEntity> {
   public abstract Object getSeriesBook(long seriesId, long bookId, Continuation<? super SeriesBookCrossRefEntity> continuation);

   public abstract Object getSeriesBooks(long bookId, Continuation<? super List<SeriesBookCrossRefEntity>> continuation);

   public abstract Object delete(long seriesId, long bookId, Continuation<? super Unit> continuation);

   public abstract Object delete(long seriesId, Continuation<? super Unit> continuation);

   public abstract Object update(SeriesBookCrossRefEntity entity, Continuation<? super Unit> continuation);

   /**
    * Forwards to the inherited insert, so the Long delivered through the continuation is whatever
    * insert produces; in SeriesBookCrossRefDao_Impl that is the row id of an INSERT OR REPLACE.
    */
   public final Object save(SeriesBookCrossRefEntity data, Continuation<? super Long> $completion) {
      return this.insert(data, $completion);
   }
}
