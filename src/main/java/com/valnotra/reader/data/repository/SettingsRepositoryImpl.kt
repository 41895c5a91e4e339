/*
 * Maps stored user settings to and from the domain model, scoped to the first user returned by
 * UserDao.getCurrentUser. Each public method resolves that user id first; without a user it
 * returns null, a LiveData holding null, or does nothing.
 */
package com.valnotra.reader.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.valnotra.reader.data.local.dao.user.UserDao
import com.valnotra.reader.data.local.dao.user.UserSettingsDao
import com.valnotra.reader.domain.model.user.UserSettings
import com.valnotra.reader.domain.repository.SettingsRepository

/**
 * Implementation of SettingsRepository interface.
 */
class SettingsRepositoryImpl(
    private val userDao: UserDao,
    private val userSettingsDao: UserSettingsDao
) : SettingsRepository {

    override suspend fun addUserSettings(settings: UserSettings): UserSettings? {
        val userId = currentUserId() ?: return null
        val userSettingsEntity = com.valnotra.reader.data.model.user.UserSettingsEntity.toEntity(
            settings, userId
        )
        // An existing row wins and the passed settings are discarded; only when none exists is the
        // new entity saved and its generated id written back.
        var existingSettings = userSettingsDao.getUserSettings(userId)
        if (existingSettings == null) {
            userSettingsEntity.userId = userId
            val id = userSettingsDao.save(userSettingsEntity)
            userSettingsEntity.userSettingsId = id
            existingSettings = userSettingsEntity
        }
        return com.valnotra.reader.data.model.user.UserSettingsEntity.toDomain(existingSettings)
    }

    override suspend fun getUserSettingsObservable(): LiveData<UserSettings?> {
        val userId = currentUserId() ?: return MutableLiveData(null)
        // map converts every entity the DAO emits, so the result keeps updating with stored
        // changes.
        return userSettingsDao.getUserSettingsObservable(userId).map { entity ->
            com.valnotra.reader.data.model.user.UserSettingsEntity.toDomain(entity)
        }
    }

    override suspend fun updateUserSettings(settings: UserSettings) {
        val userId = currentUserId()
        if (userId != null) {
            val userSettingsEntity = com.valnotra.reader.data.model.user.UserSettingsEntity.toEntity(settings, userId)
            userSettingsEntity.userId = userId
            userSettingsDao.update(userSettingsEntity)
        }
    }

    private suspend fun currentUserId(): Long? {
        // An empty user list yields null.
        return userDao.getCurrentUser().firstOrNull()?.userId
    }
}
