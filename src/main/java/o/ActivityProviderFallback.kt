/*
 * Yields the fragment's activity on each call, throwing IllegalStateException through
 * requireActivity when the fragment is unattached.
 */
package o

import androidx.fragment.app.Fragment

class ActivityProviderFallback(private val fragment: Fragment) : () -> Any {

    override fun invoke(): Any {
        val activity = fragment.requireActivity()
        return activity
    }
}
