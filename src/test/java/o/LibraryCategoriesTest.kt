/*
 * Robolectric tests of the tag filter on a library's categories page and on a category's book
 * list. Both screens are hosted in a NavHostFragment whose main_nav_graph is inflated with
 * libraries_fragment as its start. home() fills the server with a library, two lists and three
 * books, registers a user, and saves the returned token in SessionProvider. Each test navigates
 * with a parcelled Library (and a category), finds the LibraryFilterDialog by fragment tag, picks
 * the tag "classic" and confirms. listed() then polls the list until the expected rows appear.
 */
package o

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.AppSearchView
import com.valnotra.android.reader.R
import com.valnotra.reader.domain.model.book.BookTag
import com.valnotra.reader.domain.model.libraries.Library
import com.valnotra.reader.domain.model.libraries.LibraryCategory
import com.valnotra.reader.domain.model.libraries.LibraryType
import com.valnotra.reader.data.remote.datasource.AuthDatasource
import com.valnotra.reader.data.remote.di.RemoteModuleKt
import com.valnotra.reader.data.remote.service.LibrariesService
import com.valnotra.reader.domain.model.request.AuthRequest
import com.valnotra.reader.domain.session.SessionProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** Search and filters on a library's page and in a category's books, in home's navigation host, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LibraryCategoriesTest {
    /**
     * Started with port 0. home() builds the remote module from the port read back through port(),
     * and tearDown stops the server.
     */
    private val server = BackendServer.start(0)

    @After fun tearDown() = server.stop()

    /** The texts the list shows once it has loaded (starting with [first], [count] rows, where given). */
    private fun AppCompatActivity.listed(listId: Int, textId: Int, first: String? = null, count: Int? = null): List<String> {
        var shown = emptyList<String>()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            val list = findViewById<RecyclerView>(listId)
            if (list != null) {
                window.decorView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                window.decorView.layout(0, 0, 1080, 1920)
                shown = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(textId)?.text?.toString() }
                if (shown.isNotEmpty() && (first == null || shown[0] == first) && (count == null || shown.size == count)) return shown
            }
            Thread.sleep(50)
        }
        return shown
    }

    /**
     * The id that the server returns for the "Novels" list. home() sets it, and the category test
     * passes it as the category's id.
     */
    private var novels = 0L

    /** The stand-in's library with two book lists, a signed-in user and home's navigation host. */
    private fun home(): Pair<AppCompatActivity, NavHostFragment> {
        val app = RuntimeEnvironment.getApplication()
        // The session is built from the device id, so it is set before any screen starts.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        server.addLibrary("city", "City Library", "public")
        novels = server.addLibraryList("city", "Novels")
        server.addLibraryList("city", "Poetry")
        // Two books are in Novels and one is in no list. Only "Emma" carries the tag "classic",
        // which is what both filter tests expect to narrow down to.
        server.addLibraryBook("city", novels, "Dune", listOf("Frank Herbert"), listOf(), listOf(), "dune.epub", ByteArray(8))
        server.addLibraryBook("city", novels, "Emma", listOf("Jane Austen"), listOf(), listOf("classic"), "emma.epub", ByteArray(8))
        server.addLibraryBook("city", null, "Odes", listOf("Keats"), listOf(), listOf(), "odes.epub", ByteArray(8))
        loadKoinModules(RemoteModuleKt.createRemoteModule("http://127.0.0.1:${server.port()}"))
        val koin = GlobalContext.get()
        // Registers a new user on the server. The returned token is saved before any screen is
        // created, so the screens' requests use this user's session.
        val token = runBlocking { koin.get<AuthDatasource>().registrationAsync(AuthRequest(email = "reader@example.com", password = "secret1")).await() }.token
        koin.get<SessionProvider>().saveToken(token)

        // Home's host, at the destination its drawer's "Libraries" item opens.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        // Making the host the primary navigation fragment lets the tests reach the current screen
        // through host.childFragmentManager.primaryNavigationFragment.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        // The graph's start is set to libraries_fragment before the graph is assigned, so the host
        // starts at the drawer's libraries destination.
        host.navController.graph = host.navController.navInflater.inflate(R.navigation.main_nav_graph).apply { setStartDestination(R.id.libraries_fragment) }
        return activity to host
    }

    /** In a category's books, a tag chosen in the library filters dialog narrows the list (searched there: LibrariesFromHomeTest). */
    @Test
    fun aCategorysBooksAreFiltered() {
        val (activity, host) = home()
        // The slug "city" matches the library added in home(), and joined = true is set on the
        // parcelled Library.
        val library = Library(externalId = 1, slug = "city", name = "City Library", type = LibraryType.PUBLIC, joined = true)
        host.navController.navigate(R.id.library_all_books_fragment, Bundle().apply {
            putParcelable("library", library)
            putParcelable("category", LibraryCategory(novels, "Novels"))
        })
        // Both Novels books are expected in this order. "Odes" is left out because it is in no
        // list.
        assertEquals(listOf("Emma", "Dune"), activity.listed(R.id.recycler_view, R.id.title_text_view))

        activity.findViewById<AppSearchView>(R.id.search_bar)!!.binding.filtersImageButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is a child of the current screen's "SearchFragment", not of the screen
        // itself.
        val books = host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.findFragmentByTag("SearchFragment")!!
        val filters = books.childFragmentManager.findFragmentByTag("FiltersFragment") as LibraryFilterDialog
        // The filters dialog shows three tabs.
        assertEquals(3, filters.binding.filtersTabLayout.tabCount)
        // The tag is chosen through the dialog's own callback instead of by tapping a row.
        filters.onSearchTagsSelected(listOf(BookTag("classic")))
        filters.binding.confirmButton.performClick()
        // With first "Emma" and count 1, the two-row list shown before filtering is not accepted
        // while the filtered result is still loading.
        assertEquals(listOf("Emma"), activity.listed(R.id.recycler_view, R.id.title_text_view, "Emma", 1))
    }

    /** On a library's page, a tag chosen in its filters dialog shows the library's books with that tag. */
    @Test
    fun aLibrarysPageFiltersItsBooks() {
        val (activity, host) = home()
        val library = Library(externalId = 1, slug = "city", name = "City Library", type = LibraryType.PUBLIC, joined = true)
        host.navController.navigate(R.id.categories_fragment, Bundle().apply { putParcelable("library", library) })
        // The page lists the two lists added to the server, by their names.
        assertEquals(listOf("Novels", "Poetry"), activity.listed(R.id.categories_recycler_view, android.R.id.text1))

        activity.findViewById<AppSearchView>(R.id.search_view)!!.binding.filtersImageButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // On this page the dialog is a direct child of the current screen.
        val page = host.childFragmentManager.primaryNavigationFragment!!
        val filters = page.childFragmentManager.findFragmentByTag("FiltersFragment") as LibraryFilterDialog
        filters.onSearchTagsSelected(listOf(BookTag("classic")))
        filters.binding.confirmButton.performClick()
        // Only the book tagged "classic" is shown in the library's book list after confirming.
        assertEquals(listOf("Emma"), activity.listed(R.id.all_books_recycler_view, R.id.title_text_view))
    }
}
