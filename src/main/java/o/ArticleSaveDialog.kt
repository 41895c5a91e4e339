/*
 * A full-screen dialog that collects a title, authors and description, writes them into the
 * article JSON held by the activity-scoped view model, and passes that JSON to onArticleSaved.
 * setupView wires the buttons and the tab pager and then calls viewModel.bind(). setupViewModel
 * collects the view model's state while the view is started, and updateState turns each state into
 * UI changes. A save disables the controls and sets PACKAGING. ERROR enables them again, and
 * COMPLETED dismisses the dialog after a delay.
 */
package o

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valnotra.android.reader.R
import com.valnotra.reader.articles.databinding.DialogEditArticleBinding
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ArticleSaveDialog : BaseBindingDialogFragment<DialogEditArticleBinding>() {

    companion object {
        const val DISMISS_DELAY_MS = 1_500L
    }

    /**
     * This is set by the caller and invoked only from onSaveClicked. It is cleared in onDestroy.
     */
    var onArticleSaved: ((articleContent: JSONObject) -> Unit)? = null

    // Shared with the hosting activity
    private val viewModel: ArticleSaveViewModel by activityViewModel()

    override fun getTheme(): Int {
        return com.radaee.R.style.DialogFullscreenStyle
    }

    override val bindingInflater: ((LayoutInflater, ViewGroup?, Boolean) -> DialogEditArticleBinding)
        get() = { inflater, container, attachToParent ->
            DialogEditArticleBinding.inflate(inflater, container, attachToParent)
        }

    override fun setupView() {
        binding.apply {
            content.apply {
                titleTextView.text = getString(R.string.save_article)
                closeButton.setOnClickListener {
                    dismiss()
                }
            }
            saveButton.setOnClickListener {
                onSaveClicked()
            }

            cancelButton.setOnClickListener {
                dismiss()
            }
        }

        val adapter = ArticlePagerAdapter(
            context = binding.viewPager.resources,
            fragmentManager = childFragmentManager,
        )
        binding.viewPager.adapter = adapter
        // Keeps up to two pages on each side of the current one alive, which lets findSaveFragment
        // look up the status fragment among the child fragments while another tab is selected.
        binding.viewPager.offscreenPageLimit = 2
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        viewModel.bind()
    }

    override fun setupViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // The collection restarts every time the view reaches STARTED. With
                    // collectLatest, handling of an older state is cancelled if a newer one
                    // arrives first.
                    viewModel.stateFlow.asStateFlow().collectLatest { state ->
                        updateState(state)
                    }
                }
            }
        }
    }

    /**
     * Returns the first child fragment of this type, or null if none exists. In that case
     * onSaveClicked returns without doing anything.
     */
    private fun findSaveFragment(): ArticleSaveStatusFragment? {
        return childFragmentManager.fragments.find {
            it is ArticleSaveStatusFragment
        } as? ArticleSaveStatusFragment
    }

    override fun onDestroy() {
        super.onDestroy()
        onArticleSaved = null
        viewModel.apply {
            // The view model outlives this dialog because it belongs to the activity. A capture
            // still in progress at destroy is reset to READY_TO_SAVE so that the next dialog
            // starts clean.
            if (isCapturing()) {
                stateFlow.value = ArticleSaveState.READY_TO_SAVE
            }
        }
    }

    private fun onSaveClicked() {
        // Extract content from save fragment
        val saveFragment = findSaveFragment() ?: return

        val title = saveFragment.binding.titleInput.text.toString().trim()
        val author = saveFragment.binding.authorsInput.text.toString().trim()
        val description = saveFragment.binding.descriptionInput.text.toString().trim()

        // Only the title is required. Authors and description may end up as empty strings; for
        // example, "  " trims to "".
        if (title.isEmpty()) {
            showToast(
                requireContext(),
                getString(R.string.please_enter_title)
            )
            return
        }

        viewModel.apply {
            // When article.value is null, these puts are skipped and the callback below is never
            // invoked.
            article.value?.put("title", title)
            article.value?.put("authors", author)
            article.value?.put("description", description)
        }

        binding.saveButton.isEnabled = false
        binding.cancelButton.isEnabled = false
        saveFragment.setEnabled(false)
        // The controls are disabled before PACKAGING is published, which blocks a second save.
        // Only the ERROR state turns them back on.
        viewModel.stateFlow.value = ArticleSaveState.PACKAGING

        // trigger save action
        viewModel.article.asStateFlow().value?.let { onArticleSaved?.invoke(it) }
    }


    private fun updateState(state: ArticleSaveState) {
        when (state) {
            ArticleSaveState.PACKAGING -> {
                binding.statusText.text = getString(R.string.packaging_article)
                binding.progressBar.visibility = View.VISIBLE
                binding.statusText.visibility = View.VISIBLE
            }

            ArticleSaveState.UPLOADING -> {
                binding.statusText.text = getString(R.string.starting_upload)
            }

            ArticleSaveState.COMPLETED -> {
                binding.statusText.text = getString(R.string.article_added_to_library)
                // Auto-dismiss after success
                Handler(Looper.getMainLooper()).postDelayed({
                    dismissAllowingStateLoss()
                }, DISMISS_DELAY_MS)
            }

            ArticleSaveState.ERROR -> {
                // Re-enables exactly the three controls that onSaveClicked disabled, so the user
                // can retry. The status text and progress bar keep their last values.
                binding.saveButton.isEnabled = true
                binding.cancelButton.isEnabled = true
                findSaveFragment()?.setEnabled(true)
            }

            else -> {}
        }
    }
}
