/*
 * Each test signs up over the API and walks the launch path through Robolectric-built activities.
 * It then uploads an EPUB to the BackendServer, stores it locally and drives the reader's UI: page
 * turns, highlights, bookmarks, search, settings, volume keys and reading aloud. openEpubFromHome
 * sets the lateinit fields token, home and book, which openBook, held and the tests rely on, so it
 * runs first. openBook can be called again after the reader activity is destroyed, to check what
 * survives reopening. Only the remote module is reloaded in setUp to point at this server's port;
 * everything else comes from the app's own graph.
 */
package com.valnotra.reader.epub

import com.valnotra.android.reader.StartTest.Companion.waitFor
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.VisibleContent
import com.valnotra.autoread.AutoReadPlaybackService
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.valnotra.android.reader.R
import com.valnotra.android.reader.activities.HomeActivity
import com.valnotra.android.reader.activities.SplashActivity
import com.valnotra.reader.bookshelf.utils.openBook
import com.valnotra.reader.common.base.PageTurnDirection
import com.valnotra.reader.data.local.dao.reader.ReaderDao
import com.valnotra.reader.data.local.dao.user.UserSettingsDao
import com.valnotra.reader.domain.model.book.BookVolumeKeysMode
import com.valnotra.reader.data.remote.datasource.AuthDatasource
import com.valnotra.reader.data.remote.di.RemoteModuleKt
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookPermissions
import com.valnotra.reader.domain.model.book.BookStatus
import com.valnotra.reader.domain.model.book.BookType
import com.valnotra.reader.domain.model.reader.ReaderType
import com.valnotra.reader.domain.model.request.AuthRequest
import com.valnotra.reader.domain.repository.book.BookRepository
import com.valnotra.reader.domain.session.SessionProvider
import com.valnotra.reader.epub.core.EpubBookTest
import com.valnotra.reader.epub.core.EpubContentSize
import com.valnotra.reader.epub.core.EpubWebView
import com.valnotra.reader.epub.core.autoread.AutoReadViewModel
import com.valnotra.reader.epub.core.utils.UtilsKt
import com.valnotra.reader.epub.reflowable.EpubReflowableReaderFragment
import com.valnotra.reader.epub.reflowable.EpubReflowableStateViewModel
import com.valnotra.reader.epub.reflowable.bookmarks.EpubReflowableBookmarksFragment
import com.valnotra.reader.epub.reflowable.higlights.EpubReflowableHighlightsFragment
import com.valnotra.reader.epub.reflowable.search.EpubReflowableSearchFragment
import com.valnotra.reader.epub.reflowable.settings.EpubReflowableSettingsFragment
import com.valnotra.reader.epub.reflowable.settings.advanced.EpubReflowableAdvancedFragment
import com.valnotra.reader.epub.reflowable.settings.advanced.EpubReflowableVolumeKeysFragment
import com.valnotra.reader.epub.reflowable.settings.general.EpubReflowableGeneralFragment
import com.valnotra.reader.epub.ui.EpubReaderViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import o.AuthActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowTextToSpeech
import stubs.backend.BackendServer
import java.io.File
import java.time.Duration
import java.util.Locale

/**
 * The EPUB reader started as the program starts it: sign-in, home, an EPUB book opened from there.
 * The page scripts do not run under Robolectric: what they report through the web view's bridge
 * (content sizes, a selection) is handed in as the bridge does.
 */
@RunWith(RobolectricTestRunner::class)
class EpubFromHomeTest {
    /**
     * One server per test instance; tearDown stops it.
     */
    private val server = BackendServer.start(0)
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Loads a remote module for this server's port into the app's running graph before each test.
     */
    @Before
    fun setUp() = loadKoinModules(RemoteModuleKt.createRemoteModule("http://127.0.0.1:${server.port()}"))

    @After
    fun tearDown() = server.stop()

    /**
     * Set by openEpubFromHome and openBook; reading is replaced on each openBook, so lifecycle
     * calls after a reopen act on the new reader.
     */
    private lateinit var token: String
    private lateinit var home: HomeActivity
    private lateinit var book: Book
    private lateinit var reading: ActivityController<EpubReaderActivity>

