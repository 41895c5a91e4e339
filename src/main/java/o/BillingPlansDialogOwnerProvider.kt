package o

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.valnotra.reader.settings.SettingsViewModel

/**
 * Builds the SettingsViewModel factory from the owner and the fragment's dependency scope. The
 * owner is resolved on each call, so it isn't touched before attach.
 */
class BillingPlansDialogOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner, private val fragment: Fragment) : () -> ViewModelProvider.Factory {
	override operator fun invoke(): ViewModelProvider.Factory {
		val owner = ownerProducer()
		val scope = DependencyScopes.of(fragment)
		return ViewModelFactories.create(owner, SettingsViewModel::class, null, null, scope)
	}
}
