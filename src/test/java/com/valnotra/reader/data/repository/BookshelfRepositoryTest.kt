/*
 * Checks, under Robolectric, that a bookshelf added through BookshelfRepositoryImpl is saved on
 * the BackendServer and kept in Room under the id the server gave it. The test builds its own Koin
 * graph pointed at the server's port. It signs up through AuthRepositoryImpl so the session holds
 * a token, then adds the shelf. It compares the server's list with the local rows marked
 * SyncStatus.SUCCESS. Two helpers drive the asynchronous work: onMainLoop runs a suspend block on
 * the IO dispatcher while pumping the main looper, and finished pumps until a LiveData resource
 * leaves LOADING.
 */
package com.valnotra.reader.data.repository

import android.os.Looper
import androidx.lifecycle.LiveData
import com.valnotra.reader.data.local.dao.BookshelfBookCrossRefDao
import com.valnotra.reader.data.local.dao.book.BookDao
import com.valnotra.reader.data.local.dao.bookshelf.BookshelfDao
import com.valnotra.reader.data.local.dao.user.UserDao
import com.valnotra.reader.data.local.di.LocalModuleKt
import com.valnotra.reader.data.remote.datasource.AuthDatasource
import com.valnotra.reader.data.remote.datasource.bookshelf.BookshelfDatasource
import com.valnotra.reader.data.remote.di.RemoteModuleKt
import com.valnotra.reader.data.repository.bookshelf.BookshelfRepositoryImpl
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.bookshelf.AddBookshelfRequest
import com.valnotra.reader.domain.model.request.AuthRequest
import com.valnotra.reader.domain.session.SessionProvider
import com.valnotra.reader.domain.session.SessionProviderImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class BookshelfRepositoryTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own server; its port()
     * builds the base URL given to the remote module.
     */
    private val server = BackendServer.start(0)

    @After
    fun tearDown() {
        // The graph started inside the test is stopped so the next test can start its own; the
        // server is stopped after it.
        stopKoin()
        server.stop()
    }

    /** The resources post their results to the main thread, so it is kept turning while they run. */
    private fun <T> onMainLoop(block: suspend () -> T): T {
        // The block runs off the main thread, and this thread keeps idling the main looper; if
        // this thread only awaited, posted main-thread work would never run and the block could
        // not finish.
        val result = CoroutineScope(Dispatchers.IO).async { block() }
        // Twenty-second limit: once it passes, check throws IllegalStateException with "still
        // running", so the test fails instead of hanging.
        val end = System.currentTimeMillis() + 20_000
        while (!result.isCompleted) {
            check(System.currentTimeMillis() < end) { "still running" }
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The Deferred is already complete here, so runBlocking only unwraps its value or rethrows
        // the block's exception.
        return runBlocking { result.await() }
    }

    /**
     * Pumps the main looper until the LiveData holds a value whose status is not LOADING, then
     * returns that final Resource; a null value counts as not yet started.
     */
    private fun <T> finished(live: LiveData<Resource<T>>): Resource<T> {
        val end = System.currentTimeMillis() + 20_000
        while (live.value == null || live.value!!.status == Resource.Status.LOADING) {
            check(System.currentTimeMillis() < end) { "still loading: ${live.value}" }
            shadowOf(Looper.getMainLooper()).idle()
        }
        return live.value!!
    }

    /** Sign-up stores the user in Room; a new shelf reaches the stand-in and its row takes the server's id. */
    @Test
    fun addedShelfIsStoredWithTheServersId() {
        stopKoin() // the Application started the app's own graph
        val app = RuntimeEnvironment.getApplication()
        val session = SessionProviderImpl(app, "2.22.0", "device-1")
        val koin = startKoin {
            androidContext(app)
            // SessionProvider is bound to the very instance the test holds, so anything in the
            // graph that asks for it sees the token saved below.
            modules(module { single<SessionProvider> { session } }, LocalModuleKt.getLocalModule(),
                RemoteModuleKt.createRemoteModule("http://127.0.0.1:${server.port()}"))
        }.koin
        val auth = AuthRepositoryImpl(koin.get<AuthDatasource>(), koin.get<UserDao>())
        // onMainLoop hands back the LiveData built by registration, and finished waits for its
        // outcome, whose data carries the token.
        val signedUp = finished(onMainLoop { auth.registration(AuthRequest(email = "reader@example.com", password = "secret1")) })
        session.saveToken(signedUp.data!!.token)

        val shelves = BookshelfRepositoryImpl(koin.get<BookshelfDatasource>(), koin.get<BookshelfDao>(),
            koin.get<BookshelfBookCrossRefDao>(), koin.get<BookDao>(), koin.get<UserDao>(), session)
        // The same two-step wait: onMainLoop builds the resource, and finished blocks until it
        // stops loading.
        val added = finished(onMainLoop { shelves.addBookshelf(null, AddBookshelfRequest("Essays", "token-1")) })
        assertEquals(Resource.Status.SUCCESS, added.status)

        // The remote datasource is read directly, bypassing the repository, so the id compared is
        // the one the server holds; single() fails unless exactly one shelf is there.
        val onServer = runBlocking { koin.get<BookshelfDatasource>().getBookshelvesAsync().await() }.single()
        // single() also requires exactly one local row marked SUCCESS.
        val stored = onMainLoop { shelves.getLocalBookshelves(SyncStatus.SUCCESS) }!!.single()
        assertEquals("Essays", stored.name)
        assertEquals(onServer.externalId, stored.externalId)
    }
}
