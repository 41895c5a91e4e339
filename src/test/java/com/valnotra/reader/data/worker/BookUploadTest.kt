/*
 * Drives book upload and download end to end under Robolectric. BookUploadRepository enqueues
 * WorkManager work, the workers talk to a BackendServer on a local port, and the tests poll Room
 * through BookDao until a book's status or row changes. Each test calls signedInGraph first: it
 * resets WorkManager and starts a Koin graph with the data, remote, repository, upload and
 * WorkManager modules. It also binds a PathFileProvider for plain files, signs a user up over HTTP
 * and stores the user row. The session is kept in a field the tests read later. Polling loops idle
 * the main looper and sleep, failing after twenty seconds.
 */
package com.valnotra.reader.data.worker

import com.valnotra.android.reader.TestApplication
import com.valnotra.reader.data.local.dao.book.BookBookmarkDao
import com.valnotra.reader.data.local.dao.book.BookDao
import com.valnotra.reader.data.local.dao.book.BookPositionDao
import com.valnotra.reader.data.model.book.BookBookmarkEntity
import com.valnotra.reader.data.model.book.BookPositionEntity
import com.valnotra.reader.data.local.dao.user.UserDao
import com.valnotra.reader.data.model.user.UserEntity
import com.valnotra.reader.data.local.di.LocalModuleKt
import com.valnotra.reader.data.remote.di.RemoteModuleKt
import com.valnotra.reader.data.repository.di.RepositoryModuleKt
import com.valnotra.reader.data.worker.di.UploadModuleKt
import com.valnotra.reader.domain.logs.CrashlyticsProvider
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookStatus
import com.valnotra.reader.domain.repository.book.BookRepository
import com.valnotra.reader.domain.model.book.BookType
import com.valnotra.reader.domain.repository.BookFileProvider
import com.valnotra.reader.domain.repository.BookMetadata
import com.valnotra.reader.domain.repository.BookUploadRepository
import com.valnotra.reader.domain.session.SessionProvider
import com.valnotra.reader.domain.session.SessionProviderImpl
import android.os.Looper
import androidx.work.WorkManager
import core.FilesProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import shared.BookDownloadManager
import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import o.WorkManagerModule
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class BookUploadTest {
    private val server = BackendServer.start(0)
    /**
     * Assigned in signedInGraph; the tests read it afterwards for the current user id and to set
     * the download tracker.
     */
    private lateinit var session: SessionProviderImpl

    @After
    fun tearDown() {
        // The graph is stopped first, then the server this instance started.
        stopKoin()
        server.stop()
    }

    /** Plain file paths in place of the bookshelf part's content-URI provider (not built yet). */
    private class PathFileProvider(private val dir: File) : BookFileProvider {
        override fun getExtension(filePath: String) = File(filePath).extension
        override fun getFileName(filePath: String): String = File(filePath).name
        override fun getMimeType(filePath: String): String? = null
        override fun getFileSize(filePath: String) =
            File(filePath).takeIf { it.isFile }?.length() ?: throw FileNotFoundException(filePath)
        override fun copyToAppStorage(filePath: String, fileName: String) =
            File(filePath).copyTo(File(dir, fileName), overwrite = true).path
        override fun extractMetadata(filePath: String, type: BookType) = BookMetadata(null, null, null)
    }

    /** Through the repository, WorkManager and the upload worker the factory builds: the book lands on the stand-in; the download worker brings it back. */
    @Test
    fun uploadedBookReachesTheServerAndComesBack() {
        val koin = signedInGraph()
        val application = RuntimeEnvironment.getApplication()
        val base = "http://127.0.0.1:${server.port()}"
        val client = koin.get<OkHttpClient>()

        val source = File(application.cacheDir, "Walden.epub").apply { writeText("the epub's bytes") }
        // Returns the prepared Book, whose localId is the Room row the worker later updates;
        // getOrThrow fails the test on a failed Result.
        val book = runBlocking { koin.get<BookUploadRepository>().prepareAndEnqueueUpload(source.path, null) }.getOrThrow()

        val dao = koin.get<BookDao>()
        val end = System.currentTimeMillis() + 20_000
        // The row reaching BookStatus.ADDED marks the end of the upload worker.
        while (runBlocking { dao.getBookByLocalId(book.localId!!) }?.bookStatus != BookStatus.ADDED) {
            check(System.currentTimeMillis() < end) { "not uploaded: ${runBlocking { dao.getBookByLocalId(book.localId!!) }}" }
            shadowOf(Looper.getMainLooper()).idle() // WorkManager hands its scheduling to the main thread
            Thread.sleep(50)
        }
        // Posts an empty JSON object to the search endpoint; exactly one book is expected back.
        val onServer = client.newCall(Request.Builder().url("$base/api/user/books/search")
            .post("{}".toRequestBody("application/json".toMediaType())).build()).execute().use { JSONArray(it.body!!.string()) }
        assertEquals(1, onServer.length())
        // The local row took the id the server gave to the upload.
        assertEquals(runBlocking { dao.getBookByLocalId(book.localId!!) }!!.externalId, onServer.getJSONObject(0).getLong("id"))
        // The server keeps the file name, extension included, as the title.
        assertEquals("Walden.epub", onServer.getJSONObject(0).getString("title"))

        // and back: the download the repository enqueues (with the tracker home sets) brings the file from the stand-in
        session.downloadTracker = BookDownloadManager(MainScope(), WorkManager.getInstance(application), koin.get())
        // Deleting the row leaves no local copy, so the download has to create a new row, which is
        // found below by external id.
        runBlocking { dao.deleteByLocalId(book.localId!!) }
        val remote = onServer.getJSONObject(0)
        // Built from the server's id and number with no path, since the download supplies the
        // file.
        val onDevice = Book(externalId = remote.getLong("id"), number = remote.getLong("number"), title = "Walden", bookStatus = BookStatus.ADDED)
        // runBlocking on the IO dispatcher keeps the call itself off the main thread.
        runBlocking(Dispatchers.IO) { koin.get<BookRepository>().downloadBook(onDevice) }
        while (runBlocking { dao.getBookByExternalId(remote.getLong("id")) }?.bookStatus != BookStatus.ADDED) {
            // The deadline is the first loop's deadline plus twenty seconds more.
            check(System.currentTimeMillis() < end + 20_000) { "not downloaded: ${runBlocking { dao.getBookByExternalId(remote.getLong("id")) }}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // The downloaded file's text matches what was uploaded.
        assertEquals("the epub's bytes", File(runBlocking { dao.getBookByExternalId(remote.getLong("id")) }!!.path!!).readText())
    }

    /**
     * A second copy of a book that a local row already holds from the server is merged into that
     * row: its bookmarks and the position read in it, the newer, go with it, and the copy's row goes.
     */
    @Test
    fun secondCopyOfAServerBookHandsItsBookmarksAndPositionToTheHeldRow() {
        val koin = signedInGraph()
        val application = RuntimeEnvironment.getApplication()
        val uploads = koin.get<BookUploadRepository>()
        val dao = koin.get<BookDao>()
        // Local poll helper: idles the main looper and sleeps 50 ms until done() is true, failing
        // with the given message after twenty seconds.
        fun waitFor(what: String, done: () -> Boolean) {
            val end = System.currentTimeMillis() + 20_000
            while (!done()) {
                check(System.currentTimeMillis() < end) { what }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
        }
        val first = File(application.cacheDir, "Walden.epub").apply { writeText("the epub's bytes") }
        val held = runBlocking { uploads.prepareAndEnqueueUpload(first.path, null) }.getOrThrow().localId!!
        // ADDED on the first row means its upload finished, so the server now holds the book.
        waitFor("not uploaded") { runBlocking { dao.getBookByLocalId(held) }?.bookStatus == BookStatus.ADDED }
        // as a row the download made: it holds the server book but no digest of its own
        runBlocking { dao.update(dao.getBookByLocalId(held)!!.also { it.digest = null }) }

        // Same contents under a different name, so the second upload is another copy of the held
        // book.
        val second = File(application.cacheDir, "Walden copy.epub").apply { writeText("the epub's bytes") }
        // A separate local row; its own worker run is what merges it into the held row.
        val copy = runBlocking { uploads.prepareAndEnqueueUpload(second.path, null) }.getOrThrow().localId!!
        // the worker starts on the main thread, so these land before it runs
        runBlocking {
            // Both rows are keyed to the copy's local id, with the session's current user on the
            // bookmark. updatedAt is now, so this position is the newer one.
            koin.get<BookBookmarkDao>().save(BookBookmarkEntity(userId = session.currentUserId()!!, bookId = copy, chapterName = "Two", chapterIndex = 2))
            koin.get<BookPositionDao>().save(BookPositionEntity(bookId = copy, chapterIndex = 3, percentage = 0.4, updatedAt = System.currentTimeMillis()))
        }
        // The copy's row being deleted marks the end of the merge.
        waitFor("not merged") { runBlocking { dao.getBookByLocalId(copy) } == null }

        // The bookmark now belongs to the held row.
        assertEquals(listOf("Two"), runBlocking { koin.get<BookBookmarkDao>().getBookBookmarks(held) }.map { it.chapterName })
        // The held row's position is the copy's, at chapter 3.
        assertEquals(3, runBlocking { koin.get<BookPositionDao>().getBookPosition(held) }!!.chapterIndex)
    }

    /** The app's data, remote and upload modules on the stand-in, with a user signed up and kept as the sign-in screens keep it. */
    private fun signedInGraph(): Koin {
        stopKoin() // the Application started the app's own graph
        // WorkManager is reset before the new graph and its WorkManager module are started.
        TestApplication.resetWorkManager()
        val application = RuntimeEnvironment.getApplication()
        session = SessionProviderImpl(application, "2.22.0", "device-1")
        val base = "http://127.0.0.1:${server.port()}"
        val koin = startKoin {
            androidContext(application)
            modules(module {
                single<SessionProvider> { session }
                single<CrashlyticsProvider> { app.CrashlyticsProvider() }
                single { FilesProvider() }
                // Books are copied into filesDir/books, which is created here if absent.
                single<BookFileProvider> { PathFileProvider(File(application.filesDir, "books").apply { mkdirs() }) }
            }, LocalModuleKt.getLocalModule(), RemoteModuleKt.createRemoteModule(base), RepositoryModuleKt.getRepositoryModule(),
                UploadModuleKt.getUploadModule(), WorkManagerModule.getModule())
        }.koin
        val client = koin.get<OkHttpClient>()
        val signUp = JSONObject().put("email", "reader@example.com").put("password", "secret1").toString()
        // Sign-up goes straight to the server's JSON endpoint through the graph's client, not
        // through a repository.
        val signedUp = client.newCall(Request.Builder().url("$base/api/v3/signup")
            .post(signUp.toRequestBody("application/json".toMediaType())).build()).execute().use { JSONObject(it.body!!.string()) }
        // The token is saved before the user request below, which sets no header of its own.
        session.saveToken(signedUp.getString("token"))
        val user = client.newCall(Request.Builder().url("$base/api/v1/user").build()).execute().use { JSONObject(it.body!!.string()) }
        // as the sign-in screens do: the user row is stored and its local id kept in the session
        session.saveUserId(runBlocking { koin.get<UserDao>().save(UserEntity(externalId = user.getString("id"), email = user.getString("email"))) })
        return koin
    }
}
