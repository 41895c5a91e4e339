/*
 * Returns the fragment's arguments Bundle when invoked, throwing IllegalStateException with the
 * fragment's name if no arguments were set.
 */
package o

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider(private val fragment: Fragment) : () -> Any {

    override fun invoke(): Any {
        val bundle: Bundle = fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
        return bundle
    }
}
