/*
 * Shows a context menu for a bookshelf book and routes the chosen action either to a dialog or to
 * the edit view model. showBookActionContextMenu stores the book and view model in fields and
 * installs a click listener. On click, performBookAction reads those fields, so the action always
 * uses the latest ones.
 */
package com.valnotra.reader.bookshelf

import android.view.View

import androidx.fragment.app.FragmentManager

import com.valnotra.reader.bookshelf.detail.DeleteBookDialogFragment
import com.valnotra.reader.bookshelf.detail.RemoveBookFromDeviceDialogFragment
import com.valnotra.reader.bookshelf.edit.BookEditDialogFragment
import com.valnotra.reader.bookshelf.edit.BookshelfBookEditViewModel
import com.valnotra.reader.bookshelf.views.BookshelfBookContextMenu
import com.valnotra.reader.domain.model.book.Book

class BookshelfBookActionHelper {

	private var book: Book? = null
	private var bookActionContextMenu: BookshelfBookContextMenu? = null
	private var bookEditViewModel: BookshelfBookEditViewModel? = null

	fun showBookActionContextMenu(
		view: View,
		book: Book,
		fragmentManager: FragmentManager,
		bookEditViewModel: BookshelfBookEditViewModel
	) {
		this.book = book
		this.bookEditViewModel = bookEditViewModel

		// The menu is built once from the first view's context and reused; later calls only rebind
		// the book and listener.
		if (bookActionContextMenu == null) {
			bookActionContextMenu = BookshelfBookContextMenu(view.context)
		}

		bookActionContextMenu?.apply {
			setBook(book)
			setOnActionClickListener(object : OnBookActionClickListener {
				override fun onBookActionClicked(book: Book, mode: BookActionMode) {
					// Stores the book the menu reports, which performBookAction then reads.
					this@BookshelfBookActionHelper.book = book
					performBookAction(fragmentManager, mode)
				}
			})
			showAtCenter(view)
		}
	}

	private fun performBookAction(manager: FragmentManager, mode: BookActionMode) {
		// Nothing happens if no book has been stored.
		book?.also { book ->
			bookEditViewModel?.setBook(book.copy())
			// The view model has already received a copy of the book. UPDATE, REMOVE_FROM_DEVICE
			// and DELETE open dialogs, and any other mode calls updateBook directly.
			when (mode) {
				BookActionMode.UPDATE -> BookEditDialogFragment.Companion(null).newInstance().show(
					manager,
					"EditFragment"
				)
				BookActionMode.REMOVE_FROM_DEVICE -> RemoveBookFromDeviceDialogFragment.newInstance(book)
					.show(manager, "RemoveBookFromDevice")
				BookActionMode.DELETE -> DeleteBookDialogFragment.Companion(null).newInstance(book)
					.show(manager, "BookDeletion")
				else -> bookEditViewModel?.updateBook(book, mode)
			}
		}

	}

}
