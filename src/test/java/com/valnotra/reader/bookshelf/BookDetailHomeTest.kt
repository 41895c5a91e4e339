/*
 * Exercises a book's detail screen end to end under Robolectric against a local BackendServer.
 * Each test signs up, uploads an EPUB over HTTP as the user's book, signs in to HomeActivity, and
 * taps the book on home to reach BookDetailFragment. From there the tests use the detail's action
 * button and its more menu to download and read the book, send it, edit its title and tags, delete
 * it, remove its local file, and open it with another app. Each result is checked on screen and
 * through the server's API. The token and the uploaded book's id are fields filled by
 * homeWithBookOnServer, so it must run before serverTitles or any use of bookId.
 */
package com.valnotra.reader.bookshelf

import com.valnotra.android.reader.StartTest.Companion.waitFor
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import com.valnotra.android.reader.StartTest
import com.valnotra.android.reader.activities.HomeActivity
import com.valnotra.reader.bookshelf.detail.RemoveBookFromDeviceDialogFragment
import com.valnotra.reader.bookshelf.edit.BookEditDialogFragment
import com.valnotra.reader.data.local.dao.book.BookDao
import kotlinx.coroutines.Dispatchers
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertTrue
import com.valnotra.reader.bookshelf.detail.BookDetailFragment
import com.valnotra.reader.bookshelf.send.BookSendConfirmationDialogFragment
import com.valnotra.reader.data.remote.di.RemoteModuleKt
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.epub.EpubBookFragment
import com.valnotra.reader.epub.EpubReaderActivity
import com.valnotra.reader.epub.reflowable.EpubReflowableReaderFragment
import com.valnotra.reader.epub.core.EpubBookTest
import kotlinx.coroutines.runBlocking
import o.KindleEditDialogFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.io.File

/** A book that the signed-in user keeps on the stand-in, from home through its detail to the reader. */
@RunWith(RobolectricTestRunner::class)
class BookDetailHomeTest {
    /**
     * Each test gets its own server on a free port, since JUnit creates a new instance for every
     * test method.
     */
    private val server = BackendServer.start(0)
    private val app = RuntimeEnvironment.getApplication()
    private val base = "http://127.0.0.1:${server.port()}"

    /**
     * Points the app's API clients at this test's server before any test signs in.
     */
    @Before
    fun setUp() = loadKoinModules(RemoteModuleKt.createRemoteModule(base))

    @After
    fun tearDown() = server.stop()

    /**
     * Set by homeWithBookOnServer; serverTitles and the tag check send it as the X-Token header.
     */
    private lateinit var token: String
    /**
     * The server's id for the uploaded book, used later to find the book's local row after
     * download.
     */
    private var bookId = 0L

    /** Signs up on the stand-in, uploads [file] there as the user's book, and signs in from the launcher. */
    private fun homeWithBookOnServer(file: File): HomeActivity {
        // signUp returns the token that authorises the upload below.
        token = StartTest.signUp()
        // The multipart upload sends a JSON payload part with the title and authors and the EPUB
        // as the file part.
        val upload = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("payload", null, """{"title":"Walden","authors":["Henry Thoreau"]}""".toRequestBody("application/json".toMediaType()))
            .addFormDataPart("file", file.name, file.asRequestBody("application/epub+zip".toMediaType())).build()
        OkHttpClient().newCall(Request.Builder().url("$base/api/user/books").header("X-Token", token).post(upload).build()).execute().use {
            assertEquals(200, it.code)
            // The book's server id comes from the id field of the upload's JSON answer.
            bookId = JSONObject(it.body!!.string()).getLong("id")
        }
        return StartTest.signInToHome()
    }

