/*
 * Arranges radio buttons in a grid while keeping at most one of them checked. Each added child
 * gets this group as its click listener. A click unchecks every child, checks the clicked one, and
 * then passes the click to the listener set on the group.
 */
package com.valnotra.reader.epub.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.gridlayout.widget.GridLayout

/**
 * A class used when [RadioButton]s need to be arranged in a grid layout using [GridLayout].
 */
 class GridRadioGroup @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : GridLayout(context, attributeSet), View.OnClickListener {

    private var clickListener: View.OnClickListener? = null

    private fun getSelectedRadioButton(): RadioButton? {
        val count = childCount
        for (i in 0 until count) {
            // Every child is cast to RadioButton, so adding any other view type makes this lookup,
            // onClick and clearSelection throw.
            val button = getChildAt(i) as RadioButton
            if (button.isChecked) return button
        }
        return null
    }
    val selectedRadioButtonId: Int?
        get() = getSelectedRadioButton()?.id

    override fun setOnClickListener(onClickListener: View.OnClickListener?) {
        super.setOnClickListener(onClickListener)

        // Kept so onClick can pass each child click on after the group has updated which button is
        // checked.
        clickListener = onClickListener
    }

    override fun onClick(view: View) {
        for (i in 0 until childCount) {
            val radioButton = getChildAt(i) as RadioButton
            radioButton.isChecked = false
        }

        (view as RadioButton).isChecked = true
        clickListener?.onClick(view)
    }

    override fun addView(
        child: View?,
        index: Int,
        params: ViewGroup.LayoutParams?
    ) {
        super.addView(child, index, params)

        // The other ViewGroup addView overloads route through this one, so every child, whether
        // added in code or from XML, is wired to onClick.
        child?.setOnClickListener(this)
    }

    fun clearSelection() {
        for (i in 0 until childCount) {
            (getChildAt(i) as RadioButton).isChecked = false
        }
    }
}
