/*
 * Declares storage of user settings: adding (which may return null), an observable nullable read,
 * and an update.
 */
package com.valnotra.reader.domain.repository

import androidx.lifecycle.LiveData
import com.valnotra.reader.domain.model.user.UserSettings

interface SettingsRepository {
    suspend fun addUserSettings(settings: UserSettings): UserSettings?
    suspend fun getUserSettingsObservable(): LiveData<UserSettings?>
    suspend fun updateUserSettings(settings: UserSettings)
}
