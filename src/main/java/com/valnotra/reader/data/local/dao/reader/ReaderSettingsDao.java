/*
 * Declares data access for reader_settings rows: lookups by local id, external id, user id and
 * sync status, LiveData observers for one row and for a user's rows, save, update and delete. The
 * query constants carry the SQL behind these operations, including a delete guarded by references
 * from the readers table. save adds no logic and simply returns whatever the inherited insert
 * gives back.
 */
package com.valnotra.reader.data.local.dao.reader;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.data.local.dao.base.BaseDao;
import com.valnotra.reader.data.model.reader.ReaderSettingsEntity;
import com.valnotra.reader.domain.model.SyncStatus;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.coroutines.Continuation;

public abstract class ReaderSettingsDao extends BaseDao<ReaderSettingsEntity> {
    /**
     * Deletes the settings row only when no reader references it; for example, local id 5 stays if
     * any readers row has readerSettingsId 5. The IS NOT NULL filter matters because NOT IN
     * against a list containing NULL is never true, which would block every delete.
     */
    private static final String DELETE_SETTINGS_BY_ID_QUERY = "\n" +
            "            DELETE FROM reader_settings\n" +
            "            WHERE readerSettingsId = :localId\n" +
            "              AND :localId NOT IN (\n" +
            "                  SELECT readerSettingsId FROM readers WHERE readerSettingsId IS NOT NULL\n" +
            "              );\n" +
            "            ";

    private static final String GET_READER_SETTINGS_BY_LOCAL_ID_QUERY = "SELECT * FROM reader_settings WHERE readerSettingsId = :localId;";

    private static final String GET_READER_SETTINGS_BY_EXTERNAL_ID_QUERY = "SELECT * FROM reader_settings WHERE externalId = :externalId;";

    /**
     * The statuses array expands into the IN list, so rows match any one of the given statuses.
     */
    private static final String GET_READER_SETTINGS_BY_USER_ID_AND_STATUSES_QUERY = "SELECT * FROM reader_settings WHERE userId = :userId AND syncStatus in (:statuses);";

    private static final String GET_READER_SETTINGS_BY_USER_ID_QUERY = "SELECT * FROM reader_settings WHERE userId = :userId;";

    /**
     * Rows with a null externalId are excluded explicitly, since NOT IN evaluates to NULL for
     * them. An empty externalIds list excludes nothing, leaving every row with an external id and
     * a matching status.
     */
    private static final String GET_READER_SETTINGS_NOT_IN_IDS_QUERY = "SELECT * FROM reader_settings WHERE externalId IS NOT NULL AND externalId not in (:externalIds) AND syncStatus in (:statuses);";

    public abstract Object getReaderSettingsByLocalId(long id, Continuation<? super ReaderSettingsEntity> $completion);

    public abstract Object getReaderSettingsByUserId(long userId, Continuation<? super List<ReaderSettingsEntity>> $completion);

    public abstract Object getReaderSettingsByExternalId(long externalId, Continuation<? super ReaderSettingsEntity> $completion);

    public abstract LiveData<ReaderSettingsEntity> getReaderSettingsByLocalIdObservable(long form);

    public abstract LiveData<List<ReaderSettingsEntity>> getReaderSettingsObservable(long userId);

    public abstract Object getReaderSettingsNotInExternalIdsAndStatuses(List<Long> externalIds, SyncStatus[] statuses, Continuation<? super List<ReaderSettingsEntity>> $completion);

    public abstract Object getReaderSettingsByUserIdAndStatuses(long userId, SyncStatus[] statuses, Continuation<? super List<ReaderSettingsEntity>> $completion);

    public final Object save(ReaderSettingsEntity readerSettingsEntity, Continuation<? super Long> $completion) {
        return insert(readerSettingsEntity, $completion);
    }

    public abstract Object update(ReaderSettingsEntity readerSettingsEntity, Continuation<? super Unit> $completion);

    /**
     * Completes with Unit whether or not a row was removed; a referenced or missing id deletes
     * nothing.
     */
    public abstract Object deleteByLocalId(long localId, Continuation<? super Unit> $completion);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final ReaderSettingsDao.Companion Companion = new ReaderSettingsDao.Companion(null);
}
