/*
 * Declares the user data access contract on top of the generic base DAO. Reads and writes take a
 * coroutine Continuation and return Object, so results arrive asynchronously, while the
 * current-user list can also be observed as LiveData.
 */
package com.valnotra.reader.data.local.dao.user;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.data.local.dao.base.BaseDao;
import com.valnotra.reader.data.model.user.UserEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class UserDao extends BaseDao<UserEntity> {

    public static final Companion Companion = new Companion(null);
    /**
     * Keeps only the newest row by timestamp, so the result holds at most one user and is empty
     * when the table is.
     */
    private static final String GET_CURRENT_USER_QUERY = "SELECT * FROM users ORDER BY timestamp DESC LIMIT 1;";

    public abstract LiveData<List<UserEntity>> getCurrentUserObservable();

    /**
     * Completes with a list rather than one entity, so callers must handle an empty result.
     */
    public abstract Object getCurrentUser(Continuation<? super List<UserEntity>> continuation);

    // Stores the user through the base DAO's insert.
    public final Object save(UserEntity userEntity, Continuation<? super Long> continuation) {
        return insert(userEntity, continuation);
    }

    public abstract Object update(UserEntity userEntity, Continuation<? super Unit> continuation);

    public abstract Object getUserByExternalId(String externalId, Continuation<? super UserEntity> continuation);

    public abstract Object getUserByEmail(String email, Continuation<? super UserEntity> continuation);

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument only routes the call to the private constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