    /** Launcher -> sign-in -> home -> the EPUB that the stand-in holds, opened as the bookshelf's click does; its first pages shown. */
    /** The reader's opening sync sends again the bookmarks and highlights still stored as unsent: one made before that sync
     *  has run out is sent twice (the first commit's order), so a test that makes one lets the sync end first. */
    private fun letOpeningSyncEnd() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }

    private fun openEpubFromHome(): EpubReflowableReaderFragment {
        // The account is registered through the datasource rather than the UI. Its token is kept
        // for direct server requests, and the UI then signs in to the same account.
        token = runBlocking { GlobalContext.get().get<AuthDatasource>().registrationAsync(AuthRequest(email = "reader@example.com", password = "secret1")).await() }.token!!
        // The package manager's launcher intent starts the splash screen as the system would.
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        var next: Intent? = null
        // Keeps the intent the splash starts next, which opens the sign-in screen.
        waitFor("the sign-in screen") { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        val auth = Robolectric.buildActivity(AuthActivity::class.java, next).setup().get()
        // Lets the sign-in screen settle before its fields are filled.
        shadowOf(Looper.getMainLooper()).idle()
        auth.findViewById<EditText>(R.id.email_field)!!.setText("reader@example.com")
        auth.findViewById<View>(R.id.action_button)!!.performClick()
        // The first click submits the email; the password hint becoming visible marks the second
        // step.
        waitFor("the password step") { auth.findViewById<View>(R.id.password_hint)!!.visibility == View.VISIBLE }
        auth.findViewById<EditText>(R.id.password_field)!!.setText("secret1")
        auth.findViewById<View>(R.id.action_button)!!.performClick()
        waitFor("sign-in finishes") { auth.isFinishing }
        // The sign-in result is handed back to the splash by hand, and the splash then starts
        // home, whose intent is taken next.
        shadowOf(splash).receiveResult(auth.intent, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
        home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        // the system's speech engine, started by home, reports it is ready
        Shadow.extract<ShadowTextToSpeech>(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
        val userId = GlobalContext.get().get<SessionProvider>().currentUserId()!!
        // Home creates the user's EPUB_REFLOWABLE reader row; the book is only set up once that
        // row exists.
        waitFor("home makes the EPUB reader's defaults") {
            runBlocking(Dispatchers.IO) { GlobalContext.get().get<ReaderDao>().getReaderByType(userId, ReaderType.EPUB_REFLOWABLE) } != null }

        // the stand-in holds the book; its file is on the device as its download leaves it
        val file = File(EpubBookTest.writeEpub(File(app.filesDir, "book.epub")))
        // A plain OkHttpClient sends the upload with the token in the X-Token header, outside the
        // app's graph.
        val upload = Request.Builder().url("http://127.0.0.1:${server.port()}/api/user/books").header("X-Token", token)
            .post(MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.name, file.asRequestBody("application/epub+zip".toMediaType())).build()).build()
        val held = OkHttpClient().newCall(upload).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        // The server's id and number, the local file path, ADDED status and export permission
        // describe a book that is already downloaded.
        book = Book(externalId = held["id"].asLong, number = held["number"].asLong, path = file.path, bookType = BookType.EPUB, title = "Test Book",
            bookStatus = BookStatus.ADDED, permissions = BookPermissions(export = true))
        // addBook returns the local id, which the book keeps for later lookups.
        book.localId = runBlocking(Dispatchers.IO) { GlobalContext.get().get<BookRepository>().addBook(book, SyncStatus.SUCCESS) }
        return openBook()
    }

    /** Opens the book from home; returns the reader once its web view shows the pages of the saved chapter and the next. */
    private fun openBook(): EpubReflowableReaderFragment {
        // The bookshelf's openBook extension starts the reader by intent, which is checked and
        // then built into its own activity controller.
        home.openBook(book)
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(EpubReaderActivity::class.java.name, intent.component!!.className)
        reading = Robolectric.buildActivity(EpubReaderActivity::class.java, intent).setup()
        var reader: EpubReflowableReaderFragment? = null
        waitFor("the reader loads a chapter into its web view") {
            // The reader fragment is a child of the fragment tagged EpubBookFragment; it is looked
            // up again on each poll until web views exist.
            reader = reading.get().supportFragmentManager.findFragmentByTag("EpubBookFragment")
                ?.childFragmentManager?.findFragmentByTag("EpubReaderFragment") as? EpubReflowableReaderFragment
            webViews().isNotEmpty()
        }
        // what the page script reports of each chapter's size as it is loaded: one page wide
        val sized = mutableSetOf<EpubWebView>()
        waitFor("the reader shows its pages") {
            webViews().filter { sized.add(it) }.forEach { it.notifySizeReceiving(EpubContentSize((it.parent.parent as View).width * 1.0, 400.0)) }
            // The progress overlay being gone marks the pages as shown.
            reader!!.contentFragment?.view?.findViewById<View>(R.id.overlay_progress_layout)?.visibility == View.GONE
        }
        return reader!!
    }

    /**
     * Depth-first walk from the window's decor view collecting every EpubWebView in child order,
     * so index 0 is the first one found.
     */
    private fun webViews(root: View = reading.get().window.decorView): List<EpubWebView> = when (root) {
        is EpubWebView -> listOf(root)
        is ViewGroup -> (0 until root.childCount).flatMap { webViews(root.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Depth-first search of the activity's fragments and their child fragments for the first
     * instance of the given class, or null when there is none.
     */
    private fun <T : Fragment> find(type: Class<T>, fragments: List<Fragment> = reading.get().supportFragmentManager.fragments): T? =
        fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else find(type, it.childFragmentManager.fragments) }

    /**
     * Returns the first RecyclerView in the fragment's view tree, depth-first; the fragment must
     * have a view containing a list.
     */
    private fun list(fragment: Fragment): RecyclerView {
        fun first(view: View): RecyclerView? = view as? RecyclerView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { first(group.getChildAt(it)) } }
        return first(fragment.requireView())!!
    }

    /** What the stand-in holds at this path of its API, for the signed-in user. */
    private fun held(path: String, post: Boolean = false) = OkHttpClient().newCall(Request.Builder()
        .url("http://127.0.0.1:${server.port()}$path").header("X-Token", token)
        .apply { if (post) post("{}".toRequestBody("application/json".toMediaType())) }.build()).execute()
        .use { JsonParser.parseString(it.body!!.string()) }

    /**
     * Chapter N's file is OEBPS/text/chN.xhtml inside the written EPUB, turned into the reader's
     * own URI.
     */
    private fun chapterUrl(number: Int) = UtilsKt.resourceNameToUri("OEBPS/text/ch$number.xhtml").toString()

    @Test
    fun homeOpensTheEpubAndHandsItsParsedChaptersToTheWebViewWithTheScripts() {
        openEpubFromHome()
        // The activity's view model holds the parsed chapters in book order.
        val readerViewModel = ViewModelProvider(reading.get())[EpubReaderViewModel::class.java]
        assertEquals(listOf("Chapter One", "Chapter Two"), readerViewModel.bookContent.value!!.map { it.title })
        val webView = webViews()[0]
        // The first web view loaded chapter one's URI.
        assertEquals(chapterUrl(1), shadowOf(webView).lastLoadedUrl)
        // Chapter one's request goes to the web view client's interceptor as the web view would
        // send it, and the response is the page the reader serves.
        val page = shadowOf(webView).webViewClient.shouldInterceptRequest(webView, object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(chapterUrl(1))
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        })!!
        val html = String(UtilsKt.asByteArray(page.data), Charsets.UTF_8)
        // The served page holds the chapter text and the script line that sets
        // ValnoTra.Highlights.
        assertTrue(html.contains("The whale came up at dawn."))
        assertTrue(html.contains("ValnoTra.Highlights = "))
    }

    @Test
    fun positionIsSavedOnTheServerAndRestoredOnReopening() {
        val reader = openEpubFromHome()
        // Turning to the END of chapter one moves the reader to the chapter at index 1.
        reader.onPageTurn(PageTurnDirection.END)
        // Polls the server until the reading-position object has any fields.
        waitFor("the server holds the position") { held("/api/user/books/${book.number}/reading_position").asJsonObject.size() > 0 }
        // The reader activity is torn down fully, so the reopened reader has to restore the
        // position from what was saved.
        reading.pause().stop().destroy()
        openBook()
        assertEquals(1, ViewModelProvider(reading.get())[EpubReflowableStateViewModel::class.java].readingPosition.value!!.chapterIndex)
        // the row of chapters is scrolled past chapter one's page
        val row = webViews()[0].parent.parent as View
        // Each chapter is one page wide, so the chapter at index 1 starts at a scrollX equal to
        // the row's width.
        assertTrue("scrolled to ${row.scrollX} of ${row.width}", row.scrollX >= row.width)
    }

    @Test
    fun selectedTextIsHighlightedAndListed() {
        val reader = openEpubFromHome()
        // The opening sync runs out first, so the highlight is sent only once.
        letOpeningSyncEnd()
        val webView = webViews()[0]
        // what the page script reports when a text has been selected
        val bridge = shadowOf(webView).getJavascriptInterface("ValnoTraAppBridge")
        bridge.javaClass.getDeclaredMethod("onSelectedTextChanged", String::class.java).apply { isAccessible = true }.invoke(bridge,
            """{"text":"whale","textHtml":"whale","width":50,"height":20,"startOffset":4,"endOffset":9,"chapterIndex":0,"x":10,"y":10}""")
        shadowOf(Looper.getMainLooper()).idle()
        val bookFragment = reader.parentFragment!!
        // The popup shown for the selection is read from the book fragment's readerContextMenu
        // field; clicking its first colour swatch creates the highlight.
        val menu = bookFragment.javaClass.getDeclaredField("readerContextMenu").apply { isAccessible = true }.get(bookFragment) as PopupWindow
        menu.contentView.findViewById<ViewGroup>(R.id.colors_layout)!!.getChildAt(0).performClick()
        // Posting an empty body to the highlights search returns the user's highlights; exactly
        // one is expected.
        waitFor("the server holds the highlight") { held("/api/user/highlights/search", post = true).asJsonArray.size() == 1 }
        assertEquals("whale", held("/api/user/highlights/search", post = true).asJsonArray[0].asJsonObject["quote_text"].asString)

        // The toolbar's highlights action opens the panel, whose list must show at least one item.
        reader.binding.toolbar.actionHighlights.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        waitFor("the highlights panel lists it") { list(find(EpubReflowableHighlightsFragment::class.java)!!).adapter!!.itemCount > 0 }
    }

    @Test
    fun bookmarkIsKeptOnTheServerListedInTheContentsAndDeleted() {
        val reader = openEpubFromHome()
        letOpeningSyncEnd()
        reader.binding.navigationBar.findViewById<View>(R.id.static_bookmark_check_box)!!.performClick()
        // The book's number, not its id, appears in the server's bookmark path.
        waitFor("the server holds the bookmark") { held("/api/v2/library/books/${book.number}/bookmarks").asJsonArray.size() == 1 }
        reader.binding.toolbar.actionContents.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        waitFor("the contents list the bookmark") {
            // find may give null while the contents panel is still opening, so the check is
            // null-safe.
            find(EpubReflowableBookmarksFragment::class.java)?.let { list(it).adapter!!.itemCount == 1 } == true }
        // unchecked again, the bookmark goes from the server too
        reader.binding.navigationBar.findViewById<View>(R.id.static_bookmark_check_box)!!.performClick()
        waitFor("the server deleted the bookmark") { held("/api/v2/library/books/${book.number}/bookmarks").asJsonArray.size() == 0 }
    }

    @Test
    fun searchFindsAWordInTheBook() {
        val reader = openEpubFromHome()
        reader.binding.toolbar.actionSearch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val search = find(EpubReflowableSearchFragment::class.java)!!
        // Typing into the search view starts the search; exactly one match is expected.
        search.binding.searchView.setText("ship")
        waitFor("the search lists the match") { search.binding.itemsRecyclerView.adapter!!.itemCount == 1 }
    }

    @Test
    fun settingChangedInThePanelIsKeptOnReopening() {
        val reader = openEpubFromHome()
        reader.binding.toolbar.actionSettings.performClick()
        // One second of looper time lets the settings panel open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The large-font button raises the zoom; after reopening, the scale factor must be 1.05.
        find(EpubReflowableGeneralFragment::class.java)!!.requireView()
            .findViewById<ImageView>(R.id.large_font_size_image_view)!!.performClick()
        // Clicking settings again closes the panel before the reader is torn down.
        reader.binding.toolbar.actionSettings.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        reading.pause().stop().destroy()
        openBook()
        waitFor("the reopened reader has the larger text") {
            ViewModelProvider(reading.get())[EpubReflowableStateViewModel::class.java].readerState.value?.zoom?.scaleFactor == 1.05 }
    }

    @Test
    fun volumeKeysTurnThePageOnceTurnedOnInTheAdvancedSettings() {
        val reader = openEpubFromHome()
        reader.binding.toolbar.actionSettings.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Settings -> Advanced -> Volume keys, each opened by its tab
        fun openTab(host: Fragment, title: String) = host.requireView().findViewById<TabLayout>(R.id.settings_tab_layout)!!.run {
            (0 until tabCount).map { getTabAt(it)!! }.single { it.text == title }.select() }
        openTab(find(EpubReflowableSettingsFragment::class.java)!!, app.getString(R.string.settings_advanced_title))
        waitFor("the advanced page opens") { find(EpubReflowableAdvancedFragment::class.java)?.isResumed == true }
        openTab(find(EpubReflowableAdvancedFragment::class.java)!!, app.getString(R.string.settings_volume_keys))
        waitFor("the volume keys page opens") { find(EpubReflowableVolumeKeysFragment::class.java)?.isResumed == true }
        // Clicking the switch turns the volume keys on.
        find(EpubReflowableVolumeKeysFragment::class.java)!!.requireView().findViewById<View>(R.id.volume_keys_switch)!!.performClick()
        // the reader, opened again once the setting is stored, turns its page with the volume-down key
        val userId = GlobalContext.get().get<SessionProvider>().currentUserId()
        // Polls the stored user settings until volume keys are in PAGE_TURN mode, so the reopened
        // reader starts with the new value.
        waitFor("the user's settings keep the volume keys") { runBlocking(Dispatchers.IO) {
            GlobalContext.get().get<UserSettingsDao>().getUserSettings(userId) }?.volumeKeysMode == BookVolumeKeysMode.PAGE_TURN }
        reading.pause().stop().destroy()
        openBook()
        waitFor("the reopened reader takes the volume-down key") {
            // onKeyDown is retried until it returns true, that is, until the reopened reader takes
            // the key.
            reading.get().onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)) }
        waitFor("the next chapter's page shows") {
            // Volume down turns forward into the chapter at index 1.
            ViewModelProvider(reading.get())[EpubReflowableStateViewModel::class.java].readingPosition.value?.chapterIndex == 1 }
    }

    @Test
    fun autoReadSpeaksTheBookFromTheReader() {
        // the device's speech engine has an English voice
        ShadowTextToSpeech.addVoice(Voice("en-us-x-local", Locale.US, Voice.QUALITY_NORMAL, Voice.LATENCY_NORMAL, false, emptySet()))
        val reader = openEpubFromHome()
        // what the page script answers the reader's question for the text on screen
        ViewModelProvider(reading.get())[AutoReadViewModel::class.java].updateVisibleContents(listOf(VisibleContent.Tts(0, 0, 40)))
        // The play button starts reading aloud from the visible content set just above.
        reader.binding.navigationBar.findViewById<View>(R.id.play_pause_image_button)!!.performClick()
        // The shadow of the latest TextToSpeech instance records every text it was asked to speak.
        val tts = Shadow.extract<ShadowTextToSpeech>(ShadowTextToSpeech.getLastTextToSpeechInstance())
        waitFor("the book is read aloud") { tts.spokenTextList.joinToString(" ").contains("The whale came up at dawn.") }
        // Clears the player held by AutoReadPlaybackService once the speech has been checked.
        AutoReadPlaybackService.setPlayer(null)
    }
}
