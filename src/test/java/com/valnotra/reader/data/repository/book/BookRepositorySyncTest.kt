/*
 * Tests BookRepository's book sync and bookmark observing under Robolectric against a
 * BackendServer on a local port. signedUpGraph replaces the app's Koin graph with the local,
 * remote and repository modules plus test-bound session, crash-log and file providers. It then
 * registers a user and saves the returned token, so each test calls it first. onMainLoop and
 * finished pump the main looper while IO work or LiveData resources complete, each failing after
 * twenty seconds.
 */
package com.valnotra.reader.data.repository.book

import android.os.Looper
import androidx.lifecycle.LiveData
import com.valnotra.common.model.BookBookmark
import com.valnotra.reader.data.local.dao.book.BookDao
import com.valnotra.reader.data.local.di.LocalModuleKt
import com.valnotra.reader.data.remote.di.RemoteModuleKt
import com.valnotra.reader.data.repository.di.RepositoryModuleKt
import com.valnotra.reader.domain.logs.CrashlyticsProvider
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookStatus
import com.valnotra.reader.domain.model.request.AuthRequest
import com.valnotra.reader.domain.repository.AuthRepository
import com.valnotra.reader.domain.repository.book.BookBookmarkRepository
import com.valnotra.reader.domain.repository.book.BookRepository
import com.valnotra.reader.domain.session.SessionProvider
import com.valnotra.reader.domain.session.SessionProviderImpl
import core.FilesProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class BookRepositorySyncTest {
    /**
     * One server per test instance; tearDown stops it together with the Koin graph.
     */
    private val server = BackendServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /** The resources post their results to the main thread, so it is kept turning while they run. */
    private fun <T> onMainLoop(block: suspend () -> T): T {
        // The block runs on IO while this thread idles the main looper, because results posted to
        // the main thread would otherwise stay pending.
        val result = CoroutineScope(Dispatchers.IO).async { block() }
        val end = System.currentTimeMillis() + 20_000
        while (!result.isCompleted) {
            check(System.currentTimeMillis() < end) { "still running" }
            shadowOf(Looper.getMainLooper()).idle()
        }
        return runBlocking { result.await() }
    }

    /**
     * Returns the first value that is non-null and not LOADING, so a success or an error both end
     * the wait.
     */
    private fun <T> finished(live: LiveData<Resource<T>>): Resource<T> {
        val end = System.currentTimeMillis() + 20_000
        while (live.value == null || live.value!!.status == Resource.Status.LOADING) {
            check(System.currentTimeMillis() < end) { "still loading: ${live.value}" }
            shadowOf(Looper.getMainLooper()).idle()
        }
        return live.value!!
    }

    /** The repository module on the stand-in, with a user signed up as the sign-up screen does it. */
    private fun signedUpGraph(): Koin {
        stopKoin() // the Application started the app's own graph
        val application = RuntimeEnvironment.getApplication()
        val session = SessionProviderImpl(application, "2.22.0", "device-1")
        val koin = startKoin {
            androidContext(application)
            // Test-bound singletons: the session the test controls, plus CrashlyticsProvider and
            // FilesProvider instances for any class in the other modules that resolves them.
            modules(module {
                single<SessionProvider> { session }
                single<CrashlyticsProvider> { app.CrashlyticsProvider() }
                single { FilesProvider() }
            }, LocalModuleKt.getLocalModule(), RemoteModuleKt.createRemoteModule("http://127.0.0.1:${server.port()}"),
                RepositoryModuleKt.getRepositoryModule())
        }.koin
        val signedUp = finished(onMainLoop {
            koin.get<AuthRepository>().registration(AuthRequest(email = "reader@example.com", password = "secret1"))
        })
        // The token from the registration response is saved, so the session holds the signed-up
        // user's sign-in for the rest of the test.
        session.saveToken(signedUp.data!!.token)
        return koin
    }

    /**
     * Through the repository module: a stale local book takes the stand-in's newer title, and a
     * book the stand-in no longer holds is removed locally.
     */
    @Test
    fun syncBooksUpdatesStaleBooksAndDropsRemovedOnes() {
        val koin = signedUpGraph()
        val base = "http://127.0.0.1:${server.port()}"

        // A one-field multipart form carrying the bytes of the text "epub" as file Walden.epub;
        // the server's JSON reply carries the new book's id.
        val upload = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", "Walden.epub", "epub".toByteArray().toRequestBody()).build()
        // The upload goes through the graph's OkHttpClient rather than the repository, so at first
        // only the server knows this book under its own title.
        val created = koin.get<OkHttpClient>().newCall(Request.Builder().url("$base/api/user/books").post(upload).build())
            .execute().use { JSONObject(it.body!!.string()) }

        val books = koin.get<BookRepository>()
        // This copy is stored locally with the server's id but an outdated title; addBook returns
        // the local id used in the lookups below.
        val kept = onMainLoop {
            books.addBook(Book(externalId = created.getLong("id"), title = "Old title", bookStatus = BookStatus.ADDED), SyncStatus.SUCCESS)
        }!!
        // Uses an external id the server was never given, so the sync finds no server copy for
        // this row.
        val removed = onMainLoop {
            books.addBook(Book(externalId = 987654L, title = "Gone", bookStatus = BookStatus.ADDED), SyncStatus.SUCCESS)
        }!!

        val dao = koin.get<BookDao>()
        // both last synced a day and more ago
        for (id in listOf(kept, removed)) onMainLoop { dao.update(dao.getBookByLocalId(id)!!.also { it.lastSyncAt = 0L }) }

        onMainLoop { books.syncBooks() }
        // the resource runs on after syncBooks returns; the kept book's sync time marks its end
        val end = System.currentTimeMillis() + 20_000
        // Polls with plain sleeps; each read still goes through onMainLoop, which idles the
        // looper. The loop ends when the kept row's lastSyncAt leaves 0.
        while (onMainLoop { dao.getBookByLocalId(kept) }!!.lastSyncAt == 0L) {
            check(System.currentTimeMillis() < end) { "not synced" }
            Thread.sleep(20)
        }

        // The title the server reported is the uploaded file's name without its extension.
        assertEquals("Walden", onMainLoop { dao.getBookByLocalId(kept) }!!.title)
        // The removed row is gone, so the lookup by local id gives null.
        assertNull(onMainLoop { dao.getBookByLocalId(removed) })
    }

    /** A bookmark with no stored row is observed as none, not as a crash on the main thread. */
    @Test
    fun observingABookmarkThatIsNotStoredGivesNone() {
        val koin = signedUpGraph()
        // A book stored only locally, with no bookmark row saved for it.
        val book = Book(externalId = 5L, path = "/books/Walden.epub", title = "Walden", bookStatus = BookStatus.ADDED)
        onMainLoop { koin.get<BookRepository>().addBook(book, SyncStatus.SUCCESS) }!!
        val live = onMainLoop {
            // getBookBookmark returns LiveData; onMainLoop only builds it, and a value arrives
            // only once it is observed.
            koin.get<BookBookmarkRepository>().getBookBookmark(book, BookBookmark(chapterName = "One", chapterIndex = 1, positionInChapter = 0.5))
        }
        val seen = mutableListOf<BookBookmark?>()
        live.observeForever { seen += it }
        val end = System.currentTimeMillis() + 20_000
        // Idles the main looper until the first emission arrives.
        while (seen.isEmpty()) {
            check(System.currentTimeMillis() < end) { "nothing observed" }
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Exactly one emission was seen, and it is null.
        assertEquals(listOf<BookBookmark?>(null), seen)
    }
}
