/*
 * Shows the authors tab, loading authors through a view model shared with the host activity and
 * mirroring the filter selections made elsewhere. setupViewModel requests the first page only
 * while initialized is false. It keeps the adapter's selection in step with selectedFilters while
 * the view is started, and hands each page result to the adapter, which filters it by the current
 * search query.
 */
package o

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valnotra.reader.domain.model.libraries.Library
import common.BookshelfFilterFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/** The library filters dialog's authors tab: the authors of the library's books, paged. */
class AuthorsFilterFragment : BookshelfFilterFragment() {
    private lateinit var library: Library
    private val viewModel: LibraryFilterViewModel by sharedViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was created without a library under the "library" argument key.
        library = requireArguments().getParcelable<Library>("library")!!
    }

    override fun setupViewModel() {
        if (!initialized) requestFilterAuthors(searchQuery)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.selectedFilters.collectLatest { it?.authors?.let { authors -> authorsAdapter.select(authors) } }
            }
        }
        viewModel.getFilterAuthors().observe(viewLifecycleOwner) {
            it?.getContentIfNotHandled()?.apply {
                pagedAuthors = this
                loadingPages = false
                authorsAdapter.filterAndSort(data.orEmpty(), searchQuery)
            }
        }
    }

    /**
     * A null query is sent as an empty string, and the page number passes through unchanged.
     */
    override fun requestFilterAuthors(query: String?, page: Int) = viewModel.loadAuthors(library, query.orEmpty(), page)
}
