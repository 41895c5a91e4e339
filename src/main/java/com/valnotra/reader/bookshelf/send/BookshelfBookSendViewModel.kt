/*
 * Exposes the locally stored user as LiveData and runs remote refreshes and profile-settings
 * updates on the IO dispatcher. requestUser ignores what remote() returns, so `user` is the only
 * state this view model hands out.
 */
package com.valnotra.reader.bookshelf.send

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.valnotra.reader.domain.model.user.ProfileSettings
import com.valnotra.reader.domain.model.user.User
import com.valnotra.reader.domain.usecase.user.GetUserUseCase
import com.valnotra.reader.domain.usecase.user.UpdateProfileSettingsUseCase
import kotlinx.coroutines.launch
import app.AppDispatchers
import o.BaseViewModel

class BookshelfBookSendViewModel(
    private val dispatchers: AppDispatchers,
    private val getUserUseCase: GetUserUseCase,
    private val updateProfileSettingsUseCase: UpdateProfileSettingsUseCase
) : BaseViewModel() {

    private var _user = getUserUseCase.local()
    val user: LiveData<User>
        get() = _user

    /**
     * Launched in viewModelScope, so the work is cancelled when the view model is cleared; the
     * returned Job lets a caller join or cancel it.
     */
    fun requestUser() = viewModelScope.launch(dispatchers.io) {
        getUserUseCase.remote()
    }

    fun updateProfileSettings(profileSettings: ProfileSettings) = viewModelScope.launch(dispatchers.io) {
        updateProfileSettingsUseCase.invoke(profileSettings)
    }
}
