/*
 * A search screen for the open book: each change to the query text starts a search over the
 * chapters of the most recently observed book, and the results fill a list with a match counter.
 * The fragment shares three view models with its host activity. The reader view model supplies the
 * chapter contents, the reader-state view model supplies theme colors and receives the selected
 * matches, and the search view model runs searches and publishes results. Tapping a result sends
 * it to both the reader state and the search view model, then hides the keyboard.
 */
package com.valnotra.reader.epub.ui.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnotra.reader.epub.core.EpubChapterContent
import com.valnotra.reader.epub.core.EpubConfigurationChangeMode
import com.valnotra.reader.epub.core.EpubSearchResult
import com.valnotra.reader.epub.ui.EpubReaderStateViewModel
import com.valnotra.reader.epub.ui.EpubReaderViewModel
import com.valnotra.reader.epub.ui.R
import com.valnotra.reader.epub.ui.databinding.FragmentEpubSearchBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Locale

class EpubSearchFragment : Fragment(R.layout.fragment_epub_search), SearchResultClickListener,
    TextWatcher {

    private var _binding: FragmentEpubSearchBinding? = null
    /**
     * Throws if read before setupView assigns the binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    private lateinit var searchAdapter: EpubSearchAdapter
    private var searchResults: List<EpubSearchResult>? = null

    // View models are shared with the hosting activity
    private val readerViewModel: EpubReaderViewModel by sharedViewModel()

    private val readerStateViewModel: EpubReaderStateViewModel by sharedViewModel()

    private val searchViewModel: EpubSearchViewModel by sharedViewModel()

    /**
     * This list is empty until the book LiveData emits, so a search typed before then runs over no
     * chapters.
     */
    private var chaptersContents = arrayListOf<EpubChapterContent>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: the adapter must exist before setupView attaches it, and the binding
        // must be set before the observers in setupViewModel touch it.
        setupData()
        setupView(view)
        setupViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy.
        _binding = null
    }

    override fun afterTextChanged(s: Editable?) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    /**
     * Every text change starts a new search. This includes the programmatic clear on the clear
     * button, which issues a search for an empty string before clearAll runs.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        performSearch(s)
    }

    override fun onItemClicked(item: EpubSearchResult) {
        // The clicked match is wrapped in a one-element list, so the reader state receives only
        // that match, not the whole result set.
        readerStateViewModel.updateSearchResults(arrayListOf(item))
        searchViewModel.setCurrentSearchResult(item)
        hideKeyboard()
    }

    private fun setupView(view: View) {
        FragmentEpubSearchBinding.bind(view).apply {
            itemsRecyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                adapter = searchAdapter
            }
            clearImageButton.setOnClickListener {
                searchEditText.text = null
                searchViewModel.clearAll()
                readerStateViewModel.updateSearchResults(arrayListOf(), EpubConfigurationChangeMode.INSTANT)
            }
            searchEditText.apply {
                addTextChangedListener(this@EpubSearchFragment)
                // Only the Done action is consumed (returns true). Any other action falls through
                // to the default editor handling.
                setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        hideKeyboard()
                        true
                    } else false
                }
            }
            loadMoreButton.setOnClickListener {
                // The button is hidden right away and again when the continuation callback fires.
                // Only the adapter callback set up in setupData makes it visible again.
                searchViewModel.continueSearch {
                    loadMoreButton.isGone = true
                }
                loadMoreButton.isGone = true
            }
            _binding = this
        }

    }

    private fun setupViewModel() {
        with(readerViewModel) {
            book.observe(viewLifecycleOwner) { book -> chaptersContents = book.chaptersContents }
        }
        with(readerStateViewModel) {
            readerState.observe(viewLifecycleOwner) { state ->
                state.theme.themeColors?.let { theme ->
                    updateThemeColors(theme)
                }
            }
        }
        with(searchViewModel) {
            searchResult.observe(viewLifecycleOwner) { result ->
                binding.loadingProgressBar.isGone = true
                // A null result only hides the progress bar. The cached list, adapter contents and
                // counter keep their previous values.
                result?.also { searchResults = it }?.also { searchAdapter.updateResults(it) }
                    ?.also { updateViews(it) }
            }
        }
    }

    private fun setupData() {
        // The adapter decides when to call this lambda, which re-shows the load-more button.
        searchAdapter = EpubSearchAdapter(this) {
            binding.loadMoreButton.isVisible = true
        }
    }

    private fun updateThemeColors(themeColors: ThemeColors) {
        binding.apply {
            searchAdapter.setThemeColors(themeColors)
            root.setBackgroundColor(themeColors.backgroundColor)
            searchEditText.setTextColor(themeColors.textColor)
            emptyListTextView.setTextColor(themeColors.textColor)
            themeColors.hintColor?.let { searchEditText.setHintTextColor(it) }
        }
    }

    private fun updateViews(searchResults: List<EpubSearchResult>) {
        binding.apply {
            if (searchResults.isNotEmpty()) {
                counterTextView.isVisible = true
                emptyListTextView.isGone = true
                // At 100 or more results the fixed max-result string is shown. For example, 100
                // shows that string, while 99 shows "99" followed by the plural word.
                val maxResult = searchResults.size >= 100
                counterTextView.text = if (maxResult) {
                    getString(R.string.epub_search_counter_max_result)
                } else {
                    resources.let {
                        "${searchResults.size} ${
                            it.getQuantityString(
                                R.plurals.epub_search_counter,
                                searchResults.size
                            )
                        }"
                    }
                }
            } else {
                // With no results, load-more and the counter are hidden and the empty-list message
                // is shown.
                loadMoreButton.isGone = true
                counterTextView.isGone = true
                emptyListTextView.isVisible = true
            }
        }
    }

    private fun performSearch(s: CharSequence?) {
        binding.loadingProgressBar.isVisible = true
        // The view model receives a fresh copy of the chapter list rather than the fragment's own
        // list. The query is lowercased with the default locale, so "Hello" is sent as "hello".
        searchViewModel.search(
            chapters = arrayListOf<EpubChapterContent>().apply { addAll(chaptersContents) },
            searchText = s.toString().lowercase(Locale.getDefault())
        )
    }

    private fun hideKeyboard() = hideSoftInput(requireActivity(), binding.root)

    companion object {
        const val TAG: String = "EpubSearchFragment"

        fun newInstance(): EpubSearchFragment = EpubSearchFragment()
    }
}
