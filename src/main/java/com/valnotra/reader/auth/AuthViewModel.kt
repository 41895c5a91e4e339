package com.valnotra.reader.auth

import android.accounts.AccountManager
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.auth.AuthResult
import com.valnotra.reader.domain.model.reader.Reader
import com.valnotra.reader.domain.model.request.UpdateTokenRequest
import com.valnotra.reader.domain.model.user.User
import com.valnotra.reader.domain.model.user.UserSettings
import com.valnotra.reader.domain.usecase.auth.UpdateTokenUseCase
import com.valnotra.reader.domain.usecase.book.highlight.AddBookHighlightsColorsUseCase
import com.valnotra.reader.domain.usecase.book.reader.AddReaderUseCase
import com.valnotra.reader.domain.usecase.user.AddUserSettingsUseCase
import com.valnotra.reader.domain.usecase.user.AddUserUseCase
import com.valnotra.reader.domain.usecase.user.GetUserUseCase
import com.valnotra.reader.ui.common.utils.Constants
import com.valnotra.reader.ui.common.utils.ReaderTheme
import common.BaseViewModel
import common.QueryStore
import common.ReaderType
import common.SharedStore
import common.SwitchState
import common.ThemeUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AuthViewModel(
    query: QueryStore,
    accountManager: AccountManager,
    shared: SharedStore,
    getUserUseCase: GetUserUseCase,
    private val addUserUseCase: AddUserUseCase,
    private val addUserSettingsUseCase: AddUserSettingsUseCase,
    private val addReaderUseCase: AddReaderUseCase,
    private val updateTokenUseCase: UpdateTokenUseCase,
    private val addBookHighlightsColorsUseCase: AddBookHighlightsColorsUseCase
) : BaseViewModel(query, accountManager, shared, getUserUseCase) {

    /**
     * Starts as an empty placeholder so the first observeAuth call can remove it; removing a
     * source that was never added does nothing.
     */
    private var authSource: LiveData<Resource<AuthResult>> = MutableLiveData()

    val isLoading: MutableLiveData<Boolean> = MutableLiveData()

    var user: MediatorLiveData<User> = MediatorLiveData()
    val userSettings: MediatorLiveData<UserSettings> = MediatorLiveData()

    init {
        user.addSource(getUserUseCase.local()) {
            user.postValue(it)
        }
        refreshAuthState()
    }

    fun addUser(user: User) = viewModelScope.launch(dispatchers.io) {
        // The user id is saved only when the use case returns a non-null value.
        addUserUseCase(user)?.let {
            session.saveUserId(it)
        }
    }

    fun observeAuth(token: String) = viewModelScope.launch {
        // Detach the previous request's source first so stale emissions from an earlier token stop
        // reaching authResult.
        authResult.removeSource(authSource)

        // Only the use case call runs on the IO dispatcher; addSource below must run back on the
        // main thread.
        withContext(dispatchers.io) {
            authSource = updateTokenUseCase(UpdateTokenRequest(token))
        }

        authResult.addSource(authSource) {
            // Every status, including loading and error, is published; the token is saved only on
            // SUCCESS with non-null data.
            statusLiveData.value = it.status

            if (it.status == Resource.Status.SUCCESS) {
                it.data?.let { authResult ->
                    session.saveToken(authResult.token)
                    // Qualified because the lambda parameter authResult shadows the property.
                    this@AuthViewModel.authResult.value = SingleEvent(authResult)
                    // Runs after saveToken so the refresh sees the new token.
                    refreshAuthState()
                }
            }
        }
    }

    fun createDefaults(context: Context) = viewModelScope.launch {
        ReaderTheme.White(context, false)

        val isSystemInDarkMode = ThemeUtils.isSystemInDarkMode(context)

        userSettings.postValue(
            addUserSettingsUseCase(
                UserSettings(
                    libraryListStyle = if (isSystemInDarkMode) SwitchState.OFF else SwitchState.ON
                )
            )
        )

        addReaderUseCase(Reader(readerType = ReaderType.EPUB_REFLOWABLE))
        addReaderUseCase(Reader(readerType = ReaderType.EPUB_FIXED))
        addReaderUseCase(Reader(readerType = ReaderType.PDF))

        addBookHighlightsColorsUseCase(Constants.COLORS_DEFAULT_VALUES)
    }

}
