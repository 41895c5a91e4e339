/*
 * Shows a searchable list of bookshelves that the user can tick, backed by a view model shared
 * with the host activity. Loaded bookshelves arrive through bookshelvesFlow and are cached in
 * selectedBookshelves. Typed search text and the clear action re-filter that cache through the
 * adapter. Ticks flow from the adapter into viewModel.selectBookshelves. The selection LiveData
 * then re-applies the ticks, re-filters and keeps the list near its old scroll spot.
 */
package o

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.valnotra.android.reader.R
import com.valnotra.reader.articles.databinding.FragmentArticleBookshelvesInfoBinding
import com.valnotra.reader.bookshelf.edit.BookshelvesSelectableAdapter
import com.valnotra.reader.bookshelf.edit.OnBookshelvesSelectListener
import com.valnotra.reader.domain.model.bookshelf.Bookshelf
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ArticleBookshelvesInfoFragment : BindingFragment<FragmentArticleBookshelvesInfoBinding>(R.layout.fragment_article_bookshelves_info), SimpleTextWatcher, OnBookshelvesSelectListener {

  private val viewModel by sharedViewModel<BookshelfSelectionViewModel>()
  private lateinit var adapter: BookshelvesSelectableAdapter
  /**
   * Holds every bookshelf from the latest flow emission, not only the ticked ones. It stays null
   * until the first emission, so filtering before then works on an empty list.
   */
  private var selectedBookshelves: ArrayList<Bookshelf>? = null

  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentArticleBookshelvesInfoBinding
    get() = BindingInflater

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The adapter is built here so that it already exists when setupView attaches it and the text
    // watcher starts calling it.
    adapter = BookshelvesSelectableAdapter(this)
  }

  override fun afterTextChanged(s: Editable?) {
    super.afterTextChanged(s)
    adapter.filterAndSort(selectedBookshelves.orEmpty(), s?.toString())
  }

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    super.beforeTextChanged(s, start, count, after)
  }

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    super.onTextChanged(s, start, before, count)
  }

  override fun setupView() {
    binding.run {
      recyclerView.adapter = adapter
      searchLayout.run {
        setClearAction {
          text = null
          adapter.filterAndSort(selectedBookshelves.orEmpty(), null)
        }
        addTextChangedListener(this@ArticleBookshelvesInfoFragment)
      }
    }
  }

  override fun setupViewModel() {
    // Loading is requested before collection starts. collectLatest cancels the handling of an
    // older list when a newer one arrives.
    viewModel.loadBookshelves()
    viewModel.bookshelvesFlow.also {
      viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
          it.collectLatest { bookshelves ->
            selectedBookshelves = ArrayList(bookshelves)
            // An empty emission still replaces the cache but leaves the adapter untouched, so the
            // rows already shown stay visible.
            if (bookshelves.isNotEmpty()) {
              val selected = viewModel.selectedBookshelvesLiveData.value.orEmpty()
              if (selected.isNotEmpty()) {
                adapter.select(selected)
              }
              adapter.filterAndSort(bookshelves, binding.searchLayout.binding.searchEditText.text?.toString())
            }
          }
        }
      }
    }
    viewModel.selectedBookshelvesLiveData.observe(viewLifecycleOwner) {
      // Nothing runs until a non-empty list is cached. An empty selection still re-filters but
      // skips select.
      if (!this@ArticleBookshelvesInfoFragment.selectedBookshelves.isNullOrEmpty() && it != null) {
        val layoutManager = (binding.recyclerView.layoutManager as? LinearLayoutManager)
        // A null or non-linear layout manager falls back to position 0.
        val currentPosition = layoutManager?.findFirstVisibleItemPosition() ?: 0
        if (it.isNotEmpty()) {
          adapter.select(it)
        }
        adapter.filterAndSort(this@ArticleBookshelvesInfoFragment.selectedBookshelves.orEmpty(), binding.searchLayout.binding.searchEditText.text?.toString())
        // Restore the scroll position after the list is re-sorted
        binding.recyclerView.post {
          // This restores the same index, not the same bookshelf, so after re-sorting a different
          // item may sit there.
          layoutManager?.scrollToPosition(currentPosition)
        }
      }
    }
  }

  override fun onBookshelvesSelected(bookshelves: List<Bookshelf>) {
    // Converting to a set drops duplicate entries. The view model's selection LiveData then drives
    // the observer in setupViewModel.
    viewModel.selectBookshelves(bookshelves.toSet())
  }

  override fun onAddBookshelfPossibilityChanged(showAdd: Boolean, filterText: String?) {
  }

  companion object
}
