package o

import android.os.Bundle
import com.valnotra.reader.domain.model.libraries.Library
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/** The library filters dialog's categories tab: the categories of the library's books. */
class CategoriesFilterFragment : SearchFilterFragment() {
    private lateinit var library: Library
    private val viewModel: LibraryFilterViewModel by sharedViewModel()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        library = requireArguments().getParcelable<Library>("library")!!
    }

    override fun setupView() {
        binding.searchView.setClearAction {
            binding.searchView.setText(null)
            categoriesAdapter.filterAndSort(categories.orEmpty(), null)
        }
        binding.searchView.replaceTextWatcher(this)
    }

    override fun setupViewModel() {
        if (!initialized) viewModel.loadCategories(library)
        viewModel.getSearchFilters()?.categories?.let { categoriesAdapter.select(it) }
        binding.categoriesRecyclerView.adapter = categoriesAdapter
        viewModel.getFilterCategories().observe(viewLifecycleOwner) {
            categories = it
            categoriesAdapter.filterAndSort(categories.orEmpty(), null)
        }
    }
}
