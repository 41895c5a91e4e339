/*
 * Returns the same fragment on every invoke, so that fragment serves as the view model owner.
 */
package com.valnotra.reader.bookshelf

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class BookshelfBookListDelegateViewModelDefault1(
    internal val fragment: Fragment
) : Lambda<Fragment>(0), () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
