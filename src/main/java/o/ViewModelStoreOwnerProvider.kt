/*
 * Resolves CategoriesViewModel when invoked. It casts the result of ownerProducer to
 * ViewModelStoreOwner, which throws ClassCastException for other types, and uses the fragment's DI
 * scope.
 */
package o

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> Any,
    private val fragment: Fragment
) : () -> Any {
    private val qualifier: DiQualifier? = null
    private val parametersProducer: (() -> Any)? = null

    override fun invoke(): Any {
        val owner = ownerProducer() as ViewModelStoreOwner
        val scope = ScopeLookup.scopeOf(fragment)
        return ViewModelResolver.resolve(owner, CategoriesViewModel::class, null, null, scope)
    }
}
