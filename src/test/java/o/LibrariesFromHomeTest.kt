/*
 * Walks through the home screen's Libraries section against a local backend server, created anew
 * for each test instance. libraries() adds two public libraries, two categories and two books to
 * the server, then signs up and in through StartTest and joins "city" when asked. It waits for the
 * new account's empty bookshelf and taps the drawer's Libraries item. The tests read rows through
 * listed, which lays the window out at phone size so that the rows exist. They confirm membership
 * changes by calling LibrariesService directly. waitFor is the shared poll that idles the main
 * looper between tries.
 */
package o

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.AppSearchView
import com.valnotra.android.reader.R
import com.valnotra.android.reader.StartTest
import com.valnotra.android.reader.activities.HomeActivity
import com.valnotra.common.base.MenuItem
import com.valnotra.reader.data.remote.di.RemoteModuleKt
import com.valnotra.reader.data.remote.service.LibrariesService
import com.valnotra.reader.bookshelf.BookshelfFragment
import com.valnotra.reader.bookshelf.bookshelves.BookshelfNoBooksFragment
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
import stubs.backend.BackendServer

/** The drawer's "Libraries" from a signed-in home, against the stand-in: listed (and the drawer's "Bookshelf" back), joined, left, a category's books searched and borrowed. */
@RunWith(RobolectricTestRunner::class)
class LibrariesFromHomeTest {
    private val server = BackendServer.start(0)

    @After fun tearDown() = server.stop()

