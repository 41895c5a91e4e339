/*
 * Runs the highlights list end to end against a local BackendServer. It registers an account
 * through the app's Koin graph, stores the token, and uploads two books with one highlight each
 * over the app's OkHttpClient. It then binds a BookshelfHighlightsEpoxyController to a
 * RecyclerView in a bare FragmentActivity and feeds it from the view model's paging flow. The main
 * looper is pumped until two highlight models exist, and the list is laid out so each bound row's
 * quote and title can be compared. Each test instance starts its own server, and tearDown stops
 * it.
 */
package com.valnotra.reader.bookshelf

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import com.valnotra.reader.bookshelf.epoxymodels.HighlightEpoxyModel_
import com.valnotra.reader.bookshelf.highlights.BookshelfHighlightsEpoxyController
import com.valnotra.reader.bookshelf.highlights.BookshelfHighlightsViewModel
import com.valnotra.reader.data.remote.datasource.AuthDatasource
import com.valnotra.reader.data.remote.di.RemoteModuleKt
import com.valnotra.reader.domain.logs.CrashlyticsProvider
import com.valnotra.reader.domain.model.request.AuthRequest
import com.valnotra.reader.domain.session.SessionProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shared.BookDownloadManager
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class BookshelfHighlightsTest {
    /**
     * Started with 0 as the port; the real port is read back through port() when the base URL is
     * built.
     */
    private val server = BackendServer.start(0)

    @After
    fun tearDown() = server.stop()

    /**
     * Makes a java.lang.reflect.Proxy of interface T whose every call returns null, to fill
     * constructor arguments that the test never exercises. T must be an interface or
     * newProxyInstance throws, and a proxied method with a primitive return type would throw when
     * null is returned.
     */
    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /** The highlights tab lists the highlights of all the user's books, newest first, each with its book. */
    @Test
    fun highlightsOfEveryBookAreListed() {
        // A loopback address with the server's actual port; every request path below is appended
        // to it.
        val base = "http://127.0.0.1:${server.port()}"
        // the app's Koin (started by the application) pointed at the stand-in
        loadKoinModules(RemoteModuleKt.createRemoteModule(base))
        val koin = GlobalContext.get()
        // runBlocking makes the registration finish before any upload needs its token; signedUp!!
        // fails the test if the datasource yields null.
        val signedUp = runBlocking {
            koin.get<AuthDatasource>().registrationAsync(AuthRequest(email = "reader@example.com", password = "secret1")).await()
        }
        // Saved before the uploads below, which set no token header themselves and go through the
        // OkHttpClient taken from the same graph.
        koin.get<SessionProvider>().saveToken(signedUp!!.token)
        val client = koin.get<OkHttpClient>()
        // Executes synchronously and parses the body as one JSON object; use closes the response,
        // and a missing body or non-object JSON throws.
        fun post(path: String, body: RequestBody) =
            client.newCall(Request.Builder().url(base + path).post(body).build()).execute().use { JSONObject(it.body!!.string()) }
        // Uploads a multipart form whose only part is the file, with a few placeholder bytes, and
        // returns the id the server assigns; the assertion later expects the titles "Walden" and
        // "Essays", which are these file names without the extension.
        fun book(file: String) = post("/api/user/books", MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", file, "epub".toByteArray().toRequestBody()).build()).getLong("id")
        // Posts a highlight on chapter 0 with an empty note; the result is not read.
        fun highlight(bookId: Long, quote: String) = post("/api/user/highlights",
            JSONObject().put("book_id", bookId).put("quote_text", quote).put("note", "").put("chapter_index", 0)
                .toString().toRequestBody("application/json".toMediaType()))
        // Walden's highlight is added first, so with newest-first order it must end up second in
        // the list.
        highlight(book("Walden.epub"), "I went to the woods")
        Thread.sleep(5) // the stand-in orders by the time each was added
        highlight(book("Essays.epub"), "Trust thyself")

        // setup() moves the activity through create, start and resume, so its lifecycleScope runs
        // and it can own the view model.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val downloads = BookDownloadManager(MainScope(), WorkManager.getInstance(activity), koin.get<CrashlyticsProvider>())
        val controller = BookshelfHighlightsEpoxyController(1, downloads, none(), none(), none(), none(), none())
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); adapter = controller.adapter }
        activity.setContentView(list)
        // Resolved from the Koin graph that now points at the local server, scoped to this
        // activity.
        val highlights = activity.getViewModel<BookshelfHighlightsViewModel>()
        activity.lifecycleScope.launch {
            // No filters are passed; collectLatest cancels a pending submitData when a newer page
            // set arrives.
            highlights.requestFilteredHighlights(null, null).collectLatest { controller.submitData(it) }
        }
        fun listed() = controller.adapter.copyOfModels.filterIsInstance<HighlightEpoxyModel_>()
        // Polls up to 100 rounds of about 50 ms each. The sleep gives the real HTTP calls time,
        // and idle() runs whatever they posted to the main looper. If two models never appear, the
        // loop just ends and the lookups below fail.
        var tries = 0
        while (listed().size < 2 && tries++ < 100) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // A RecyclerView creates no view holders until it is measured and laid out, so without
        // this findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // the search row first, then the rows as bound
        val rows = (1..2).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        // Each row gives its quote and its book title as a pair; Essays, the later highlight, is
        // expected at position 1.
        assertEquals(listOf("Trust thyself" to "Essays", "I went to the woods" to "Walden"), rows.map {
            it.findViewById<TextView>(R.id.text_text_view)!!.text.toString() to it.findViewById<TextView>(R.id.title_text_view)!!.text.toString()
        })
    }
}
