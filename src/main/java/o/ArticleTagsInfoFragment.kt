/*
 * Shows a searchable list of tags from a view model and lets the user toggle tags or add the typed
 * query as a new tag. onCreate builds the list adapter, setupView wires the input field and the
 * add button, and setupViewModel starts loading and collects the tag list and the add-button
 * state. The selection lives in the view model's selectedTags and is replaced with a new
 * collection on every change.
 */
package o

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.valnotra.android.reader.R
import com.valnotra.reader.domain.model.book.BookTag
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ArticleTagsInfoFragment : BindingFragment<FragmentArticleTagsInfoBinding>(R.layout.fragment_article_tags_info), SimpleTextWatcher, TagSelectionListener {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentArticleTagsInfoBinding
        get() = FragmentArticleTagsInfoBinding::inflate

    /**
     * Koin's sharedViewModel scopes this to the host activity, so its query and selection are
     * shared with other fragments of that activity.
     */
    private val viewModel: TagsViewModel by sharedViewModel()
    private lateinit var tagsCollector: TagsCollector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate because setupView attaches it to the list; the lateinit field must be
        // set before that call.
        this.tagsCollector = TagsCollector(this, viewModel::loadMoreTags)
    }

    override fun setupView() {
        with(binding) {
            tagsList.adapter = tagsCollector
            // Clears the field and resets the view model's query to null.
            input.setClearAction {
                input.setText(null)
                viewModel.onSearchQueryChanged(null)
            }
            input.addTextChangedListener(this@ArticleTagsInfoFragment)
            // Stays hidden until the combined flow below reports that a tag can be added.
            addNewTag.visibility = View.GONE
            addNewTag.setOnClickListener { addTypedTag() }
        }
    }

    override fun setupViewModel() {
        viewModel.loadTags()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.tags.collectLatest { tags ->
                        if (tags.size == tagsCollector.itemCount) {
                            // Same number of items: keep the current scroll position after the update
                            val layoutManager = tagsCollector.recyclerView?.layoutManager as? LinearLayoutManager
                            // Records the first visible item and its pixel top, for example item
                            // 12 at -30 px, so the same spot can be restored.
                            val position = layoutManager?.findFirstVisibleItemPosition() ?: 0
                            val offset = layoutManager?.findViewByPosition(position)?.top ?: 0
                            // The restore runs in the commit callback because the diff finishes
                            // asynchronously. Lists of a different size skip the restore.
                            tagsCollector.differ.submitList(tags) {
                                TagsCollector.restoreScrollPosition(layoutManager, position, offset)
                            }
                        } else {
                            tagsCollector.differ.submitList(tags)
                        }
                    }
                }
                launch {
                    // Pairs the flag with the query so the button text always uses the query that
                    // goes with the current flag.
                    combine(viewModel.canAddNewTag, viewModel.searchQuery) { canAdd, query -> canAdd to query }
                        .collectLatest { (canAdd, query) ->
                            val addNewTag = binding.addNewTag
                            if (canAdd) {
                                addNewTag.visibility = View.VISIBLE
                                addNewTag.text = getString(R.string.bookshelf_book_edit_add_new, query)
                            } else {
                                addNewTag.visibility = View.GONE
                            }
                        }
                }
            }
        }
    }

    override fun afterTextChanged(article: Editable?) {
        viewModel.onSearchQueryChanged(article?.toString())
    }

    override fun onTagSelected(tag: BookTag) {
        val currentTags = viewModel.selectedTags.value
        // Toggles the tag, removing it if already selected and adding it otherwise.
        val updatedTags = if (currentTags.contains(tag)) {
            currentTags - tag
        } else {
            currentTags + tag
        }
        viewModel.selectedTags.value = updatedTags
    }

    private fun addTypedTag() {
        // With no query there is nothing to add, so the selection is left unchanged.
        val typedText = viewModel.searchQuery.value ?: return
        // Lowercased, so "Sci-Fi" is stored as "sci-fi".
        val newTag = BookTag(typedText.lowercase())
        val updatedTags = viewModel.selectedTags.value + newTag
        viewModel.selectedTags.value = updatedTags
    }

    companion object
}
