/*
 * Hosts RemoveBookFromDeviceDialogFragment in a plain Fragment that implements
 * OnRemoveBookFromDeviceClickListener, then shows the dialog through that host's
 * childFragmentManager. It clicks the remove button and checks two things: the book reached the
 * host's callback, and the dialog is gone. Showing it from the child manager makes the Host the
 * dialog's parent fragment, and that is where the book is delivered.
 */
package com.valnotra.reader.bookshelf

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.valnotra.reader.bookshelf.detail.OnRemoveBookFromDeviceClickListener
import com.valnotra.reader.bookshelf.detail.RemoveBookFromDeviceDialogFragment
import com.valnotra.reader.domain.model.book.Book
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RemoveBookFromDeviceDialogFragmentTest {

    /**
     * Records each book passed to the callback, so the test can compare against the exact list of
     * one book.
     */
    class Host : Fragment(), OnRemoveBookFromDeviceClickListener {
        val removed = mutableListOf<Book>()
        override fun onRemoveBookFromDeviceClicked(book: Book) {
            removed += book
        }
    }

    /** Confirming the dialog hands its book to the screen that opened it, which removes the file. */
    @Test
    fun removeHandsTheBookToTheParent() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = Host()
        // commitNow attaches the host synchronously, so its childFragmentManager is ready to show
        // the dialog on the next line.
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        val book = Book(localId = 3, externalId = 30, title = "Dune")
        RemoveBookFromDeviceDialogFragment.newInstance(book).show(host.childFragmentManager, RemoveBookFromDeviceDialogFragment.TAG)
        // show commits asynchronously, and idling the main looper lets the dialog be added before
        // it is looked up by TAG.
        ShadowLooper.idleMainLooper()

        val dialog = host.childFragmentManager.findFragmentByTag(RemoveBookFromDeviceDialogFragment.TAG) as RemoveBookFromDeviceDialogFragment
        dialog.binding.removeButton.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(book), host.removed)
        // A null lookup after the click shows the dialog removed itself once it had handed over
        // the book.
        assertNull(host.childFragmentManager.findFragmentByTag(RemoveBookFromDeviceDialogFragment.TAG))
    }
}
