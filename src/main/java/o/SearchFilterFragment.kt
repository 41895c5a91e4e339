/*
 * Shows book tags in a list that pages and filters by search text. Each text change drops the
 * stored results and asks subclasses for page one of the new query. Scrolling until the last row
 * is fully visible asks for the next page, but only online, while no page load is flagged and the
 * stored page reports more.
 */
package o

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnotra.android.reader.R
import com.valnotra.reader.domain.model.PagedData
import com.valnotra.reader.domain.model.book.BookTag
import com.valnotra.reader.domain.session.ConnectionMode
import com.valnotra.reader.search.databinding.FragmentSearchFilterBinding
import common.SearchTagsAdapter
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

abstract class PagedTagsFragment : BindingFragment<FragmentSearchFilterBinding>(R.layout.fragment_search_filter),
    KoinComponent, SimpleTextWatcher {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSearchFilterBinding
        get() = FragmentSearchFilterInflater

    /**
     * Created in onCreate, so setupView and the text callbacks must run after it.
     */
    lateinit var tagsAdapter: SearchTagsAdapter

    /**
     * Kept so next-page requests stay on the same query.
     */
    var searchQuery: String? = null
    /**
     * Null after a text change, so scrolling requests nothing until a page is stored again.
     */
    var pagedTags: PagedData<BookTag>? = null
    /**
     * Emptied and pushed to the adapter on each text change.
     */
    var tags: HashSet<BookTag> = HashSet()
    /**
     * While true, scrolling sends no request; this class only sets it.
     */
    var loadingPages: Boolean = false

    /**
     * Text changes pass only the query, so they get page one; scrolling passes the next page
     * number.
     */
    abstract fun requestFilterTags(query: String? = null, pageNumber: Int = 1)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        super.beforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        super.onTextChanged(s, start, before, count)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fails when there is no parent fragment or it is not a SearchSelectionListener.
        tagsAdapter = SearchTagsAdapter(parentFragment as SearchSelectionListener)
    }

    override fun setupView() {
        binding.recyclerView.apply {
            adapter = tagsAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Offline sessions never request more pages.
                    if (sessionProvider.connectionMode == ConnectionMode.ONLINE) {
                        // Any other layout manager would throw on this cast.
                        val layoutManager = this@apply.layoutManager as LinearLayoutManager
                        val lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                        // Request the next page once the last item is fully visible
                        if (!loadingPages && lastItemPosition == tagsAdapter.itemCount - 1) {
                            val hasMorePages = pagedTags?.hasMorePages() == true
                            if (hasMorePages) {
                                loadingPages = true
                                // Example: pageNumber 3 requests page 4; a missing page number
                                // counts as 0 and requests page 1.
                                val nextPage = (pagedTags?.pageNumber?.toInt() ?: 0) + 1
                                requestFilterTags(searchQuery, nextPage)
                            }
                        }
                    }
                }
            })
        }
        binding.searchInput.apply {
            setClearAction {
                // Clearing the text fires afterTextChanged, which requests page one with an empty
                // query.
                setText(null)
            }
            // Makes this fragment the input's watcher, so afterTextChanged runs on every edit.
            replaceTextWatcher(this@PagedTagsFragment)
        }
    }

    override fun afterTextChanged(s: Editable?) {
        searchQuery = s?.toString()
        pagedTags = null
        tags.clear()
        // toList hands the differ a snapshot, so later changes to tags do not alter the list it
        // holds.
        tagsAdapter.getDiffer().submitList(tags.toList())
        tagsAdapter.notifyDataSetChanged()
        requestFilterTags(searchQuery)
    }

    override fun getKoin(): Koin {
        // Lookups for this component use the globally started Koin instance.
        return GlobalContext.get()
    }
}
