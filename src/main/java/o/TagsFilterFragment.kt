/*
 * Fragment that shows filter tags for one library, backed by a view model shared with the host
 * activity. Tags load page by page through loadTags, and each delivered result replaces pagedTags
 * and is re-filtered against the current search query. Selections held by the view model are
 * pushed into the adapter while the view is started.
 */
package o

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valnotra.reader.domain.model.libraries.Library
import com.valnotra.reader.search.databinding.FragmentSearchFilterBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class TagsFilterFragment : PagedTagsFragment() {
    companion object {
        private const val ARG_LIBRARY = "library"
    }

    private lateinit var library: Library
    private val viewModel: LibraryFilterViewModel by sharedViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the arguments are missing, and the cast fails unless ARG_LIBRARY holds a
        // Library.
        library = requireArguments().get(ARG_LIBRARY) as Library
    }

    override fun setupViewModel() {
        with(viewModel) {
            // Requests page 1 only when the view model reports it is not initialized.
            if (!initialized) {
                requestFilterTags(null, 1)
            }
            val selectedFilters = viewModel.selectedFilters
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection stops below STARTED and restarts on return, while collectLatest drops
                // a stale selection when a newer one arrives.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    selectedFilters.collectLatest { extraFilters ->
                        extraFilters?.tags?.let { tagsAdapter.select(it) }
                    }
                }
            }
            getFilterTags().observe(viewLifecycleOwner) { event ->
                event?.getContentIfNotHandled()?.let {
                    pagedTags = it
                    loadingPages = false
                    tagsAdapter.filterAndSort(it.data.orEmpty(), searchQuery)
                }
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSearchFilterBinding
        get() = FragmentSearchFilterBinding::inflate

    override fun afterTextChanged(s: Editable?) {
        super.afterTextChanged(s)
        // Re-filters the tags already held instead of requesting a new page.
        tagsAdapter.filterAndSort(tags.toList(), s.toString())
    }

    override fun requestFilterTags(query: String?, page: Int) {
        with(viewModel) {
            loadTags(library, query.orEmpty(), page)
        }
    }
}
