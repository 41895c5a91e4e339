/*
 * Returns the ViewModelStore of the owner that ownerProducer yields at call time; for the settings
 * view model, that is the host activity's store.
 */
package o

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class BillingPlansDialogStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
	override operator fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
