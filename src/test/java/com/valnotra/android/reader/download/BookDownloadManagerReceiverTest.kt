/*
 * Runs the app's download-complete receiver against a local stub backend. Each test signs a reader
 * up through the real auth repository and enqueues a download in Robolectric's DownloadManager
 * with a forced status. It then writes a partial ".download" file beside the book path, stores a
 * DOWNLOADING book carrying that download id, and broadcasts ACTION_DOWNLOAD_COMPLETE. The tests
 * poll the book DAO for external id 7 until the receiver has acted on the stored book.
 */
package com.valnotra.android.reader.download

import com.valnotra.android.reader.StartTest.Companion.waitFor
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.LiveData
import com.valnotra.reader.data.local.dao.book.BookDao
import com.valnotra.reader.data.remote.di.RemoteModuleKt
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookStatus
import com.valnotra.reader.domain.model.request.AuthRequest
import com.valnotra.reader.domain.repository.AuthRepository
import com.valnotra.reader.domain.repository.book.BookRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.io.File

/** The manifest's DOWNLOAD_COMPLETE receiver, in the app's own Koin graph, for a signed-in reader's book. */
@RunWith(RobolectricTestRunner::class)
class BookDownloadManagerReceiverTest {
    /**
     * Port 0 lets the stub server take a free port, so every URL below is built from
     * server.port(); each test instance gets its own server, stopped in tearDown.
     */
    private val server = BackendServer.start(0)
    private val app = RuntimeEnvironment.getApplication()
    private val file = File(app.filesDir, "book.epub")

    @Before
    fun setUp() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // Replaces the remote module so the repositories' requests go to the stub server on its
        // chosen port.
        loadKoinModules(RemoteModuleKt.createRemoteModule("http://127.0.0.1:${server.port()}"))
    }

    @After
    fun tearDown() = server.stop()

    /** The repositories post to the main thread, so it is kept turning while they run. */
    private fun <T> onMainLoop(block: suspend () -> T): T {
        val result = CoroutineScope(Dispatchers.IO).async { block() }
        // Polls until the deferred completes instead of awaiting it here, so the main thread the
        // repositories post to keeps turning.
        waitFor("the call") { result.isCompleted }
        // The block has already finished; runBlocking only unwraps its value and rethrows any
        // exception it ended with.
        return runBlocking { result.await() }
    }

    private fun <T> finished(live: LiveData<Resource<T>>): Resource<T> {
        // The LiveData holds null before its first post and LOADING while the request runs; the
        // first other value is returned whatever its status.
        waitFor("the request") { live.value != null && live.value!!.status != Resource.Status.LOADING }
        return live.value!!
    }

    /** Signs a reader up, stores a book whose download the DownloadManager ran to [status], and broadcasts its end. */
    private fun broadcastDownloadOfBook(status: Int) {
        val koin = GlobalContext.get()
        // Registration leaves a signed-in reader, whose book is stored below.
        finished(onMainLoop { koin.get<AuthRepository>().registration(AuthRequest(email = "reader@example.com", password = "secret1")) })
        val manager = app.getSystemService(DownloadManager::class.java)!!
        val downloadId = manager.enqueue(DownloadManager.Request(Uri.parse("http://127.0.0.1:${server.port()}/book.epub")))
        // The inner shadowOf gives the manager's shadow and getRequest the enqueued request;
        // setting its shadow's status decides what the manager reports for this id, e.g.
        // STATUS_SUCCESSFUL or STATUS_FAILED.
        shadowOf(shadowOf(manager).getRequest(downloadId)).status = status
        // The in-progress file is the book path plus ".download"; the success test expects it gone
        // and the book file present afterwards.
        File("${file.path}.download").writeText("epub")
        onMainLoop {
            // The book carries the same downloadId that the broadcast sends as its extra, and
            // externalId 7 is how storedBook reads it back.
            koin.get<BookRepository>().addBook(Book(externalId = 7, title = "Walden", path = file.path,
                bookStatus = BookStatus.DOWNLOADING, downloadId = downloadId), SyncStatus.SUCCESS)
        }
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, downloadId))
    }

    private fun storedBook() = onMainLoop { GlobalContext.get().get<BookDao>().getBookByExternalId(7)!! }

    @Test
    fun finishedDownloadStoresTheBookFile() {
        broadcastDownloadOfBook(DownloadManager.STATUS_SUCCESSFUL)
        // Polled, because the receiver finishes its work after sendBroadcast has returned.
        waitFor("the book is stored") { storedBook().bookStatus == BookStatus.ADDED }
        assertEquals(file.path, storedBook().path)
        assertNull(storedBook().downloadId)
        assertTrue(file.exists())
        assertFalse(File("${file.path}.download").exists())
    }

    @Test
    fun failedDownloadMarksTheBookDeleted() {
        broadcastDownloadOfBook(DownloadManager.STATUS_FAILED)
        // A failed download leaves the row in place, marked DELETED_LOCALLY, so storedBook still
        // finds it.
        waitFor("the book is marked deleted") { storedBook().syncStatus == SyncStatus.DELETED_LOCALLY }
        assertEquals(BookStatus.NONE, storedBook().bookStatus)
    }
}
