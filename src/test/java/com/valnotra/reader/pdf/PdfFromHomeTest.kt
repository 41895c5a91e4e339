/*
 * Runs the PDF reader end to end under Robolectric against a BackendServer on a local port. Every
 * test but one signs up and signs in to home through the StartTest helpers, then waits until home
 * has created the user's PDF reader row. It uploads the test PDF to the server, records it in the
 * local book repository, and opens it through home's openBook, building PdfReaderActivity from the
 * intent home started. The tests then act on the reader and check its view or what the server
 * returns for the signed-in token. The token, home, book and reading fields are filled by
 * openPdfFromHome and openBook in that order, and the later helpers read them.
 */
package com.valnotra.reader.pdf

import com.valnotra.android.reader.StartTest.Companion.waitFor
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.valnotra.android.reader.R
import com.valnotra.android.reader.activities.HomeActivity
import com.valnotra.android.reader.activities.SplashActivity
import com.valnotra.android.reader.externalcontent.ExternalContentActivity
import com.valnotra.reader.bookshelf.utils.openBook
import com.valnotra.reader.data.remote.datasource.AuthDatasource
import com.valnotra.reader.data.remote.di.RemoteModuleKt
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookPermissions
import com.valnotra.reader.domain.model.book.BookStatus
import com.valnotra.reader.domain.model.book.BookType
import com.valnotra.reader.domain.model.request.AuthRequest
import com.valnotra.reader.domain.repository.book.BookRepository
import com.valnotra.reader.data.local.dao.reader.ReaderDao
import com.valnotra.reader.data.utils.Utils
import com.valnotra.reader.domain.model.reader.ReaderType
import com.valnotra.reader.domain.session.SessionProvider
import com.valnotra.reader.pdf.ui.PdfReaderFragment
import com.valnotra.reader.pdf.ui.search.PdfSearchFragment
import com.google.gson.JsonParser
import java.io.File
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.ViewModelProvider
import com.valnotra.common.model.BookViewMode
import com.valnotra.reader.pdf.ui.PdfReaderViewModel
import com.valnotra.reader.common.ReaderViewModel
import com.valnotra.reader.pdf.ui.settings.general.PdfGeneralFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.valnotra.reader.common.base.PageTurnDirection
import com.valnotra.reader.pdf.ui.contents.toc.PdfTocFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.android.controller.ActivityController
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import kotlinx.coroutines.runBlocking
import o.AuthActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer

/** The PDF reader started as the program starts it: sign-in, home, a PDF book opened from there. */
@RunWith(RobolectricTestRunner::class)
class PdfFromHomeTest {
    /**
     * JUnit makes a new instance for each test, so each test starts its own server; port 0 leaves
     * the choice of port to the system, which is why every URL is built from server.port().
     */
    private val server = BackendServer.start(0)
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Loads a remote module built for this server's address into the running Koin graph before a
     * test reaches the network.
     */
    @Before
    fun setUp() = loadKoinModules(RemoteModuleKt.createRemoteModule("http://127.0.0.1:${server.port()}"))

    @After
    fun tearDown() = server.stop()

