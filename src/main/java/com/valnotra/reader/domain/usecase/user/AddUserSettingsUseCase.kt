/*
 * Adds user settings through SettingsRepository, returning what addUserSettings gives, which may
 * be null.
 */
package com.valnotra.reader.domain.usecase.user

import com.valnotra.reader.domain.model.user.UserSettings
import com.valnotra.reader.domain.repository.SettingsRepository

class AddUserSettingsUseCase(private val repository: SettingsRepository) {

    suspend operator fun invoke(settings: UserSettings) = repository.addUserSettings(settings)
}
