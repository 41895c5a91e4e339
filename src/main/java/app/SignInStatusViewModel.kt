package app

import androidx.lifecycle.ViewModel
import com.valnotra.reader.domain.session.SessionProvider

/** How the user last signed in, read from the stored session. */
class SignInStatusViewModel(dispatchers: AppDispatchers, session: SessionProvider) : ViewModel() {

    val repository = Repository(dispatchers, session)

    class Repository(val dispatchers: AppDispatchers, private val session: SessionProvider) {
        // The session keeps the token the sign-in gave, not the way it was got
        fun readSignInMethod(): SignInMethod =
            if (session.getAuthToken().isNullOrEmpty()) SignInMethod.NONE else SignInMethod.TOKEN
    }
}
