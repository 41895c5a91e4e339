/*
 * Handles sign-in and first-run setup. It mirrors the locally stored user into `user` and
 * exchanges a token through updateTokenUseCase; on success it saves the returned token and reloads
 * the user. observeAuth re-points authEventSource at each new result, so only the latest request
 * reaches observers. createDefaults seeds settings, readers and highlight colors.
 */
package com.valnotra.reader.auth

import android.accounts.AccountManager
import android.content.Context
import android.content.res.Configuration
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.auth.AuthResult
import com.valnotra.reader.domain.model.reader.Reader
import com.valnotra.reader.domain.model.reader.ReaderType
import com.valnotra.reader.domain.model.request.UpdateTokenRequest
import com.valnotra.reader.domain.model.user.User
import com.valnotra.reader.domain.model.user.UserSettings
import com.valnotra.reader.domain.usecase.auth.UpdateTokenUseCase
import com.valnotra.reader.domain.usecase.book.highlight.AddBookHighlightsColorsUseCase
import com.valnotra.reader.domain.usecase.book.reader.AddReaderUseCase
import com.valnotra.reader.domain.usecase.user.AddUserSettingsUseCase
import com.valnotra.reader.domain.usecase.user.AddUserUseCase
import com.valnotra.reader.domain.usecase.user.GetUserUseCase
import com.valnotra.common.model.theme.SystemThemeType
import com.valnotra.reader.ui.common.utils.Constants
import com.valnotra.reader.ui.common.utils.ReaderTheme
import app.AppDispatchers
import app.BaseAuthViewModel
import com.valnotra.reader.domain.session.SessionProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AuthViewModel(
    dispatchers: AppDispatchers,
    accountManager: AccountManager,
    session: SessionProvider,
    getUserUseCase: GetUserUseCase,
    private val addUserUseCase: AddUserUseCase,
    private val addUserSettingsUseCase: AddUserSettingsUseCase,
    private val addReaderUseCase: AddReaderUseCase,
    private val updateTokenUseCase: UpdateTokenUseCase,
    private val addBookHighlightsColorsUseCase: AddBookHighlightsColorsUseCase
) : BaseAuthViewModel(dispatchers, accountManager, session, getUserUseCase) {

    val isLoading: MutableLiveData<Boolean> = MutableLiveData()

    var user: MediatorLiveData<User> = MediatorLiveData()
    val userSettings: MediatorLiveData<UserSettings> = MediatorLiveData()

    init {
        // postValue lets each emission of the local user source be forwarded whatever thread
        // delivers it.
        user.addSource(getUserUseCase.local()) {
            user.postValue(it)
        }
        loadUser()
    }

    fun addUser(user: User) = viewModelScope.launch(dispatchers.io) {
        // The id is saved to the session only when the use case returns a non-null value.
        addUserUseCase(user)?.let {
            session.saveUserId(it)
        }
    }

    fun observeAuth(token: String) = viewModelScope.launch {
        // Detaching the previous result first keeps an older token request from still updating
        // authStatus; MediatorLiveData ignores removal of a source it is not observing.
        authEventSource.removeSource(authResult)

        // Only the use case call runs on the IO dispatcher; addSource below runs back on the
        // launching dispatcher.
        withContext(dispatchers.io) {
            authResult = updateTokenUseCase(UpdateTokenRequest(token))
        }

        authEventSource.addSource(authResult) {
            authStatus.value = it.status

            // Loading and error statuses only update authStatus; a SUCCESS without data stores no
            // token and does not reload.
            if (it.status == Resource.Status.SUCCESS) {
                it.data?.let { authResult ->
                    session.saveToken(authResult.token)
                    authEventSource.value = SingleEvent(authResult)
                    loadUser()
                }
            }
        }
    }

    fun createDefaults(context: Context) = viewModelScope.launch {
        ReaderTheme.White(context, false)

        // Masking keeps only the night bits: UI_MODE_NIGHT_YES yields DARK, while NO or UNDEFINED
        // yields LIGHT.
        val isSystemInDarkMode =
            (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

        // Publishes whatever settings object the use case returns after storing it.
        userSettings.postValue(
            addUserSettingsUseCase(
                UserSettings(
                    systemThemeType = if (isSystemInDarkMode) SystemThemeType.DARK else SystemThemeType.LIGHT
                )
            )
        )

        // One reader entry is created for each of the three formats.
        addReaderUseCase(Reader(type = ReaderType.EPUB_REFLOWABLE))
        addReaderUseCase(Reader(type = ReaderType.EPUB_FIXED))
        addReaderUseCase(Reader(type = ReaderType.PDF))

        addBookHighlightsColorsUseCase(Constants.INSTANCE.getCOLORS_DEFAULT_VALUES())
    }

}
