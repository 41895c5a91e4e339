package com.valnotra.reader.bookshelf

import androidx.fragment.app.Fragment

// Supplies the fragment itself as the owner of the view model.
internal class ViewModelFragmentSupplier(
    private val fragment: Fragment
) : Function0<Fragment> {

    /**
     * Returns the same fragment instance on every call.
     */
    override fun invoke(): Fragment = fragment
}
