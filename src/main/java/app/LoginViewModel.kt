/*
 * Runs a two-step login flow: it looks up a login type for a request, then authenticates. Each
 * step calls its use case on the IO dispatcher and feeds the returned LiveData into a
 * MediatorLiveData as single-use events. Each emission updates the inherited authStatus. A
 * successful authentication stores the token and then loads the user.
 */
package app

import android.accounts.AccountManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.valnotra.android.reader.R
import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.auth.AuthResult
import com.valnotra.reader.domain.model.auth.LoginType
import com.valnotra.reader.domain.model.request.AuthRequest
import com.valnotra.reader.domain.usecase.auth.LoginTypeUseCase
import com.valnotra.reader.domain.usecase.auth.LoginUseCase
import com.valnotra.reader.domain.session.SessionProvider
import com.valnotra.reader.domain.usecase.user.GetUserUseCase
import kotlinx.coroutines.withContext

class LoginViewModel(
    dispatchers: AppDispatchers,
    accountManager: AccountManager,
    session: SessionProvider,
    getUserUseCase: GetUserUseCase,
    private val loginUseCase: LoginUseCase,
    private val loginTypeUseCase: LoginTypeUseCase
) : BaseAuthViewModel(dispatchers, accountManager, session, getUserUseCase) {

    private var loginTypeResource: LiveData<Resource<LoginType>> = MutableLiveData()
    private val loginTypeEvents = MediatorLiveData<SingleEvent<LoginType?>>()
    val loginTypeEventsLive: LiveData<SingleEvent<LoginType?>> = loginTypeEvents

    suspend fun loadLoginType(request: AuthRequest) {
        // The old source must be detached before the field is reassigned; afterwards there is no
        // reference left to remove it by.
        loginTypeEvents.removeSource(loginTypeResource)

        withContext(dispatchers.io) {
            loginTypeResource = loginTypeUseCase(request)
        }

        // MediatorLiveData.addSource and setting value must happen on the main thread, so callers
        // must start this coroutine there.
        loginTypeEvents.addSource(loginTypeResource) { resource ->
            authStatus.value = resource.status
            when (resource.status) {
                // SUCCESS with null data emits no event.
                Resource.Status.SUCCESS -> resource.data?.let { loginType ->
                    loginTypeEvents.value = SingleEvent(loginType)
                }
                Resource.Status.LOADING -> Unit
                Resource.Status.ERROR -> _errorMessage.postValue(SingleEvent(resource.error?.message))
            }
        }
    }

    suspend fun authenticate(request: AuthRequest) {
        // The inherited authResult still holds the previous source at this point, because the
        // local below is declared only afterwards.
        authEventSource.removeSource(authResult)

        // This local shadows the inherited property and is captured by the observer, so every
        // emission from this source updates one shared object.
        var authResult = AuthResult()

        withContext(dispatchers.io) {
            // Qualified, because the unqualified name now means the local.
            this@LoginViewModel.authResult = loginUseCase(request)
        }

        authEventSource.addSource(this.authResult) { resource ->
            authStatus.value = resource.status

            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    val result = resource.data
                    if (result != null) {
                        authResult = result
                        // The token is stored before loadUser runs.
                        session.saveToken(authResult.token)
                        loadUser()
                    }
                }
                Resource.Status.LOADING -> Unit
                // The error is marked on the current result object and then emitted below.
                Resource.Status.ERROR -> authResult.errorResId = R.string.auth_incorrect_credentials_text
            }

            // LOADING only updates authStatus. SUCCESS with null data still emits the unchanged
            // result.
            if (resource.status != Resource.Status.LOADING) {
                authEventSource.value = SingleEvent(authResult)
            }
        }
    }
}
