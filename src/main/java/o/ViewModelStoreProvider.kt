/*
 * Returns the ViewModelStore of whatever ownerProducer yields on each call, failing on a cast if
 * it is no owner.
 */
package o

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> Any) : () -> Any {

    override fun invoke(): Any {
        val viewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
        return viewModelStore
    }
}
