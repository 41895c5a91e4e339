package o

import android.content.ComponentCallbacks

/**
 * Resolves the instance from the dependency scope of the given callbacks, which is the dialog
 * fragment.
 */
class BillingClientViewModelProvider(private val callbacks: ComponentCallbacks) : () -> BillingClientViewModel {
	override operator fun invoke(): BillingClientViewModel = DependencyScopes.of(callbacks)
		.get(BillingClientViewModel::class, null, null)
}
