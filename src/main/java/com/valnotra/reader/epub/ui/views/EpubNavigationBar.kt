/*
 * Drives the EPUB reader's navigation bar. It turns reading positions into seek bar progress,
 * chapter labels, a bookmark checkbox state and a pages-left text, and it turns user actions on
 * the bar back into positions and bookmarks for the listeners it is given. setup must run first:
 * it stores the book, reader state and listeners, and until then onPositionChanged ignores
 * updates. Positions arrive through the EpubOnPositionChangeListener overloads, and per-chapter
 * page steps arrive through onPositionStepChanged into a map that the bookmark and page-count
 * logic read. A position reached with a non-default origin pushes the previous position onto a
 * back stack, which removePageFromBackStack replays to the position listener.
 */
package com.valnotra.reader.epub.ui.views

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.valnotra.common.model.theme.ReaderThemeColors
import com.valnotra.reader.epub.core.EpubBook
import com.valnotra.reader.epub.core.EpubBookLayoutType
import com.valnotra.reader.epub.core.EpubBookmark
import com.valnotra.reader.epub.core.EpubChapterContent
import com.valnotra.reader.epub.core.EpubOnBookmarkStateChangeListener
import com.valnotra.reader.epub.core.EpubOnPositionChangeListener
import com.valnotra.reader.epub.core.EpubPosition
import com.valnotra.reader.epub.core.EpubPositionStep
import com.valnotra.reader.epub.core.EpubPositionWithOffset
import com.valnotra.reader.epub.core.EpubReaderState
import com.valnotra.reader.epub.core.autoread.EpubOnAutoReadStateChangeListener
import com.valnotra.reader.epub.core.utils.currentPosition
import com.valnotra.reader.epub.core.utils.currentProgressInPercent
import com.valnotra.reader.epub.core.utils.formattedProgress
import com.valnotra.reader.epub.ui.R
import com.valnotra.reader.ui.common.databinding.ViewNavigationBarBinding
import com.valnotra.reader.ui.common.views.NavigationBar
import com.valnotra.reader.domain.logs.CrashlyticsProvider
import com.valnotra.reader.domain.logs.LogsProvider
import com.valnotra.reader.epub.core.EpubViewDirection as ViewDirection
import com.valnotra.reader.epub.core.PositionOrigin as EpubPositionOrigin
import com.valnotra.reader.epub.core.autoread.EpubAutoReadStatus
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Stack
import java.util.TreeMap

/**
 * Fills the generic NavigationBar with EPUB behaviour through its overrides, and also listens for
 * positions itself so the reader can push position changes straight into it.
 */
