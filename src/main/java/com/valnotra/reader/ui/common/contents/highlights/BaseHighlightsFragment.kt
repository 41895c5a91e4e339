/*
 * Shows a book's highlights as a list, with a progress overlay, an empty state, a sort label, an
 * export drop-down, swipe-to-delete with confirmation, and per-row actions for notes, tags,
 * sharing and copying. Subclasses supply the data side: deletion, note updates, the list of export
 * formats and the export file. They answer through showHighlightsExportFormats,
 * shareFileIfPossible, hideProgress and updateHighlightsVisibility. The fields highlight,
 * toDeletePosition and highlights carry state between these callbacks and the dialogs.
 * highlightsAdapter must be assigned before setupView runs.
 */
package com.valnotra.reader.ui.common.contents.highlights

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.valnotra.common.model.BookHighlightSortType
import com.valnotra.common.model.theme.SystemThemeType
import o.BindingFragment
import o.ItemClickListener
import app.copyToClipboard
import app.shareFile
import app.shareText
import com.valnotra.common.model.BookHighlight
import com.valnotra.common.model.BookHighlightExportFormat
import com.valnotra.common.model.BookHighlightTag
import com.valnotra.common.model.theme.ReaderThemeColors
import com.valnotra.reader.ui.common.R
import com.valnotra.reader.ui.common.databinding.FragmentHighlightsBinding
import com.valnotra.reader.ui.common.views.HighlightExportContextMenu
import com.valnotra.reader.epub.ui.views.SwipeToDeleteCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.File

