/*
 * Checks BookEditDialogFragment on its own. A bare FragmentActivity supplies the Koin view model,
 * and the test sets a book on it before showing the dialog. It then types a new title and presses
 * Update. Finally it reads the pair the view model posts on toUpdateBook.
 */
package com.valnotra.reader.bookshelf

import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.valnotra.reader.bookshelf.edit.BookEditDialogFragment
import com.valnotra.reader.bookshelf.edit.BookshelfBookEditViewModel
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookPermissions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BookEditDialogFragmentTest {

    /** A title typed in the general-info tab goes out as the edited book when Update is pressed. */
    @Test
    fun updateSendsTheEditedTitle() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The book is set on the activity-scoped view model before the dialog is shown.
        val viewModel = activity.getViewModel<BookshelfBookEditViewModel>()
        viewModel.setBook(Book(localId = 3, externalId = 30, title = "Dune", permissions = BookPermissions(updateMetadata = true)))
        BookEditDialogFragment.Companion(null).newInstance().show(activity.supportFragmentManager, BookEditDialogFragment.TAG)
        // Idling the main looper completes the fragment transaction, so the dialog's view exists
        // below.
        ShadowLooper.idleMainLooper()

        val dialog = activity.supportFragmentManager.findFragmentByTag(BookEditDialogFragment.TAG) as BookEditDialogFragment
        dialog.requireView().findViewById<EditText>(R.id.title_edit_text)!!.setText("Dune Messiah")
        dialog.binding.updateButton.performClick()
        ShadowLooper.idleMainLooper()

        // The book detail screen saves the first book of the pair.
        val (saved, _) = viewModel.toUpdateBook.value!!.getContentIfNotHandled()!!
        assertEquals("Dune Messiah", saved.title)
    }
}
