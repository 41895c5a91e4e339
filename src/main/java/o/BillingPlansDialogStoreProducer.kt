/*
 * Returns the ViewModelStore of the owner that ownerProducer yields, read at call time; here that
 * is the host activity's store.
 */
package o

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class BillingPlansDialogStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
	override operator fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
