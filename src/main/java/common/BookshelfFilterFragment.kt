/*
 * Keeps one author search for a filter list. Each edit of the search box stores the text as the
 * query, drops the loaded pages and asks for page 1. Scrolling asks for the page after the stored
 * one, and only when the last row is fully visible. The loadingPages flag stops the scroll
 * listener from sending a second request while it is true.
 */
package common

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnotra.android.reader.R
import com.valnotra.reader.domain.model.PagedData
import com.valnotra.reader.domain.model.book.BookAuthor
import com.valnotra.reader.domain.session.ConnectionMode
import com.valnotra.reader.search.databinding.FragmentSearchFilterBinding
import o.AuthorsSearchAdapter
import o.BindingFragment
import o.SearchSelectionListener
import o.SimpleTextWatcher

/**
 * The filters dialog's authors tab: subclasses supply requestFilterAuthors; this class keeps the
 * query and paging state, and loads on typing and on scrolling to the end while online.
 */
abstract class BookshelfFilterFragment : BindingFragment<FragmentSearchFilterBinding>(R.layout.fragment_search_filter),
    SimpleTextWatcher {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSearchFilterBinding
        get() = FragmentSearchFilterBinding::inflate

    lateinit var authorsAdapter: AuthorsSearchAdapter

    var searchQuery: String? = null
    var pagedAuthors: PagedData<BookAuthor>? = null
    var loadingPages: Boolean = false

    abstract fun requestFilterAuthors(query: String? = null, page: Int = 1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parent fragment must implement SearchSelectionListener, or this cast throws
        // ClassCastException when the fragment is created.
        authorsAdapter = AuthorsSearchAdapter(parentFragment as SearchSelectionListener)
    }

    override fun setupView() {
        binding.recyclerView.apply {
            adapter = authorsAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (sessionProvider.connectionMode == ConnectionMode.ONLINE) {
                        val lastItemPosition = (layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                        // With 20 rows, the last fully visible position must be 19. While
                        // pagedAuthors is null, hasMorePages() == true is false, so scrolling
                        // never pages before a first result set is stored.
                        if (!loadingPages && lastItemPosition == authorsAdapter.itemCount - 1 && pagedAuthors?.hasMorePages() == true) {
                            loadingPages = true
                            // If pagedAuthors is null, this asks for page 1; after page 2 it asks
                            // for page 3.
                            requestFilterAuthors(searchQuery, (pagedAuthors?.pageNumber ?: 0) + 1)
                        }
                    }
                }
            })
        }
        binding.searchInput.apply {
            setClearAction { setText(null) }
            replaceTextWatcher(this@BookshelfFilterFragment)
        }
    }

    override fun afterTextChanged(s: Editable?) {
        searchQuery = s?.toString()
        // Clearing the pages stops scrolling from paging the old query until results for the new
        // one are stored.
        pagedAuthors = null
        requestFilterAuthors(searchQuery)
    }
}