class EpubNavigationBar constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NavigationBar(
    context,
    attrs
), EpubOnPositionChangeListener, KoinComponent {

    companion object {
        /**
         * Number of decimal places kept by round when comparing bookmark positions.
         */
        private const val ROUND_SCALE = 6
    }

    private val crashlyticsProvider: CrashlyticsProvider by inject()
    private val logsProvider: LogsProvider by inject()

    private var book: EpubBook? = null
    private lateinit var readerState: EpubReaderState
    private var currentPosition = EpubPosition()
    /**
     * Page step per chapter index, filled only by onPositionStepChanged; a chapter with no entry
     * counts as having an unknown step.
     */
    private var positionsSteps: TreeMap<Int, EpubPositionStep> = TreeMap()
    /**
     * Positions to return to, newest on top, pushed by addPageToBackStack and popped by
     * removePageFromBackStack.
     */
    private val positionsStack: Stack<EpubPosition> = Stack()
    private var chaptersContents: List<EpubChapterContent>? = null

    /**
     * Zero-based page indices currently on screen, set by the pages overload of onPositionChanged
     * and used only for fixed-layout page text.
     */
    private var currentPages: Array<Int?>? = null

    private var onPositionChangeListener: EpubOnPositionChangeListener? = null
    private var onBookmarkStateChangeListener: EpubOnBookmarkStateChangeListener? = null
    private var onAutoReadStateChangeListener: EpubOnAutoReadStateChangeListener? = null

    var onPlaybackOptionsListener: (() -> Unit)? = null

    /**
     * Set in setup only when the book has chapter contents and stays 0.0 otherwise; it is used for
     * reflowable progress in both directions.
     */
    private var totalWeight: Double = 0.0

    private var viewDirection: ViewDirection? = null

    val playbackOptionsButton: ImageButton
        get() = binding.playbackOptionsImageButton

    init {
        val parentView = ViewNavigationBarBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        // The inherited binding must be assigned before setupViews, because setupViews and the
        // superclass reach the views through it.
        binding = parentView
        setupViews(attrs)
    }

    override fun setupViews(attrs: AttributeSet?) {
        super.setupViews(attrs)
        binding.playPauseImageButton.setOnClickListener { onAutoReadStateChangeListener?.onPlayPauseClicked() }
        binding.playbackOptionsImageButton.setOnClickListener { onPlaybackOptionsListener?.invoke() }
    }

    override fun onBookmarkStateChanged(isBookmarked: Boolean) {
        // Sends either the bookmark already matching the current place or a newly built one, as
        // chosen by currentBookmark, together with the new checked state.
        onBookmarkStateChangeListener?.onBookmarkStateChanged(currentBookmark(), isBookmarked)
    }

    override fun onPositionChanged(progress: Double) {
        // The position is rebuilt from the seek bar's progress, not taken from the stored field,
        // so it reflects where the user dragged.
        onPositionChangeListener?.onPositionChanged(currentPosition())
    }

    override fun onFloatLabelsChanged(progress: Double) {
        prepareFloatLabels(currentPosition(), progress)
    }

    override fun onStaticLabelsChanged() {
        prepareStaticLabels(currentPosition())
    }

    override fun addPageToBackStack() {
        // The stored object is marked DEFAULT before it is pushed, so when it is later replayed
        // through onPositionChanged it does not push another entry onto the stack.
        positionsStack.push(
            currentPosition.apply { positionOrigin = EpubPositionOrigin.DEFAULT }
        )
        updateBackButtonVisibility(true)
    }

    override fun removePageFromBackStack() {
        // An empty stack makes this a no-op; the back button stays visible only while entries
        // remain.
        if (positionsStack.isNotEmpty()) {
            val position = positionsStack.pop()
            onPositionChangeListener?.onPositionChanged(position)
            updateBackButtonVisibility(positionsStack.isNotEmpty())
        }
    }

    fun setup(
        book: EpubBook,
        readerState: EpubReaderState,
        currentPosition: EpubPosition,
        onPositionChangeListener: EpubOnPositionChangeListener,
        onBookmarkStateChangeListener: EpubOnBookmarkStateChangeListener,
        onAutoReadStateChangeListener: EpubOnAutoReadStateChangeListener
    ) {

        this.book = book
        this.readerState = readerState
        // The position is stored before the progress is computed, because currentProgressInPercent
        // reads this field rather than the parameter.
        this.currentPosition = currentPosition

        chaptersContents = book.chaptersContents

        this.onPositionChangeListener = onPositionChangeListener
        this.onBookmarkStateChangeListener = onBookmarkStateChangeListener
        this.onAutoReadStateChangeListener = onAutoReadStateChangeListener

        if (chaptersContents.isNullOrEmpty().not()) {
            // The seek bar works in tenths of a percent, matching progressForDisplay; for example,
            // 37.5 percent becomes progress 375 of 1000.
            binding.progressSeekBar.max = 1000

            // totalWeight has to be set before currentProgressInPercent, since reflowable books
            // divide by it.
            totalWeight = book.totalChaptersWeights

            logEvent("setup. totalWeight = $totalWeight")

            val currentProgress = progressForDisplay(currentProgressInPercent(chaptersContents!!))
            binding.progressSeekBar.progress = currentProgress

            setupLayoutDirection()

            updateControlsEnabling(true)
        }
        // The static labels are prepared even for a book without chapter contents, using whatever
        // progress the seek bar already holds.
        prepareStaticLabels(currentPosition)
    }

    fun updateListeners(
        onPositionChangeListener: EpubOnPositionChangeListener,
        onBookmarkStateChangeListener: EpubOnBookmarkStateChangeListener
    ) {
        // Only these two listeners are replaced; the auto-read listener from setup is kept.
        this.onPositionChangeListener = onPositionChangeListener
        this.onBookmarkStateChangeListener = onBookmarkStateChangeListener
    }

    fun updateAutoReadEnabling(isEnabled: Boolean) {
        binding.audioLayout.isVisible = isEnabled
    }

    fun updateAutoReadStatus(state: EpubAutoReadStatus) {
        // PLAYING shows the pause icon, PAUSED and READY show an enabled play icon, and any other
        // status disables the button with the disabled play icon. The playback options button is
        // enabled in the same three statuses.
        val isPlaying = state == EpubAutoReadStatus.PLAYING
        val isEnabled = isPlaying || state == EpubAutoReadStatus.PAUSED || state == EpubAutoReadStatus.READY
        binding.playbackOptionsImageButton.isEnabled = isEnabled

        // Preparing and the invalid states disable play/pause.
        when {
            isPlaying -> preparePlayPauseButton(binding, true, R.drawable.ic_audio_pause)
            isEnabled -> preparePlayPauseButton(binding, true, R.drawable.ic_audio_play_enabled)
            else -> preparePlayPauseButton(binding, false, R.drawable.ic_audio_play_disabled)
        }
    }

    private fun preparePlayPauseButton(binding: ViewNavigationBarBinding, areControlsEnabled: Boolean, drawableIdRes: Int) {
        binding.playPauseImageButton.run {
            isEnabled = areControlsEnabled
            setImageResource(drawableIdRes)
        }
    }

    override fun onPositionChanged(currentPosition: EpubPosition) {
        // A null book means setup has not run, and because readerState is set in the same call, a
        // non-null book also guarantees it is initialized.
        if (book != null) {
            logEvent("onPositionChanged. totalWeight = $totalWeight")

            val positionOrigin = currentPosition.positionOrigin
            if (positionOrigin != EpubPositionOrigin.DEFAULT) {
                // This push happens before the field is reassigned, so the stack receives the
                // position being left, not the new one.
                addPageToBackStack()
            }

            this.currentPosition = currentPosition

            if (chaptersContents != null) {
                val currentProgressInPercent = currentProgressInPercent(chaptersContents!!)
                // The percentage is written onto the incoming position object itself, because the
                // field and the parameter now point to the same object.
                this.currentPosition.percentage = currentProgressInPercent

                val seekBarProgress = progressForDisplay(currentProgressInPercent)
                binding.progressSeekBar.progress = seekBarProgress

                prepareFloatLabels(currentPosition, currentProgressInPercent)
                prepareStaticLabels(currentPosition)

                // Posting defers positioning the floating label until this call has returned and
                // the label updates above have been queued.
                post {
                    updateFloatLabelX()
                }
            }

            setupBookmarkState()
            setupPagesRemaining()
        }
    }

    override fun onPositionChanged(position: EpubPosition, offset: EpubPositionWithOffset) {
        super<EpubOnPositionChangeListener>.onPositionChanged(position, offset)
    }

    override fun onPositionChanged(position: EpubPosition, currentPages: Array<Int?>) {
        // The pages are stored before delegating so that setupPagesRemaining, reached from
        // onPositionChanged, reads the new pages.
        this.currentPages = currentPages
        onPositionChanged(position)
    }

    override fun onPositionStepChanged(chapterIndex: Int, step: EpubPositionStep) {
        // A newer step for the same chapter replaces the older one, and the bookmark state and
        // remaining-pages text are refreshed because both depend on it.
        positionsSteps[chapterIndex] = step
        setupBookmarkState()
        setupPagesRemaining()
    }

    override fun updateThemeColors(colors: ReaderThemeColors) {
        super.updateThemeColors(colors)
    }

    private fun currentProgressInPercent(chaptersContents: List<EpubChapterContent>): Double {
        // Fixed layouts compute progress from the position alone, reflowable ones also need
        // totalWeight, and without a book the result is 0.0.
        return when (book?.layoutType) {
            EpubBookLayoutType.FIXED -> chaptersContents.currentProgressInPercent(currentPosition)
            EpubBookLayoutType.REFLOWABLE -> chaptersContents.currentProgressInPercent(currentPosition, totalWeight)
            null -> 0.0
        }
    }

    private fun prepareFloatLabels(currentPosition: EpubPosition, currentProgressInPercent: Double) {
        val chapterTitle = chapterName(currentPosition.chapterIndex)
        val progress = chapterWeight(currentProgressInPercent)
        setupFloatLabels(chapterTitle, progress)
    }

    private fun prepareStaticLabels(currentPosition: EpubPosition) {
        val chapterTitle = chapterName(currentPosition.chapterIndex)
        // The number comes from the seek bar's raw progress value, on its 0 to 1000 scale, not
        // from a computed percent.
        val progress = chapterWeight(binding.progressSeekBar.progress.toDouble())
        setupStaticLabels(chapterTitle, progress)
    }

    private fun progressForDisplay(percent: Double): Int {
        // Truncates rather than rounds: 37.56 percent gives 375.
        return (percent * 10).toInt()
    }

    private fun setupLayoutDirection() {
        layoutDirection = if (readerState.isRtlDirection) LAYOUT_DIRECTION_RTL else LAYOUT_DIRECTION_LTR
    }

    /**
     * Sets a new state for the bookmark checkbox.
     * For fixed layouts the state is checked if the current chapter has a bookmark,
     * for reflowable layouts if a bookmark lies within the current page step.
     *
     * Does nothing while [book] is null or the current step is unknown.
     */
    private fun setupBookmarkState() {
        if (book != null) {
            val bookType = book!!.layoutType

            val isBookmarked = when (bookType) {
                EpubBookLayoutType.FIXED -> {
                    val anyBookmarkForCurrentChapter = readerState.bookmarks?.firstOrNull {
                        it.chapterIndex == currentPosition.chapterIndex
                    }

                    anyBookmarkForCurrentChapter != null
                }
                EpubBookLayoutType.REFLOWABLE -> {
                    val stepInChapter = lastPositionInChapter()
                    // If the step is unknown or not positive, the method returns early and leaves
                    // the checkbox in its previous state.
                    if (stepInChapter <= 0) {
                        return
                    }

                    val anyBookmarkForCurrentPosition = readerState.bookmarks?.filter {
                        it.chapterIndex == currentPosition.chapterIndex
                    }?.any {
                        matchedBookmark(it, currentPosition, stepInChapter)
                    }

                    anyBookmarkForCurrentPosition == true
                }
            }
            binding.staticBookmarkCheckBox.isChecked = isBookmarked
        }
    }

    private fun currentPosition(): EpubPosition {
        // Rebuilds a position from the seek bar's progress. A null book throws, so this must only
        // run after setup.
        return when (book?.layoutType) {
            EpubBookLayoutType.FIXED -> {
                val progress = binding.progressSeekBar.progress
                val chaptersCount = book?.chaptersContents?.size ?: 0
                currentPosition(progress, chaptersCount)
            }
            EpubBookLayoutType.REFLOWABLE -> {
                currentPosition(chaptersContents!!, binding.progressSeekBar.progress, totalWeight)
            }
            null -> throw NullPointerException()
        }
    }

    private fun chapterWeight(currentProgressInPercent: Double): String = formattedProgress(currentProgressInPercent)

    private fun lastPositionInChapter(): Double {
        val step = positionsSteps[currentPosition.chapterIndex]

        // A missing step and a non-positive step both yield 0.0, which callers treat as an unknown
        // page span.
        if (step == null || step.step <= 0) {
            return 0.0
        }

        return if (readerState.isTwoColumnMode(context)) {
            // When two column mode is enabled, the step is also doubled.
            step.step * 2
        } else {
            step.step
        }
    }

    private fun currentBookmark(): EpubBookmark {
        // Returns the first existing bookmark for the current chapter (fixed) or the current page
        // span (reflowable); otherwise it falls through and builds a new bookmark from the current
        // position.
        when (book?.layoutType!!) {
            EpubBookLayoutType.FIXED -> {
                readerState.bookmarks?.firstOrNull {
                    it.chapterIndex == currentPosition.chapterIndex
                }?.let { return it }
            }
            EpubBookLayoutType.REFLOWABLE -> {
                val stepInChapter = lastPositionInChapter()
                if (stepInChapter > 0.0) {
                    readerState.bookmarks?.filter {
                        it.chapterIndex == currentPosition.chapterIndex
                    }?.firstOrNull { bookmark ->
                        matchedBookmark(bookmark, currentPosition, stepInChapter)
                    }?.let { return it }
                }
            }
        }
        return EpubBookmark(
            chapterName = chapterName(currentPosition.chapterIndex),
            chapterIndex = currentPosition.chapterIndex,
            positionInChapter = currentPosition.positionInChapter,
            lastPositionInChapter = lastPositionInChapter()
        )
    }

    private fun chapterName(chapterIndex: Int): String? = book?.chapterNameForNotNullHref(chapterIndex)

    private fun round(position: Double): Double {
        // Going through the decimal string avoids the binary expansion of the double, and rounding
        // UP goes away from zero; for example, 0.1234561 becomes 0.123457.
        return BigDecimal(position.toString()).setScale(ROUND_SCALE, RoundingMode.UP).toDouble()
    }

    private fun matchedBookmark(bookmark: EpubBookmark, newPosition: EpubPosition, newStep: Double): Boolean {
        val bookmarkPosition = round(bookmark.positionInChapter)
        val newPositionRound = round(newPosition.positionInChapter)

        // The span is half-open: with position 0.2 and step 0.05, a bookmark at 0.2 matches but
        // one at 0.25 belongs to the next page.
        return bookmarkPosition >= newPositionRound && bookmarkPosition < newPositionRound + newStep
    }

    private fun setupPagesRemaining() {
        if (book == null) {
            return
        }
        val text = when (book!!.layoutType) {
            EpubBookLayoutType.FIXED -> {
                when {
                    // More than one visible page, such as a two-page spread [4, 5], shows a range
                    // converted to one-based numbers, here 5 to 6.
                    currentPages?.size?.let { it > 1 } == true -> {
                        val start = currentPages?.firstOrNull() ?: 0
                        val end = currentPages?.last() ?: 0
                        context.getString(R.string.page_to_page, start + 1, end + 1)
                    }
                    else -> {
                        // Otherwise the chapter index is shown as the page number against the
                        // chapter count, so each chapter counts as one page here.
                        context.getString(
                            R.string.page_of_pages,
                            currentPosition.chapterIndex + 1,
                            book?.chaptersContents?.size ?: 0
                        )
                    }
                }
            }
            EpubBookLayoutType.REFLOWABLE -> {
                val posStep = positionsSteps[currentPosition.chapterIndex]
                // A chapter of one page or with no known step shows empty text.
                if (posStep?.pages?.let { it > 1 } == true) {
                    context.getPluralText(
                        posStep.remainingPages ?: 0,
                        R.plurals.pages_left_in_chapter,
                        R.string.pages_left_in_chapter_zero
                    )
                } else {
                    ""
                }
            }
        }
        setupPagesRemaining(text)
    }

    private fun updateAudioButtonColor(button: ImageButton, color: Int, drawableId: Int) {
        val drawable = AppCompatResources.getDrawable(button.context, drawableId)?.apply { setTint(color) }
        val disabledDrawable = AppCompatResources.getDrawable(button.context, drawableId)?.apply {
            setTint(ContextCompat.getColor(button.context, R.color.disabledItem))
        }

        val stateDrawable = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_enabled), drawable)
            addState(intArrayOf(-android.R.attr.state_enabled), disabledDrawable)
        }

        button.setImageDrawable(stateDrawable)
    }

    private fun logEvent(text: String) {
        // Each message goes to both log providers, tagged with the runtime class.
        crashlyticsProvider.log(this::class.java, text)
        logsProvider.log(this::class.java, text)
    }

    private fun Context.getPluralText(count: Int, pluralsId: Int, zeroId: Int): String =
        if (count == 0) getString(zeroId) else resources.getQuantityString(pluralsId, count, count)
}
