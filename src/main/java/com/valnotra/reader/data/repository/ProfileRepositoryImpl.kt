package com.valnotra.reader.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.valnotra.reader.data.local.dao.user.UserDao
import com.valnotra.reader.data.model.user.UserEntity
import com.valnotra.reader.data.remote.datasource.ProfileDatasource
import com.valnotra.reader.data.toDomain
import com.valnotra.reader.data.toRequest
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.request.ProfileSettingsRequest
import com.valnotra.reader.domain.model.response.ProfileSettingsResponse
import com.valnotra.reader.domain.model.response.UserResponse
import com.valnotra.reader.domain.model.user.ProfileSettings
import com.valnotra.reader.domain.model.user.User
import com.valnotra.reader.domain.repository.ProfileRepository

/**
 * Repository that joins the remote profile datasource with the local user table, exposing each
 * network call as LiveData of Resource built by a NetworkBoundResource.
 */
class ProfileRepositoryImpl(
    private val profileDatasource: ProfileDatasource,
    private val userDao: UserDao
) : ProfileRepository {

    /**
     * Returns the id of the row matching the user's email or, failing that, the external id, so an
     * existing user is not inserted twice; only when neither matches is a new entity saved and its
     * returned id used.
     */
    override suspend fun addUser(user: User): Long {
        var existingUser = userDao.getUserByEmail(user.email ?: "")
        if (existingUser == null) existingUser = userDao.getUserByExternalId(user.externalId ?: "")
        return existingUser?.userId ?: userDao.save(UserEntity.toEntity(user))
    }

    override fun getCurrentUser(): LiveData<User> {
        return userDao.getCurrentUserObservable().map { list ->
            UserEntity.toDomain(list.firstOrNull())
        }
    }

    override suspend fun getUser(): LiveData<Resource<User>> {
        // Always fetches; the fetched user is stored through updateOrCreateUser, and the cached
        // value comes from the first current-user row.
        return object : NetworkBoundResource<User, UserResponse>() {
            override suspend fun saveCallResults(item: User) {
                updateOrCreateUser(item)
            }

            override suspend fun loadFromDb(): User? = UserEntity.toDomain(currentUser())

            override fun shouldFetch(data: User?): Boolean = true

            override fun createCallAsync() = profileDatasource.getUserAsync()

            override fun processResponse(response: UserResponse): User = response.toDomain()
        }.build().asLiveData()
    }

    override suspend fun updateOrCreateUser(user: User) {
        // Looks up by email first and falls back to the external id, the same order addUser uses.
        val localUser = userDao.getUserByEmail(user.email ?: "")
            ?: userDao.getUserByExternalId(user.externalId ?: "")

        // The new entity takes the matched row's userId so update targets that row instead of
        // creating another; with no match, addUser inserts it.
        localUser?.let {
            with(UserEntity.toEntity(user)) {
                userId = it.userId
                userDao.update(this)
            }
        } ?: addUser(user)
    }

    override suspend fun updateProfileSettings(profileSettings: ProfileSettings): LiveData<Resource<ProfileSettings>> {
        // Nothing is saved or loaded here; handleEmptyResponse is the hook that writes the new
        // kindleName into the current user's row.
        return object : NetworkBoundResource<ProfileSettings, ProfileSettingsResponse>() {
            override suspend fun saveCallResults(item: ProfileSettings) {
                // ignore
            }

            override suspend fun loadFromDb(): ProfileSettings? {
                return null
            }

            override fun shouldFetch(data: ProfileSettings?): Boolean = true

            /**
             * Only kindleName is sent in the request, so other settings fields are not part of
             * this call.
             */
            override fun createCallAsync() = profileDatasource.updateProfileSettingsAsync(
                ProfileSettingsRequest(profileSettings.kindleName)
            )

            override fun processResponse(response: ProfileSettingsResponse): ProfileSettings {
                return response.toDomain()
            }

            override suspend fun handleEmptyResponse(item: ProfileSettings?) {
                updateUserKindleName(profileSettings.kindleName)
            }
        }.build().asLiveData()
    }

    override suspend fun updateUser(user: User): LiveData<Resource<User>> {
        // The call's response type is Void, so loadFromDb and processResponse both hand back the
        // user that was passed in.
        return object : NetworkBoundResource<User, Void>() {
            override suspend fun saveCallResults(item: User) {
                // ignore
            }

            override suspend fun loadFromDb(): User? {
                return user
            }

            override fun shouldFetch(data: User?): Boolean = true

            override fun createCallAsync() = profileDatasource.updateUserAsync(user.toRequest())

            override fun processResponse(response: Void): User {
                return user
            }

            /**
             * The local row is changed here, through updateLocalUser, rather than in
             * saveCallResults.
             */
            override suspend fun handleEmptyResponse(item: User?) {
                updateLocalUser(user)
            }
        }.build().asLiveData()
    }

    /**
     * Overwrites the current user's row with the given user but keeps its userId; a null user or
     * an empty table leaves the database unchanged.
     */
    private suspend fun updateLocalUser(user: User?) {
        if (user == null) return
        currentUser()?.let {
            with(UserEntity.toEntity(user)) {
                userId = it.userId
                userDao.update(this)
            }
        }
    }

    /**
     * Changes only kindleName on the current row and keeps every other stored field.
     */
    private suspend fun updateUserKindleName(newKindleName: String?) {
        currentUser()?.let {
            it.kindleName = newKindleName
            userDao.update(it)
        }
    }

    /**
     * Takes the first row of the current-user query, or null when there is none.
     */
    private suspend fun currentUser() = userDao.getCurrentUser().firstOrNull()
}
