/*
 * Sends profile settings through ProfileRepository and returns LiveData of Resource holding
 * ProfileSettings.
 */
package com.valnotra.reader.domain.usecase.user

import com.valnotra.reader.domain.model.user.ProfileSettings
import com.valnotra.reader.domain.repository.ProfileRepository

class UpdateProfileSettingsUseCase(private val repository: ProfileRepository) {

    suspend operator fun invoke(profileSettings: ProfileSettings) = repository.updateProfileSettings(profileSettings)
}
