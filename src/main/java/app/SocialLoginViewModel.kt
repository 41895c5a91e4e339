/*
 * Runs a social sign-in for the login screen. loginWithProvider builds a Google or Facebook
 * request from the credentials on the IO dispatcher and attaches the LiveData it returns to the
 * base class's authEventSource. Its observer copies each status into authStatus and stores the
 * token and loads the user on success. It emits one AuthResult event when the request ends.
 * loginResult separately hands the provider activity's result back to the screen.
 */
package app

import android.accounts.AccountManager
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import o.SocialAuthData
import o.SocialAuthType
import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.auth.AuthResult
import com.valnotra.reader.domain.model.request.FacebookAuthRequest
import com.valnotra.reader.domain.model.request.GoogleAuthRequest
import com.valnotra.reader.domain.session.SessionProvider
import com.valnotra.reader.domain.usecase.auth.SocialLoginUseCase
import com.valnotra.reader.domain.usecase.user.GetUserUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SocialLoginViewModel(dispatchers: AppDispatchers, accountManager: AccountManager, session: SessionProvider, getUserUseCase: GetUserUseCase, private val socialLoginUseCase: SocialLoginUseCase) : BaseAuthViewModel(dispatchers, accountManager, session, getUserUseCase) {
    /**
     * Each activity result is paired with the request code it answers and wrapped in a
     * SingleEvent.
     */
    val loginResult: MutableLiveData<SingleEvent<Pair<Int, Intent>>> = MutableLiveData<SingleEvent<Pair<Int, Intent>>>()

    fun postActivityResult(
        requestCode: Int,
        data: Intent
    ) {
        // postValue lets the result come from any thread; if several arrive before the main thread
        // runs, observers see only the last.
        loginResult.postValue(SingleEvent(Pair(requestCode, data)))
    }

    fun loginWithProvider(
        loginProvider: SocialAuthType,
        loginCredentials: SocialAuthData
    ): Job {
        // Runs on Main because addSource and setValue below need the main thread; only the login
        // call moves to dispatchers.io.
        return viewModelScope.launch(Dispatchers.Main) {
            // A new one for each call, so an ERROR that brings no data emits this empty
            // AuthResult.
            var authResultResource = AuthResult()
            // The previous request's LiveData is detached before authResult is replaced; otherwise
            // its later updates would still reach authEventSource.
            authEventSource.removeSource(authResult)
            withContext(dispatchers.io) { authResult = login(loginProvider, loginCredentials) }
            authEventSource.addSource(authResult) {
                authStatus.setValue(it.status)
                if (it.status == Resource.Status.SUCCESS) {
                    if (it.data != null) {
                        authResultResource = (it.data as AuthResult)
                        // The token is saved before loadUser runs, so the session already holds
                        // it.
                        session.saveToken(authResultResource.token)
                        loadUser()
                    }
                } else if (it.status == Resource.Status.ERROR) {
                    if (it.data != null) {
                        authResultResource = (it.data as AuthResult)
                    }
                }
                // LOADING only updates authStatus; authEvent gets one event per SUCCESS or
                // ERROR, carrying the last data seen.
                if (it.status != Resource.Status.LOADING) {
                    authEventSource.setValue(SingleEvent(authResultResource))
                }
            }
        }
    }

    private suspend fun login(
        loginProvider: SocialAuthType,
        loginCredentials: SocialAuthData
    ): LiveData<Resource<AuthResult>> {
        // Google goes out as a Google request; any other provider as a Facebook request.
        return when (loginProvider) {
            // Only the Google request carries fullName.
            SocialAuthType.GOOGLE -> socialLoginUseCase.googleLogin(
                GoogleAuthRequest(
                    token = loginCredentials.token,
                    email = loginCredentials.email,
                    fullName = loginCredentials.fullName,
                    adultConfirmed = loginCredentials.adultConfirmed,
                    dateOfBirth = loginCredentials.dateOfBirth
                )
            )

            else -> socialLoginUseCase.facebookLogin(
                FacebookAuthRequest(
                    token = loginCredentials.token,
                    email = loginCredentials.email,
                    adultConfirmed = loginCredentials.adultConfirmed,
                    dateOfBirth = loginCredentials.dateOfBirth
                )
            )
        }
    }
}
