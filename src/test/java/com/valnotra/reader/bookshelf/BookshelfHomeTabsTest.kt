/*
 * Drives home's bookshelf screens under Robolectric. Each server test restarts the app's Koin
 * graph against a local BackendServer, signs up through StartTest, and seeds books, highlights or
 * series with direct HTTP calls carrying the X-Token header. It then clicks through home's views
 * and polls with waitFor until the UI or the server matches. shown lays out the decor view at
 * 1080x1920 before each search, and findText, count and row walk the view tree. startOnServer must
 * run before call, bookOnServer or serverTitles, because it sets token. The last test uses no
 * server and checks ManualTurnManager's scroll steps on a recording RecyclerView.
 */
package com.valnotra.reader.bookshelf

import com.valnotra.android.reader.StartTest.Companion.waitFor
import android.app.Activity
import android.content.Intent
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.valnotra.android.reader.R
import com.valnotra.android.reader.StartTest
import com.valnotra.android.reader.TestApplication
import com.valnotra.reader.bookshelf.bookshelves.BookshelfNoBooksFragment
import com.valnotra.reader.bookshelf.upload.BookUploadDialogFragment
import com.valnotra.reader.bookshelf.upload.LocalBooksFragment
import com.valnotra.reader.data.remote.di.RemoteModuleKt
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnotra.common.model.EinkOptimizationMode
import com.valnotra.reader.bookshelf.databinding.ViewManualVerticalTurnBinding
import com.valnotra.android.reader.activities.HomeActivity
import com.valnotra.reader.bookshelf.epoxymodels.HorizontalCarouselEpoxy
import okhttp3.MultipartBody
import org.junit.Assert.assertTrue
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** Home's bookshelf jobs reached from the program's start, signed in, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class BookshelfHomeTabsTest {
    private val server = BackendServer.start(0)
    private val app = RuntimeEnvironment.getApplication()
    private val base = "http://127.0.0.1:${server.port()}"
    /**
     * Set only by startOnServer; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var token: String

    @After
    fun tearDown() = server.stop()

    /** The documents app: hands out the files of the cache folder under content URIs. */
    class PickedFiles : ContentProvider() {
        private fun file(uri: Uri) = File(context!!.cacheDir, uri.lastPathSegment!!)
        override fun onCreate() = true
        override fun getType(uri: Uri) = "application/pdf"
        // The mode argument is ignored; every file is opened read-only.
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)
        // Whatever projection or selection is asked for, returns one row with the file's name and
        // byte length.
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf("_display_name", "_size")).apply { addRow(arrayOf<Any>(file(uri).name, file(uri).length())) }
        // Writes are not supported: insert returns null and delete and update report 0 rows.
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** The app's graph started again on the stand-in (WorkManager builds its upload worker's services at the start); an account made there. */
    private fun startOnServer() {
        // Reads the static field allModules by reflection; get(null) works only because the field
        // is static, and the cast to List<Module> is unchecked.
        val appModules = o.AppModules::class.java.getDeclaredField("allModules").apply { isAccessible = true }.get(null) as List<Module>
        // startKoin throws if a Koin application is already running, so the graph started by the
        // application is stopped first.
        stopKoin()
        TestApplication.resetWorkManager()
        // The app's module list is extended with a remote module built for this server's base URL.
        startKoin { androidContext(app); modules(appModules + RemoteModuleKt.createRemoteModule(base)) }
        token = StartTest.signUp()
    }

    /**
     * Posts an empty filter to the search endpoint with a fresh client and returns every book's
     * title, in the order the array gives them.
     */
    private fun serverTitles() = OkHttpClient().newCall(Request.Builder().url("$base/api/user/books/search").header("X-Token", token)
        .post("{}".toRequestBody("application/json".toMediaType())).build()).execute().use { JSONArray(it.body!!.string()) }
        .let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("title") } }

    /** The empty bookshelf's upload button: the file picked in its dialog is uploaded, the stand-in holds the book and home lists it in place of the no-books page. */
    @Test
    fun uploadFromTheEmptyBookshelfReachesTheServer() {
        startOnServer()
        // Writes a one-page PDF whose document title is Walden into the cache folder that
        // PickedFiles serves; the server check below expects that title rather than the file name.
        PDDocument().use { it.addPage(PDPage()); it.documentInformation.title = "Walden"; it.save(File(app.cacheDir, "walden.pdf")) }
        // Registered under the authority used in the URI that is handed back to the picker below.
        Robolectric.setupContentProvider(PickedFiles::class.java, "test.documents")
        val home = StartTest.signInToHome()
        val host = home.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        lateinit var empty: BookshelfNoBooksFragment
        // Polls until the bookshelf's child fragments include a visible no-books page, and
        // captures that fragment for the clicks below.
        waitFor("the empty bookshelf") {
            val shelf = host.childFragmentManager.primaryNavigationFragment as? BookshelfFragment
            shelf?.childFragmentManager?.fragments?.firstOrNull { it is BookshelfNoBooksFragment && it.isVisible }?.also { empty = it as BookshelfNoBooksFragment } != null
        }
        empty.binding.uploadButton.performClick()
        // Lets the dialog's fragment transaction commit so the tag lookups below find it.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = empty.childFragmentManager.findFragmentByTag("BookUploadFragment") as BookUploadDialogFragment
        val localBooks = dialog.childFragmentManager.findFragmentByTag(LocalBooksFragment.TAG) as LocalBooksFragment
        localBooks.binding.selectFilesButton.performClick()
        // Robolectric records the intent started for a result; it must be the system document
        // picker.
        val picker = shadowOf(home).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        // Delivers the picker's result as if the user chose walden.pdf, which routes the read
        // through PickedFiles.
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://test.documents/walden.pdf")))
        // An exact list comparison, so the server must hold this one book and no other.
        waitFor("the stand-in holds the book") { serverTitles() == listOf("Walden") }
        // the book on home's list, and the no-books page gone from over it
        shown(home, "Walden")
        waitFor("the no-books page gone") { !(empty.parentFragment as BookshelfFragment).binding.bookshelfNoBooksLayout.isShown }
    }

    /**
     * Sends any method with the token header and expects a JSON object back; a missing body or a
     * JSON array throws.
     */
    private fun call(method: String, path: String, body: okhttp3.RequestBody) = OkHttpClient().newCall(Request.Builder().url(base + path)
        .header("X-Token", token).method(method, body).build()).execute().use { JSONObject(it.body!!.string()) }

    private fun json(o: JSONObject) = o.toString().toRequestBody("application/json".toMediaType())

    /** Uploads a book to the stand-in as the user's; returns its id. */
    private fun bookOnServer(title: String) = call("POST", "/api/user/books", MultipartBody.Builder().setType(MultipartBody.FORM)
        .addFormDataPart("payload", null, json(JSONObject().put("title", title)))
        .addFormDataPart("file", "$title.epub", "epub".toByteArray().toRequestBody()).build()).getLong("id")

    /** The first view under [root] showing [text]. */
    private fun findText(root: View, text: String): View? = when {
        root.visibility != View.VISIBLE -> null
        root is TextView && root.text?.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findText(root.getChildAt(it), text) }
        else -> null
    }

    /** Home laid out at a phone's size, then the view showing [text] (waited for). */
    private fun shown(home: HomeActivity, text: String): View {
        // Every polling round measures and lays out the decor view before searching, because rows
        // bound since the last round have no place in the tree until a layout pass runs.
        var view: View? = null
        waitFor("home shows $text") {
            home.window.decorView.let {
                it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                it.layout(0, 0, 1080, 1920)
            }
            view = findText(home.window.decorView, text)
            view != null
        }
        return view!!
    }

    /** The row of [view] in its list. */
    private fun row(view: View): View {
        // Climbs until the parent is a RecyclerView and returns that child, the row. If no
        // RecyclerView is above, the cast to View eventually throws once the parent is no longer a
        // View.
        var item = view
        while ((item.parent as View) !is RecyclerView) item = item.parent as View
        return item
    }

    /** Home's highlights tab lists the stand-in's highlight; the note written in its notes dialog is kept by the stand-in. */
    @Test
    fun highlightsTabSavesANote() {
        startOnServer()
        // Seeds one book and a highlight on it with an empty note, so a saved note is the only way
        // the note can change.
        call("POST", "/api/user/highlights", json(JSONObject().put("book_id", bookOnServer("Walden"))
            .put("quote_text", "I went to the woods").put("note", "").put("chapter_index", 0)))
        val home = StartTest.signInToHome()
        // Waiting for the book first lets home finish loading before the tab is switched.
        shown(home, "Walden")
        home.requireViewById<View>(R.id.highlights_button).performClick()
        val quote = shown(home, "I went to the woods")
        // Taps the notes button inside the quote's own row, not the first one on screen.
        row(quote).requireViewById<View>(R.id.notes_image_button).performClick()
        // Lets the notes dialog fragment be added before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle()
        val shelf = ((home.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as BookshelfFragment)
        // The fragment tags are read as they stand; !! fails the test if either fragment is
        // missing.
        val highlights = shelf.childFragmentManager.findFragmentByTag("BookshelfHighlightsFragment")!!
        val notes = highlights.childFragmentManager.findFragmentByTag("CommentsFragment")!!.requireView()
        notes.requireViewById<EditText>(R.id.note_edit_text).setText("Thoreau at the pond")
        notes.requireViewById<View>(R.id.update_button).performClick()
        waitFor("the note on the stand-in") {
            // Reads the first highlight's note from the server; optString yields an empty string
            // when the field is absent, so polling just continues.
            OkHttpClient().newCall(Request.Builder().url("$base/api/user/highlights/search").header("X-Token", token).post(json(JSONObject())).build())
                .execute().use { JSONArray(it.body!!.string()).getJSONObject(0).optString("note") } == "Thoreau at the pond"
        }
        // The note must also appear on home, not only on the server.
        shown(home, "Thoreau at the pond")
    }

    /** How many views under [root] show [text]. */
    private fun count(root: View, text: String): Int = when {
        root.visibility != View.VISIBLE -> 0
        root is TextView -> if (root.text?.toString() == text) 1 else 0
        root is ViewGroup -> (0 until root.childCount).sumOf { count(root.getChildAt(it), text) }
        else -> 0
    }

    /** Home's currently-reading row holds the book being read, not all books; the books-list switch to Favorites lists the favourite only. */
    @Test
    fun currentlyReadingRowAndFavoritesList() {
        startOnServer()
        // Walden goes into the currently_reading list and Emma into favorites, so each screen
        // should show only its own book.
        call("PUT", "/api/user/books/${bookOnServer("Walden")}", json(JSONObject().put("lists", JSONArray().put("currently_reading"))))
        call("PUT", "/api/user/books/${bookOnServer("Emma")}", json(JSONObject().put("lists", JSONArray().put("favorites"))))
        val home = StartTest.signInToHome()
        shown(home, "Emma")
        waitFor("Walden alone in the row") {
            // shown waits for Walden, then the nearest HorizontalCarouselEpoxy ancestor must hold
            // exactly one item, even though Emma is also on the server.
            generateSequence(shown(home, "Walden").parent) { it.parent }.firstNotNullOfOrNull { it as? HorizontalCarouselEpoxy }?.adapter?.itemCount == 1
        }
        home.requireViewById<View>(R.id.books_list_text_view).performClick()
        // The books-list text opens a popup, and its favorites entry is reached through the
        // application's latest popup window.
        shadowOf(app).latestPopupWindow.contentView.requireViewById<View>(R.id.favorites_list_text_view).performClick()
        // The counts cover the whole decor view. One Walden means it is left only in the carousel.
        // One Emma means the favorites list shows her exactly once.
        waitFor("Walden in the row, Emma in the list") { shown(home, "Emma"); count(home.window.decorView, "Walden") == 1 && count(home.window.decorView, "Emma") == 1 }
    }

    /** Home's series tab lists the stand-in's series; a tap on it shows its books. */
    @Test
    fun seriesTabShowsASeriesWithItsBooks() {
        startOnServer()
        // The series id is read from the response to link the book below.
        val series = call("POST", "/api/user/series", json(JSONObject().put("title", "Earthsea").put("creation_token", "t1"))).getLong("id")
        // Puts the book in that series, with its index given as the string "1".
        call("PUT", "/api/user/books/${bookOnServer("A Wizard of Earthsea")}", json(JSONObject()
            .put("series", JSONArray().put(JSONObject().put("id", series).put("index", "1")))))
        val home = StartTest.signInToHome()
        shown(home, "A Wizard of Earthsea")
        home.requireViewById<View>(R.id.series_button).performClick()
        // findText matches the full text only, so this finds the series title and not the book
        // titled "A Wizard of Earthsea"; the tap goes to the row around it.
        row(shown(home, "Earthsea")).performClick()
        val books = shown(home, "A Wizard of Earthsea")
        // The series' books are expected to appear inside a carousel.
        assertTrue(generateSequence(books.parent) { it.parent }.any { it is HorizontalCarouselEpoxy })
    }

    /** E-ink paging of a book list: up steps back by the last relative step each time, also after a later down. */
    @Test
    fun manualTurnUpStepsBackUp() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val scrolls = mutableListOf<Int>()
        // Always reports it can scroll, and records each scrollBy delta without moving, so item
        // positions never change between taps.
        val list = object : RecyclerView(activity) {
            override fun canScrollVertically(direction: Int) = true
            override fun scrollBy(x: Int, y: Int) { scrolls += y }
        }
        // The last visible position is fixed at 3 for every tap.
        list.layoutManager = object : GridLayoutManager(activity, 1) { override fun findLastVisibleItemPosition() = 3 }
        activity.setContentView(list)
        // Lets the list be laid out before its height is read; step > 0 below checks that it was.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val buttons = ViewManualVerticalTurnBinding.inflate(activity.layoutInflater, null, false)
        ManualTurnManager().prepareVerticallyIfNeededWith(buttons, list, EinkOptimizationMode.ON)
        fun tap(button: View) = button.performClick().also { shadowOf(Looper.getMainLooper()).idle() }
        // to item 3, then by most of the list's height as item 3 stays last, then to item 3 again
        repeat(3) { tap(buttons.manualTurnDownImageButton) }
        tap(buttons.manualTurnUpImageButton)
        tap(buttons.manualTurnDownImageButton)
        tap(buttons.manualTurnUpImageButton)
        // Expected step is 90% of the list's height, truncated; for example a height of 1000 px
        // gives 900.
        val step = (list.height * 0.9).toInt()
        assertTrue(step > 0)
        // Both up taps must give back the last relative step, including the one after a down that
        // went to item 3 instead of scrolling.
        assertEquals(listOf(step, -step, -step), scrolls)
    }
}
