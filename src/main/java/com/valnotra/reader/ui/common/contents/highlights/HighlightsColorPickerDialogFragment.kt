package com.valnotra.reader.ui.common.contents.highlights

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import app.ColorHelpers
import com.valnotra.common.model.BookHighlightColor
import com.valnotra.reader.ui.common.R
import com.valnotra.reader.ui.common.databinding.FragmentHighlightsColorPickerBinding
import o.ColorPickerFragment

/**
 * Colour picker for a highlight: the highlight colours already used are offered in a row above the
 * square, hue bar and hex field; Select reports the colour to the parent fragment, which must be
 * an o.OnColorSelectListener.
 */
class HighlightsColorPickerDialogFragment : ColorPickerFragment<FragmentHighlightsColorPickerBinding>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentHighlightsColorPickerBinding =
        FragmentHighlightsColorPickerBinding::inflate

    override fun setupView() {
        with(binding) {
            headerLayout.titleTextView.setText(R.string.epub_settings_colors_dialog_title)
            headerLayout.closeButton.setOnClickListener { dismiss() }
            fixPrefixAlignment(inputTil)
            setupInputEditText(inputEditText, squareView, hueBarView)
            setupSquareView(squareView, inputEditText)
            setupHueBarView(hueBarView, inputEditText, squareView)
            val colors = requireArguments().getParcelableArrayList<BookHighlightColor>(COLORS).orEmpty()
            colorsScrollLayout.visibility = if (colors.isEmpty()) View.GONE else View.VISIBLE
            colors.forEach { highlightColor ->
                val color = ColorHelpers.parseColor(highlightColor.color)
                val button = layoutInflater.inflate(R.layout.item_highlight_color, colorsLayout, false) as ImageButton
                button.imageTintList = ColorStateList.valueOf(color)
                // A used colour is taken into the picker; the text watcher moves the square and hue bar.
                button.setOnClickListener { setInputText(inputEditText, color) }
                colorsLayout.addView(button)
            }
            selectButton.setOnClickListener {
                onColorSelectListener?.onColorSelected(selectedColor)
                dismiss()
            }
            setInputText(inputEditText, selectedColor)
        }
    }

    companion object {
        private const val COLORS = "colors"

        @JvmStatic
        fun newInstance(color: String?, colors: ArrayList<BookHighlightColor>?) =
            HighlightsColorPickerDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(ColorPickerFragment.SELECTED_COLOR, ColorHelpers.parseColor(color))
                    putParcelableArrayList(COLORS, colors)
                }
            }
    }
}
