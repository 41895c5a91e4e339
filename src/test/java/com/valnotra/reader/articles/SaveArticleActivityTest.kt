/*
 * Runs the flow of sharing a web page to the app, end to end under Robolectric. A local
 * BackendServer answers the app's API, and a JDK HttpServer serves the page and its cover image.
 * The test restarts Koin with the app's module list plus a remote module aimed at the backend,
 * registers, and signs in through the splash and sign-in screens. It then sends an ACTION_SEND
 * intent carrying the page URL to SaveArticleActivity. The shadow WebView runs no page, so the
 * test calls onPageFinished and the JavaScript bridge callbacks itself, then polls the backend
 * until the upload worker has put the article on the bookshelf.
 */
package com.valnotra.reader.articles

import com.valnotra.android.reader.StartTest.Companion.waitFor
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import com.sun.net.httpserver.HttpServer
import com.valnotra.android.reader.R
import com.valnotra.android.reader.activities.SplashActivity
import com.valnotra.android.reader.TestApplication
import com.valnotra.reader.data.remote.datasource.AuthDatasource
import com.valnotra.reader.data.remote.di.RemoteModuleKt
import com.valnotra.reader.data.remote.service.BookService
import com.valnotra.reader.domain.model.request.GetBooksRequest
import com.valnotra.reader.domain.model.request.AuthRequest
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import o.AuthActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** A URL shared to the signed-in app: the page is loaded, the stand-in's script reads it, and the article is uploaded onto the bookshelf. */
@RunWith(RobolectricTestRunner::class)
class SaveArticleActivityTest {
    /**
     * Port 0 lets the system choose a free port, which is read back through port() wherever URLs
     * are built.
     */
    private val server = BackendServer.start(0)
    private val cover = byteArrayOf(1, 2, 3, 4)
    /**
     * Answers every path: one ending in .html gets a small HTML page with the expected title, and
     * any other path gets the cover bytes as image/jpeg.
     */
    private val pages = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            val html = ex.requestURI.path.endsWith(".html")
            val body = if (html) "<html><head><title>A Quiet Street</title></head><body><p>Once.</p></body></html>".toByteArray() else cover
            ex.responseHeaders.set("Content-Type", if (html) "text/html; charset=utf-8" else "image/jpeg")
            // A HEAD request gets headers only (length -1 means no body), so a client can learn
            // the content type without downloading the page.
            if (ex.requestMethod == "HEAD") ex.sendResponseHeaders(200, -1)
            else { ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) } }
            // Closing the exchange ends the response in both branches.
            ex.close()
        }
        start()
    }
    /**
     * Both servers stop after each test; pages.stop(0) does not wait for open exchanges.
     */
    @After fun tearDown() { server.stop(); pages.stop(0) }

    @Test
    fun sharedUrlIsSavedAsABook() {
        val app = RuntimeEnvironment.getApplication()
        // Gives the app a fixed device ID in Settings.Secure under Robolectric.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // the app's graph started again with its remote module on the stand-in, so the upload worker built at start talks to it
        val appModules = o.AppModules::class.java.getDeclaredField("allModules").apply { isAccessible = true }.get(null) as List<Module>
        stopKoin()
        // Reset between stopKoin and startKoin so no WorkManager state from the earlier graph
        // remains.
        TestApplication.resetWorkManager()
        startKoin { androidContext(app); modules(appModules + RemoteModuleKt.createRemoteModule("http://127.0.0.1:${server.port()}")) }
        val koin = GlobalContext.get()
        // Creates the account through AuthDatasource and waits for the call, so the sign-in below
        // finds an existing user.
        runBlocking { koin.get<AuthDatasource>().registrationAsync(AuthRequest(email = "reader@example.com", password = "secret1")).await() }
        // signed in from the launcher, as the user is before sharing a page to the app
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // The splash screen starts the sign-in activity, which the test then builds from that very
        // intent.
        waitFor("the sign-in screen") { shadowOf(splash).peekNextStartedActivity() != null }
        val auth = Robolectric.buildActivity(AuthActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        // Lets the sign-in screen finish its queued start-up work before its fields are filled.
        shadowOf(Looper.getMainLooper()).idle()
        auth.findViewById<EditText>(R.id.email_field)!!.setText("reader@example.com")
        auth.findViewById<View>(R.id.action_button)!!.performClick()
        // Sign-in takes two steps: the e-mail is submitted first, and the password field is used
        // once its hint shows.
        waitFor("the password step") { auth.findViewById<View>(R.id.password_hint)!!.visibility == View.VISIBLE }
        auth.findViewById<EditText>(R.id.password_field)!!.setText("secret1")
        auth.findViewById<View>(R.id.action_button)!!.performClick()
        // The sign-in activity finishing is taken as success.
        waitFor("signed in") { auth.isFinishing }

        val pageUrl = "http://127.0.0.1:${pages.address.port}/story.html"
        val shared = Intent(Intent.ACTION_SEND).setClass(app, SaveArticleActivity::class.java)
            .setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Worth reading: $pageUrl")
        val activity = Robolectric.buildActivity(SaveArticleActivity::class.java, shared).setup().get()
        // The shadow records the loaded URLs and evaluated scripts, which is how the test sees
        // what the WebView was told to do.
        val web = shadowOf(activity.binding.webView)
        waitFor("the page is loaded after its type is checked") { web.lastLoadedUrl == pageUrl }

        // the browser's part: the page finishes, the script from the stand-in runs in it and calls back
        web.webViewClient.onPageFinished(activity.binding.webView, pageUrl)
        waitFor("the stand-in's script is run in the page") { web.lastEvaluatedJavascript?.contains("var ValnoTraArticleSupport") == true }
        // The activity registers its bridge under the name AndroidBridge; the test calls its
        // methods as the page's script would.
        val bridge = web.getJavascriptInterface("AndroidBridge") as SaveArticleActivity.ArticleBridge
        bridge.onValnoTraScriptLoaded()
        waitFor("saving is offered") { activity.binding.saveArticleButton.isEnabled }
        activity.binding.saveArticleButton.performClick()
        // Pressing save sends the capture call into the page, whose answer comes back through
        // onArticleCaptured below.
        assertEquals("ValnoTraArticleSupport.capture();", web.lastEvaluatedJavascript)
        val coverUrl = "http://127.0.0.1:${pages.address.port}/cover.jpg"
        // The captured article as a JSON string, with the cover URL on the page server so that any
        // fetch of it is answered there.
        bridge.onArticleCaptured(JSONObject().put("url", pageUrl).put("title", "A Quiet Street").put("description", "A walk")
            .put("authors", "Ann Lee").put("content", "<p>Once.</p>").put("coverOptions", JSONArray().put(coverUrl)).toString())

        // the upload worker puts it on the user's bookshelf on the stand-in
        val service = koin.get<BookService>()
        // Polls the backend's book list, since the upload happens in a worker after the capture.
        waitFor("the article is on the bookshelf") { runBlocking { service.getBooksAsync(GetBooksRequest()).await() }.isNotEmpty() }
        assertEquals(listOf("A Quiet Street"), runBlocking { service.getBooksAsync(GetBooksRequest()).await() }.map { it.title })
        waitFor("the screen shows the article saved") { activity.binding.openMyShelfButton.visibility == View.VISIBLE }
        // Once the article is saved, the save button is gone and a toast confirms it was added.
        assertEquals(View.GONE, activity.binding.saveArticleButton.visibility)
        assertEquals(activity.getString(R.string.article_added_to_library), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }
}
