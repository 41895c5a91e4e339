/*
 * Wraps the generated binding's static inflate call as a function value, which the tags fragment
 * returns as its binding inflater.
 */
package o

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valnotra.reader.search.databinding.FragmentSearchFilterBinding

internal object FragmentSearchFilterInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentSearchFilterBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentSearchFilterBinding =
        FragmentSearchFilterBinding.inflate(p1, p2, p3)
}
