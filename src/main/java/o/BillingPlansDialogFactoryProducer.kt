package o

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Builds the BillingViewModel factory from the owner and the fragment's dependency scope.
 * Evaluated only when the view model is first requested.
 */
class BillingPlansDialogFactoryProducer(private val ownerProducer: () -> ViewModelStoreOwner, private val fragment: Fragment) : () -> ViewModelProvider.Factory {
	override operator fun invoke(): ViewModelProvider.Factory {
		val owner = ownerProducer()
		val scope = DependencyScopes.of(fragment)
		return ViewModelFactories.create(owner, BillingViewModel::class, null, null, scope)
	}
}
