/*
 * Tests the start from the launcher and the sign-in flows under Robolectric, against a
 * BackendServer that each test instance starts on a free port. setUp gives the device an Android
 * id and points the app's Koin remote module at that server. The companion's helpers chain
 * together: startToSignIn reaches AuthActivity, signIn fills its two steps, and signInToHome
 * passes the result back to the splash, builds HomeActivity and waits in started. HomeDrawerTest
 * uses waitFor and started too. Each helper moves the main looper forward only by calling idle or
 * waitFor.
 */
package com.valnotra.android.reader

import android.app.Activity
import android.content.Intent
import android.os.Looper
import java.time.Duration
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.valnotra.android.reader.activities.HomeActivity
import com.valnotra.android.reader.activities.SplashActivity
import com.valnotra.reader.bookshelf.BookshelfFragment
import com.valnotra.reader.bookshelf.utils.openBook
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookPermissions
import com.valnotra.reader.domain.model.book.BookStatus
import com.valnotra.reader.domain.model.book.BookType
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.repository.book.BookRepository
import com.valnotra.reader.epub.EpubBookFragment
import com.valnotra.reader.epub.EpubReaderActivity
import com.valnotra.reader.epub.core.EpubBookTest
import com.valnotra.reader.epub.reflowable.EpubReflowableReaderFragment
import com.valnotra.reader.bookshelf.bookshelves.BookshelfNoBooksFragment
import com.valnotra.reader.data.remote.datasource.AuthDatasource
import com.valnotra.reader.data.remote.di.RemoteModuleKt
import com.valnotra.reader.domain.model.request.AuthRequest
import kotlinx.coroutines.runBlocking
import o.AuthActivity
import com.valnotra.reader.domain.model.auth.AuthResult
import o.LoginFragment
import o.AdditionInfoFragment
import o.RegistrationFragment
import o.SocialAuthData
import o.SocialAuthType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import androidx.lifecycle.viewModelScope
import com.valnotra.reader.auth.AuthViewModel
import kotlinx.coroutines.job
import stubs.backend.BackendServer

