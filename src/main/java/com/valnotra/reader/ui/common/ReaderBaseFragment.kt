package com.valnotra.reader.ui.common

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import androidx.annotation.LayoutRes
import androidx.core.widget.CompoundButtonCompat
import androidx.viewbinding.ViewBinding
import com.valnotra.reader.common.base.OnBackPressedListener
import com.valnotra.reader.common.base.OnPageTurnListener
import com.valnotra.reader.ui.common.databinding.ViewReaderToolbarBinding
import o.BindingFragment

/**
 * Base of a reader's screen inside its book fragment: the book fragment hands it the back presses
 * and the page turns (volume keys) it gets from the activity. Its layout holds the reader toolbar,
 * whose items follow the reader theme's colours.
 */
abstract class ReaderBaseFragment<VB : ViewBinding>(@LayoutRes layoutId: Int) : BindingFragment<VB>(layoutId),
    OnBackPressedListener, OnPageTurnListener {

    /**
     * Nothing to set up here; subclasses wire their toolbar and content after calling it.
     */
    override fun setupView() {
    }

    /**
     * Closing the reader closes the activity that hosts it.
     */
    open fun finishSelf() {
        activity?.finish()
    }

    /**
     * The screen's bounds in pixels, the frame the raw touch coordinates are given in.
     */
    protected fun getScreenRect(context: Context): Rect {
        val metrics = context.resources.displayMetrics
        return Rect(0, 0, metrics.widthPixels, metrics.heightPixels)
    }

    protected fun updateToolbarItemsColors(toolbar: ViewReaderToolbarBinding, color: Int) {
        val tint = ColorStateList.valueOf(color)
        toolbar.actionHomeUp.imageTintList = tint
        listOf(toolbar.actionContents, toolbar.actionHighlights, toolbar.actionSearch, toolbar.actionSettings).forEach {
            CompoundButtonCompat.setButtonTintList(it, tint)
        }
    }
}
