/*
 * Fetches the current user from the remote source on the IO dispatcher, then, back on main, makes
 * userEvent observe that result. For each successful resource carrying a user, it saves the
 * account with the session's auth token, stores the user's id and name in the session and emits a
 * one-shot SingleEvent. userStatus follows every status the result reports.
 */
package app

import android.accounts.AccountManager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.auth.AuthResult
import com.valnotra.reader.domain.model.user.User
import com.valnotra.reader.domain.session.SessionProvider
import com.valnotra.reader.domain.usecase.user.GetUserUseCase

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import o.BaseViewModel

open class BaseAuthViewModel constructor(
    val dispatchers: AppDispatchers,
    val accountManager: AccountManager,
    val session: SessionProvider,
    private val getUserUseCase: GetUserUseCase,
) : BaseViewModel() {
    var authResult: LiveData<Resource<AuthResult>> = MutableLiveData()
    private var userResult: LiveData<Resource<User>> = MutableLiveData()
    val userStatus: MutableLiveData<Resource.Status> = MutableLiveData()
    val authStatus: MutableLiveData<Resource.Status> = MutableLiveData()
    val authEventSource: MediatorLiveData<SingleEvent<AuthResult>> = MediatorLiveData()
    val authEvent: LiveData<SingleEvent<AuthResult>> = authEventSource
    var userEvent: MediatorLiveData<SingleEvent<User>> = MediatorLiveData()

    fun loadUser(): Job {
        return viewModelScope.launch(dispatchers.main) {
            val result = withContext(dispatchers.io) {
                getUserUseCase.remote()
            }
            // Removing the previous source first means repeated loadUser calls leave only the
            // latest result feeding userEvent. Its observer fires only while userEvent itself has
            // an active observer.
            userEvent.removeSource(userResult)
            userResult = result
            userEvent.addSource(result) { resource ->
                userStatus.value = resource.status
                // Non-success statuses only update userStatus, and a success with null data emits
                // nothing.
                if (resource.status == Resource.Status.SUCCESS) {
                    val user = resource.data
                    if (user != null) {
                        AccountHelper.saveAccount(
                            accountManager,
                            user.externalId!!,
                            session.getAuthToken(),
                        )
                        // The id is saved only when non-null, whereas the name is saved
                        // unconditionally.
                        user.id?.let { session.saveUserId(it) }
                        session.saveUserName(user.fullName)
                        userEvent.value = SingleEvent(user)
                    }
                }
            }
        }
    }
}
