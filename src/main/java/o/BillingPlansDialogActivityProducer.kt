/*
 * Returns the fragment's host activity, looked up on each call; it throws while the fragment is
 * detached.
 */
package o

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class BillingPlansDialogActivityProducer(private val fragment: Fragment) : () -> FragmentActivity {
	override operator fun invoke(): FragmentActivity = fragment.requireActivity()
}
