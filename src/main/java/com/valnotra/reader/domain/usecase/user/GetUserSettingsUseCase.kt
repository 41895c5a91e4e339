/*
 * Gets the observable, nullable user settings from SettingsRepository; must run in a coroutine.
 */
package com.valnotra.reader.domain.usecase.user

import com.valnotra.reader.domain.repository.SettingsRepository

class GetUserSettingsUseCase(private val repository: SettingsRepository) {

    suspend operator fun invoke() = repository.getUserSettingsObservable()
}
