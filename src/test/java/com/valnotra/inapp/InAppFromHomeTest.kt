package com.valnotra.inapp

import com.valnotra.android.reader.StartTest.Companion.waitFor
import android.app.Activity
import android.os.Looper
import com.valnotra.android.reader.StartTest
import com.valnotra.android.reader.activities.HomeActivity
import com.valnotra.reader.data.local.dao.book.BookReadingTimeDao
import com.valnotra.reader.data.local.dao.user.UserSettingsDao
import com.valnotra.reader.data.model.book.BookReadingTimeEntity
import com.valnotra.reader.data.remote.di.RemoteModuleKt
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookType
import com.valnotra.reader.domain.repository.book.BookRepository
import com.valnotra.reader.domain.session.SessionProvider
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** In-app update and review asked for where the program asks for them: home (Play's own clients, with no Play Store here). */
@RunWith(RobolectricTestRunner::class)
class InAppFromHomeTest {
    private val server = BackendServer.start(0)

    @Before
    fun setUp() = loadKoinModules(RemoteModuleKt.createRemoteModule("http://127.0.0.1:${server.port()}"))

    private lateinit var home: HomeActivity

    /** Home is destroyed, so its observers don't fire into the next test (whose Koin is new). */
    @After
    fun tearDown() {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(home)
        server.stop()
    }

    /** Home's start asks Play for an update with its install listener on; Play answers none, so nothing is offered. */
    @Test
    fun homeChecksForAnUpdateOnItsStart() {
        StartTest.signUp()
        home = StartTest.signInToHome()
        val manager = HomeActivity::class.java.getDeclaredField("inAppUpdateManager").apply { isAccessible = true }.get(home) as InAppUpdateManager
        assertTrue(manager.restartPending)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(manager.prefs.contains("last_update_prompt"))
    }

    /** A loyal reader with 600 minutes over 3 books: a screen's result back at home asks Play for a review and keeps the time it asked. */
    @Test
    fun homeAsksForAReviewWhenItsRuleHolds() {
        StartTest.signUp()
        server.setPlan("reader@example.com", 1)
        home = StartTest.signInToHome()
        val userId = GlobalContext.get().get<SessionProvider>().currentUserId()!!
        val settings = GlobalContext.get().get<UserSettingsDao>()
        waitFor("home made the user's settings") { runBlocking(Dispatchers.IO) { settings.getUserSettings(userId) } != null }
        // the synced reading times the readers leave: 200 minutes in each of 3 books
        runBlocking(Dispatchers.IO) {
            repeat(3) { i ->
                val bookId = GlobalContext.get().get<BookRepository>().addBook(Book(externalId = 100L + i, path = "/books/$i.pdf", bookType = BookType.PDF, title = "Book $i"), SyncStatus.SUCCESS)!!
                GlobalContext.get().get<BookReadingTimeDao>().save(BookReadingTimeEntity(userId, bookId, 200, SyncStatus.SUCCESS))
            }
        }
        // a screen started from home (a social sign-in's, an update's) returns its result
        home.onActivityResult(9001, Activity.RESULT_CANCELED, null)
        waitFor("home keeps the time it asked for a review") {
            runBlocking(Dispatchers.IO) { settings.getUserSettings(userId) }?.lastReviewPromptAt != null }
    }
}
