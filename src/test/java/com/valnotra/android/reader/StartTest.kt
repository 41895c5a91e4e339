package com.valnotra.android.reader

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import com.valnotra.android.reader.activities.SplashActivity
import com.valnotra.reader.data.remote.datasource.AuthDatasource
import com.valnotra.reader.data.remote.di.RemoteModuleKt
import com.valnotra.reader.domain.model.request.AuthRequest
import kotlinx.coroutines.runBlocking
import o.AuthActivity
import o.LoginFragment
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
import stubs.backend.BackendServer

/** The start from the launcher: with no session the sign-in screen; e-mail sign-in against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val server = BackendServer.start(0)
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // a device has an id; Robolectric's has none until set
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // the app's Koin (started by the application) pointed at the stand-in
        loadKoinModules(RemoteModuleKt.createRemoteModule("http://127.0.0.1:${server.port()}"))
    }

    @After
    fun tearDown() = server.stop()

    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out: $what")
    }

    /** Launcher -> splash -> sign-in screen (no one signed in). */
    private fun startToSignIn(): Pair<SplashActivity, AuthActivity> {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        var next: Intent? = null
        waitFor("the splash opens a screen") { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        assertEquals(AuthActivity::class.java.name, next!!.component!!.className)
        val auth = Robolectric.buildActivity(AuthActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = auth.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is LoginFragment)
        return splash to auth
    }

    private fun signIn(auth: AuthActivity, email: String, password: String) {
        auth.findViewById<EditText>(R.id.email_field)!!.setText(email)
        auth.findViewById<View>(R.id.action_button)!!.performClick()
        waitFor("the password step") { auth.findViewById<View>(R.id.password_hint)!!.visibility == View.VISIBLE }
        auth.findViewById<EditText>(R.id.password_field)!!.setText(password)
        auth.findViewById<View>(R.id.action_button)!!.performClick()
    }

    private fun signUp(email: String, password: String) = runBlocking {
        GlobalContext.get().get<AuthDatasource>().registrationAsync(AuthRequest(email = email, password = password)).await()
    }

    @Test
    fun launcherWithoutSessionShowsSignIn() {
        startToSignIn()
    }

    @Test
    fun signInReachesHome() {
        signUp("reader@example.com", "secret1")
        val (splash, auth) = startToSignIn()
        signIn(auth, "reader@example.com", "secret1")
        waitFor("sign-in finishes") { auth.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
        shadowOf(splash).receiveResult(shadowOf(splash).nextStartedActivityForResult?.intent ?: auth.intent,
            shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
        val home = shadowOf(splash).nextStartedActivity
        assertNotNull(home)
        assertEquals("com.valnotra.android.reader.activities.HomeActivity", home.component!!.className)
    }

    @Test
    fun wrongPasswordShowsTheError() {
        signUp("reader@example.com", "secret1")
        val (_, auth) = startToSignIn()
        signIn(auth, "reader@example.com", "wrong")
        waitFor("the error shows") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.auth_incorrect_credentials_text), ShadowToast.getTextOfLatestToast())
        assertTrue(!auth.isFinishing)
    }
}
