/*
 * Shows reflowable EPUB content inside a fragment: it waits for shared view models to deliver a
 * book, reader state, init state and reading position, and then builds a view manager through the
 * subclass's createViewManager and opens the book. setupViewModel has to run first, because its
 * observers fill the book, readerState, readerInitState and readingPosition fields and trigger
 * setupViewManager. Position changes that the view manager reports go up to a parent fragment
 * listener and back into the state view model. Page turns, configuration changes and step changes
 * go down to the current view manager.
 */
package com.valnotra.reader.epub.reflowable

import android.graphics.PointF
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.valnotra.common.model.ReaderInitState
import com.valnotra.common.model.theme.ReaderThemeColors
import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.epub.core.EpubBook
import com.valnotra.reader.epub.core.EpubChapterAnchor
import com.valnotra.reader.epub.core.EpubConfigurationChangeMode
import com.valnotra.reader.epub.core.EpubHighlight
import com.valnotra.reader.epub.core.EpubOnContentClickListener
import com.valnotra.reader.epub.core.EpubOnContentConfigurationChangeListener
import com.valnotra.reader.epub.core.EpubOnContentConfigurationFinishListener
import com.valnotra.reader.epub.core.EpubOnPositionChangeListener
import com.valnotra.reader.epub.core.EpubPosition
import com.valnotra.reader.epub.core.EpubPositionStep
import com.valnotra.reader.epub.core.EpubPositionWithOffset
import com.valnotra.reader.epub.core.EpubPreviewImage
import com.valnotra.reader.epub.core.EpubReaderState
import com.valnotra.reader.epub.core.EpubWebView
import com.valnotra.reader.epub.core.reflowable.EpubReflowableBaseViewManager
import com.valnotra.reader.epub.core.reflowable.EpubReflowableViewManager
import com.valnotra.reader.epub.ui.EpubContentBaseFragment
import com.valnotra.reader.epub.ui.EpubReaderViewModel
import com.valnotra.reader.epub.ui.utils.convert
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import androidx.core.view.doOnLayout
import app.AutoReadState
import app.MediaOverlayPosition
import app.TtsPosition
import com.valnotra.common.model.InitType as ReaderInitType
import com.valnotra.reader.common.base.PageTurnDirection as TurnPageEvent
import com.valnotra.reader.epub.ui.EpubPreviewImageDialogFragment

