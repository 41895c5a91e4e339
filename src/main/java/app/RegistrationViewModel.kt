/*
 * Runs a registration request and turns the Resource states it emits into an auth status and
 * one-shot auth events. register rebinds authEventSource to the new result's stream; on success it
 * saves the token and loads the user.
 */
package app

import android.accounts.AccountManager
import androidx.lifecycle.Observer
import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.auth.AuthResult
import com.valnotra.reader.domain.model.request.AuthRequest
import com.valnotra.reader.domain.session.SessionProvider
import com.valnotra.reader.domain.usecase.auth.RegistrationUseCase
import com.valnotra.reader.domain.usecase.user.GetUserUseCase
import kotlinx.coroutines.withContext

public class RegistrationViewModel(dispatchers: AppDispatchers, manager: AccountManager, session: SessionProvider, guuc: GetUserUseCase, private val registrationUseCase: RegistrationUseCase) : BaseAuthViewModel(dispatchers, manager, session, guuc) {

    public suspend fun register(request: AuthRequest) {
        // Detach the previous request's stream first, because the property is reassigned below and
        // the old reference would otherwise be lost while it still feeds events.
        authEventSource.removeSource(authResult)

        // Captured by the observer and mutated across emissions; it holds the error message when
        // an ERROR arrives without data.
        var authResult = AuthResult()
        withContext(dispatchers.io) {
            // The qualified this assigns the property, not the local var of the same name declared
            // above.
            this@RegistrationViewModel.authResult = registrationUseCase.invoke(request)
        }

        authEventSource.addSource(this.authResult, Observer { resource ->
            authStatus.setValue(resource.status)
            if (resource.status === Resource.Status.SUCCESS) {
                val data = resource.data
                if (data != null) {
                    authResult = data
                    session.saveToken(authResult.token)
                    loadUser()
                }
            } else if (resource.status === Resource.Status.ERROR) {
                if (resource.data != null) {
                    authResult = resource.data!!
                } else {
                    authResult.error = resource.error?.message
                }
            }
            // LOADING emissions only update authStatus, so SUCCESS and ERROR each emit exactly one
            // event.
            if (resource.status !== Resource.Status.LOADING) {
                authEventSource.setValue(SingleEvent(authResult))
            }
        })
    }
}
