/*
 * Declares data access for reader rows, keyed by user and reader type or by the settings row they
 * point to. The suspending methods take a Continuation and return an Object that is either the
 * result or the suspension marker. The type lookup also has a LiveData form that callers can
 * observe. save adds no logic and simply returns whatever the inherited insert gives back, which
 * is the new row id.
 */
package com.valnotra.reader.data.local.dao.reader;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.data.local.dao.base.BaseDao;
import com.valnotra.reader.data.model.reader.ReaderEntity;

import java.util.List;

import kotlin.Unit;

import com.valnotra.reader.domain.model.reader.ReaderType;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.coroutines.Continuation;

public abstract class ReaderDao extends BaseDao<ReaderEntity> {

    private static final String GET_READER_BY_TYPE = "\n" +
            "            SELECT * FROM readers\n" +
            "            WHERE userId = :userId AND type = :type;\n" +
            "        ";

    public abstract Object getReaderByType(long userId, ReaderType type, Continuation<? super ReaderEntity> $completion);

    public abstract LiveData<ReaderEntity> getReaderByTypeObservable(long userId, ReaderType type);

    public abstract Object getReaderBySettingsId(long settingsId, Continuation<? super List<ReaderEntity>> $completion);

    public final Object save(ReaderEntity readerEntity, Continuation<? super Long> $completion) {
        return insert(readerEntity, $completion);
    }

    public abstract Object update(ReaderEntity readerEntity, Continuation<? super Unit> $completion);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);
}
