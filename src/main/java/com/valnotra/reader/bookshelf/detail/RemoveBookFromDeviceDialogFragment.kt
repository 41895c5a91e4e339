/*
 * Shows a confirm dialog for removing a book's file from the device. onCreate takes the listener
 * from the parent fragment and the book from the arguments that newInstance wrote. setupView fills
 * in the texts and wires the buttons. Remove passes the book to the listener and then closes the
 * dialog, while cancel only closes it.
 */
package com.valnotra.reader.bookshelf.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.valnotra.reader.bookshelf.R
import com.valnotra.reader.bookshelf.databinding.FragmentBookshelfBookRemoveFromDeviceDialogBinding
import com.valnotra.reader.domain.model.book.Book
import o.BaseBindingDialogFragment

/**
 * Asks whether to remove a book's file from the device (the book stays in the account). Its
 * parent fragment must implement OnRemoveBookFromDeviceClickListener, and the dialog must be built
 * through newInstance so the book argument is present.
 */
class RemoveBookFromDeviceDialogFragment :
    BaseBindingDialogFragment<FragmentBookshelfBookRemoveFromDeviceDialogBinding>() {

    companion object {
        const val TAG = "RemoveBookFromDevice"
        private const val ARGS_BOOK = "book"

        fun newInstance(book: Book) = RemoveBookFromDeviceDialogFragment().apply {
            arguments = Bundle().apply { putParcelable(ARGS_BOOK, book) }
        }
    }

    /**
     * Both fields are set in onCreate and read only by the remove button's click handler, so they
     * are ready before any click.
     */
    private lateinit var book: Book
    private lateinit var onRemoveBookFromDeviceClickListener: OnRemoveBookFromDeviceClickListener

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBookshelfBookRemoveFromDeviceDialogBinding
        get() = FragmentBookshelfBookRemoveFromDeviceDialogBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireParentFragment throws if the dialog has no parent fragment. check then throws
        // IllegalStateException naming the parent's class, so a wrong host fails when the dialog
        // is created rather than on the first click.
        val fragment = requireParentFragment()
        check(fragment is OnRemoveBookFromDeviceClickListener) {
            "Parent fragment ${fragment.javaClass.simpleName} must implement OnRemoveBookFromDeviceClickListener"
        }
        onRemoveBookFromDeviceClickListener = fragment
        // The !! throws NullPointerException if the dialog was built without the book argument.
        book = requireArguments().getParcelable(ARGS_BOOK)!!
    }

    override fun setupView() {
        with(binding) {
            titleTextView.setText(R.string.bookshelf_book_alert_dialog_title_remove_from_device)
            messageTextView.text = getString(R.string.bookshelf_book_alert_dialog_message_remove_from_device) +
                "\n\n" + getString(R.string.bookshelf_book_alert_dialog_message_remove_from_device_info)
            removeButton.setText(R.string.bookshelf_book_alert_dialog_button_remove)
            removeButton.setOnClickListener {
                // The book goes to the listener before the dialog is dismissed.
                onRemoveBookFromDeviceClickListener.onRemoveBookFromDeviceClicked(book)
                dismiss()
            }
            cancelButton.setText(android.R.string.cancel)
            cancelButton.setOnClickListener { dismiss() }
        }
    }

    /**
     * This dialog has no view model to observe.
     */
    override fun setupViewModel() = Unit
}
