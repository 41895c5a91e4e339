package com.valnotra.reader.bookshelf

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import androidx.fragment.app.FragmentActivity
import com.valnotra.reader.bookshelf.upload.BookUploadDialogFragment
import com.valnotra.reader.bookshelf.upload.LocalBooksFragment
import com.valnotra.reader.data.local.dao.user.UserDao
import com.valnotra.reader.data.model.user.UserEntity
import com.valnotra.reader.domain.session.SessionProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.json.JSONArray
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class BookUploadDialogTest {
    companion object {
        private lateinit var server: BackendServer

        // the upload worker's client is built when the app starts: the base-URL setting must be in place before
        @BeforeClass @JvmStatic
        fun startServer() {
            server = BackendServer.start(0)
            System.setProperty("valnotra.baseUrl", "http://127.0.0.1:${server.port()}")
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            System.clearProperty("valnotra.baseUrl")
            server.stop()
        }
    }

    /** The documents app: hands out the files of the cache folder under content URIs. */
    class PickedFiles : ContentProvider() {
        private fun file(uri: Uri) = File(context!!.cacheDir, uri.lastPathSegment!!)
        override fun onCreate() = true
        override fun getType(uri: Uri) = "application/pdf"
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf("_display_name", "_size")).apply { addRow(arrayOf<Any>(file(uri).name, file(uri).length())) }
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** A PDF picked in the upload dialog is copied in, read for its title and uploaded to the stand-in. */
    @Test
    fun pickedFileReachesTheServer() {
        val app = RuntimeEnvironment.getApplication()
        val base = "http://127.0.0.1:${server.port()}"
        val koin = GlobalContext.get()
        val client = koin.get<OkHttpClient>()
        val signUp = JSONObject().put("email", "reader@example.com").put("password", "secret1").toString()
        val token = client.newCall(Request.Builder().url("$base/api/v3/signup")
            .post(signUp.toRequestBody("application/json".toMediaType())).build()).execute().use { JSONObject(it.body!!.string()).getString("token") }
        val session = koin.get<SessionProvider>()
        session.saveToken(token)
        val user = client.newCall(Request.Builder().url("$base/api/v1/user").build()).execute().use { JSONObject(it.body!!.string()) }
        session.saveUserId(runBlocking { koin.get<UserDao>().save(UserEntity(externalId = user.getString("id"), email = user.getString("email"))) })

        PDDocument().use { it.addPage(PDPage()); it.documentInformation.title = "Walden"; it.save(File(app.cacheDir, "walden.pdf")) }
        Robolectric.setupContentProvider(PickedFiles::class.java, "test.documents")

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        BookUploadDialogFragment().showNow(activity.supportFragmentManager, BookUploadDialogFragment.TAG)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(BookUploadDialogFragment.TAG) as BookUploadDialogFragment
        val localBooks = dialog.childFragmentManager.findFragmentByTag(LocalBooksFragment.TAG) as LocalBooksFragment
        localBooks.binding.selectFilesButton.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://test.documents/walden.pdf")))

        var onServer = JSONArray()
        val end = System.currentTimeMillis() + 20_000
        while (onServer.length() == 0) {
            check(System.currentTimeMillis() < end) { "not uploaded" }
            shadowOf(Looper.getMainLooper()).idle() // WorkManager hands its scheduling to the main thread
            Thread.sleep(50)
            onServer = client.newCall(Request.Builder().url("$base/api/user/books/search")
                .post("{}".toRequestBody("application/json".toMediaType())).build()).execute().use { JSONArray(it.body!!.string()) }
        }
        assertEquals("Walden", onServer.getJSONObject(0).getString("title"))
    }
}