/** The start from the launcher: with no session the sign-in screen; e-mail sign-in against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Port 0 lets the server pick a free port. JUnit makes a new instance per test, so every test
     * gets its own server.
     */
    private val server = BackendServer.start(0)
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The Android id must be set before the app reads it, and Koin must point at the server before
     * any screen makes a request.
     */
    @Before
    fun setUp() {
        // a device has an id; Robolectric's has none until set
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // the app's Koin (started by the application) pointed at the stand-in
        loadKoinModules(RemoteModuleKt.createRemoteModule("http://127.0.0.1:${server.port()}"))
    }

    /**
     * Stopping the server frees its port. The next test's instance starts its own.
     */
    @After
    fun tearDown() = server.stop()

    companion object {
        // A getter rather than a stored value, because Robolectric makes a new application for
        // each test.
        private val app get() = RuntimeEnvironment.getApplication()

        /** Runs the main looper, its clock on 50 ms a step, until the condition holds (about 15 s at most). */
        fun waitFor(what: String, condition: () -> Boolean) {
            // Up to 300 rounds. Each advances the looper clock by 50 ms and then sleeps 50 ms of
            // real time, so work on other threads, such as calls to the server, can finish. That
            // gives about 15 s of looper time.
            repeat(300) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                // The condition is checked after each step, so a condition that already holds
                // still costs one step.
                if (condition()) return
                Thread.sleep(50)
            }
            // The message names the awaited state, so a timeout shows which step stalled.
            throw AssertionError("timed out: $what")
        }

        /** Launcher -> splash -> sign-in screen (no one signed in). */
        private fun startToSignIn(): Pair<SplashActivity, AuthActivity> {
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            // The manifest's launcher activity must be SplashActivity.
            assertEquals(SplashActivity::class.java.name, launch.component!!.className)
            val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
            var next: Intent? = null
            // nextStartedActivity removes the intent as it returns it, so it is kept in next once
            // seen.
            waitFor("the splash opens a screen") { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
            assertEquals(AuthActivity::class.java.name, next!!.component!!.className)
            val auth = Robolectric.buildActivity(AuthActivity::class.java, next).setup().get()
            // Idling lets the nav host show its start destination before it is checked.
            shadowOf(Looper.getMainLooper()).idle()
            val host = auth.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
            // With no session, the sign-in screen's first destination is LoginFragment.
            assertTrue(host.childFragmentManager.primaryNavigationFragment is LoginFragment)
            return splash to auth
        }

        // Only fills and submits both steps. Callers wait for the outcome, which may be a finished
        // screen or an error toast.
        private fun signIn(auth: AuthActivity, email: String, password: String) {
            auth.findViewById<EditText>(R.id.email_field)!!.setText(email)
            auth.findViewById<View>(R.id.action_button)!!.performClick()
            waitFor("the password step") { auth.findViewById<View>(R.id.password_hint)!!.visibility == View.VISIBLE }
            auth.findViewById<EditText>(R.id.password_field)!!.setText(password)
            auth.findViewById<View>(R.id.action_button)!!.performClick()
        }

        /** Makes the account on the stand-in (through the app's own client); returns its token. */
        fun signUp(email: String = "reader@example.com", password: String = "secret1"): String = runBlocking {
            // Registers through the app's own AuthDatasource, so the request matches what the app
            // sends. The !! fails if the response has no token.
            GlobalContext.get().get<AuthDatasource>().registrationAsync(AuthRequest(email = email, password = password)).await()
        }.token!!

        /** Signs the account (made beforehand) in from the launcher and returns home. */
        fun signInToHome(email: String = "reader@example.com", password: String = "secret1"): HomeActivity {
            val (splash, auth) = startToSignIn()
            signIn(auth, email, password)
            waitFor("sign-in finishes") { auth.isFinishing }
            // The resultCode must be RESULT_OK before it is handed on.
            assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
            // The request intent is the one the splash started for its result, if Robolectric
            // recorded one. Otherwise AuthActivity's own intent is used.
            shadowOf(splash).receiveResult(shadowOf(splash).nextStartedActivityForResult?.intent ?: auth.intent,
                shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
            val next = shadowOf(splash).nextStartedActivity
            assertNotNull(next)
            assertEquals(HomeActivity::class.java.name, next.component!!.className)
            // started waits for home's start-up before home is returned.
            return started(Robolectric.buildActivity(HomeActivity::class.java, next).setup().get())
        }

        /**
         * Waits until [home]'s start is done: each user it read has made the defaults, and each settings it was handed has
         * turned it to the bookshelf. A tap before that would race a late turn.
         */
        fun started(home: HomeActivity): HomeActivity {
            // Private fields of HomeActivity are read by name, so renaming authViewModel or
            // currentFragment breaks this helper.
            val auth = ReflectionHelpers.getField<AuthViewModel>(home, "authViewModel")
            waitFor("home's start turns to the bookshelf") {
                // All three conditions must hold: the bookshelf is current, nothing still observes
                // the user, and no coroutine of the view model's scope is still running.
                ReflectionHelpers.getField<Any?>(home, "currentFragment") is BookshelfFragment && !auth.user.hasObservers() &&
                    auth.viewModelScope.coroutineContext.job.children.none()
            }
            // A last idle runs anything those finished jobs posted.
            shadowOf(Looper.getMainLooper()).idle()
            return home
        }
    }

    @Test
    fun launcherWithoutSessionShowsSignIn() {
        startToSignIn()
    }

    @Test
    fun signInReachesHome() {
        // This passes when home reaches the bookshelf's no-books page.
        signInToNewHome()
    }

    /** Signs a new account in from the launcher and returns home showing its bookshelf. */
    private fun signInToNewHome(): HomeActivity {
        signUp()
        val home = signInToHome()
        val host = home.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        // a new account's bookshelf: the shelf with its no-books page
        waitFor("home shows the bookshelf") {
            val shelf = host.childFragmentManager.primaryNavigationFragment as? BookshelfFragment
            shelf?.childFragmentManager?.fragments?.any { it is BookshelfNoBooksFragment && it.isVisible } == true
        }
        return home
    }

    /** Home opens an EPUB as the bookshelf's click does: the reader shows the book reflowable. */
    @Test
    fun homeOpensAnEpubInTheReader() {
        val home = signInToNewHome()
        // Writes a small EPUB into the app's files directory with EpubBookTest's helper.
        val file = EpubBookTest.writeEpub(java.io.File(app.filesDir, "book.epub"))
        // the book as its download leaves it: stored for the signed-in user with its file
        val book = Book(externalId = 1, number = 1, path = file, bookType = BookType.EPUB, title = "Test Book",
            bookStatus = BookStatus.ADDED, permissions = BookPermissions(export = true))
        // The book is stored on the IO dispatcher. The returned local id is set on the book before
        // openBook uses it.
        book.localId = runBlocking(kotlinx.coroutines.Dispatchers.IO) { GlobalContext.get().get<BookRepository>().addBook(book, SyncStatus.SUCCESS) }
        home.openBook(book)
        // openBook starts EpubReaderActivity, which is then built from that intent.
        val next = shadowOf(home).nextStartedActivity
        assertEquals(EpubReaderActivity::class.java.name, next.component!!.className)
        val reader = Robolectric.buildActivity(EpubReaderActivity::class.java, next).setup().get()
        // The reader must show the reflowable fragment inside EpubBookFragment.
        waitFor("the reader shows the book reflowable") {
            val book = reader.supportFragmentManager.findFragmentByTag("EpubBookFragment") as? EpubBookFragment
            book?.childFragmentManager?.fragments?.any { it is EpubReflowableReaderFragment && it.isVisible } == true
        }
    }

    /** A book known only from the server (not in the local database): the repository still answers. */
    @Test
    fun bookNotInTheLocalDatabaseIsAnswered() {
        signInToNewHome()
        // This book, external id 404, is never added to the local database.
        val serverBook = Book(externalId = 404, number = 404, bookType = BookType.EPUB, title = "Server Book", bookStatus = BookStatus.ADDED)
        val answer = runBlocking { GlobalContext.get().get<BookRepository>().getBook(serverBook) }
        var answered = false
        // Any emission counts, whatever its value.
        answer.observeForever { answered = true }
        waitFor("the repository answers") { answered }
    }

    /** Sign-in screen -> its sign-up link -> the form: the account is made on the stand-in and signed in. */
    @Test
    fun registrationThroughTheScreenSignsIn() {
        val (_, auth) = startToSignIn()
        val link = auth.findViewById<TextView>(R.id.register_link)!!
        (link.text as Spanned).getSpans(0, link.text.length, ClickableSpan::class.java).single().onClick(link)
        val host = auth.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        waitFor("the sign-up form") { host.childFragmentManager.primaryNavigationFragment is RegistrationFragment }
        auth.findViewById<EditText>(R.id.name_input)!!.setText("New Reader")
        auth.findViewById<EditText>(R.id.email_input)!!.setText("new@example.com")
        auth.findViewById<EditText>(R.id.password_input)!!.setText("secret1")
        auth.findViewById<View>(R.id.yes_button)!!.performClick()
        // The answer button and the agreement box come before the check that submit is enabled.
        auth.findViewById<CheckBox>(R.id.agreement_check_box)!!.isChecked = true
        val submit = auth.findViewById<View>(R.id.submit_button)!!
        assertTrue(submit.isEnabled)
        submit.performClick()
        waitFor("sign-up finishes") { auth.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
        // The signed-in user comes back as an AuthResult under the "result" extra.
        val result = shadowOf(auth).resultIntent.getParcelableExtra<AuthResult>("result")!!
        assertEquals("new@example.com", result.user!!.email)
    }

    /** A Facebook sign-in that brought no e-mail goes on in the additional-info form and is signed in. */
    @Test
    fun additionalInfoCompletesSocialSignIn() {
        val (_, auth) = startToSignIn()
        val host = auth.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        // Goes straight to the additional-info form with the arguments that a Facebook sign-in
        // without an e-mail passes on.
        host.navController.navigate(R.id.action_login_to_facebook_addition_info, android.os.Bundle().apply {
            putSerializable("socialAuthType", SocialAuthType.FACEBOOK)
            putParcelable("socialAuthData", SocialAuthData("fb-token", 0))
        })
        waitFor("the additional-info form") { host.childFragmentManager.primaryNavigationFragment is AdditionInfoFragment }
        auth.findViewById<EditText>(R.id.email_edit_text)!!.setText("fb@example.com")
        auth.findViewById<View>(R.id.yes_button)!!.performClick()
        auth.findViewById<CheckBox>(R.id.agreement_check_box)!!.isChecked = true
        auth.findViewById<View>(R.id.action_button)!!.performClick()
        waitFor("sign-in finishes") { auth.isFinishing }
        val result = shadowOf(auth).resultIntent.getParcelableExtra<AuthResult>("result")!!
        assertEquals("fb@example.com", result.user!!.email)
    }

    /** A sign-in link handed to the sign-in screen already open signs its account in. */
    @Test
    fun signInLinkReachingTheOpenSignInScreenSignsIn() {
        val token = signUp()
        val (_, auth) = startToSignIn()
        auth.onNewIntent(Intent(Intent.ACTION_VIEW, android.net.Uri.parse("valnotra://auth/$token")))
        waitFor("sign-in finishes") { auth.isFinishing }
        val result = shadowOf(auth).resultIntent.getParcelableExtra<AuthResult>("result")!!
        assertEquals("reader@example.com", result.user!!.email)
    }

    @Test
    fun wrongPasswordShowsTheError() {
        signUp()
        val (_, auth) = startToSignIn()
        signIn(auth, "reader@example.com", "wrong")
        // The wrong password leads to a toast rather than a finished screen.
        waitFor("the error shows") { ShadowToast.getTextOfLatestToast() != null }
        // The toast shows the incorrect-credentials text, and the sign-in screen stays open.
        assertEquals(app.getString(R.string.auth_incorrect_credentials_text), ShadowToast.getTextOfLatestToast())
        assertTrue(!auth.isFinishing)
    }
}
