/*
 * Base for a reader navigation bar built around a seek bar, with floating labels that follow the
 * finger and static labels below. Subclasses must assign binding before calling setupViews, which
 * styles the views from XML attributes and starts with the controls disabled. onTouch records the
 * finger's x for positioning, onProgressChanged refreshes floating labels during a drag, and
 * onStopTrackingTouch commits the new position through the abstract callbacks. Subclasses fill
 * labels through the protected setup helpers.
 */
package com.valnotra.reader.ui.common.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import com.valnotra.common.model.theme.ReaderThemeColors
import com.valnotra.reader.ui.common.R
import com.valnotra.reader.ui.common.databinding.ViewNavigationBarBinding

abstract class NavigationBar(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs),
    SeekBar.OnSeekBarChangeListener, View.OnTouchListener {

    companion object {
        const val PROGRESS_MAX_VALUE = 1000
        /**
         * Fraction of display width allowed for the floating name label, e.g. 1080 px wide gives a
         * 756 px maximum.
         */
        private const val SEEK_BAR_LABEL_MAX_WIDTH = 0.7f
    }

    /**
     * Read once at construction and used as the right bound when clamping the floating labels.
     */
    private val displayWidth = resources.displayMetrics.widthPixels

    /**
     * Last touch x in the seek bar's parent coordinates, set by onTouch and read by
     * updateFloatLabelX.
     */
    private var currentX = 0f

    protected lateinit var binding: ViewNavigationBarBinding

    @Suppress("LongMethod")
    open fun setupViews(attrs: AttributeSet?) {
        binding.apply {
            clipChildren = false

            val a = context.theme.obtainStyledAttributes(
                attrs, R.styleable.NavigationBar,
                0, 0
            )
            // The styled attributes are recycled in finally, so they are released even if a lookup
            // throws.
            try {
                progressSeekBar.apply {
                    setOnTouchListener(this@NavigationBar)
                    setOnSeekBarChangeListener(this@NavigationBar)
                    background = null
                    progressDrawable = a.getDrawable(R.styleable.NavigationBar_android_progressDrawable)
                    thumb = a.getDrawable(R.styleable.NavigationBar_android_thumb)
                }

                floatLabelsLayout.background =
                    a.getDrawable(R.styleable.NavigationBar_floatLabelBackground)

                a.getColorStateList(R.styleable.NavigationBar_floatLabelTextColor).let {
                    floatNameTextView.apply {
                        setTextColor(it)
                        maxWidth = (resources.displayMetrics.widthPixels * SEEK_BAR_LABEL_MAX_WIDTH).toInt()
                    }
                    floatProgressTextView.setTextColor(it)
                }

                a.getColorStateList(R.styleable.NavigationBar_staticLabelTextColor).let {
                    backTextView.setTextColor(it)
                    staticNameTextView.setTextColor(it)
                    staticProgressTextView.setTextColor(it)
                    staticRemainingPageTextView.setTextColor(it)
                }
            } finally {
                a.recycle()
            }

            backTextView.setOnClickListener {
                removePageFromBackStack()
            }
            staticBookmarkCheckBox.setOnClickListener {
                onBookmarkStateChanged(staticBookmarkCheckBox.isChecked)
            }

            // Starts disabled: seek bar off, thumb hidden, bookmark checkbox invisible and its
            // progress bar shown.
            updateControlsEnabling(false)
        }
    }

    open fun updateThemeColors(colors: ReaderThemeColors) {
        binding.apply {
            staticLayout.setBackgroundColor(colors.backgroundColor)
            val textColor = colors.itemsColor
            backTextView.setTextColor(textColor)
            staticNameTextView.setTextColor(textColor)
            staticProgressTextView.setTextColor(textColor)
            staticRemainingPageTextView.setTextColor(textColor)
        }
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Only drags by the user update the floating labels; progress set from code does not.
        if (fromUser) {
            onFloatLabelsChanged(progress.toDouble())
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        binding.floatLabelsLayout.visibility = View.VISIBLE
    }

    /**
     * The back-stack push is called before the new position is applied; reversing them would
     * change what a subclass sees when it adds the entry.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        binding.apply {
            floatLabelsLayout.visibility = View.GONE
            addPageToBackStack()
            onPositionChanged(progressSeekBar.progress.toDouble())
            onStaticLabelsChanged()
        }
    }

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            // event.x is relative to the seek bar, so its left offset is added to get parent
            // coordinates.
            currentX = event.x + (v?.left ?: 0)
            updateFloatLabelX()
        }
        // Returning false leaves the touch to the seek bar itself, so dragging still works.
        return false
    }

    protected fun setupFloatLabels(
        name: String?,
        progress: String = "",
    ) {
        binding.apply {
            floatNameTextView.apply {
                // A null or empty name hides the floating name view instead of showing blank text.
                if (!TextUtils.isEmpty(name)) {
                    visibility = View.VISIBLE
                    text = name
                } else {
                    visibility = View.GONE
                }
            }

            floatProgressTextView.text = progress
        }
    }

    protected fun setupStaticLabels(
        name: String?,
        progress: String,
    ) {
        binding.apply {
            staticNameTextView.text = name
            staticProgressTextView.text = progress
        }
    }

    /**
     * Centers the floating labels on currentX and clamps them to the screen: with a 1080 px
     * display and 200 px labels, currentX 50 gives 0 and currentX 1050 gives 880.
     */
    fun updateFloatLabelX() {
        binding.floatLabelsLayout.apply {
            var x = currentX - width / 2
            when {
                x < 0 -> x = 0f
                x > displayWidth - width -> x = (displayWidth - width).toFloat()
                else -> Unit
            }
            setX(x)
        }
    }

    /**
     * progressChangingItemEnabled defaults to enabled and swaps the bookmark checkbox with its
     * progress bar; the checkbox becomes INVISIBLE, so it keeps its space.
     */
    protected fun updateControlsEnabling(
        enabled: Boolean,
        progressChangingItemEnabled: Boolean = enabled,
    ) {
        binding.apply {
            // The thumb drawable is mutated before its alpha changes, so the change does not reach
            // other drawables sharing its state.
            progressSeekBar.isEnabled = enabled

            // The thumb is fully transparent while the seek bar is disabled.
            progressSeekBar.thumb.mutate().alpha = if (enabled) 255 else 0

            staticBookmarkCheckBox.visibility = if (progressChangingItemEnabled) View.VISIBLE else View.INVISIBLE
            staticBookmarkProgressBar.visibility = if (progressChangingItemEnabled) View.GONE else View.VISIBLE
        }
    }

    protected fun setupPagesRemaining(pagesRemaining: String?) {
        binding.staticRemainingPageTextView.apply {
            // A null count hides the remaining-pages view; any non-null string, even empty, shows
            // it.
            pagesRemaining?.let {
                visibility = View.VISIBLE
                text = pagesRemaining
            } ?: run {
                visibility = View.GONE
            }
        }
    }

    protected fun updateBackButtonVisibility(isVisible: Boolean) {
        binding.backTextView.apply {
            visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    abstract fun addPageToBackStack()

    /**
     * Receives the checkbox state after the click toggled it.
     */
    abstract fun onBookmarkStateChanged(addBookmark: Boolean)

    abstract fun removePageFromBackStack()

    /**
     * Receives the raw seek bar progress while the user drags.
     */
    abstract fun onFloatLabelsChanged(progress: Double)

    /**
     * Receives the seek bar progress when a drag ends, after addPageToBackStack.
     */
    abstract fun onPositionChanged(progress: Double)

    /**
     * Called last when a drag ends, after the new position is applied.
     */
    abstract fun onStaticLabelsChanged()
}
