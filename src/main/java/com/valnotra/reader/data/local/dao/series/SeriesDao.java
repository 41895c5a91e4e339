/*
 * Declares suspending operations on series rows: lookups by a local id, a list of local ids or an
 * external id; account-scoped listings that take a query string, BookStatus or SyncStatus arrays
 * and a SeriesSortType; clearing by account; and insert, saveOrSkip and update. Each result is
 * delivered through the method's Continuation.
 */
package com.valnotra.reader.data.local.dao.series;

import com.valnotra.reader.data.local.dao.base.BaseDao;
import com.valnotra.reader.data.model.series.SeriesEntity;
import com.valnotra.reader.domain.model.SyncStatus;
import com.valnotra.reader.domain.model.book.BookStatus;
import com.valnotra.reader.domain.model.series.SeriesSortType;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SeriesDao extends BaseDao<SeriesEntity> {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

   /**
    * SQL ordering fragment driven by :sortType. Each CASE yields its column only when the
    * parameter equals its label and NULL otherwise, which ties every row, so only the matching
    * term decides the order. For 'TITLE_DESC' the first three terms are NULL for all rows and the
    * fourth sorts by series.title descending; a value matching no label leaves the order
    * unspecified. The trailing semicolon means the fragment has to end the statement.
    */
   private static final String ORDER_BY_CRITERIA = "CASE WHEN :sortType = 'ADDED_AT_ASC'               THEN series.addedAt END ASC, CASE WHEN :sortType = 'ADDED_AT_DESC'          THEN series.addedAt END DESC, CASE WHEN :sortType = 'TITLE_ASC'              THEN series.title END ASC, CASE WHEN :sortType = 'TITLE_DESC'             THEN series.title END DESC;";

   public abstract Object deleteByLocalId(long localId, Continuation<? super Unit> continuation);

   public abstract Object getSeriesByLocalId(long localId, Continuation<? super SeriesEntity> continuation);

   public abstract Object getSeriesByLocalIds(List<Long> localIds, Continuation<? super List<SeriesEntity>> continuation);

   public abstract Object clearAll(long accountId, Continuation<? super Unit> continuation);

   public abstract Object getSeriesByExternalId(long externalId, Continuation<? super SeriesEntity> continuation);

   public abstract Object getSeries(long accountId, String query, BookStatus[] statuses, Continuation<? super List<SeriesEntity>> continuation);

   public abstract Object getSeries(long accountId, String query, SeriesSortType sortType, BookStatus[] statuses, Continuation<? super List<SeriesEntity>> continuation);

   public abstract Object getSeries(long accountId, SeriesSortType sortType, Continuation<? super List<SeriesEntity>> continuation);

   public abstract Object getSeries(long accountId, Continuation<? super List<SeriesEntity>> continuation);

   public abstract Object getSeriesByStatuses(long accountId, SyncStatus[] statuses, Continuation<? super List<SeriesEntity>> continuation);

   public abstract Object saveOrSkip(SeriesEntity entity, Continuation<? super Long> continuation);

   public abstract Object update(SeriesEntity entity, Continuation<? super Unit> continuation);

   /**
    * Forwards to the inherited insert, so the Long resumed through $completion is whatever that
    * insert produces.
    */
   public final Object save(SeriesEntity data, Continuation<? super Long> $completion) {
      return this.insert(data, $completion);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
