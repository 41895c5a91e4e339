/*
 * Builds and shows a fixed-layout EPUB view manager once the shared view models have supplied the
 * book, the reader state and the reading position. setupViewModel handles the first book emission
 * and starts watching the reader state. A first state, or a change of view mode, re-subscribes to
 * the init state, whose emissions call setupViewManager. setupViewManager waits on
 * readingPositionReadyGate, which the readingPosition observer completes, and then builds the
 * manager through the subclass's createViewManager once layout is done. Position changes that
 * carry a chapter anchor go back to the state view model through updateBookPosition.
 */
package com.valnotra.reader.epub.fixed

import android.graphics.PointF
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.valnotra.common.model.ReaderInitState
import com.valnotra.reader.epub.core.EpubChapterAnchor
import com.valnotra.reader.epub.core.EpubHighlight
import com.valnotra.reader.epub.core.EpubOnContentClickListener
import com.valnotra.reader.epub.core.EpubOnPositionChangeListener
import com.valnotra.reader.epub.core.EpubPosition
import com.valnotra.reader.epub.core.EpubPositionStep
import com.valnotra.reader.epub.core.EpubReaderState
import com.valnotra.reader.epub.core.EpubWebView
import com.valnotra.reader.epub.core.fixed.EpubFixedBaseViewManager
import com.valnotra.reader.epub.core.fixed.EpubFixedViewManager
import com.valnotra.reader.epub.ui.EpubContentBaseFragment
import com.valnotra.reader.epub.ui.EpubReaderViewModel
import com.valnotra.reader.epub.ui.utils.convert
import kotlinx.coroutines.launch
import androidx.core.view.doOnLayout
import app.AutoReadState
import app.MediaOverlayPosition
import com.valnotra.common.model.InitType as ReaderInitType
import com.valnotra.reader.epub.core.EpubPreviewImage
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

internal abstract class EpubFixedContentBaseFragment<VB: ViewBinding>(layoutResId: Int) : EpubContentBaseFragment<VB>(layoutResId) {

    private val readerViewModel by sharedViewModel<EpubReaderViewModel>()
    private val readerStateViewModel by sharedViewModel<EpubFixedStateViewModel>()

    override fun setupViewModel() {
        readerViewModel.book.observe(viewLifecycleOwner) { book ->
            if (this.book == null) {
                this.book = book

                readerStateViewModel.readerState.observe(viewLifecycleOwner) {
                    // The view manager is rebuilt only when there is no state yet or the view mode changed
                    if (readerState == null || readerState?.viewMode != it.viewMode) {
                        readerState = it
                        // Removing old observers first means a view mode change leaves one
                        // initState observer rather than several, each rebuilding the manager.
                        readerViewModel.initState.removeObservers(viewLifecycleOwner)
                        readerViewModel.initState.observe(viewLifecycleOwner) {
                            // May be null when the event was already consumed, in which case no
                            // init position is applied.
                            readerInitState = it.getContentIfNotHandled()
                            setupViewManager()
                        }
                    } else {
                        // Same view mode: the state is stored but the existing manager is kept.
                        readerState = it
                    }
                    // The background is applied on every state emission, whether or not the
                    // manager was rebuilt.
                    it.themeConfiguration.readerThemeColors?.let { setupBackground(it.backgroundColor) }
                }

                readerStateViewModel.readingPosition.observe(viewLifecycleOwner) {
                    readingPosition = it
                    // Releases the wait in setupViewManager, so the manager is never built before
                    // a reading position has arrived.
                    readingPositionReadyGate.complete(Unit)
                }

                // The base setup runs only after the book has been stored.
                super.setupViewModel()
            }
        }
        readerViewModel.turnPage.observe(viewLifecycleOwner) {
            // Each turn-page event is consumed once and is dropped if no manager exists yet.
            it?.getContentIfNotHandled()?.let { viewManager?.turnPage(it) }
        }
    }

    override fun onPositionStepChanged(stepIndex: Int, step: EpubPositionStep) {
        viewManager?.onPositionStepChanged(stepIndex, step)
    }

    override fun onContentActiveControlsHide() {
        // Skipped when the fragment is detached.
        if (isAdded) {
            (viewManager as? EpubFixedBaseViewManager)?.hideActiveControls()
        }
    }