abstract class BaseHighlightsFragment :
    BindingFragment<FragmentHighlightsBinding>(R.layout.fragment_highlights),
    ItemClickListener<BookHighlight>,
    OnHighlightActionListener,
    OnBookHighlightsNoteChangeListener,
    OnHighlightSortTypeChangeListener,
    OnBookHighlightsTagsRequestListener,
    OnBookHighlightsTagsChangeListener {
    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean,
    ) -> FragmentHighlightsBinding
        get() = FragmentHighlightsBinding::inflate

    protected val sortManager = HighlightSortManager(this)

    /**
     * Adapter position of the last swiped row. The confirm path calls deleteHighlight() with its
     * null default, so an implementation can learn which row was swiped only from this field.
     * Cancelling redraws the row at this position.
     */
    protected var toDeletePosition = 0

    var themeColors: ReaderThemeColors? = null
    lateinit var systemThemeType: SystemThemeType

    /**
     * A lateinit property that a subclass must assign before setupView, because setupView attaches
     * it to the RecyclerView and reading it unassigned throws.
     */
    lateinit var highlightsAdapter: HighlightsAdapter
        protected set

    override fun setupView() {
        addCutoutAndNavigationPaddings(binding.root)
        // The list starts out as loading. The overlay stays until updateHighlightsVisibility sees
        // a non-null list or a subclass calls hideProgress.
        showProgress()
        binding.exportButton.setOnClickListener {
            showProgress()
            // The overlay stays up after this request. showHighlightsExportFormats does not hide
            // it, so the subclass must call hideProgress itself.
            requestHighlightExportFormats()
        }
        binding.highlightsRecyclerView.adapter = highlightsAdapter
        with(binding.emptyDataLayout) {
            titleTextView.setText(R.string.highlights_empty_data_title)
            subtitleTextView.setText(R.string.highlights_empty_data_subtitle)
        }
        val swipeHandler = object : SwipeToDeleteCallback(requireContext()) {
            override fun onSwiped(
                viewHolder: RecyclerView.ViewHolder,
                direction: Int,
            ) {
                // The swiped row stays drawn off-screen until the adapter is notified, either by a
                // full refresh after a confirmed delete or by notifyItemChanged on cancel.
                toDeletePosition = viewHolder.adapterPosition
                showDeleteHighlightConfirmation()
            }
        }
        val itemTouchHelper = ItemTouchHelper(swipeHandler)
        itemTouchHelper.attachToRecyclerView(binding.highlightsRecyclerView)
    }

    override fun <P> onHighlightNotesClicked(
        source: P?,
        highlight: BookHighlight,
    ) {
        highlight.let(::openNotesDialog)
    }

    override fun onBookHighlightsNoteChanged(highlight: BookHighlight) {
        updateHighlightNote(highlight)
    }

    override fun <P> onHighlightEditTagsClicked(
        source: P?,
        highlight: BookHighlight,
    ) {
        highlight.let(::openHighlightTagsDialog)
    }

    override fun onHighlightShareClicked(highlight: BookHighlight) {
        shareHighlight(highlight)
    }

    override fun onHighlightCopyClicked(highlight: BookHighlight) {
        copyHighlight(highlight)
    }

    override fun <P> onHighlightDeleteClicked(
        source: P?,
        highlight: BookHighlight,
    ) {
        highlight.let(::deleteHighlight)
    }

    /**
     * Colours the adapter rows, the background, the export icon and both empty-state texts. The
     * icon and the texts all take itemsColor.
     */
    fun updateThemeColors(themeColors: ReaderThemeColors) =
        with(themeColors) {
            highlightsAdapter.setThemeColors(this)

            binding.root.setBackgroundColor(backgroundColor)

            binding.exportButton.setColorFilter(itemsColor)

            binding.emptyDataLayout.apply {
                titleTextView.setTextColor(itemsColor)
                subtitleTextView.setTextColor(itemsColor)
            }
        }

    /**
     * Picks one of three states. A null list means loading, so only progress shows. A non-empty
     * list, for example of 3 items, shows the sort label and the list. An empty list shows only
     * the empty-state layout.
     */
    fun updateHighlightsVisibility() =
        with(highlights) {
            if (this == null) {
                showProgress()

                binding.emptyDataLayout.root.isVisible = false
                binding.sortTextView.isVisible = false
                binding.highlightsRecyclerView.isVisible = false
            } else if (isNotEmpty()) {
                hideProgress()

                binding.sortTextView.isVisible = true
                binding.highlightsRecyclerView.isVisible = true
                binding.emptyDataLayout.root.isVisible = false
            } else {
                hideProgress()

                binding.emptyDataLayout.root.isVisible = true
                binding.sortTextView.isVisible = false
                binding.highlightsRecyclerView.isVisible = false
            }
        }

    /**
     * Does nothing and returns null while no sort type is set. The click listener captures the
     * type as it is at this call, so setupSortLabel must run again after the sort type changes.
     */
    fun setupSortLabel() =
        currentHighlightSortType?.let { type ->
            binding.sortTextView.run {
                setText(sortManager.currentSortName(type))

                setOnClickListener {
                    sortManager.showContextMenu(binding.sortTextView, type)
                }
            }
        }

    /**
     * The highlight that the open notes or tags dialog acts on, set when either dialog opens.
     * Reading it before any dialog has opened throws.
     */
    protected lateinit var highlight: BookHighlight
    var highlights: ArrayList<BookHighlight>? = null
    var currentHighlightSortType: BookHighlightSortType? = null

    protected var highlightNotesDialogFragment: HighlightNotesDialogFragment? = null
    private var highlightTagsDialogFragment: HighlightsTagsDialogFragment? = null

    protected abstract fun deleteHighlight(highlight: BookHighlight? = null)

    private var highlightExportContextMenu: HighlightExportContextMenu? = null

    /**
     * The menu is built and filled only on the first call. Formats passed on later calls are
     * ignored, and the cached menu is shown again.
     */
    fun showHighlightsExportFormats(formats: List<BookHighlightExportFormat>) {
        if (highlightExportContextMenu == null) {
            highlightExportContextMenu = HighlightExportContextMenu(
                requireContext(),
            )
            val menu = highlightExportContextMenu!!

            menu.setOnMenuItemClickListener(object : HighlightExportContextMenu.OnMenuItemClickListener {
                override fun onExportFormatClicked(format: BookHighlightExportFormat) {
                    // Picking a format shows progress again and hands the choice to the subclass,
                    // which is expected to answer through shareFileIfPossible.
                    showProgress()
                    requestHighlightsForExport(format)
                }
            })

            menu.addExportFormats(formats)
        }
        highlightExportContextMenu?.showAsDropDown(binding.exportButton)
    }

    /**
     * Shares only when both the pair and its file are non-null. A null content type is passed as
     * an empty string.
     */
    fun shareFileIfPossible(fileFormatPair: Pair<File?, BookHighlightExportFormat>?) {
        fileFormatPair?.let { pair ->
            pair.first?.let {
                requireContext().shareFile(it, contentType = pair.second.contentType.orEmpty())
            }
        }
    }

    abstract fun updateHighlightNote(highlight: BookHighlight)

    abstract fun requestHighlightExportFormats()

    abstract fun requestHighlightsForExport(format: BookHighlightExportFormat)

    protected fun showProgress() {
        binding.overlayProgressLayout.rootView.isVisible = true
    }

    fun hideProgress() {
        binding.overlayProgressLayout.rootView.isVisible = false
    }

    private fun openNotesDialog(highlight: BookHighlight) {
        this.highlight = highlight
        highlightNotesDialogFragment = HighlightNotesDialogFragment.newInstance(highlight)

        highlightNotesDialogFragment?.show(childFragmentManager, "CommentsFragment")
    }

    internal fun showDeleteHighlightConfirmation() {
        val alertDialog: AlertDialog =
            MaterialAlertDialogBuilder(
                requireContext(),
            ).setMessage(
                getString(
                    R.string.highlights_delete_confirmation,
                ),
            ).setPositiveButton(
                android.R.string.ok,
            ) { _, _ ->
                deleteHighlight()
                // After the subclass deletes, the whole list is redrawn and the visibility is
                // recomputed, so removing the last highlight switches to the empty state.
                highlightsAdapter.notifyDataSetChanged()
                updateHighlightsVisibility()
            }.setNegativeButton(
                android.R.string.cancel,
            ) { _, _ ->
                // Redraw the swiped row so it returns to its place
                highlightsAdapter.notifyItemChanged(
                    toDeletePosition,
                )
            }.setOnCancelListener {
                // Dismissing the dialog with back or a tap outside restores the swiped row, just
                // as the cancel button does.
                highlightsAdapter.notifyItemChanged(
                    toDeletePosition,
                )
            }.create()
        alertDialog.show()
    }

    private fun openHighlightTagsDialog(highlight: BookHighlight) {
        this.highlight = highlight
        highlightTagsDialogFragment = HighlightsTagsDialogFragment.newInstance()
        highlightTagsDialogFragment!!.show(
            childFragmentManager,
            "HighlightsTagsFragment",
        )
        // Tag data that this fragment receives later is routed to the dialog just shown.
        onBookHighlightsTagsReceiveListener = highlightTagsDialogFragment!!
        highlight.tags?.let {
            // The highlight's existing tags are wrapped as BookHighlightTag to preselect them.
            // Null tags leave nothing preselected.
            highlightTagsDialogFragment!!.setSelectedTags(it.map { tag -> BookHighlightTag(tag) })
        }
    }

    var onBookHighlightsTagsReceiveListener:
        OnBookHighlightsTagsReceiveListener? = null
        protected set

    private fun shareHighlight(highlight: BookHighlight) {
        // Highlights without a share URL are silently not shared.
        highlight.shareUrl?.let { shareUrl -> requireContext().shareText(shareUrl) }
    }

    private fun copyHighlight(highlight: BookHighlight) {
        // Image highlights copy their share URL and text highlights copy their quote. A null value
        // becomes an empty string, which is still copied, and the toast still shows.
        val clipboardText: String = if (highlight.imageHighlight()) {
            highlight.shareUrl.orEmpty()
        } else {
            highlight.quote.orEmpty()
        }
        val context: Context = requireContext()
        context.copyToClipboard(
            text = clipboardText,
        )
        Toast.makeText(
            context,
            R.string.toast_clipboard_message_copied,
            Toast.LENGTH_SHORT,
        ).show()
    }
}