    /** The titles of the user's books that the stand-in holds. */
    private fun serverTitles() = OkHttpClient().newCall(Request.Builder().url("$base/api/user/books/search").header("X-Token", token)
        .post("{}".toRequestBody("application/json".toMediaType())).build()).execute().use { JSONArray(it.body!!.string()) }
        .let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("title") } }

    /** The first view under [root] showing [text]. */
    private fun findText(root: View, text: String): View? = when {
        // Searches depth-first in child order and returns the first exact match, or null when
        // nothing under root shows that text.
        root is TextView && root.text?.toString() == text -> root
        root is android.view.ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findText(root.getChildAt(it), text) }
        else -> null
    }

    /**
     * Writes the test EPUB into the cache directory when the instance is created, so every test
     * uploads and later compares the same bytes.
     */
    private val epub = File(app.cacheDir, "walden.epub").also { EpubBookTest.writeEpub(it) }

    /** Signed in with the book on the stand-in, home's tap on it opens its detail. */
    private fun detailFromHome(): Pair<HomeActivity, BookDetailFragment> {
        val home = homeWithBookOnServer(epub)
        val host = home.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        var card: View? = null
        waitFor("home lists the book") {
            home.window.decorView.let {
                // Measures and lays out the whole window at 1080 by 1920 on every poll, so the
                // list has a size and binds its rows before the search.
                it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                it.layout(0, 0, 1080, 1920)
            }
            card = findText(home.window.decorView, "Walden")
            card != null
        }
        var item: View = card!!
        // Climbs from the title view up to the direct child of the RecyclerView, the row that is
        // clicked.
        while ((item.parent as View) !is RecyclerView) item = item.parent as View
        item.performClick()

        lateinit var detail: BookDetailFragment
        // The detail counts as shown once it is the host's primary navigation fragment and its
        // view exists.
        waitFor("the book's detail") { (host.childFragmentManager.primaryNavigationFragment as? BookDetailFragment)?.also { detail = it }?.view != null }
        return home to detail
    }

    /** The detail's "more" menu, its item [id] tapped. */
    private fun menuItem(detail: BookDetailFragment, id: Int) {
        // Opens the more menu through its item id, then reads the private detailContextMenu popup
        // by reflection to reach its item views.
        detail.binding.toolbar.menu.performIdentifierAction(R.id.more_item, 0)
        val menu = BookDetailFragment::class.java.getDeclaredField("detailContextMenu").apply { isAccessible = true }.get(detail) as android.widget.PopupWindow
        menu.contentView.requireViewById<View>(id).performClick()
        // Idles the main looper so the work started by the item runs before the caller looks for
        // its dialog.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Home lists the server's book; a tap opens its detail, whose action downloads the file and then opens the reader. */
    @Test
    fun bookFromServerOpensInTheReaderThroughItsDetail() {
        val (home, detail) = detailFromHome()
        assertEquals("Walden", detail.binding.titleTextView.text.toString())
        assertEquals("Henry Thoreau", detail.binding.authorTextView.text.toString())

        val action = detail.binding.actionButton
        // The action's label starts with Download until the file is on the device, then turns to
        // the read label; only a click on that label starts the reader.
        waitFor("the download action") { action.isEnabled && action.text.startsWith("Download") }
        action.performClick()
        waitFor("the downloaded book reads") { action.isEnabled && action.text == app.getString(R.string.book_detail_button_read) }
        action.performClick()

        // The shadow returns the started intent instead of launching the reader.
        val reader = shadowOf(home).nextStartedActivity
        assertEquals(EpubReaderActivity::class.java.name, reader.component!!.className)
        // The book parcel in the extras carries the local path, and the file there must hold
        // exactly the uploaded bytes.
        val book = BundleCompat.getParcelable(reader.extras!!, "book", Book::class.java)!!
        assertArrayEquals(epub.readBytes(), File(book.path!!).readBytes())
        // Builds the reader from that intent and waits until a visible reflowable reader fragment
        // sits inside its EpubBookFragment.
        val opened = Robolectric.buildActivity(EpubReaderActivity::class.java, reader).setup().get()
        waitFor("the reader shows the book") {
            (opened.supportFragmentManager.findFragmentByTag("EpubBookFragment") as? EpubBookFragment)
                ?.childFragmentManager?.fragments?.any { it is EpubReflowableReaderFragment && it.isVisible } == true
        }
    }

    /** The detail's "more" menu sends the book to Kindle: the Kindle name asked first, then confirmed and sent through the stand-in. */
    @Test
    fun detailSendsTheBookToKindle() {
        val (_, detail) = detailFromHome()
        menuItem(detail, R.id.kindle_text_view)
        // The name dialog is a child of the detail, while the confirmation below is looked up in
        // the detail's parent fragment manager.
        val name = detail.childFragmentManager.findFragmentByTag("KindleEditFragment") as KindleEditDialogFragment
        name.requireView().requireViewById<EditText>(R.id.kindle_name_edit_text).setText("reader_kindle")
        name.requireView().requireViewById<View>(R.id.confirm_button).performClick()
        lateinit var confirm: BookSendConfirmationDialogFragment
        waitFor("the send confirmation") {
            (detail.parentFragmentManager.findFragmentByTag("SendConfFragment") as? BookSendConfirmationDialogFragment)?.also { confirm = it }?.view != null
        }
        val message = confirm.requireView().requireViewById<TextView>(R.id.message_text_view)
        // the message follows the user kept on the device once it is read
        val user = BookSendConfirmationDialogFragment::class.java.getDeclaredField("user").apply { isAccessible = true }
        waitFor("the name in the confirmation") { user.get(confirm) != null && message.text.toString() == "Send this book to reader_kindle?" }
        confirm.requireView().requireViewById<View>(R.id.send_button).performClick()
        // The server's delivery log lists each request as a name and a title.
        waitFor("the stand-in delivers it") { server.kindleDeliveries() == listOf("reader_kindle: Walden") }
    }

    /** The detail's edit form: the title changed there is kept by the stand-in and shown on the detail. */
    @Test
    fun detailEditsTheBook() {
        val (_, detail) = detailFromHome()
        menuItem(detail, R.id.update_text_view)
        val edit = detail.childFragmentManager.findFragmentByTag("EditFragment") as BookEditDialogFragment
        // The form counts as loaded once its title field shows the current title.
        waitFor("the edit form") { edit.view?.findViewById<EditText>(R.id.title_edit_text)?.text?.toString() == "Walden" }
        edit.requireView().requireViewById<EditText>(R.id.title_edit_text).setText("Walden; or, Life in the Woods")
        edit.requireView().requireViewById<View>(R.id.update_button).performClick()
        // The server check and the detail check are separate waits, so each side gets its own time
        // to update.
        waitFor("the new title on the stand-in") { serverTitles() == listOf("Walden; or, Life in the Woods") }
        waitFor("the new title on the detail") { detail.binding.titleTextView.text.toString() == "Walden; or, Life in the Woods" }
    }

    /** The edit form's tabs: a tag added in the tags tab is kept by the stand-in and shown on the detail. */
    @Test
    fun detailEditsTheBooksTags() {
        val (_, detail) = detailFromHome()
        menuItem(detail, R.id.update_text_view)
        val edit = detail.childFragmentManager.findFragmentByTag("EditFragment") as BookEditDialogFragment
        waitFor("the edit form") { edit.view?.findViewById<EditText>(R.id.title_edit_text)?.text?.toString() == "Walden" }
        val tabs = edit.requireView().requireViewById<com.google.android.material.tabs.TabLayout>(R.id.info_tab_layout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "Tags" }.select()
        val tagsTab = edit.childFragmentManager.fragments.first { it.javaClass.simpleName == "TagsInfoFragment" }.requireView()
        tagsTab.requireViewById<app.AppSearchView>(R.id.search_view).binding.searchEditText.setText("nature")
        val add = tagsTab.requireViewById<TextView>(R.id.add_new_text_view)
        waitFor("the offer to add the tag") { add.visibility == View.VISIBLE }
        add.performClick()
        edit.requireView().requireViewById<View>(R.id.update_button).performClick()
        // Reads the first book's tags array from the search answer; its JSON text must be exactly
        // the one new tag.
        waitFor("the tag on the stand-in") {
            OkHttpClient().newCall(Request.Builder().url("$base/api/user/books/search").header("X-Token", token)
                .post("{}".toRequestBody("application/json".toMediaType())).build()).execute()
                .use { JSONArray(it.body!!.string()).getJSONObject(0).getJSONArray("tags").toString() == "[\"nature\"]" }
        }
        waitFor("the tag on the detail") { findText(detail.binding.tagsChipGroup, "nature") != null }
    }

    /** The detail's delete, confirmed in its dialog, deletes the book on the stand-in and goes back home. */
    @Test
    fun detailDeletesTheBookFromTheServer() {
        val (home, detail) = detailFromHome()
        menuItem(detail, R.id.delete_text_view)
        val dialog = (detail.childFragmentManager.findFragmentByTag("BookDeletion") as DialogFragment).requireDialog()
        // The deletion dialog's content is a ComposeView, so its button is found through the
        // semantics tree rather than by view id.
        val compose = dialog.window!!.decorView.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView
        val root = compose.getChildAt(0) as ViewRootForTest
        // Depth-first search for a clickable node whose text equals the dialog's delete label;
        // returns null when there is none.
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == app.getString(R.string.bookshelf_book_alert_dialog_button_delete) } == true && SemanticsActions.OnClick in n.config }
                ?: node.children.firstNotNullOfOrNull(::find)
        // Invokes that node's click action directly, as a tap on the button would.
        find(root.semanticsOwner.rootSemanticsNode)!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("the book gone from the stand-in") { serverTitles().isEmpty() }
        val host = home.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        // After the deletion, the navigation host's primary fragment is the bookshelf again.
        waitFor("back on home") { host.childFragmentManager.primaryNavigationFragment is BookshelfFragment }
    }

    /** The detail's "remove from device" on a downloaded book removes its file; the stand-in keeps the book. */
    @Test
    fun detailRemovesTheDownloadedFileFromTheDevice() {
        val (_, detail) = detailFromHome()
        val action = detail.binding.actionButton
        waitFor("the download action") { action.isEnabled && action.text.startsWith("Download") }
        action.performClick()
        waitFor("the downloaded book reads") { action.isEnabled && action.text == app.getString(R.string.book_detail_button_read) }
        // Takes the downloaded file's path from the local database row for the server's book id,
        // read on the IO dispatcher.
        val file = File(runBlocking(Dispatchers.IO) { GlobalContext.get().get<BookDao>().getBookByExternalId(bookId)!! }.path!!)
        assertTrue(file.exists())
        menuItem(detail, R.id.remove_from_device_text_view)
        (detail.childFragmentManager.findFragmentByTag(RemoveBookFromDeviceDialogFragment.TAG) as RemoveBookFromDeviceDialogFragment).binding.removeButton.performClick()
        waitFor("the file removed") { !file.exists() }
        // Only the local file is gone; the server still lists the one book.
        assertEquals(listOf("Walden"), serverTitles())
    }

    /** "Open with" on a book not yet on the device downloads it first, then offers its file to other apps. */
    @Test
    fun openWithDownloadsThenOffersTheFile() {
        val (home, detail) = detailFromHome()
        menuItem(detail, R.id.open_with_text_view)
        var chooser: Intent? = null
        // Polls the activity's started intents until the chooser appears, which happens only after
        // the download.
        waitFor("the chooser") { shadowOf(home).nextStartedActivity?.also { chooser = it } != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        // The chooser wraps an ACTION_VIEW intent in EXTRA_INTENT.
        val view = BundleCompat.getParcelable(chooser!!.extras!!, Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        // the app's FileProvider names the downloaded file under its external-files root
        assertEquals("${app.packageName}.provider", view.data!!.authority)
        assertEquals("external_files", view.data!!.pathSegments.first())
        // The path after the external_files segment is resolved under getExternalFilesDir(null),
        // and the file there must match the upload byte for byte.
        assertArrayEquals(epub.readBytes(), File(app.getExternalFilesDir(null), view.data!!.pathSegments.drop(1).joinToString("/")).readBytes())
    }
}
