package com.valnotra.reader.bookshelf

import com.valnotra.android.reader.StartTest.Companion.waitFor
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import java.time.Duration
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valnotra.android.reader.StartTest
import com.valnotra.android.reader.activities.HomeActivity
import com.valnotra.reader.bookshelf.series.BookshelfSeriesAllBooksFragment
import com.valnotra.reader.data.remote.di.RemoteModuleKt
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import stubs.backend.BackendServer

/** A shelf's and a series' "view all", opened from the signed-in home, list their own books. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp") // the shelves below the all-books carousel on screen
class BookshelfAllBooksTest {
    private val server = BackendServer.start(0)
    private val app = RuntimeEnvironment.getApplication()
    private val base = "http://127.0.0.1:${server.port()}"
    private lateinit var token: String
    private var sciFi = 0L

    @Before
    fun setUp() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        loadKoinModules(RemoteModuleKt.createRemoteModule(base))
        token = StartTest.signUp()
    }

    @After
    fun tearDown() = server.stop()

    private fun call(method: String, path: String, body: RequestBody) = OkHttpClient().newCall(Request.Builder().url(base + path)
        .header("X-Token", token).method(method, body).build()).execute().use { JSONObject(it.body!!.string()) }

    private fun json(o: JSONObject) = o.toString().toRequestBody("application/json".toMediaType())

    private fun book(file: String, change: JSONObject): Long {
        val id = call("POST", "/api/user/books", MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", file, "epub".toByteArray().toRequestBody()).build()).getLong("id")
        call("PUT", "/api/user/books/$id", json(change))
        return id
    }

    private fun shown(root: View, id: Int, text: String): View? = when {
        root.id == id && root is TextView && root.text.toString() == text && root.isShown -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shown(root.getChildAt(it), id, text) }
        else -> null
    }

    /** Launcher -> splash -> sign-in with e-mail and password -> home. */
    private fun home(): HomeActivity = StartTest.signInToHome()

    private fun screen(home: HomeActivity): Fragment? =
        (home.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** Taps the "view all" (or the [button]) of the row named [text] (a shelf or a series card). */
    private fun viewAll(home: HomeActivity, text: String, button: Int = R.id.view_all_text_view) {
        lateinit var name: View
        waitFor("$text on home") { shown(home.window.decorView, R.id.name_text_view, text)?.also { name = it } != null }
        var row = name.parent as View
        while (row.findViewById<View>(button) == null) row = row.parent as View
        row.findViewById<View>(button)!!.performClick()
    }

    /** The shelf dialog that [owner] shows: [name] typed in (when given), then its positive button. */
    private fun confirm(owner: Fragment, name: String? = null) {
        lateinit var dialog: android.app.Dialog
        waitFor("the shelf dialog") { (owner.childFragmentManager.findFragmentByTag("BookshelfAlert") as? DialogFragment)?.dialog?.also { dialog = it } != null }
        name?.let { dialog.findViewById<EditText>(R.id.name_edit_text)!!.setText(it) }
        dialog.findViewById<View>(R.id.positive_button)!!.performClick()
    }

    /** Home, signed in, showing the screen of the shelf "Sci-fi" that holds Dune (Walden, off the shelf, too if asked). */
    private fun sciFiShelf(alsoWalden: Boolean = false): HomeActivity {
        sciFi = call("POST", "/api/user/bookshelves", json(JSONObject().put("name", "Sci-fi"))).getLong("id")
        book("Dune.epub", JSONObject().put("bookshelf_ids", JSONArray().put(sciFi)))
        if (alsoWalden) book("Walden.epub", JSONObject().put("title", "Walden"))
        val home = home()
        viewAll(home, "Sci-fi")
        waitFor("the shelf's screen") { screen(home) is BookshelfAllBooksFragment }
        return home
    }

    /** The shelf screen's "add" (its menu): the screen that picks books for the shelf. */
    private fun pickBooksFor(home: HomeActivity): View {
        screen(home)!!.requireView().findViewById<View>(R.id.action_more)!!.performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.add_text_view)!!.performClick()
        waitFor("the selection screen") { screen(home)?.javaClass?.simpleName == "BookshelfSelectBooksFragment" }
        return screen(home)!!.requireView()
    }

    /** The [field] of each item that the server's search at [path] answers for [filter]. */
    private fun found(path: String, field: String, filter: JSONObject = JSONObject()) = OkHttpClient().newCall(Request.Builder().url(base + path)
        .header("X-Token", token).post(json(filter)).build()).execute().use { JSONArray(it.body!!.string()) }
        .let { a -> (0 until a.length()).map { a.getJSONObject(it).getString(field) } }

    private fun shelfNames() = found("/api/user/bookshelves/search", "name")

    /** A shelf opened from home lists its books only; its "add" (its menu) picks books for it: the book chosen there is then listed on the shelf. */
    @Test
    fun booksPickedForAShelfAreListedOnIt() {
        val home = sciFiShelf(alsoWalden = true)
        val list = (screen(home) as BookshelfAllBooksFragment).requireView()
        waitFor("the shelf's book") { shown(list, R.id.title_text_view, "Dune") != null }
        assertEquals("Sci-fi", list.findViewById<TextView>(R.id.title_text_view)!!.text.toString())
        assertNull(shown(list, R.id.title_text_view, "Walden"))
        val pick = pickBooksFor(home)
        lateinit var title: View
        waitFor("the books to pick") { shown(pick, R.id.title_text_view, "Walden")?.also { title = it } != null }
        (title.parent as View).performClick()
        pick.findViewById<View>(R.id.confirm_button)!!.performClick()
        waitFor("back on the shelf") { screen(home) is BookshelfAllBooksFragment }
        // The pick is stored on the device and reloads the list at once, while the server's copy is sent in the
        // background; a list read before that lands is pulled down again, as the user does.
        waitFor("the pick on the server") { "Walden" in found("/api/user/books/search", "title", JSONObject().put("bookshelf_id", sciFi)) }
        val refresh = screen(home)!!.requireView().findViewById<SwipeRefreshLayout>(R.id.books_refresh_layout)!!
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(refresh, "mListener").onRefresh()
        waitFor("the picked book on the shelf") { shown(screen(home)!!.requireView(), R.id.title_text_view, "Walden") != null }
    }

    /** On the shelf's select-books screen, a book's own checkbox selects it: the box stays checked and the title counts it. */
    @Test
    fun aBooksCheckboxSelectsIt() {
        val home = sciFiShelf(alsoWalden = true)
        val pick = pickBooksFor(home)
        fun box() = (shown(pick, R.id.title_text_view, "Walden")!!.parent as View).findViewById<CheckBox>(R.id.select_check_box)!!
        waitFor("the books to pick") { shown(pick, R.id.title_text_view, "Walden") != null }
        box().performClick()
        assertTrue("the box stays checked", box().isChecked)
        waitFor("the book counted as selected") { shown(pick, R.id.title_text_view, "1 selected") != null }
        assertTrue("the box still checked once the list is rebuilt", box().isChecked)
    }

    /** Home's "add shelf" makes the shelf named in its dialog on the server. */
    @Test
    fun aShelfMadeFromHomeIsKeptOnTheServer() {
        book("Walden.epub", JSONObject().put("title", "Walden"))
        val home = home()
        waitFor("home's add-shelf button") { home.findViewById<View>(R.id.add_bookshelf_button)?.isShown == true }
        home.findViewById<View>(R.id.add_bookshelf_button)!!.performClick()
        confirm(screen(home)!!, "Poetry")
        waitFor("the shelf on the server") { shelfNames() == listOf("Poetry") }
    }

    /** A shelf's menu on home renames it, on the server and on home. */
    @Test
    fun aShelfRenamedFromHomeMenu() {
        val shelf = call("POST", "/api/user/bookshelves", json(JSONObject().put("name", "Sci-fi"))).getLong("id")
        book("Dune.epub", JSONObject().put("bookshelf_ids", JSONArray().put(shelf)))
        val home = home()
        viewAll(home, "Sci-fi", R.id.menu_image_button)
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.update_text_view)!!.performClick()
        confirm(screen(home)!!, "Fiction")
        waitFor("the new name on the server") { shelfNames() == listOf("Fiction") }
        waitFor("the new name on home") { shown(home.window.decorView, R.id.name_text_view, "Fiction") != null }
    }

    /** The shelf's own screen deletes it: gone from the server, back on home. */
    @Test
    fun aShelfDeletedFromItsScreen() {
        val home = sciFiShelf()
        val shelfScreen = screen(home)!!
        shelfScreen.requireView().findViewById<View>(R.id.action_more)!!.performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.delete_text_view)!!.performClick()
        confirm(shelfScreen)
        waitFor("back on home") { screen(home) is BookshelfFragment }
        waitFor("the shelf gone from the server") { shelfNames().isEmpty() }
    }

    /** The shelf's screen, left on the back stack under a book's detail, survives the activity being recreated and then closed. */
    @Test
    fun aShelfUnderABookDetailSurvivesRecreationAndClose() {
        val home = sciFiShelf()
        lateinit var title: View
        waitFor("the shelf's book") { shown(screen(home)!!.requireView(), R.id.title_text_view, "Dune")?.also { title = it } != null }
        (title.parent as View).performClick()
        waitFor("the book's detail") { screen(home)?.javaClass?.simpleName == "BookDetailFragment" }
        val controller = ReflectionHelpers.getField<ActivityController<HomeActivity>>(shadowOf(home), "controller")
        controller.recreate() // the shelf's screen comes back on the back stack, without a view
        waitFor("the detail shown again") { screen(controller.get())?.javaClass?.simpleName == "BookDetailFragment" }
        controller.get().finish()
        controller.pause().stop().destroy()
    }

    @Test
    fun aSeriesViewAllListsTheSeriesBooks() {
        val series = call("POST", "/api/user/series", json(JSONObject().put("title", "Earthsea"))).getLong("id")
        book("Tehanu.epub", JSONObject().put("series", JSONArray().put(JSONObject().put("id", series).put("index", "4"))))
        book("Walden.epub", JSONObject().put("title", "Walden"))
        val home = home()
        waitFor("the home's tabs") { home.findViewById<View>(R.id.series_button)?.isShown == true }
        home.findViewById<View>(R.id.series_button)!!.performClick()
        viewAll(home, "Earthsea")
        waitFor("the series' screen") { screen(home) is BookshelfSeriesAllBooksFragment }
        val list = (screen(home) as BookshelfSeriesAllBooksFragment).requireView()
        waitFor("the series' book") { shown(list, R.id.title_text_view, "Tehanu") != null }
        assertNull(shown(list, R.id.title_text_view, "Walden"))
    }
}
