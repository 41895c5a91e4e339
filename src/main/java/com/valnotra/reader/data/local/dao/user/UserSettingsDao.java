/*
 * Declares data access for one user's settings row: a one-shot suspending lookup by user id, a
 * LiveData view of the same row, an update, and a save that goes through the insert inherited from
 * BaseDao.
 */
package com.valnotra.reader.data.local.dao.user;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.data.local.dao.base.BaseDao;
import com.valnotra.reader.data.model.user.UserSettingsEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class UserSettingsDao extends BaseDao<UserSettingsEntity> {
    private static final String GET_USER_SETTINGS_QUERY = "SELECT * FROM user_settings WHERE userId = :userId LIMIT 1;";
    public static final Companion Companion = new Companion(null);

    public abstract Object getUserSettings(Long userId, Continuation<? super UserSettingsEntity> continuation);

    public abstract LiveData<UserSettingsEntity> getUserSettingsObservable(Long userId);

    /**
     * Passes the entity and the caller's continuation straight to the inherited insert, so
     * whatever Long insert produces is what callers of save receive.
     */
    public final Object save(UserSettingsEntity userSettingsEntity, Continuation<? super Long> continuation) {
        return insert(userSettingsEntity, continuation);
    }

    public abstract Object update(UserSettingsEntity userSettingsEntity, Continuation<? super Unit> continuation);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
