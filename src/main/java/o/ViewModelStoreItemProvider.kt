/*
 * Calls ownerProducer on every invoke and returns that owner's ViewModelStore. A result that is
 * not a ViewModelStoreOwner throws ClassCastException.
 */
package o

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreItemProvider(private val ownerProducer: () -> Any) : () -> Any {

    override fun invoke(): Any {
        val viewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
        return viewModelStore
    }
}
