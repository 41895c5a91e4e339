/*
 * Builds the Koin view model factory for BillingViewModel when the lazy first needs it. It takes
 * the owner from ownerProducer at that moment and uses the fragment's Koin scope, with no
 * qualifier, extras or parameters.
 */
package o

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory

class BillingPlansDialogFactoryProducer(private val ownerProducer: () -> ViewModelStoreOwner, private val fragment: Fragment) : () -> ViewModelProvider.Factory {
	@OptIn(org.koin.core.annotation.KoinInternalApi::class)
	override operator fun invoke(): ViewModelProvider.Factory {
		val owner = ownerProducer()
		val scope = fragment.getKoinScope()
		return getViewModelFactory(owner, BillingViewModel::class, null, null, null, scope)
	}
}
