/*
 * Resolves BillingClientViewModel from the given component's Koin scope, with no qualifier or
 * parameters; the dialog uses it as its synchronized lazy initializer.
 */
package o

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope

class BillingClientViewModelProvider(private val callbacks: ComponentCallbacks) : () -> BillingClientViewModel {
	@OptIn(org.koin.core.annotation.KoinInternalApi::class)
	override operator fun invoke(): BillingClientViewModel = callbacks.getKoinScope()
		.get(BillingClientViewModel::class, null, null)
}
