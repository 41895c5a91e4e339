/*
 * Shows a library-scoped variant of the search filters dialog. The Library passed to newInstance
 * is read back from the arguments and handed to the pager adapter. Filter choices are written to a
 * view model that Koin shares with the host activity, and that view model's selectedFilters flow
 * drives the counters on the three tabs, at fixed positions 0, 1 and 2 for categories, tags and
 * authors.
 */
package o

import android.app.Dialog
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valnotra.reader.domain.model.book.BookAuthor
import com.valnotra.reader.domain.model.book.BookCategory
import com.valnotra.reader.domain.model.book.BookTag
import com.valnotra.reader.domain.model.libraries.Library
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import com.valnotra.reader.epub.ui.BasePagerAdapter

class LibraryFilterDialog : SearchFiltersDialog() {
    private lateinit var library: Library
    private val viewModel: LibraryFilterViewModel by sharedViewModel()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the "library" key is absent, so the dialog must be built through newInstance;
        // viewPagerAdapter reads this lateinit field and would throw if it ran before this line.
        library = requireArguments().getParcelable<Library>("library")!!
        return super.onCreateDialog(savedInstanceState)
    }

    override fun setupViewModel() {
        viewModel.selectedFilters.let {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Collection runs only while the view is at least STARTED and restarts when it
                    // returns; a null selection resets every counter to zero.
                    it.collectLatest {
                        updateCategoriesCounter(it?.categories?.size ?: 0)
                        updateTagsCounter(it?.tags?.size ?: 0)
                        updateAuthorsCounter(it?.authors?.size ?: 0)
                    }
                }
            }
        }
    }

    override fun viewPagerAdapter(): BasePagerAdapter {
        return LibraryFilterPagerAdapter(resources, childFragmentManager, library)
    }

    override fun setSelectedFilters(categories: List<BookCategory>?, tags: List<BookTag>?, authors: List<BookAuthor>?) {
        viewModel.setSelectedFilters(categories, tags, authors)
    }

    override fun updateCategoriesCounter(count: Int) {
        binding.filtersTabLayout.getTabAt(0)?.let {
            updateCounter(it, count)
        }
    }

    override fun updateTagsCounter(count: Int) {
        binding.filtersTabLayout.getTabAt(1)?.let {
            updateCounter(it, count)
        }
    }

    override fun updateAuthorsCounter(count: Int) {
        binding.filtersTabLayout.getTabAt(2)?.let {
            updateCounter(it, count)
        }
    }

    companion object {
        /**
         * Stores the library under the same key that onCreateDialog reads back.
         */
        fun newInstance(library: Library): LibraryFilterDialog =
            LibraryFilterDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("library", library)
                }
            }
    }
}
