/*
 * Wraps FragmentCategoriesBinding.inflate as a three-argument function value, so binding creation
 * can be passed around like a lambda. Its arguments are forwarded unchanged.
 */
package o

import android.view.LayoutInflater
import android.view.ViewGroup

internal object FragmentBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentCategoriesBinding {

    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): FragmentCategoriesBinding {
        return FragmentCategoriesBinding.inflate(inflater, container, attachToRoot)
    }
}
