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
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.valnotra.reader.bookshelf.upload.BookUploadDialogFragment
import com.valnotra.reader.bookshelf.upload.LocalBooksFragment
import com.valnotra.reader.data.local.dao.user.UserDao
import com.valnotra.reader.data.model.user.UserEntity
import com.valnotra.reader.domain.session.SessionProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BookUploadDialogTest {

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

    /** A PDF picked in the upload dialog is copied into the app, read for its title and listed as uploading. */
    @Test
    fun pickedFileIsCopiedAndListed() {
        val app = RuntimeEnvironment.getApplication()
        val koin = GlobalContext.get()
        koin.get<SessionProvider>().saveUserId(runBlocking { koin.get<UserDao>().save(UserEntity(externalId = "1", email = "reader@example.com")) })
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

        val list = localBooks.binding.itemsRecyclerView
        val end = System.currentTimeMillis() + 10_000
        while (list.childCount == 0) {
            check(System.currentTimeMillis() < end) { "not listed" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals("Walden", list.getChildAt(0).findViewById<TextView>(R.id.name_text_view)!!.text.toString())
        assertTrue(File(app.filesDir, "books/walden.pdf").isFile || File(app.getExternalFilesDir(null), "books/walden.pdf").isFile)
    }
}
