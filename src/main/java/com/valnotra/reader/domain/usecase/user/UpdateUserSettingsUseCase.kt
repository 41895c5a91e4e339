/*
 * Passes user settings to SettingsRepository.updateUserSettings; it returns nothing and must be
 * called from a coroutine.
 */
package com.valnotra.reader.domain.usecase.user

import com.valnotra.reader.domain.model.user.UserSettings
import com.valnotra.reader.domain.repository.SettingsRepository

class UpdateUserSettingsUseCase(private val repository: SettingsRepository) {

    suspend operator fun invoke(settings: UserSettings) = repository.updateUserSettings(settings)
}