internal abstract class EpubReflowableContentBaseFragment<VB : ViewBinding>(
    @LayoutRes layoutId: Int,
) : EpubContentBaseFragment<VB>(layoutId), EpubOnContentConfigurationChangeListener {

    private val readerViewModel: EpubReaderViewModel by sharedViewModel()
    private val readerStateViewModel: EpubReflowableStateViewModel by sharedViewModel()

    override fun setupViewModel() {

        // Once this.book is non-null, later book emissions return early, so the nested observers
        // are not registered a second time.
        readerViewModel.book.observe(viewLifecycleOwner) { book: EpubBook? ->
            if (this.book != null) return@observe

            this.book = book
            readerStateViewModel.readerState.observe(viewLifecycleOwner) { readerState ->

                if (this.readerState == null || this.readerState!!.viewMode != readerState?.viewMode) {
                    // Only the first state, or a state whose viewMode differs, leads to a rebuild.
                    // The old initState observer is removed before a new one is added, so a single
                    // observer calls setupViewManager. Any other state change only replaces the
                    // stored field.
                    this.readerState = readerState
                    readerViewModel.initState.removeObservers(viewLifecycleOwner)
                    readerViewModel.initState.observe(viewLifecycleOwner) {
                        // readerInitState takes whatever getContentIfNotHandled returns. If that
                        // is null, retrieveInitPositionIfExists yields null and the content opens
                        // at the playback or reading position instead.
                        readerInitState = it.getContentIfNotHandled()
                        setupViewManager()
                    }
                } else {
                    this.readerState = readerState
                }

                // The background is applied on every state emission, including those that do not
                // rebuild the view manager.
                val readerThemeColors: ReaderThemeColors? =
                    readerState.themeConfiguration.readerThemeColors
                if (readerThemeColors != null) {
                    setupBackground(readerThemeColors.backgroundColor)
                }
            }

            readerStateViewModel.readingPosition.observe(viewLifecycleOwner) { position ->
                readingPosition = position
                // setupViewManager awaits this gate, so a view manager is not built before a
                // reading position has been delivered. Later emissions only update the field.
                readingPositionReadyGate.complete(Unit)
            }

            // The base setup runs only from inside the book observer, after a book has been
            // delivered.
            super.setupViewModel()
        }

        readerViewModel.turnPage.observe(viewLifecycleOwner) { event: SingleEvent<TurnPageEvent>? ->
            if (event == null) return@observe

            // The event is consumed even when no view manager exists yet, in which case the page
            // turn is dropped.
            val turnPageEvent = event.getContentIfNotHandled()
            if (turnPageEvent != null) viewManager?.turnPage(turnPageEvent)
        }
    }

    /**
     * The change is forwarded only when the view manager is an EpubReflowableBaseViewManager;
     * otherwise it is ignored.
     */
    override fun onContentConfigurationChanged(
        readerState: EpubReaderState,
        mode: EpubConfigurationChangeMode,
    ) {
        (viewManager as? EpubReflowableBaseViewManager)?.onContentConfigurationChanged(readerState,
            mode)
    }

    override fun onPositionStepChanged(position: Int, positionStep: EpubPositionStep) {
        viewManager?.onPositionStepChanged(position, positionStep)
    }

    override fun onContentActiveControlsHide() {
        // This skips the call when the fragment is no longer added to its host.
        if (!isAdded) return
        (viewManager as? EpubReflowableBaseViewManager)?.hideActiveControls()
    }

    override fun setupViewManager() {
        // The coroutine is tied to the fragment lifecycle. After the gate, doOnLayout postpones
        // the build until the root view has been laid out, or runs it at once if layout has
        // already happened.
        lifecycleScope.launch {
            // Wait until the reading position has been delivered.
            readingPositionReadyGate.await()

            binding.root.doOnLayout {
                // If no reader state has arrived yet, no view manager is created.
                val readerState = readerState ?: return@doOnLayout
                val viewManager = createViewManager(readerState)
                viewManager.setOnBookParseListener(onBookParseListener)
                viewManager.setOnContentClickListener(object : EpubOnContentClickListener {

                    override fun onContentClicked(webView: EpubWebView?, point: PointF) {
                        if (!isAdded) return

                        // A tap resets the work mode to DEFAULT before the tap point is reported.
                        viewManager.onWorkModeChangeListener.onCurrentWorkModeChanged(EpubWebView.WorkMode.DEFAULT)
                        readerViewModel.contentClicked(point)
                    }

                    override fun onImageClicked(previewImage: EpubPreviewImage) {
                        readerViewModel.setPreviewImage(previewImage)
                        openImage()
                    }
                })
                viewManager.setOnSelectedTextActionListener(onSelectedTextActionListener)
                viewManager.setOnContentLoadingListener(onContentLoadingListener)
                viewManager.setOnContentConfigurationFinishListener(object :
                    EpubOnContentConfigurationFinishListener {
                    override fun onContentConfigurationFinished(pageId: Int) {
                        // Every finished configuration is reported to the state view model,
                        // whatever pageId is.
                        readerStateViewModel.updateConfigurationChangeState()
                    }
                })
                // Highlight actions from the base fragment are routed to this view manager.
                onHighlightActionPerformListener = viewManager
                viewManager.setOnReaderStubListener(onReaderStubListener)
                viewManager.setOnWorkModeChangeListener(onWorkModeChangeListener)
                // The start position is chosen in this order: highlight, then active playback,
                // then the stored reading position. For example, a highlight in chapter 3 at
                // startOffset 120 opens EpubPosition(3) with EpubPositionWithOffset(3, 120, null).
                retrieveInitPositionIfExists()?.let { highlight ->
                    showContent(viewManager,
                        EpubPosition(highlight.chapterIndex),
                        EpubPositionWithOffset(highlight.chapterIndex,
                            highlight.startOffset, null))
                } ?: run {
                    showContent(viewManager, getActivePlaybackPosition() ?: readingPosition)
                }

                // The field is assigned last, so until then turnPage, update and step changes
                // reach no view manager.
                this@EpubReflowableContentBaseFragment.viewManager = viewManager
            }
        }
    }

    override fun update(readerState: EpubReaderState) {
        viewManager?.update(readerState)
    }

    override fun updateBookPosition(position: EpubPosition) {
        readerStateViewModel.changePosition(position)
    }

    private fun getActivePlaybackPosition(): EpubPosition? {
        // A position is returned only while auto-read is Running. A media overlay maps to its
        // chapter and refId; a TTS position maps to its chapter and the start of its range, so a
        // range of 40..55 in chapter 2 gives offset 40.
        val state = autoReadViewModel.state.value as? AutoReadState.Running ?: return null
        return when (val address = state.position) {
            is MediaOverlayPosition -> {
                EpubPosition(chapterIndex = address.chapterIndex,
                    mediaOverlayRefId = address.refId)
            }

            is TtsPosition -> {
                EpubPosition(chapterIndex = address.chapterIndex,
                    offset = address.range.first)
            }
        }
    }

    private fun showContent(
        viewManager: EpubReflowableViewManager,
        position: EpubPosition?,
        positionWithOffset: EpubPositionWithOffset? = null,
    ) {
        // Without a book, nothing is shown.
        val book = book ?: return

        // The position is stored as a crash-report key before the default is applied, so a null
        // position is recorded as "null".
        crashlyticsProvider.setCustomKey("init_position", position.toString())
        // A null position falls back to a default EpubPosition().
        viewManager.showContent(
            book = book,
            position = position ?: EpubPosition(),
            offset = positionWithOffset,
            listener = object : EpubOnPositionChangeListener {
                // The parent is looked up on each call. If the parent is not an
                // EpubOnPositionChangeListener, the callbacks are dropped.
                private val parentCallback: EpubOnPositionChangeListener?
                    get() = parentFragment as? EpubOnPositionChangeListener

                override fun onPositionChanged(position: EpubPosition) {
                    parentCallback?.onPositionChanged(position)
                }

                // The anchor and offset variants also persist the position through
                // updateBookPosition; the plain variant only forwards it.
                override fun onPositionChanged(position: EpubPosition, anchor: EpubChapterAnchor) {
                    parentCallback?.onPositionChanged(position, anchor)
                    updateBookPosition(position)
                }

                override fun onPositionChanged(position: EpubPosition,
                    positionWithOffset: EpubPositionWithOffset) {
                    parentCallback?.onPositionChanged(position, positionWithOffset)
                    updateBookPosition(position)
                }

                override fun onPositionChanged(position: EpubPosition, chapterStarts: Array<Int?>) {
                    // This variant is passed to the interface's own implementation and is not
                    // forwarded to the parent.
                    super.onPositionChanged(position, chapterStarts)
                }

                override fun onPositionStepChanged(position: Int, positionStep: EpubPositionStep) {
                    parentCallback?.onPositionStepChanged(position, positionStep)
                }
            },
        )
    }

    private fun openImage() {
        EpubPreviewImageDialogFragment.newInstance()
            .show(childFragmentManager, "PreviewImage")
    }

    /**
     * Returns the highlight to open the book at when the reader was started from a highlight.
     */
    private fun retrieveInitPositionIfExists(): EpubHighlight? {
        // Only WITH_HIGHLIGHT yields a result: the state is cast to ReaderInitState.Highlight and
        // its highlight is converted. Every other init type, or a null state, returns null.
        val state = readerInitState ?: return null

        when (state.initType) {
            ReaderInitType.WITH_HIGHLIGHT -> {
                val readerInitState = readerInitState!!
                return readerInitState.let {
                    (readerInitState as ReaderInitState.Highlight).highlight.convert()
                }
            }

            else -> {
                // NOOP
            }
        }
        return null
    }

    /**
     * Subclasses supply the concrete view manager. It is created on each build from the current
     * reader state.
     */
    abstract fun createViewManager(readerState: EpubReaderState): EpubReflowableViewManager
}
