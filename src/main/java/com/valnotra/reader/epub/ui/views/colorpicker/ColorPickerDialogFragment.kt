/*
 * Shows a bottom sheet where the user picks a color with a hue bar, a square view and a hex text
 * field, then hands the chosen color to the parent fragment. newInstance puts the starting color
 * in the arguments. onCreate reads it back and casts the parent to OnColorSelectedListener,
 * onCreateDialog inflates the binding, and onViewCreated wires up the widgets. The three inputs
 * stay in step through selectedColor: each change updates it and pushes the color to the other
 * views.
 */
package com.valnotra.reader.epub.ui.views.colorpicker

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.valnotra.reader.epub.ui.R
import com.valnotra.reader.epub.ui.databinding.FragmentEpubColorPickerBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import o.getOnBackPressedDispatcher

internal class ColorPickerDialogFragment : BottomSheetDialogFragment() {

    interface OnColorSelectedListener {
        fun onColorSelected(color: Int)
    }

    var onColorSelectedListener: OnColorSelectedListener? = null
    private var _binding: FragmentEpubColorPickerBinding? = null
    private val binding: FragmentEpubColorPickerBinding
        get() = _binding!!

    //used to return the code of the selected color
    private var selectedColor: Int = Color.BLACK

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws if the fragment was not built through newInstance.
        selectedColor = requireArguments().getInt(SELECTED_COLOR)

        // The fragment must be shown as a child of a fragment that implements
        // OnColorSelectedListener, or this cast throws.
        onColorSelectedListener = requireParentFragment() as OnColorSelectedListener
    }

    //then we prepare the view that will be displayed
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        disableDragging(dialog)

        // The layout is inflated here, before onCreateView runs, so binding is already set when
        // onCreateView returns its root. Reading binding before this point would fail on the null
        // _binding.
        val view = FragmentEpubColorPickerBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.fragment_epub_color_picker, null)
        )
        _binding = view

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
    }

    private fun disableDragging(dialog: BottomSheetDialog) {
        dialog.setOnShowListener {
            // The sheet view is looked up inside the show listener because it is only fetched once
            // the dialog is shown. With dragging turned off, the sheet cannot be swiped away.
            val bottomSheet =
                dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.isDraggable = false
        }
    }

    private fun setupView() = binding.run {

        val headerLayout = headerLayout

        headerLayout.titleTextView.setText(R.string.epub_settings_colors_dialog_title)
        headerLayout.closeButton.setOnClickListener { dismiss() }

        inputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The field holds hex digits without the hash, so "FF8800" becomes "#FF8800".
                // Color.parseColor throws on partial input such as "FF8", and the exception is
                // swallowed, so the previous color stays.
                var enteredColor = "#${inputEditText.text}"

                try {
                    selectedColor = Color.parseColor(enteredColor)
                    hueBarView.setColor(selectedColor)
                    squareView.setColor(selectedColor)
                } catch (exception: Exception) {
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        inputEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        with(hueBarView) {
            //when the hue changes
            setOnHueChangedListener { squareView.setHue(it) }
            //when the color changes
            setOnColorChangedListener {
                selectedColor = it
                squareView.setColor(selectedColor)
                setInputText(selectedColor)
            }
        }

        //when the color chosen in the square has changed
        squareView.setOnColorChangedListener {
            selectedColor = it

            setInputText(selectedColor)
        }

        selectButton.setOnClickListener {
            // Reports whichever color any of the three inputs set last, then closes the sheet.
            onColorSelectedListener?.onColorSelected(selectedColor)
            dismiss()
        }

        //show the initial color
        hueBarView.setColor(selectedColor)
        squareView.setColor(selectedColor)

        setInputText(selectedColor)
    }

    fun setInputText(color: Int) {
        // Masking with 0xFFFFFF drops the alpha byte, so opaque 0xFFFF8800 is shown as "FF8800".
        // setText also fires the TextWatcher, which parses that text again.
        binding.inputEditText.setText(
            String.format("%06X", 0xFFFFFF and color)
        )
    }

    fun hideKeyboard() {
        getOnBackPressedDispatcher.`MediaBrowserCompat$CustomActionResultReceiver`(
            requireActivity(),
            binding.root
        )
    }

    companion object {

        private const val SELECTED_COLOR = "selected_color"

        const val TAG = "ColorPickerDialog"

        /**
         * Builds the fragment with the starting color stored in the arguments, which onCreate
         * requires.
         */
        fun newInstance(@ColorInt selectedColor: Int) =
            ColorPickerDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(SELECTED_COLOR, selectedColor)
                }
            }
    }
}
