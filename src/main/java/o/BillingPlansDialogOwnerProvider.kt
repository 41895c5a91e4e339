/*
 * Builds the Koin view model factory for SettingsViewModel on demand, from the owner returned by
 * ownerProducer and the fragment's Koin scope. The owner producer runs on each call, so the host
 * activity is looked up only then.
 */
package o

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import com.valnotra.reader.settings.SettingsViewModel

class BillingPlansDialogOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner, private val fragment: Fragment) : () -> ViewModelProvider.Factory {
	@OptIn(org.koin.core.annotation.KoinInternalApi::class)
	override operator fun invoke(): ViewModelProvider.Factory {
		val owner = ownerProducer()
		val scope = fragment.getKoinScope()
		return getViewModelFactory(owner, SettingsViewModel::class, null, null, null, scope)
	}
}
