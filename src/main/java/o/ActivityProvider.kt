/*
 * Returns the fragment's host activity when invoked; requireActivity throws if the fragment has
 * none attached.
 */
package o

import androidx.fragment.app.Fragment

class ActivityProvider(private val fragment: Fragment) : () -> Any {

    override fun invoke(): Any {
        val activity = fragment.requireActivity()
        return activity
    }
}
