package com.valnotra.android.reader.externalcontent

import com.valnotra.android.reader.StartTest.Companion.waitFor
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.core.content.FileProvider
import android.view.View
import android.widget.EditText
import com.valnotra.android.reader.R
import com.valnotra.reader.data.remote.datasource.AuthDatasource
import com.valnotra.reader.data.remote.di.RemoteModuleKt
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookType
import com.valnotra.reader.domain.model.request.AuthRequest
import com.valnotra.reader.epub.EpubReaderActivity
import com.valnotra.reader.epub.core.EpubBookTest
import com.valnotra.reader.pdf.PdfReaderActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import o.AuthActivity
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.android.ext.koin.androidContext
import com.valnotra.android.reader.TestApplication
import com.valnotra.reader.domain.session.SessionProvider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import android.content.ContentProvider
import android.content.ContentValues
import android.os.ParcelFileDescriptor
import org.robolectric.shadows.ShadowToast

/** A viewed EPUB file: the sign-in it asks for, then the book imported and opened in the reader; then a viewed content PDF. */
@RunWith(RobolectricTestRunner::class)
class ExternalContentActivityTest {
    private val server = BackendServer.start(0)
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = server.stop()

    @Test
    fun viewedEpubIsImportedAndOpenedAfterSignIn() {
        // the app's graph started again on the stand-in: WorkManager builds its upload worker's services at the start
        val appModules = o.AppModules::class.java.getDeclaredField("allModules").apply { isAccessible = true }.get(null) as List<Module>
        stopKoin()
        TestApplication.resetWorkManager()
        startKoin { androidContext(app); modules(appModules + RemoteModuleKt.createRemoteModule("http://127.0.0.1:${server.port()}")) }
        runBlocking {
            GlobalContext.get().get<AuthDatasource>().registrationAsync(AuthRequest(email = "reader@example.com", password = "secret1")).await()
        }
        val file = EpubBookTest.writeEpub(File(app.cacheDir, "walden.epub"))
        val view = Intent(Intent.ACTION_VIEW, Uri.fromFile(File(file))).setClass(app, ExternalContentActivity::class.java)
        val activity = Robolectric.buildActivity(ExternalContentActivity::class.java, view).setup().get()
        // no one signed in: the sign-in screen, as from the launcher
        var signIn: Intent? = null
        waitFor("the sign-in screen") { shadowOf(activity).nextStartedActivityForResult?.intent?.also { signIn = it } != null }
        assertEquals(AuthActivity::class.java.name, signIn!!.component!!.className)
        shadowOf(activity).nextStartedActivity // the same start, in the list of all starts
        val auth = Robolectric.buildActivity(AuthActivity::class.java, signIn).setup().get()
        auth.findViewById<EditText>(R.id.email_field)!!.setText("reader@example.com")
        auth.findViewById<View>(R.id.action_button)!!.performClick()
        waitFor("the password step") { auth.findViewById<View>(R.id.password_hint)!!.visibility == View.VISIBLE }
        auth.findViewById<EditText>(R.id.password_field)!!.setText("secret1")
        auth.findViewById<View>(R.id.action_button)!!.performClick()
        waitFor("sign-in finishes") { auth.isFinishing }
        shadowOf(activity).receiveResult(signIn, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
        // the copy is imported as a book of the user's and the reader opens it
        var reader: Intent? = null
        waitFor("the reader starts") { shadowOf(activity).nextStartedActivity?.also { reader = it } != null }
        assertEquals(EpubReaderActivity::class.java.name, reader!!.component!!.className)
        @Suppress("DEPRECATION") val book = reader!!.extras!!.get("book") as Book
        assertEquals(File(file).length(), File(book.path!!).length())
        assertEquals(BookType.EPUB, book.bookType)
        assertEquals(true, activity.isFinishing)
        // the upload worker sends the file to the stand-in, which keeps it as the user's book
        waitFor("the stand-in holds the book") { OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:${server.port()}/api/user/books/search")
            .header("X-Token", GlobalContext.get().get<SessionProvider>().getAuthToken()!!).post("{}".toRequestBody("application/json".toMediaType())).build())
            .execute().use { JSONArray(it.body!!.string()).length() } == 1 }
        // signed in now: a PDF viewed from another app as content:// (here through the app's FileProvider) opens in the PDF reader
        val pdf = File(app.cacheDir, "report.pdf").also { f -> PDDocument().use { it.addPage(PDPage()); it.save(f) } }
        val content = Intent(Intent.ACTION_VIEW).setDataAndType(FileProvider.getUriForFile(app, "${app.packageName}.provider", pdf), "application/pdf")
        val second = Robolectric.buildActivity(ExternalContentActivity::class.java, content.setClass(app, ExternalContentActivity::class.java)).create().get()
        waitFor("the PDF reader starts") { shadowOf(second).nextStartedActivity?.also { reader = it } != null }
        assertEquals(PdfReaderActivity::class.java.name, reader!!.component!!.className)
    }

    /** Another app's provider that grants this app no access to its file. */
    class RefusingProvider : ContentProvider() {
        override fun onCreate() = true
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = throw SecurityException("Permission Denial")
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): android.database.Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun unreadableContentShowsTheError() {
        Robolectric.setupContentProvider(RefusingProvider::class.java, "other.files")
        GlobalContext.get().get<SessionProvider>().apply { saveToken("token-1"); saveUserId(1) }
        val view = Intent(Intent.ACTION_VIEW, Uri.parse("content://other.files/b.epub")).setClass(app, ExternalContentActivity::class.java)
        // create only: the loading screen animates for as long as it shows, and setup() would idle through it
        val activity = Robolectric.buildActivity(ExternalContentActivity::class.java, view).create().get()
        waitFor("the activity closes") { activity.isFinishing }
        assertEquals(app.getString(R.string.external_content_file_download_failed, "Permission Denial"), ShadowToast.getTextOfLatestToast())
    }
}
