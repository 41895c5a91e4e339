package com.valnotra.reader.articles

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.sun.net.httpserver.HttpServer
import com.valnotra.android.reader.R
import com.valnotra.reader.bookshelf.upload.BookshelfBookUploadViewModel
import com.valnotra.reader.data.remote.datasource.AuthDatasource
import com.valnotra.reader.data.remote.di.RemoteModuleKt
import com.valnotra.reader.domain.model.billing.BillingPlan
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookContentType
import com.valnotra.reader.domain.model.request.AuthRequest
import com.valnotra.reader.domain.repository.BookUploadRepository
import com.valnotra.reader.domain.repository.BookshelfRepository
import com.valnotra.reader.domain.repository.book.BookRepository
import com.valnotra.reader.domain.repository.book.BookTagRepository
import com.valnotra.reader.domain.session.SessionProvider
import java.io.File
import java.lang.reflect.Proxy
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** A URL shared to the app: the page is loaded, the stand-in's script reads it, and the article goes to the bookshelf's upload. */
@RunWith(RobolectricTestRunner::class)
class SaveArticleActivityTest {
    private val server = BackendServer.start(0)
    private val cover = byteArrayOf(1, 2, 3, 4)
    private val pages = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            val html = ex.requestURI.path.endsWith(".html")
            val body = if (html) "<html><head><title>A Quiet Street</title></head><body><p>Once.</p></body></html>".toByteArray() else cover
            ex.responseHeaders.set("Content-Type", if (html) "text/html; charset=utf-8" else "image/jpeg")
            if (ex.requestMethod == "HEAD") ex.sendResponseHeaders(200, -1)
            else { ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) } }
            ex.close()
        }
        start()
    }
    private val uploaded = mutableListOf<Book>()

    @After fun tearDown() { server.stop(); pages.stop(0) }

    private inline fun <reified T> refusing(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            if (m.name == "findBookByUrl") null else throw UnsupportedOperationException(m.name)
        } as T

    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out: $what")
    }

    @Test
    fun sharedUrlIsSavedAsABook() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // the data part's repositories and the bookshelf module are not built yet: their bindings here
        val uploads = object : BookUploadRepository {
            override val uploadCompleted: Flow<Book> = emptyFlow()
            override suspend fun prepareAndEnqueueUpload(filePath: String, plan: BillingPlan?) = throw UnsupportedOperationException()
            override suspend fun prepareAndEnqueueUpload(book: Book, plan: BillingPlan?): Result<Book> { uploaded += book; return Result.success(book) }
            override suspend fun cancelUpload(localId: Long) {}
            override suspend fun retryUpload(localId: Long) {}
            override fun getUploadingBooks(): Flow<List<Book>> = emptyFlow()
        }
        loadKoinModules(listOf(RemoteModuleKt.createRemoteModule("http://127.0.0.1:${server.port()}"), module {
            single<BookRepository> { refusing() }
            single<BookshelfRepository> { refusing() }
            single<BookTagRepository> { refusing() }
            viewModel { BookshelfBookUploadViewModel(get(), uploads) }
        }))
        val koin = GlobalContext.get()
        val token = runBlocking { koin.get<AuthDatasource>().registrationAsync(AuthRequest(email = "reader@example.com", password = "secret1")).await() }.token
        koin.get<SessionProvider>().saveToken(token)

        val pageUrl = "http://127.0.0.1:${pages.address.port}/story.html"
        val shared = Intent(Intent.ACTION_SEND).setClass(app, SaveArticleActivity::class.java)
            .setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Worth reading: $pageUrl")
        val activity = Robolectric.buildActivity(SaveArticleActivity::class.java, shared).setup().get()
        val web = shadowOf(activity.binding.webView)
        waitFor("the page is loaded after its type is checked") { web.lastLoadedUrl == pageUrl }

        // the browser's part: the page finishes, the script from the stand-in runs in it and calls back
        web.webViewClient.onPageFinished(activity.binding.webView, pageUrl)
        waitFor("the stand-in's script is run in the page") { web.lastEvaluatedJavascript?.contains("var ValnoTraArticleSupport") == true }
        val bridge = web.getJavascriptInterface("AndroidBridge") as SaveArticleActivity.ArticleBridge
        bridge.onValnoTraScriptLoaded()
        waitFor("saving is offered") { activity.binding.saveArticleButton.isEnabled }
        activity.binding.saveArticleButton.performClick()
        assertEquals("ValnoTraArticleSupport.capture();", web.lastEvaluatedJavascript)
        val coverUrl = "http://127.0.0.1:${pages.address.port}/cover.jpg"
        bridge.onArticleCaptured(JSONObject().put("url", pageUrl).put("title", "A Quiet Street").put("description", "A walk")
            .put("authors", "Ann Lee").put("content", "<p>Once.</p>").put("coverOptions", JSONArray().put(coverUrl)).toString())

        waitFor("the article is handed to the upload") { uploaded.isNotEmpty() }
        val book = uploaded.single()
        assertEquals("A Quiet Street", book.title)
        assertEquals(pageUrl, book.url)
        assertEquals(BookContentType.ARTICLE, book.contentType)
        assertTrue(File(book.path!!).readText().contains("<p>Once.</p>"))
        assertArrayEquals(cover, File(book.coverFilePath!!).readBytes())
        waitFor("the screen shows the article saved") { activity.binding.openMyShelfButton.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.binding.saveArticleButton.visibility)
        assertEquals(activity.getString(R.string.article_added_to_library), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }
}