    /**
     * Tries up to 100 times, 50 ms apart (about 5 seconds), and returns the first non-null value.
     * On timeout it fails with a message naming what it was waiting for.
     */
    private fun <T> waitFor(what: String, value: () -> T?): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out: $what")
    }

    /** The texts [textId] of the list [listId] once it shows [count] rows, home drawn at a phone's size. */
    private fun HomeActivity.listed(listId: Int, textId: Int, count: Int): List<String> = waitFor("list $listId") {
        window.decorView.apply {
            // A RecyclerView creates no child rows until it has been measured and laid out, so
            // without this pass childCount would stay 0.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        // Only an exact row count counts as done; fewer or more rows give null, and waitFor tries
        // again.
        findViewById<RecyclerView>(listId)?.takeIf { it.childCount == count }
    }.let { list -> (0 until count).map { list.getChildAt(it).findViewById<TextView>(textId)!!.text.toString() } }

    /**
     * Asks the server directly for the user's memberships and maps each to its slug; a null slug
     * fails the test.
     */
    private fun myLibraries(): List<String> = runBlocking { GlobalContext.get().get<LibrariesService>().getMyLibrariesAsync().await() }.map { it.slug!! }

    /** The stand-in's "City Library" (two categories) and "State Library", the user signed in from the launcher (member of City
     *  when [joined]), then the drawer's "Libraries". */
    private fun libraries(joined: Boolean): HomeActivity {
        val app = RuntimeEnvironment.getApplication()
        // A fixed device id is set before sign-up.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // Adds a remote module aimed at this server's port, so the app's requests reach it.
        loadKoinModules(RemoteModuleKt.createRemoteModule("http://127.0.0.1:${server.port()}"))
        server.addLibrary("city", "City Library", "public")
        server.addLibrary("state", "State Library", "public")
        // addLibraryList returns the category's id, which the books below are filed under.
        val novels = server.addLibraryList("city", "Novels")
        server.addLibraryList("city", "Poetry")
        server.addLibraryBook("city", novels, "Dune", listOf("Frank Herbert"), listOf(), listOf(), "dune.epub", ByteArray(8))
        server.addLibraryBook("city", novels, "Emma", listOf("Jane Austen"), listOf(), listOf(), "emma.epub", ByteArray(8))
        StartTest.signUp()
        val home = StartTest.signInToHome()
        // The join answers with no body, which the bare service call reports as an error after the server joined.
        if (joined) runCatching { runBlocking { GlobalContext.get().get<LibrariesService>().joinLibraryAsync("city").await() } }
        // home's start done (its settings, when they arrive, mark the bookshelf current): the new account's no-books page
        val host = home.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        waitFor("home's bookshelf") { (host.childFragmentManager.primaryNavigationFragment as? BookshelfFragment)?.childFragmentManager?.fragments?.firstOrNull { it is BookshelfNoBooksFragment && it.isVisible } }
        // measure(0, 0) passes UNSPECIFIED specs. The layout gives the drawer a size, so its view
        // holders exist to look up by position.
        val menu = home.findViewById<RecyclerView>(R.id.menus_recycler_view)!!.apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        shadowOf(Looper.getMainLooper()).idle()
        // The holder is found by LIBRARIES' position in the main menu items.
        menu.findViewHolderForAdapterPosition(MenuItem.getMainItems().indexOf(MenuItem.LIBRARIES))!!.itemView.performClick()
        return home
    }

    @Test
    fun theUsersLibrariesAreListed() {
        val home = libraries(joined = true)
        assertEquals(listOf("City Library"), home.listed(R.id.my_libraries_recycler_view, R.id.name_text, 1))
        // Both books were filed under City's "Novels", which gives "2 books".
        assertEquals(listOf("2 books"), home.listed(R.id.my_libraries_recycler_view, R.id.books_count_text, 1))
        // the drawer's "Bookshelf" goes back to the bookshelf
        val menu = home.findViewById<RecyclerView>(R.id.menus_recycler_view)!!.apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        menu.findViewHolderForAdapterPosition(MenuItem.getMainItems().indexOf(MenuItem.BOOKSHELF))!!.itemView.performClick()
        val host = home.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        waitFor("the bookshelf") { host.navController.currentDestination?.takeIf { it.id == R.id.bookshelf_fragment } }
    }

    @Test
    fun aLibraryIsJoined() {
        val home = libraries(joined = false)
        // no libraries of their own: all libraries, paged
        waitFor("all libraries") { home.findViewById<RadioGroup>(R.id.content_radio_group)?.takeIf { it.checkedRadioButtonId == R.id.all_libraries_button } }
        assertEquals(listOf("City Library", "State Library"), home.listed(R.id.all_libraries_recycler_view, R.id.name_text, 2))
        home.findViewById<RecyclerView>(R.id.all_libraries_recycler_view)!!.getChildAt(0).performClick()
        val join = waitFor("the join button") { home.findViewById<View>(R.id.join_button) }
        join.performClick()
        // After joining, the join button's container is expected to be hidden.
        waitFor("joined") { (join.parent as View).takeIf { !it.isShown } }
        // The membership is confirmed on the server, not only on screen.
        assertEquals(listOf("city"), myLibraries())
    }

    @Test
    fun aJoinedLibraryIsLeft() {
        val home = libraries(joined = true)
        home.listed(R.id.my_libraries_recycler_view, R.id.name_text, 1)
        home.findViewById<RecyclerView>(R.id.my_libraries_recycler_view)!!.getChildAt(0).performClick()
        // Waiting for the two category rows shows that the library page has opened.
        home.listed(R.id.categories_recycler_view, android.R.id.text1, 2)
        val host = home.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        // the library page's own toolbar (home has one of its own)
        val page = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        // Opens the toolbar's more menu, which shows a popup holding the leave action.
        page.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.more_item, 0)
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<TextView>(R.id.leave_text_view)!!.performClick()
        waitFor("back at the libraries") { host.navController.currentDestination?.takeIf { it.id == R.id.libraries_fragment } }
        // After leaving, the server reports no memberships.
        assertEquals(emptyList<String>(), myLibraries())
    }

    @Test
    fun aCategorysBooksAreSearchedAndBorrowed() {
        val home = libraries(joined = true)
        // the library's page opened, left and opened again: its categories show again, not its books
        repeat(2) {
            home.listed(R.id.my_libraries_recycler_view, R.id.name_text, 1)
            home.findViewById<RecyclerView>(R.id.my_libraries_recycler_view)!!.getChildAt(0).performClick()
            assertEquals(listOf("Novels", "Poetry"), home.listed(R.id.categories_recycler_view, android.R.id.text1, 2))
            assertEquals(View.VISIBLE, home.findViewById<View>(R.id.categories_recycler_view)!!.visibility)
            if (it == 0) (home.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment).navController.navigateUp()
        }
        home.findViewById<RecyclerView>(R.id.categories_recycler_view)!!.getChildAt(0).performClick()
        // The expected order is Emma then Dune, the reverse of the order in which they were added.
        assertEquals(listOf("Emma", "Dune"), home.listed(R.id.recycler_view, R.id.title_text_view, 2))
        assertEquals("Novels", home.findViewById<TextView>(R.id.toolbar_title_text_view)!!.text.toString())
        // searched on that page, the book found there borrowed from its detail
        home.findViewById<AppSearchView>(R.id.search_bar)!!.binding.searchEditText.setText("dune")
        assertEquals(listOf("Dune"), home.listed(R.id.recycler_view, R.id.title_text_view, 1))
        home.findViewById<RecyclerView>(R.id.recycler_view)!!.getChildAt(0).performClick()
        // The detail's action button is tapped only once it is enabled.
        val button = waitFor("the book's detail") { home.findViewById<TextView>(R.id.action_button)?.takeIf { it.isEnabled } }
        button.performClick()
        // After borrowing, the button's text changes to the library_book_download string.
        waitFor("borrowed") { button.takeIf { it.text == RuntimeEnvironment.getApplication().getString(R.string.library_book_download) } }
    }
}
