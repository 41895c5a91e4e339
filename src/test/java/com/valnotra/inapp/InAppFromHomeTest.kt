package com.valnotra.inapp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.valnotra.android.reader.R
import com.valnotra.android.reader.activities.HomeActivity
import com.valnotra.android.reader.activities.SplashActivity
import com.valnotra.reader.data.local.dao.book.BookReadingTimeDao
import com.valnotra.reader.data.local.dao.user.UserSettingsDao
import com.valnotra.reader.data.model.book.BookReadingTimeEntity
import com.valnotra.reader.data.remote.datasource.AuthDatasource
import com.valnotra.reader.data.remote.di.RemoteModuleKt
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookType
import com.valnotra.reader.domain.model.request.AuthRequest
import com.valnotra.reader.domain.repository.book.BookRepository
import com.valnotra.reader.domain.session.SessionProvider
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import o.AuthActivity
import org.junit.After
import org.junit.Assert.assertFalse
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
import stubs.backend.BackendServer

/** In-app update and review asked for where the program asks for them: home (Play's own clients, with no Play Store here). */
@RunWith(RobolectricTestRunner::class)
class InAppFromHomeTest {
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

    /** Launcher -> sign-in -> home, for the account made on the stand-in. */
    private fun signInToHome(): ActivityController<HomeActivity> {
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
        return Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
    }

    private fun signUp() = runBlocking {
        GlobalContext.get().get<AuthDatasource>().registrationAsync(AuthRequest(email = "reader@example.com", password = "secret1")).await()
    }

    /** Home's start asks Play for an update with its install listener on; Play answers none, so nothing is offered; closing home lets the listener go. */
    @Test
    fun homeChecksForAnUpdateOnItsStart() {
        signUp()
        val home = signInToHome()
        val manager = HomeActivity::class.java.getDeclaredField("inAppUpdateManager").apply { isAccessible = true }.get(home.get()) as InAppUpdateManager
        assertTrue(manager.restartPending)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(manager.prefs.contains("last_update_prompt"))
        home.pause().stop().destroy()
        assertFalse(manager.restartPending)
    }

    /** A loyal reader with 600 minutes over 3 books: a screen's result back at home asks Play for a review and keeps the time it asked. */
    @Test
    fun homeAsksForAReviewWhenItsRuleHolds() {
        signUp()
        server.setPlan("reader@example.com", 1)
        val home = signInToHome().get()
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
