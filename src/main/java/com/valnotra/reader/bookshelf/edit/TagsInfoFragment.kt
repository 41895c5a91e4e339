/*
 * Lets the user pick tags for a book being edited, from a paged tag list held in a shared view
 * model and filtered by a search box. Each page from pagedTags is stored in pagedData, and the
 * adapter re-filters and sorts that data by the current query on each page, each keystroke and
 * each added tag. The adapter reports selections through onTagsSelected, which writes the tag
 * names onto the observed book and hands it to the view model. Scrolling to the last item while
 * online requests the next page, and loadingPages blocks repeat requests until a page arrives.
 */
package com.valnotra.reader.bookshelf.edit

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnotra.reader.bookshelf.R
import com.valnotra.reader.bookshelf.databinding.FragmentBookshelfBookEditListInfoBinding
import com.valnotra.reader.domain.model.PagedData
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookTag
import o.BindingFragment
import com.valnotra.reader.domain.session.ConnectionMode
import o.SimpleTextWatcher
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

internal class TagsInfoFragment :
    BindingFragment<FragmentBookshelfBookEditListInfoBinding>(R.layout.fragment_bookshelf_book_edit_list_info),
    SimpleTextWatcher,
    OnTagsSelectListener {

    /**
     * Koin's sharedViewModel scopes this to the host activity, so the book and tag state live
     * beyond this fragment's view.
     */
    private val editViewModel: BookshelfBookEditViewModel by sharedViewModel()
    private lateinit var selectableAdapter: TagsSelectablePagedAdapter
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBookshelfBookEditListInfoBinding
        get() = FragmentBookshelfBookEditListInfoBinding::inflate
    private var scrollListener: CustomScrollListener? = null
    private var currentBook: Book? = null
    private var searchQuery: String? = null
    /**
     * Set when a page is requested and cleared when the next pagedTags event arrives; no further
     * page is requested while it is true.
     */
    private var loadingPages = false
    /**
     * Latest page received; its data is what the adapter filters, and its pageNumber plus one is
     * the next page asked for.
     */
    private var pagedData: PagedData<BookTag>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here rather than in setupView, so the same adapter and listener survive view
        // recreation.
        selectableAdapter = TagsSelectablePagedAdapter(this)
        scrollListener = CustomScrollListener()
    }

    override fun setupView() {
        with(binding) {
            itemsRecyclerView.let {
                it.adapter = selectableAdapter
                // Removing before adding keeps this listener from being registered twice if
                // setupView runs again on the same RecyclerView.
                scrollListener?.let { listener ->
                    it.removeOnScrollListener(listener)
                    it.addOnScrollListener(listener)
                }
            }
            searchView.setClearAction {
                searchView.setText(null)
                // Clearing shows every loaded tag again, with no filter.
                selectableAdapter.filterAndSort(pagedData?.data ?: emptyList(), null)
            }
            searchView.replaceTextWatcher(this@TagsInfoFragment)
            addNewTextView.let {
                // Stays hidden until the adapter reports through onAddTagPossibilityChanged that
                // the query can become a tag.
                it.visibility = View.GONE
                it.setOnClickListener { view ->
                    searchQuery?.let { query ->
                        val newTag = BookTag(query.lowercase())
                        selectableAdapter.select(newTag)
                        // The new tag goes only into a local copy, not into pagedData, so the next
                        // keystroke or page drops it from the list; with no page loaded yet the
                        // list shown is empty.
                        var updatedData = pagedData?.data?.toMutableList()?.also {
                            it.add(newTag)
                        }
                        selectableAdapter.filterAndSort(updatedData ?: emptyList(), query)
                        view.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun setupViewModel() {
        with(editViewModel) {
            // Tags are requested only on the first setup, not on each view recreation.
            if (!initialized) {
                requestTags()
            }
            book.observe(viewLifecycleOwner) {
                currentBook = it
                it.tags?.let { tags ->
                    selectableAdapter.select(tags.map { BookTag(it) })
                }
            }
            pagedTags.observe(viewLifecycleOwner) {
                it?.getContentIfNotHandled()?.also { pagedLanguages ->
                    pagedData = pagedLanguages
                    loadingPages = false
                    selectableAdapter.filterAndSort(
                        pagedLanguages.data ?: emptyList(),
                        searchQuery
                    )
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        searchQuery = s?.toString()
        // Re-filters the loaded tags against the typed text on every edit.
        selectableAdapter.filterAndSort(pagedData?.data ?: emptyList(), s.toString())
    }

    override fun onTagsSelected(tags: List<BookTag>) {
        // Does nothing until the book observer has delivered a book; the selected names replace
        // the book's whole tag list.
        currentBook?.apply {
            this.tags = tags.map { it.name }
            editViewModel.setUpdateBook(this)
        }
    }

    override fun onAddTagPossibilityChanged(enabled: Boolean, tag: String?) {
        binding.run {
            // The tag reported by the adapter becomes the query that the add button turns into a
            // new tag.
            searchQuery = tag
            addNewTextView.let {
                it.visibility = if (enabled) View.VISIBLE else View.GONE
                it.text = getString(R.string.bookshelf_book_edit_add_new, tag)
            }
        }
    }

    inner class CustomScrollListener : RecyclerView.OnScrollListener() {

        // Requests the next page of tags once the last item is fully visible while online.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            when (sessionProvider.connectionMode) {
                ConnectionMode.ONLINE -> {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val lastVisibleItemPosition =
                        layoutManager.findLastCompletelyVisibleItemPosition()
                    if (!loadingPages) {
                        // With 20 items, a request fires only once position 19 is fully visible.
                        if (lastVisibleItemPosition == selectableAdapter.itemCount - 1) {
                            pagedData?.let {
                                if (it.hasMorePages()) {
                                    loadingPages = true
                                    editViewModel.requestTags(
                                        searchQuery,
                                        (pagedData?.pageNumber ?: 0) + 1
                                    )
                                }
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }

    companion object {
        const val TAG = "TagsFragment"

        fun newInstance(): TagsInfoFragment {
            return TagsInfoFragment()
        }
    }
}