    /** The reader's opening sync sends again the bookmarks and highlights still stored as unsent: one made before that sync
     *  has run out is sent twice (the first commit's order), so a test that makes one lets the sync end first. */
    private fun letOpeningSyncEnd() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }

    private lateinit var token: String
    private lateinit var home: HomeActivity
    private lateinit var book: Book

    /** Launcher -> sign-in -> home -> the PDF book that the stand-in holds, opened as the bookshelf's click does. */
    private fun openPdfFromHome(): PdfReaderFragment {
        // The returned token is sent as X-Token on the direct API calls below.
        token = com.valnotra.android.reader.StartTest.signUp()
        home = com.valnotra.android.reader.StartTest.signInToHome()
        // home makes the user's defaults (settings, then the readers) as it shows the bookshelf
        val userId = GlobalContext.get().get<SessionProvider>().currentUserId()!!
        // The reader row is read back through ReaderDao inside runBlocking on the IO dispatcher,
        // so the query runs off the main thread.
        waitFor("home makes the PDF reader's defaults") {
            runBlocking(Dispatchers.IO) { GlobalContext.get().get<ReaderDao>().getReaderByType(userId, ReaderType.PDF) } != null }

        // the stand-in holds the book; its file is on the device as its download leaves it
        val file = TestPdf.write(File(app.filesDir, "book.pdf"))
        // The multipart upload under the field "file" makes the server assign the id and number
        // the local Book must carry; the API paths below are built from that number.
        val upload = Request.Builder().url("http://127.0.0.1:${server.port()}/api/user/books").header("X-Token", token)
            .post(MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", file.name, file.asRequestBody()).build()).build()
        val held = OkHttpClient().newCall(upload).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        // path points at the file just written, so the reader opens the local copy.
        book = Book(externalId = held["id"].asLong, number = held["number"].asLong, path = file.path, bookType = BookType.PDF, title = "Test PDF",
            bookStatus = BookStatus.ADDED, permissions = BookPermissions(export = true))
        // The local id returned by addBook is stored on the book, so later calls refer to the
        // stored row.
        book.localId = runBlocking(Dispatchers.IO) { GlobalContext.get().get<BookRepository>().addBook(book, SyncStatus.SUCCESS) }
        // The controller is kept in reading for tests that pause or query the activity; only the
        // fragment is returned.
        return openBook().also { reading = it.first }.second
    }

    /** The reader activity opened last. */
    private lateinit var reading: ActivityController<PdfReaderActivity>

    /** Opens the book from home; returns the reader activity's controller and the reader once it shows the document. */
    private fun openBook(): Pair<ActivityController<PdfReaderActivity>, PdfReaderFragment> {
        // Home's start request is not carried out under Robolectric. The intent is taken from the
        // shadow, checked to name PdfReaderActivity, and used to build that activity by hand.
        home.openBook(book)
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(PdfReaderActivity::class.java.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(PdfReaderActivity::class.java, intent).setup()
        return controller to readerOf(controller)
    }

    /** The reader of this reader activity once it shows the document. */
    private fun readerOf(controller: ActivityController<PdfReaderActivity>): PdfReaderFragment {
        // The reader fragment is a child of the book fragment, so both lookups are redone on each
        // poll until the reader is visible and its view holds an open document.
        var reader: PdfReaderFragment? = null
        waitFor("the reader shows the document") {
            val bookFragment = controller.get().supportFragmentManager.findFragmentByTag(PdfBookFragment.TAG)
            reader = bookFragment?.childFragmentManager?.findFragmentByTag("PdfReaderFragment") as? PdfReaderFragment
            reader?.isVisible == true && reader!!.binding.pdfView.PDFGetDoc() != null
        }
        return reader!!
    }

    /** What the stand-in holds at this path of its API, for the signed-in user. */
    private fun held(path: String, post: Boolean = false) = OkHttpClient().newCall(Request.Builder()
        .url("http://127.0.0.1:${server.port()}$path").header("X-Token", token)
        .apply { if (post) post("{}".toRequestBody("application/json".toMediaType())) }.build()).execute()
        .use { JsonParser.parseString(it.body!!.string()) }

    /**
     * Depth-first over nested child fragment managers; returns the first fragment of the type at
     * any depth, or null.
     */
    private fun <T : Fragment> find(host: Fragment, type: Class<T>): T? = host.childFragmentManager.fragments
        .firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else find(it, type) }

    private fun clickRow(list: RecyclerView, position: Int) {
        // A fixed 1000 x 2000 measure and layout creates the list's view holders; without them
        // findViewHolderForAdapterPosition returns null and the !! throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Runs the work the click posted before the caller checks the page.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun homeOpensAPdfWithItsPagesAndItsOutlineAsContents() {
        val reader = openPdfFromHome()
        // The test PDF has three pages and the reader opens on page index 0.
        assertEquals(3, reader.binding.pdfView.PDFGetDoc().GetPageCount())
        assertEquals(0, reader.binding.pdfView.PDFGetCurrPage())

        reader.binding.toolbar.actionContents.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The outline has three entries; row 2 is the third and must move the view to page index
        // 2.
        val toc = find(reader, PdfTocFragment::class.java)!!.requireView().findViewById<RecyclerView>(R.id.toc_items_recycler_view)!!
        assertEquals(3, toc.adapter!!.itemCount)
        clickRow(toc, 2)
        assertEquals(2, reader.binding.pdfView.PDFGetCurrPage())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pageIsDrawnWithItsTextBetweenTheToolbarAndTheNavigationBar() {
        val reader = openPdfFromHome()
        val view = reader.binding.pdfView
        // The toolbar ends above the page view and the navigation bar starts below it, so the page
        // overlaps neither.
        assertTrue(reader.binding.toolbar.root.bottom <= view.top && view.bottom <= reader.binding.navigationBar.top)
        // With native graphics mode, drawing the view into this bitmap gives real pixels to
        // inspect.
        val page = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(page))
        val pixels = IntArray(view.width * view.height).also { page.getPixels(it, 0, view.width, 0, 0, view.width, view.height) }
        // the page's one line of text, near its top, drawn dark on the white page
        val darkRows = pixels.indices.filter { Color.red(pixels[it]) < 128 }.map { it / view.width }.toSet()
        assertTrue(darkRows.isNotEmpty() && darkRows.all { it < view.height / 3 })
    }

    @Test
    fun positionIsSavedOnTheServerAndRestoredOnReopening() {
        // One turn toward the end moves from page index 0 to 1, the page the server must hold and
        // the reopened reader must show.
        openPdfFromHome().onPageTurn(PageTurnDirection.END)
        // The position endpoint returns an empty object until a position is saved.
        waitFor("the server holds the position") { held("/api/user/books/${book.number}/reading_position").asJsonObject.size() > 0 }
        // A first reopen is closed at once through pause, stop and destroy; the second reopen is
        // the one checked.
        openBook().first.pause().stop().destroy()
        val (_, reader) = openBook()
        // The saved page can arrive after the reader first shows the document, hence the wait.
        waitFor("the reader shows the saved page") { reader.binding.pdfView.PDFGetCurrPage() == 1 }
    }

    @Test
    fun bookmarkIsKeptOnTheServer() {
        val reader = openPdfFromHome()
        letOpeningSyncEnd()
        // The bookmark is made on page index 1, after one page turn.
        reader.onPageTurn(PageTurnDirection.END)
        shadowOf(Looper.getMainLooper()).idle()
        reader.binding.navigationBar.findViewById<View>(R.id.static_bookmark_check_box)!!.performClick()
        waitFor("the server holds the bookmark") { held("/api/v2/library/books/${book.number}/bookmarks").asJsonArray.size() == 1 }
        // chapter_index carries the page index, 1 here.
        assertEquals(1, held("/api/v2/library/books/${book.number}/bookmarks").asJsonArray[0].asJsonObject["chapter_index"]?.asInt)
    }

    @Test
    fun selectedTextIsHighlightedAndKeptOnTheServer() {
        val reader = openPdfFromHome()
        letOpeningSyncEnd()
        reader.onPageTurn(PageTurnDirection.END)
        // what the PDF view reports when a text on the page has been selected
        reader.OnPDFSelectEnd(floatArrayOf(100f, 200f), floatArrayOf(72f, 700f, 200f, 712f), "nightingale")
        // Clicking the first colour in the context menu makes the highlight.
        reader.contextMenu!!.contentView.findViewById<ViewGroup>(R.id.colors_layout)!!.getChildAt(0).performClick()
        // The highlights search is a POST with an empty JSON body; exactly one result is expected.
        waitFor("the server holds the highlight") { held("/api/user/highlights/search", post = true).asJsonArray.size() == 1 }
        val highlight = held("/api/user/highlights/search", post = true).asJsonArray[0].asJsonObject
        assertEquals("nightingale", highlight["quote_text"].asString)
        assertEquals(1, highlight["chapter_index"].asInt)
    }

    @Test
    fun readingTimeIsTrackedOnTheServer() {
        openPdfFromHome()
        // Five seconds of looper time pass with the reader open, and the page is never turned
        // before the activity is paused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        reading.pause()
        // the book, unmoved, is marked read on the server only by the time it was read
        waitFor("the server takes the reading time") {
            // The single book's last_read_at must be present and not JSON null.
            held("/api/user/books/search", post = true).asJsonArray[0].asJsonObject["last_read_at"]?.isJsonNull == false }
    }

    @Test
    fun settingChangedInThePanelIsKeptOnReopening() {
        openPdfFromHome().binding.toolbar.actionSettings.performClick()
        // One second of looper time lets the settings panel's fragment appear; single() fails if
        // there is none or more than one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        reading.get().supportFragmentManager.fragments.filterIsInstance<PdfGeneralFragment>().single()
            .binding.verticalScrollSwitch.performClick()
        // the reader is closed once the change is stored, as closing cancels a save still running
        waitFor("the change is stored") {
            // A non-null localId shows the settings row was stored, and SCROLL shows it holds the
            // switched mode.
            ViewModelProvider(reading.get()).get(ReaderViewModel::class.java).currentReaderSettings.value?.let { it.localId != null && it.viewMode == BookViewMode.SCROLL } == true }
        reading.pause().stop().destroy()
        val (reopened, _) = openBook()
        waitFor("the reopened reader scrolls") {
            // The reopened activity's own view model must start in scroll mode.
            ViewModelProvider(reopened.get()).get(PdfReaderViewModel::class.java).readerState.value?.viewMode == BookViewMode.SCROLL }
    }

    /** A PDF the user keeps, viewed from another app and signed in there: its reader opens before any home has made the user's reader rows. */
    @Test
    fun viewedPdfGetsItsReaderBeforeHomeMadeTheReaderRows() {
        // Only a sign-up, with no sign-in to home, so no reader rows exist when the file is
        // opened.
        token = com.valnotra.android.reader.StartTest.signUp()
        val file = TestPdf.write(File(app.filesDir, "book.pdf"))
        val upload = Request.Builder().url("http://127.0.0.1:${server.port()}/api/user/books").header("X-Token", token)
            .post(MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", file.name, file.asRequestBody()).build()).build()
        val held = OkHttpClient().newCall(upload).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        // An ACTION_VIEW intent for the file URI, sent explicitly to ExternalContentActivity.
        val view = Intent(Intent.ACTION_VIEW, Uri.fromFile(file)).setClass(app, ExternalContentActivity::class.java)
        val viewer = Robolectric.buildActivity(ExternalContentActivity::class.java, view).setup().get()
        var signIn: Intent? = null
        // The viewer first asks for sign-in for a result; that intent is kept to return the result
        // to it later.
        waitFor("the sign-in screen") { shadowOf(viewer).nextStartedActivityForResult?.intent?.also { signIn = it } != null }
        // Drops the next started-activity entry, so the later wait reads only what the viewer
        // starts after sign-in.
        shadowOf(viewer).nextStartedActivity
        val auth = Robolectric.buildActivity(AuthActivity::class.java, signIn).setup().get()
        auth.findViewById<EditText>(R.id.email_field)!!.setText("reader@example.com")
        // Email first; the password field is filled only once the password step is shown.
        auth.findViewById<View>(R.id.action_button)!!.performClick()
        waitFor("the password step") { auth.findViewById<View>(R.id.password_hint)!!.visibility == View.VISIBLE }
        auth.findViewById<EditText>(R.id.password_field)!!.setText("secret1")
        auth.findViewById<View>(R.id.action_button)!!.performClick()
        waitFor("sign-in finishes") { auth.isFinishing }
        // the signed-in user keeps this very file (held by the stand-in) on the bookshelf
        runBlocking(Dispatchers.IO) { GlobalContext.get().get<BookRepository>().addBook(Book(externalId = held["id"].asLong, number = held["number"].asLong, path = file.path,
            digest = Utils.localDigest(file.path), bookType = BookType.PDF, title = "Test PDF", bookStatus = BookStatus.ADDED,
            permissions = BookPermissions(export = true)), SyncStatus.SUCCESS) }
        // The sign-in result goes back to the viewer only after the book row has been added.
        shadowOf(viewer).receiveResult(signIn, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
        var next: Intent? = null
        // The viewer's next started activity is the reader, built by hand from its intent.
        waitFor("the reader starts") { shadowOf(viewer).nextStartedActivity?.also { next = it } != null }
        val viewing = Robolectric.buildActivity(PdfReaderActivity::class.java, next).setup()
        assertEquals(3, readerOf(viewing).binding.pdfView.PDFGetDoc().GetPageCount())
    }

    @Test
    fun searchPanelFindsAWordAndOpensItsPage() {
        val reader = openPdfFromHome()
        reader.binding.toolbar.actionSearch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val search = find(reader, PdfSearchFragment::class.java)!!.binding
        search.searchView.setText("nightingale")
        // The search fills its list later, so the count is polled until the word's single result
        // appears.
        waitFor("the search lists the word's page") { search.itemsRecyclerView.adapter!!.itemCount == 1 }
        clickRow(search.itemsRecyclerView, 0)
        // The word lies on page index 1, where the click must take the view.
        assertEquals(1, reader.binding.pdfView.PDFGetCurrPage())
    }
}
