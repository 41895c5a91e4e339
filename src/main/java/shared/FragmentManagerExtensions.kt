@file:JvmName("FragmentManagerExtensions")

package shared

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Adds [fragment] under [tag] into the container [containerViewId]. */
fun FragmentManager.addFragment(containerViewId: Int, fragment: Fragment, tag: String) {
    beginTransaction().add(containerViewId, fragment, tag).commit()
}

/** Puts [fragment] under [tag] in place of whatever the container [containerViewId] holds. */
fun FragmentManager.replaceFragment(containerViewId: Int, fragment: Fragment, tag: String) {
    beginTransaction().replace(containerViewId, fragment, tag).commit()
}
