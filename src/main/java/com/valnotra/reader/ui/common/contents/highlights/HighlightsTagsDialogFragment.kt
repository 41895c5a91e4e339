/*
 * Shows a dialog where the user picks tags for a book highlight, narrows the tag list with a
 * search field and can add the typed query as a new tag. The parent fragment supplies the tags:
 * each resume asks it for them, and it answers through onBookHighlightsTagsReceived. The adapter
 * reports selections and whether the query can become a new tag back into this fragment, which
 * forwards selections to the parent. The received tag list and the last reported query are shared
 * by the search, clear and add paths.
 */
package com.valnotra.reader.ui.common.contents.highlights

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valnotra.common.model.BookHighlightTag
import com.valnotra.reader.ui.common.R
import com.valnotra.reader.ui.common.databinding.FragmentHighlightsTagsBinding
import o.BaseBindingDialogFragment
import o.SimpleTextWatcher

class HighlightsTagsDialogFragment :
    BaseBindingDialogFragment<FragmentHighlightsTagsBinding>(),
    SimpleTextWatcher,
    OnBookHighlightsTagsSelectListener,
    OnBookHighlightsTagsReceiveListener {

    companion object {
        const val TAG = "HighlightsTagsFragment"

        /**
         * Takes no arguments; the initial selection is passed later through setSelectedTags.
         */
        fun newInstance() = HighlightsTagsDialogFragment()
    }

    /**
     * Holds a selection set before onCreate so it can be applied once the adapter exists.
     */
    private var selectedHighlightTags: List<BookHighlightTag>? = null
    private var selectableAdapter: HighlightsTagsSelectableAdapter? = null
    private lateinit var onBookHighlightsTagsRequestListener: OnBookHighlightsTagsRequestListener
    private lateinit var onBookHighlightsTagsChangeListener: OnBookHighlightsTagsChangeListener
    /**
     * Null until the parent delivers tags; kept as an ArrayList so an added tag can be appended in
     * place.
     */
    private var highlightsTags: ArrayList<BookHighlightTag>? = null
    /**
     * Last query reported by the adapter in onAddTagPossibilityChanged; the add button and
     * refiltering on receive both use it.
     */
    private var searchQuery: String? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHighlightsTagsBinding
        get() = FragmentHighlightsTagsBinding::inflate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts throw if the parent fragment does not implement these listeners, so this
        // dialog only works when shown from such a parent.
        onBookHighlightsTagsRequestListener = parentFragment as OnBookHighlightsTagsRequestListener
        onBookHighlightsTagsChangeListener = parentFragment as OnBookHighlightsTagsChangeListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val adapter = HighlightsTagsSelectableAdapter(this)
        // Reapplies any selection made through setSelectedTags before this point.
        selectedHighlightTags?.let(adapter::select)
        selectableAdapter = adapter
        setViewType(ViewType.AS_DIALOG_LARGE)
    }

    override fun setupViewModel() {}

    override fun setupView() {
        binding.headerLayout.apply {
            titleTextView.setText(R.string.highlights_tags_dialog_title)
            closeButton.setOnClickListener { dismiss() }
        }

        binding.tagsRecyclerView.adapter = selectableAdapter

        binding.searchView.apply {
            // Empties the field, then refilters the full list using whatever text remains in the
            // field.
            setClearAction {
                setText(null)
                selectableAdapter?.filterAndSort(
                    highlightsTags = this@HighlightsTagsDialogFragment.highlightsTags ?: emptyList(),
                    searchQuery = this@HighlightsTagsDialogFragment.binding.searchView.binding.searchEditText.text?.toString()
                )
            }
            replaceTextWatcher(this@HighlightsTagsDialogFragment)
        }

        binding.addNewTextView.apply {
            visibility = View.GONE
            setOnClickListener {
                // Does nothing until the adapter has reported a query.
                searchQuery?.let { searchQuery ->
                    selectableAdapter!!.apply {
                        val tag = BookHighlightTag(searchQuery).also {
                            // Appends the new tag to the shared list; if no list has been received
                            // yet, the tag is not stored anywhere.
                            this@HighlightsTagsDialogFragment.highlightsTags?.add(it)
                        }
                        // Refilters with the same query before selecting, so the list is rebuilt
                        // first and the new tag is then selected.
                        filterAndSort(
                            highlightsTags = this@HighlightsTagsDialogFragment.highlightsTags ?: emptyList(),
                            searchQuery = searchQuery
                        )
                        select(tag)
                    }
                    visibility = View.GONE
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Requests the tags again on every resume; the result arrives asynchronously or
        // synchronously through onBookHighlightsTagsReceived.
        onBookHighlightsTagsRequestListener.onBookHighlightsTagsRequested()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        super.beforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        super.onTextChanged(s, start, before, count)
    }

    override fun afterTextChanged(editable: Editable?) {
        super.afterTextChanged(editable)
        // Each edit refilters the whole received list, or an empty one if nothing has arrived yet.
        selectableAdapter?.filterAndSort(
            highlightsTags = highlightsTags ?: emptyList(),
            searchQuery = editable?.toString()
        )
    }

    override fun onTagsSelected(bookHighlightsTags: List<BookHighlightTag>) {
        // Forwards the adapter's current selection straight to the parent.
        onBookHighlightsTagsChangeListener.onBookHighlightsTagsChanged(bookHighlightsTags)
    }

    override fun onAddTagPossibilityChanged(isPossible: Boolean, searchQuery: String?) {
        val editButton = binding.addNewTextView
        this@HighlightsTagsDialogFragment.searchQuery = searchQuery
        editButton.visibility = if (isPossible) View.VISIBLE else View.GONE
        // The label is updated even when the button is hidden.
        editButton.text = getString(R.string.highlights_tags_add_new, searchQuery)
    }

    override fun onBookHighlightsTagsReceived(tags: List<BookHighlightTag>?) {
        // Throws if the parent passes a non-null list that is not an ArrayList.
        this.highlightsTags = tags as ArrayList<BookHighlightTag>?
        selectableAdapter?.filterAndSort(
            highlightsTags = tags ?: emptyList(),
            searchQuery = searchQuery
        )
    }

    /**
     * Safe to call before or after onCreate: the value is stored and applied now if the adapter
     * exists.
     */
    fun setSelectedTags(selectedTags: List<BookHighlightTag>) {
        selectedHighlightTags = selectedTags
        selectableAdapter?.select(selectedTags)
    }
}
