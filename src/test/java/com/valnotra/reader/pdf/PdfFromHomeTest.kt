package com.valnotra.reader.pdf

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.valnotra.android.reader.R
import com.valnotra.android.reader.activities.HomeActivity
import com.valnotra.android.reader.activities.SplashActivity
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
import com.valnotra.reader.domain.model.reader.ReaderType
import com.valnotra.reader.domain.session.SessionProvider
import com.valnotra.reader.pdf.ui.PdfReaderFragment
import com.google.gson.JsonParser
import java.io.File
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import kotlinx.coroutines.runBlocking
import o.AuthActivity
import org.junit.After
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

/** The PDF reader started as the program starts it: sign-in, home, a PDF book opened from there. */
@RunWith(RobolectricTestRunner::class)
class PdfFromHomeTest {
    private val server = BackendServer.start(0)
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = loadKoinModules(RemoteModuleKt.createRemoteModule("http://127.0.0.1:${server.port()}"))

    @After
    fun tearDown() = server.stop()

    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out: $what")
    }

    /** Launcher -> sign-in -> home -> the PDF book opened as the bookshelf's click does; returns its reader. */
    private fun openPdfFromHome(): PdfReaderFragment {
        val token = runBlocking { GlobalContext.get().get<AuthDatasource>().registrationAsync(AuthRequest(email = "reader@example.com", password = "secret1")).await() }.token!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        var next: Intent? = null
        waitFor("the sign-in screen") { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        val auth = Robolectric.buildActivity(AuthActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        auth.findViewById<EditText>(R.id.email_field)!!.setText("reader@example.com")
        auth.findViewById<View>(R.id.action_button)!!.performClick()
        waitFor("the password step") { auth.findViewById<View>(R.id.password_hint)!!.visibility == View.VISIBLE }
        auth.findViewById<EditText>(R.id.password_field)!!.setText("secret1")
        auth.findViewById<View>(R.id.action_button)!!.performClick()
        waitFor("sign-in finishes") { auth.isFinishing }
        shadowOf(splash).receiveResult(auth.intent, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        // home makes the user's defaults (settings, then the readers) as it shows the bookshelf
        val userId = GlobalContext.get().get<SessionProvider>().currentUserId()!!
        waitFor("home makes the PDF reader's defaults") {
            runBlocking(Dispatchers.IO) { GlobalContext.get().get<ReaderDao>().getReaderByType(userId, ReaderType.PDF) } != null }

        // the stand-in holds the book; its file is on the device as its download leaves it
        val file = TestPdf.write(File(app.filesDir, "book.pdf"))
        val upload = Request.Builder().url("http://127.0.0.1:${server.port()}/api/user/books").header("X-Token", token)
            .post(MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", file.name, file.asRequestBody()).build()).build()
        val held = OkHttpClient().newCall(upload).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        val book = Book(externalId = held["id"].asLong, number = held["number"].asLong, path = file.path, bookType = BookType.PDF, title = "Test PDF",
            bookStatus = BookStatus.ADDED, permissions = BookPermissions(export = true))
        book.localId = runBlocking(Dispatchers.IO) { GlobalContext.get().get<BookRepository>().addBook(book, SyncStatus.SUCCESS) }
        home.openBook(book)
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(PdfReaderActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(PdfReaderActivity::class.java, intent).setup().get()
        var reader: PdfReaderFragment? = null
        waitFor("the reader shows the document") {
            val bookFragment = activity.supportFragmentManager.findFragmentByTag(PdfBookFragment.TAG)
            reader = bookFragment?.childFragmentManager?.findFragmentByTag("PdfReaderFragment") as? PdfReaderFragment
            reader?.isVisible == true && reader!!.binding.pdfView.PDFGetDoc() != null
        }
        return reader!!
    }

    @Test
    fun homeOpensAPdfShowingItsPages() {
        val reader = openPdfFromHome()
        assertEquals(3, reader.binding.pdfView.PDFGetDoc().GetPageCount())
        assertEquals(0, reader.binding.pdfView.PDFGetCurrPage())
    }
}
