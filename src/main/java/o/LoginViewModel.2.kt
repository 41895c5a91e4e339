package o

import android.accounts.AccountManager
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.auth.AuthResult
import com.valnotra.reader.domain.model.request.FacebookAuthRequest
import com.valnotra.reader.domain.model.request.GoogleAuthRequest
import com.valnotra.reader.domain.usecase.auth.SocialLoginUseCase
import com.valnotra.reader.domain.usecase.user.GetUserUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginViewModel(dispatcherProvider: DispatcherProvider, accountManager: AccountManager, ignoreState: IgnoreState, getUserUseCase: GetUserUseCase, private val socialLoginUseCase: SocialLoginUseCase) : BaseLoginViewModel(dispatcherProvider, accountManager, ignoreState, getUserUseCase) {
    val loginResult: MutableLiveData<SingleEvent<ActivityResult<Int, Intent>>> = MutableLiveData<SingleEvent<ActivityResult<Int, Intent>>>()

    fun postActivityResult(
        requestCode: Int,
        data: Intent
    ) {
        // postValue allows calls from any thread; SingleEvent lets observers consume each result
        // only once.
        loginResult.postValue(SingleEvent(ActivityResult(requestCode, data)))
    }

    fun loginWithProvider(
        loginProvider: LoginProvider,
        loginCredentials: LoginCredentials
    ): Job {
        return viewModelScope.launch(Dispatchers.Main) {
            // Stays empty when an ERROR carries no data, and that empty result is then emitted.
            var authResultResource = AuthResult()
            // Detaches the previous attempt's source so its updates no longer reach authResult
            // once a new one is attached.
            authResult.removeSource(getUserLoginSource())
            // Only the login call runs on the IO dispatcher; addSource below runs back on Main,
            // where MediatorLiveData requires it.
            withContext(dispatcherProvider.io) { setAuthResult(login(loginProvider, loginCredentials)) }
            authResult.addSource(getUserLoginSource()) {
                resourceStatus.setValue(it.getStatus())
                if (it.getStatus() == Resource.Status.SUCCESS) {
                    if (it.getData() != null) {
                        authResultResource = (it.getData() as AuthResult)
                        ignoreState.setToken(authResultResource.getToken())
                        loadUser()
                    }
                } else if (it.getStatus() == Resource.Status.ERROR) {
                    if (it.getData() != null) {
                        authResultResource = (it.getData() as AuthResult)
                    }
                }
                // LOADING only updates resourceStatus; authResult gets one event per SUCCESS or
                // ERROR, carrying the last data seen.
                if (it.getStatus() != Resource.Status.LOADING) {
                    authResult.setValue(SingleEvent(authResultResource))
                }
            }
        }
    }

    private suspend fun login(
        loginProvider: LoginProvider,
        loginCredentials: LoginCredentials
    ): LiveData<Resource<AuthResult>> {
        // newUsername is true exactly when no name was given; any other provider goes out as a
        // Facebook request without that flag.
        return when (loginProvider) {
            LoginProvider.FACEBOOK -> socialLoginUseCase.facebookLogin(
                FacebookAuthRequest(
                    token = loginCredentials.token,
                    userId = loginCredentials.userId,
                    newUsername = loginCredentials.name == null,
                    name = loginCredentials.name
                )
            )

            LoginProvider.GOOGLE -> socialLoginUseCase.googleLogin(
                GoogleAuthRequest(
                    idToken = loginCredentials.token,
                    userId = loginCredentials.userId,
                    email = loginCredentials.email,
                    newUsername = loginCredentials.name == null,
                    name = loginCredentials.name
                )
            )

            else -> socialLoginUseCase.facebookLogin(
                FacebookAuthRequest(
                    token = loginCredentials.token,
                    userId = loginCredentials.userId,
                    name = loginCredentials.name
                )
            )
        }
    }
}
