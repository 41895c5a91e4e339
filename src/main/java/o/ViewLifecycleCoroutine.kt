/*
 * Ties the filter-icon updates to the fragment's view lifecycle. repeatOnLifecycle starts
 * RepeatOnLifecycleCoroutine whenever the view lifecycle reaches targetState and cancels it when
 * it drops below that state.
 */
package o

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class ViewLifecycleCoroutine(
    private val hostFragment: Fragment,
    private val targetState: Lifecycle.State,
    private val filtersFlow: ValueFlow<Any?>,
    private val fragment: CategoriesFragment,
    private val searchFiltersViewModel: SearchFiltersViewModel
) : suspend (LaunchScope) -> Unit {

    override suspend fun invoke(scope: LaunchScope) {
        // viewLifecycleOwner throws while the fragment has no view, so this must only run once the
        // view exists.
        val viewLifecycleOwner = hostFragment.viewLifecycleOwner
        viewLifecycleOwner.repeatOnLifecycle(
            targetState,
            RepeatOnLifecycleCoroutine(filtersFlow, fragment, searchFiltersViewModel)
        )
    }
}