    override fun setupViewManager() {
        lifecycleScope.launch {
            // Wait until the reading position has been delivered
            readingPositionReadyGate.await()
            // Runs once the root has been laid out.
            binding.root.doOnLayout {
                // Without a reader state nothing is built and viewManager stays unchanged.
                val state = readerState ?: return@doOnLayout

                val manager = createViewManager(state)
                manager.setOnBookParseListener(onBookParseListener)
                manager.setOnContentClickListener(object: EpubOnContentClickListener {
                    override fun onContentClicked(view: EpubWebView, point: PointF) {
                        // A tap resets the work mode to DEFAULT before the point is passed to the
                        // view model.
                        manager.onWorkModeChangeListener.onCurrentWorkModeChanged(EpubWebView.WorkMode.DEFAULT)
                        readerViewModel.contentClicked(point)
                    }

                    override fun onImageClicked(previewImage: EpubPreviewImage) =
                        EpubOnContentClickListener.DefaultImpls.onImageClicked(this, previewImage)
                })
                manager.setOnSelectedTextActionListener(onSelectedTextActionListener)
                manager.setOnContentLoadingListener(onContentLoadingListener)
                // The manager itself handles highlight actions.
                onHighlightActionPerformListener = manager
                manager.setOnReaderStubListener(onReaderStubListener)
                manager.setOnWorkModeChangeListener(onWorkModeChangeListener)
                // Only the highlight's chapter index is kept, so the content opens at that
                // chapter.
                val initPosition = retrieveInitPositionIfExists()?.chapterIndex?.let {
                    return@let EpubPosition(chapterIndex = it)
                }
                // Priority example: if the reader was opened with a highlight in chapter 3, the
                // position is EpubPosition(chapterIndex = 3) even during auto-read. Otherwise a
                // running media overlay position is used, then the stored reading position. If all
                // are null, showContent falls back to EpubPosition().
                val position = initPosition
                        ?: activePlaybackPosition
                        ?: readingPosition
                showContent(manager, position)
                // Assigned only after showContent, so until then turnPage, update and step changes
                // are skipped by the null-safe calls.
                viewManager = manager
            }
        }
    }


    abstract fun createViewManager(state: EpubReaderState): EpubFixedViewManager

    override fun update(state: EpubReaderState) {
        viewManager?.update(state)
    }

    override fun updateBookPosition(pos: EpubPosition) {
        readerStateViewModel.changePosition(pos)
    }

    private val activePlaybackPosition: EpubPosition?
        get() {
            // Non-null only while auto-read is running on a MediaOverlayPosition, giving its
            // chapter and ref id.
            val state = autoReadViewModel.state.value
            if (state !is AutoReadState.Running) return null
            val pos = state.position as? MediaOverlayPosition ?: return null
            return EpubPosition(
                chapterIndex = pos.chapterIndex,
                mediaOverlayRefId = pos.refId
            )
        }

    private fun showContent(manager: EpubFixedViewManager, position: EpubPosition?) {
        // With no book, nothing is shown, but the manager is still assigned afterwards.
        book?.let { book ->
            crashlyticsProvider.setCustomKey("init_position", position.toString())
            manager.showContent(book, position ?: EpubPosition(), object: EpubOnPositionChangeListener {

                // The parent is looked up on every callback, and callbacks are dropped if it does
                // not implement the listener.
                fun parentCallback(): EpubOnPositionChangeListener? =
                    parentFragment as? EpubOnPositionChangeListener

                override fun onPositionChanged(pos: EpubPosition) {
                    parentCallback()?.onPositionChanged(pos)
                }

                override fun onPositionChanged(pos: EpubPosition, pages: Array<Int>) {
                    parentCallback()?.onPositionChanged(pos, pages)
                }

                override fun onPositionChanged(pos: EpubPosition, flatAnchor: EpubChapterAnchor) {
                    parentCallback()?.onPositionChanged(pos, flatAnchor)
                    // Only the anchor variant saves the position to the state view model.
                    updateBookPosition(pos)
                }
            })
        }
    }

    /**
     * Returns a highlight only for WITH_HIGHLIGHT; that case casts readerInitState to
     * ReaderInitState.Highlight.
     */
    private fun retrieveInitPositionIfExists(): EpubHighlight? =
        if (readerInitState != null) {
            readerInitState?.initType?.let {
                when (it) {
                    ReaderInitType.WITH_HIGHLIGHT -> {
                        val position = (readerInitState as ReaderInitState.Highlight).highlight.convert()
                        position
                    }
                    else -> null
                }
            }
        } else {
            null
        }
}
