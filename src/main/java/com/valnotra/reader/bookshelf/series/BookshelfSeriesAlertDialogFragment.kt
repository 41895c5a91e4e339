/*
 * Shows a dialog with an editable index field, prefilled from the fragment's arguments, and hands
 * the entered text to the parent fragment. newInstance stores the index in the arguments bundle,
 * onCreate reads it back and resolves the parent as listener, and onCreateDialog inflates the
 * layout and wires both buttons before building the dialog.
 */
package com.valnotra.reader.bookshelf.series

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.valnotra.reader.bookshelf.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.fragment.app.DialogFragment

class BookshelfSeriesAlertDialogFragment : DialogFragment() {

    private lateinit var onBookshelfSeriesActionSelectListener: OnBookshelfSeriesActionSelectListener
    private var index: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Casts the parent fragment, so hosting this dialog under a parent that doesn't implement
        // the listener throws ClassCastException here.
        onBookshelfSeriesActionSelectListener = requireParentFragment() as OnBookshelfSeriesActionSelectListener
        index = requireArguments().getString(ARGS_INDEX, null)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view: View = requireActivity().layoutInflater.inflate(R.layout.fragment_bookshelf_series_alert_dialog, null)
        setupView(view)
        return MaterialAlertDialogBuilder(requireContext())
            .setView(view)
            .create()
    }

    private fun setupView(view: View) {
        val indexEditText = view.findViewById<EditText>(R.id.index_edit_text)!!
        indexEditText.setText(index)
        view.findViewById<MaterialButton>(R.id.positive_button)!!.setOnClickListener {
            // The text is passed exactly as typed, even when empty, with no validation; the dialog
            // closes after the callback returns.
            onBookshelfSeriesActionSelectListener.onBookshelfSeriesIndexUpdateSelected(indexEditText.text.toString())
            dismiss()
        }
        view.findViewById<MaterialButton>(R.id.negative_button)!!.setOnClickListener { dismiss() }
    }

    interface OnBookshelfSeriesActionSelectListener {
        fun onBookshelfSeriesIndexUpdateSelected(index: String)
    }

    companion object {
        const val TAG = "BookshelfSeriesAlert"
        private const val ARGS_INDEX = "index"

        fun newInstance(index: String? = null): BookshelfSeriesAlertDialogFragment {
            val fragment = BookshelfSeriesAlertDialogFragment()
            // Kept in the arguments bundle rather than a field so the index survives the fragment
            // being recreated.
            fragment.arguments = Bundle().apply { putString(ARGS_INDEX, index) }
            return fragment
        }
    }
}
