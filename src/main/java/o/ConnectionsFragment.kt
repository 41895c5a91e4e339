package o

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.SocialLoginViewModel
import com.facebook.AccessToken
import com.valnotra.android.reader.R
import com.valnotra.common.base.OnMenuIconClickListener
import com.valnotra.reader.domain.model.user.User
import com.valnotra.reader.settings.SettingsViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The drawer's Connections screen (the home graph's connections_fragment; written from its binding
 * o.ConnectionsBinding and SettingsViewModel's Facebook calls): Facebook is connected through the
 * Facebook sign-in and disconnected through the server, and the Kindle name is set in
 * o.KindleEditDialogFragment, whose parent it is.
 */
class ConnectionsFragment : BindingFragment<ConnectionsBinding>(R.layout.fragment_connections), KindleNameChangedListener, AuthCallback {
    private val settingsViewModel: SettingsViewModel by sharedViewModel()
    private val socialLoginViewModel: SocialLoginViewModel by sharedViewModel()
    private val facebookLogin by lazy { FacebookLoginHandler(this) }
    private var user: User? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ConnectionsBinding = ConnectionsBinding::inflate

    override fun setupView() {
        binding.toolbar.setNavigationOnClickListener { (requireActivity() as OnMenuIconClickListener).onMenuIconClicked() }
        binding.facebookConnectionButton.setOnClickListener {
            val user = user ?: return@setOnClickListener
            binding.overlayProgressLayout.rootView.visibility = View.VISIBLE
            if (user.facebookName != null) settingsViewModel.disconnectFacebook() else facebookLogin.start(requireActivity())
        }
        binding.kindleConnectionButton.setOnClickListener {
            KindleEditDialogFragment().show(childFragmentManager, "KindleEditDialogFragment")
        }
    }

    override fun setupViewModel() {
        settingsViewModel.userData.observe(viewLifecycleOwner) { user ->
            this.user = user
            binding.overlayProgressLayout.rootView.visibility = View.GONE
            binding.facebookConnectionButton.text = status(R.string.connections_facebook, user.facebookName)
            binding.kindleConnectionButton.text = status(R.string.connections_kindle, user.kindleName)
        }
        // HomeActivity hands the Facebook login's activity result on through SocialLoginViewModel.
        socialLoginViewModel.loginResult.observe(viewLifecycleOwner) { event ->
            if (event != null && !event.hasBeenHandled) {
                event.hasBeenHandled = true
                facebookLogin.onActivityResult(event.content.first, -1, event.content.second)
            }
        }
        // A finished connect or disconnect (or its error) loads the account again to show it.
        listOf(settingsViewModel.facebookAuthEvent, settingsViewModel.disconnectAuthEvent).forEach { authEvent ->
            authEvent.observe(viewLifecycleOwner) { event ->
                if (event != null && !event.hasBeenHandled) {
                    event.hasBeenHandled = true
                    settingsViewModel.loadCurrentUser()
                }
            }
        }
    }

    private fun status(service: Int, connectedAs: String?): String =
        getString(service) + ": " + if (connectedAs.isNullOrEmpty()) getString(R.string.connections_not_connected) else connectedAs

    override fun onKindleNameChanged(kindleName: String) {
        binding.kindleConnectionButton.text = status(R.string.connections_kindle, kindleName)
    }

    override fun onSocialLoginResult(socialProvider: SocialAuthType, token: SocialAuthData) {
        val accessToken = AccessToken.getCurrentAccessToken()
        if (accessToken != null) settingsViewModel.loginWithFacebook(accessToken) else hideProgress()
    }

    override fun showError(error: String) {
        hideProgress()
        android.widget.Toast.makeText(requireContext(), error, android.widget.Toast.LENGTH_SHORT).show()
    }

    override fun hideProgress() {
        binding.overlayProgressLayout.rootView.visibility = View.GONE
    }
}
