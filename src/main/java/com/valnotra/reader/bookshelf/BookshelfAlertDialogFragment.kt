/*
 * Shows a small dialog that either asks the user to confirm a bookshelf action or to enter a name,
 * and reports the choice back to the parent fragment. newInstance packs the title, optional
 * message, optional name, button text and action mode into the arguments, and onCreate reads them
 * back. onCreate also casts the parent fragment to the listener, so the dialog must be shown as a
 * child of a fragment implementing OnBookshelfActionSelectListener. setupView fills the inflated
 * layout: the positive button reports the action mode and the field's text and then dismisses,
 * while the negative button only dismisses.
 */
package com.valnotra.reader.bookshelf

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.Serializable

class BookshelfAlertDialogFragment : DialogFragment() {

    /**
     * The name passed here is the edit field's text read at click time; when a message is shown
     * the field is hidden and this code never fills it.
     */
    interface OnBookshelfActionSelectListener {
        fun onBookshelfActionSelected(
            actionMode: BookshelfActionMode?,
            name: String,
        )
    }

    private lateinit var title: String
    private var message: String? = null
    private var name: String? = null
    private lateinit var positiveText: String
    private lateinit var onBookshelfActionSelectListener: OnBookshelfActionSelectListener
    private lateinit var actionMode: BookshelfActionMode

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs again whenever the fragment is recreated, so the listener is looked up anew
        // each time. It throws if the dialog has no parent fragment or the parent does not
        // implement the interface.
        onBookshelfActionSelectListener = requireParentFragment() as OnBookshelfActionSelectListener
        requireArguments().run {
            // A missing title or button text becomes an empty string, while a missing message or
            // name stays null and drives the view choices in setupView.
            title = getString(ARGS_TITLE, "")
            message = getString(ARGS_MESSAGE, null)
            name = getString(ARGS_NAME, null)
            positiveText = getString(ARGS_POSITIVE_TEXT, "")
            // This throws if the action mode argument is absent, so newInstance is the expected
            // way to build this fragment.
            actionMode = getSerializable(ARGS_ACTION_MODE) as BookshelfActionMode
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = requireActivity().layoutInflater.inflate(R.layout.fragment_bookshelf_alert_dialog, null)

        setupView(view)

        return MaterialAlertDialogBuilder(requireContext())
            .setView(view)
            .create()
    }

    private fun setupView(view: View) {
        view.findViewById<TextView>(R.id.title_text_view)!!.text = title
        view.findViewById<TextView>(R.id.message_text_view)!!.run {
            if (message != null) {
                isVisible = true
                text = message
            } else {
                isGone = true
            }
        }

        // The name field is only shown when there is no message
        view.findViewById<EditText>(R.id.name_edit_text)!!.apply {
            // The message and the name field exclude each other: newInstance("Rename", name =
            // "Favorites", positiveText = "Save", actionMode = m) hides the message and shows the
            // field prefilled with "Favorites".
            if (message == null) {
                isVisible = true
                if (name != null) {
                    setText(name)
                }
            } else {
                isGone = true
            }
        }.let { nameEditText ->
            view.findViewById<MaterialButton>(R.id.positive_button)!!.run {
                text = positiveText
                setOnClickListener {
                    // The text is read when the button is clicked rather than when the dialog is
                    // built, so any edits the user makes are included.
                    onBookshelfActionSelectListener.onBookshelfActionSelected(actionMode, nameEditText.text.toString())
                    dismiss()
                }
            }
        }

        view.findViewById<MaterialButton>(R.id.negative_button)!!.run {
            setOnClickListener {
                dismiss()
            }
        }
    }

    companion object {
        const val TAG = "BookshelfAlert"

        private const val ARGS_TITLE = "title"
        private const val ARGS_MESSAGE = "message"
        private const val ARGS_NAME = "name"
        private const val ARGS_POSITIVE_TEXT = "positive_text"
        private const val ARGS_ACTION_MODE = "action_mode"

        /**
         * The message and name default to null, which gives the naming variant. The cast to
         * Serializable throws if BookshelfActionMode does not implement it.
         */
        fun newInstance(
            title: String,
            message: String? = null,
            name: String? = null,
            positiveText: String,
            actionMode: BookshelfActionMode,
        ): BookshelfAlertDialogFragment = BookshelfAlertDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ARGS_TITLE, title)
                putString(ARGS_MESSAGE, message)
                putString(ARGS_NAME, name)
                putString(ARGS_POSITIVE_TEXT, positiveText)
                putSerializable(ARGS_ACTION_MODE, actionMode as Serializable)
            }
        }
    }
}
