/*
 * Runs an end-to-end Robolectric test. It starts a local backend server and points the app's
 * remote Koin module at its port. It then adds a library with two books by the same author, signs
 * up and signs in to home through StartTest, and joins the library with a direct service call.
 * Next it walks the drawer, the library list and the book list to the book's detail and borrows
 * the book. waitFor polls the main looper until each view is ready, and the last check reads the
 * user's books back from the server through BookService.
 */
package o

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valnotra.android.reader.R
import com.valnotra.android.reader.StartTest
import com.valnotra.common.base.MenuItem
import com.valnotra.reader.data.remote.di.RemoteModuleKt
import com.valnotra.reader.data.remote.service.BookService
import com.valnotra.reader.data.remote.service.LibrariesService
import com.valnotra.reader.domain.model.request.GetBooksRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** From a signed-in home: a library's book opened from the drawer's libraries, borrowed onto the user's bookshelf. */
@RunWith(RobolectricTestRunner::class)
class LibraryBookBorrowTest {
    /**
     * Started with port 0. The port actually used is read back through port() when the remote
     * module is built, and the server is stopped after the test.
     */
    private val server = stubs.backend.BackendServer.start(0)
    private val app = RuntimeEnvironment.getApplication()

    @After fun tearDown() = server.stop()

    /**
     * Polls up to 100 times. Each round idles the main looper and returns the first non-null
     * value, or sleeps 50 ms so background work can move on. After about 5 seconds without a value
     * it throws an AssertionError naming what was awaited.
     */
    private fun <T> waitFor(what: String, value: () -> T?): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out: $what")
    }

    /**
     * Measures with spec 0 and lays out at 1080x1920 so the RecyclerView creates its rows. It
     * returns null while there are no children, so waitFor keeps polling.
     */
    private fun RecyclerView.shown(): RecyclerView? = apply { measure(0, 0); layout(0, 0, 1080, 1920) }.takeIf { childCount > 0 }

    @Test
    fun aLibrarysBookIsBorrowedOntoTheBookshelf() {
        // Loaded before sign-up and seeding are used, so every later service call goes to this
        // server.
        loadKoinModules(RemoteModuleKt.createRemoteModule("http://127.0.0.1:${server.port()}"))
        server.addLibrary("city", "City Library", "public")
        server.addLibraryBook("city", null, "Dune", listOf("Frank Herbert"), listOf(), listOf(), "dune.epub", ByteArray(8))
        server.addLibraryBook("city", null, "Dune Messiah", listOf("Frank Herbert"), listOf(), listOf(), "messiah.epub", ByteArray(8))
        val koin = GlobalContext.get()
        StartTest.signUp()
        val home = StartTest.signInToHome()
        // The join answers with no body, which the bare service call reports as an error after the server joined.
        runCatching { runBlocking { koin.get<LibrariesService>().joinLibraryAsync("city").await() } }

        // the drawer's "Libraries", the joined library, its first book
        val menu = home.findViewById<RecyclerView>(R.id.menus_recycler_view)!!.apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        // Lets the menu adapter bind its rows before a view holder is looked up by position.
        shadowOf(Looper.getMainLooper()).idle()
        // The position comes from the index of LIBRARIES in MenuItem.getMainItems(), so it follows
        // that list's order.
        menu.findViewHolderForAdapterPosition(MenuItem.getMainItems().indexOf(MenuItem.LIBRARIES))!!.itemView.performClick()
        waitFor("my libraries") { home.findViewById<RecyclerView>(R.id.my_libraries_recycler_view)?.shown() }.getChildAt(0).performClick()
        waitFor("the library's books") { home.findViewById<RecyclerView>(R.id.all_books_recycler_view)?.shown() }.getChildAt(0).performClick()

        // its detail: the title, the same author's other book as related, and the borrow button once the server allows it
        waitFor("the book's detail") { home.findViewById<TextView>(R.id.format_text_view) }
        // The title is read from the detail screen because the test does not decide which of the
        // two books is the first row.
        val title = home.findViewById<TextView>(R.id.title_text_view)!!.text.toString()
        val related = waitFor("related books") { home.findViewById<RecyclerView>(R.id.related_books_recycler_view)!!.shown() }
        // Removes the opened title from the two seeded titles and expects the one left over to be
        // the first related row. For example, opening "Dune" leaves ["Dune Messiah"].
        assertEquals(listOf("Dune", "Dune Messiah").minus(title), listOf(related.getChildAt(0).findViewById<TextView>(R.id.title_text_view)!!.text.toString()))
        val button = home.findViewById<TextView>(R.id.action_button)!!
        // The button is clicked only once it becomes enabled, which happens after the borrow check
        // answers.
        waitFor("borrow allowed") { button.takeIf { it.isEnabled } }.performClick()
        // The label changing to the library_book_download string marks the borrow as finished.
        waitFor("borrowed") { button.takeIf { it.text == app.getString(R.string.library_book_download) } }

        // the user's copy is on the bookshelf on the server
        val shelf = runBlocking { koin.get<BookService>().getBooksAsync(GetBooksRequest()).await() }
        // The server's bookshelf for the signed-in user must hold exactly the borrowed title.
        assertEquals(listOf(title), shelf.map { it.title })
    }
}
