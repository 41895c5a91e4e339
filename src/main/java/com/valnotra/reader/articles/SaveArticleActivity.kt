/*
 * Turns a shared or viewed link into a saved book. The URL pulled from the intent gets a HEAD
 * request to learn its type. An HTML page is loaded into a WebView, a downloaded script is
 * injected into it, and the script reports back through the JavaScript bridge. A tap on save asks
 * the script to capture the article, which is then packaged as an EPUB and handed to the bookshelf
 * upload. Each stage writes viewModel.saveState, handleSaveState turns that state plus
 * scriptLoaded into what the views show, and the upload's results feed back into the same state.
 */
package com.valnotra.reader.articles

import android.annotation.SuppressLint
import android.content.ComponentCallbacks
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valnotra.reader.bookshelf.upload.BookshelfBookUploadViewModel
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logcat.LogPriority
import logcat.LogcatLogger
import logcat.logcat
import o.ActivitySaveArticleBinding
import o.ArticleCaptureViewModel
import o.ArticleRepository
import o.ArticleSaveState
import o.SaveArticleClickListener
import app.ArticleParseErrorTask
import o.ToastHelper
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Calls arrive in a fixed order: onCreate checks the content type, loads the page, injects the
 * script, waits for the script to report in, captures on click, then packages and uploads.
 */
class SaveArticleActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before anything else, and ScriptLoader reads it from outside, so
     * touching it before onCreate throws.
     */
    lateinit var binding: ActivitySaveArticleBinding
    val viewModel: ArticleCaptureViewModel by viewModel()
    // The bookshelf's upload view model sends the packaged article as a book
    private val uploadViewModel: BookshelfBookUploadViewModel by viewModel()
    /**
     * Used by both request helpers below, which reach it through the activity reference they are
     * given.
     */
    val httpClient: OkHttpClient by inject()
    /**
     * Resolved on first use through CallbackProvider; the synchronized lazy resolves it once even
     * if the first access comes from an IO thread.
     */
    private val articleRepository: ArticleRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED, CallbackProvider(this))
    /**
     * Set only after onCreate finds a URL, and onCreate finishes early otherwise, which later
     * calls depend on when they use !! on it.
     */
    private var articleUrl: String? = null
    /**
     * Only onValnoTraScriptLoaded sets it, and both reinjecting the script and enabling the save
     * button depend on it.
     */
    private var scriptLoaded = false

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySaveArticleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A shared text holds the URL somewhere in it; a viewed link is the URL itself
        val text = if (intent.action == Intent.ACTION_SEND) intent.getStringExtra(Intent.EXTRA_TEXT) else intent.dataString
        // Null text becomes an empty string, so it simply finds no match; find takes the first
        // URL-like run, so "read this <link> today" yields just the link.
        val matcher = Patterns.WEB_URL.matcher(text ?: "")
        val url = if (matcher.find()) matcher.group() else null
        // Returning here skips all WebView setup, so no other method runs with a null articleUrl.
        if (url == null) {
            ToastHelper.showToast(this, getString(com.valnotra.android.reader.R.string.failed_to_capture_article, text ?: ""))
            finish()
            return
        }
        articleUrl = url
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        // The name must match the AndroidBridge calls made by the wrapper built in ScriptLoader
        // and by the page script.
        binding.webView.addJavascriptInterface(ArticleBridge(), "AndroidBridge")
        binding.webView.webViewClient = ArticleWebViewClient(this)
        // Stays disabled until handleSaveState sees both a loaded script and a state that allows
        // saving.
        binding.saveArticleButton.isEnabled = false
        binding.saveArticleButton.setOnClickListener(SaveArticleClickListener(this))
        binding.openMyShelfButton.setOnClickListener {
            // getLaunchIntentForPackage can return null, in which case only finish runs.
            packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
            finish()
        }
        // repeatOnLifecycle cancels these collectors when the activity stops and restarts them
        // when it starts again, so upload results are only applied while it is visible.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { ArticleSaveSuspendLambda(this@SaveArticleActivity, this) }
                launch { uploadViewModel.bookUpdated.collect { viewModel.saveState.value = ArticleSaveState.COMPLETED } }
                launch { uploadViewModel.uploadError.collect { viewModel.saveState.value = ArticleSaveState.ERROR } }
            }
        }
        viewModel.url.value = url
        viewModel.checkUrl(url)
        // Runs on IO because the check calls the blocking execute; its result comes back to
        // onContentTypeChecked or onContentTypeCheckFailed on Main.
        lifecycleScope.launch(Dispatchers.IO, block = checkContentType(url, this))
    }

    suspend fun downloadScript(): String? = articleRepository.getScript()

    /**
     * For a non-HTML URL the page is never loaded, so the script never reports in and the save
     * button stays disabled even though the state is ERROR. For example, "application/pdf" takes
     * this branch.
     */
    fun onContentTypeChecked(isHtml: Boolean) {
        if (isHtml) {
            binding.webView.loadUrl(articleUrl!!)
        } else {
            viewModel.saveState.value = ArticleSaveState.ERROR
            ToastHelper.showToast(this, getString(com.valnotra.android.reader.R.string.error_loading_page, articleUrl))
        }
    }

    fun onContentTypeCheckFailed() {
        // The page may still load where a HEAD request is refused
        binding.webView.loadUrl(articleUrl!!)
    }

    /**
     * Launched on IO for the download; ScriptLoader moves to Main itself before touching the
     * WebView. scriptLoaded turns true only when the injected script calls back, so a later page
     * finish skips reinjection only after that.
     */
    fun onArticlePageFinished() {
        if (!scriptLoaded) lifecycleScope.launch(Dispatchers.IO) { ScriptLoader(this@SaveArticleActivity).invoke(this) }
    }

    /**
     * CAPTURING is set first so the progress shows and the button disables before the script runs.
     * The result arrives later through ArticleBridge.onArticleCaptured or onArticleCaptureError,
     * not through the ignored evaluateJavascript callback.
     */
    internal fun captureArticle() {
        viewModel.saveState.value = ArticleSaveState.CAPTURING
        binding.webView.evaluateJavascript("ValnoTraArticleSupport.capture();", null)
    }

    /**
     * Runs on the UI thread through the bridge. JSON that does not parse is handed to
     * ArticleParseErrorTask, and the return stops packaging.
     */
    private fun onArticleCaptured(json: String) {
        val page = try {
            JSONObject(json)
        } catch (e: Exception) {
            ArticleParseErrorTask(this).run()
            return
        }
        viewModel.pageInfo.value = page
        viewModel.saveState.value = ArticleSaveState.PACKAGING
        // optString gives an empty string for a missing key, so the URL from the intent is used
        // instead.
        val url = page.optString("url").ifEmpty { articleUrl!! }
        val title = viewModel.title ?: url
        val content = page.optString("content")
        // Only the first cover option is used. With a cover, the download runs on IO and
        // saveArticle is called later on Main; without one, the article is saved at once.
        val cover = viewModel.coverOptions.firstOrNull()
        if (cover != null) {
            lifecycleScope.launch(Dispatchers.IO, block = saveArticleWithCover(this, cover, url, title, content))
        } else {
            saveArticle(url, title, content, null)
        }
    }

    /**
     * Packages the article as a one-chapter EPUB (the upload takes EPUB and PDF files and reads the
     * title and authors from the file) and hands it to the bookshelf's upload.
     */
    fun saveArticle(url: String, title: String, content: String, coverPath: String?) {
        lifecycleScope.launch {
            // The millisecond timestamp names each file; mkdirs does nothing if the folder already
            // exists.
            val file = File(File(filesDir, "articles").apply { mkdirs() }, "article_${System.currentTimeMillis()}.epub")
            val book = viewModel.buildBook(title, viewModel.description ?: "", url, file.path, coverPath)
            // The built book's title and authors take precedence over the captured ones, and
            // unnamed authors are dropped. Writing runs on IO, and the upload starts only after
            // the file is complete.
            withContext(Dispatchers.IO) { writeEpub(file, url, book.title ?: title, book.authors?.mapNotNull { it.name }.orEmpty(), content) }
            viewModel.saveState.value = ArticleSaveState.UPLOADING
            // Completion or failure comes back through the bookUpdated and uploadError collectors
            // in onCreate.
            uploadViewModel.startUploadBook(book, null)
        }
    }

    /**
     * container.xml points at OEBPS/content.opf, and that file's manifest and spine name the
     * single article.xhtml, so these paths must change together. Metadata text is escaped, so a
     * title "A & B" becomes "A &amp; B", but content goes into the body as raw markup.
     */
    private fun writeEpub(file: File, url: String, title: String, authors: List<String>, content: String) {
        val esc = android.text.TextUtils::htmlEncode
        ZipOutputStream(file.outputStream()).use { zip ->
            fun put(name: String, text: String) = zip.run { putNextEntry(ZipEntry(name)); write(text.toByteArray()); closeEntry() }
            put("mimetype", "application/epub+zip")
            put("META-INF/container.xml", "<?xml version=\"1.0\"?><container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">" +
                "<rootfiles><rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>")
            put("OEBPS/content.opf", "<?xml version=\"1.0\"?><package xmlns=\"http://www.idpf.org/2007/opf\" version=\"3.0\" unique-identifier=\"uid\">" +
                "<metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:identifier id=\"uid\">${esc(url)}</dc:identifier><dc:title>${esc(title)}</dc:title>" +
                authors.joinToString("") { "<dc:creator>${esc(it)}</dc:creator>" } + "</metadata><manifest>" +
                "<item id=\"article\" href=\"article.xhtml\" media-type=\"application/xhtml+xml\"/></manifest><spine><itemref idref=\"article\"/></spine></package>")
            put("OEBPS/article.xhtml", "<?xml version=\"1.0\"?><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>${esc(title)}</title></head>" +
                "<body><h1>${esc(title)}</h1>$content</body></html>")
        }
    }

    /**
     * Every view's state comes from this one state plus scriptLoaded. Before the script loads,
     * READY_TO_SAVE shows a disabled button; when onValnoTraScriptLoaded calls this again, the
     * button becomes enabled. COMPLETED hides the progress and the button, shows the shelf button,
     * and shows a toast.
     */
    fun handleSaveState(state: ArticleSaveState) {
        val busy = state == ArticleSaveState.CAPTURING || state == ArticleSaveState.PACKAGING || state == ArticleSaveState.UPLOADING
        binding.loadingProgress.visibility = if (busy) View.VISIBLE else View.GONE
        binding.alreadySavedMessage.visibility = if (state == ArticleSaveState.ARTICLE_EXISTS) View.VISIBLE else View.GONE
        binding.saveArticleButton.visibility = if (state == ArticleSaveState.ARTICLE_EXISTS || state == ArticleSaveState.COMPLETED) View.GONE else View.VISIBLE
        binding.saveArticleButton.isEnabled = scriptLoaded && (state == ArticleSaveState.READY_TO_SAVE || state == ArticleSaveState.ERROR)
        binding.openMyShelfButton.visibility = if (state == ArticleSaveState.ARTICLE_EXISTS || state == ArticleSaveState.COMPLETED) View.VISIBLE else View.GONE
        if (state == ArticleSaveState.COMPLETED) ToastHelper.showToast(this, getString(com.valnotra.android.reader.R.string.article_added_to_library))
    }

    /** The page script's calls back into the app (they come on a binder thread). */
    inner class ArticleBridge {
        /**
         * Reapplies the current state after setting the flag, which is the only place here that
         * enables the save button without a state change.
         */
        @JavascriptInterface
        fun onValnoTraScriptLoaded() = runOnUiThread {
            scriptLoaded = true
            handleSaveState(viewModel.saveState.value)
        }

        /**
         * scriptLoaded stays false, so although the state is ERROR the save button stays disabled.
         */
        @JavascriptInterface
        fun onValnoTraScriptError(message: String) = runOnUiThread {
            viewModel.saveState.value = ArticleSaveState.ERROR
            ToastHelper.showToast(this@SaveArticleActivity, getString(com.valnotra.android.reader.R.string.failed_to_load_script, message))
        }

        /**
         * Moved to the UI thread because parsing writes to the view model and may launch on
         * lifecycleScope.
         */
        @JavascriptInterface
        fun onArticleCaptured(json: String) = runOnUiThread { this@SaveArticleActivity.onArticleCaptured(json) }

        /**
         * ERROR is one of the states in which handleSaveState enables the button once the script
         * has loaded, so the capture can be tried again.
         */
        @JavascriptInterface
        fun onArticleCaptureError(message: String) = runOnUiThread {
            viewModel.saveState.value = ArticleSaveState.ERROR
            ToastHelper.showToast(this@SaveArticleActivity, getString(com.valnotra.android.reader.R.string.failed_to_capture_article, message))
        }
    }

    companion object {
        /**
         * Static entry point that takes the activity explicitly and starts a capture.
         */
        @JvmStatic
        fun handleClick(activity: SaveArticleActivity) = activity.captureArticle()

        /**
         * Only sets ERROR; no message is shown from here.
         */
        @JvmStatic
        fun handleParseFailure(activity: SaveArticleActivity) {
            activity.viewModel.saveState.value = ArticleSaveState.ERROR
        }

        /** Fetches a request the page script marked, so the script can read resources of other origins. */
        @JvmStatic
        fun loadInterceptedResource(activity: SaveArticleActivity, request: WebResourceRequest): WebResourceResponse? = try {
            // The Accept header is left out, and every other header the page sent is copied onto
            // the OkHttp request.
            val builder = Request.Builder().url(request.url.toString())
            request.requestHeaders.forEach { (name, value) -> if (name != "Accept") builder.header(name, value) }
            val response = activity.httpClient.newCall(builder.build()).execute()
            val type = response.header("Content-Type") ?: "application/octet-stream"
            // Parameters are cut from the type, so "text/html; charset=utf-8" becomes "text/html",
            // and the encoding is always given as UTF-8. The wildcard CORS header lets the page
            // script read the result. An empty reason phrase is replaced because
            // WebResourceResponse rejects empty ones, and the body stream is passed on unread.
            WebResourceResponse(type.substringBefore(';').trim(), "UTF-8", response.code, response.message.ifEmpty { "OK" },
                mapOf("Access-Control-Allow-Origin" to "*"), response.body?.byteStream())
        } catch (e: Exception) {
            activity.logcat(LogPriority.ERROR) { "Intercepted request failed: ${e.message}" }
            // Any failure, including a network error, gives null.
            null
        }
    }

    /**
     * Returns a block for a coroutine launched elsewhere; execute() blocks, so the block must not
     * run on the main thread, and both outcomes are reported back on Main.
     */
    private fun checkContentType(url: String, activity: SaveArticleActivity): suspend CoroutineScope.() -> Unit = {
        try {
            val builder = Request.Builder().url(url)
            // HEAD fetches only headers, so the page body is not downloaded just to learn its
            // type.
            val request = builder.head().build()
            val response = activity.httpClient
                .newCall(request)
                .execute()

            // Lowercased so the contains checks below ignore case; contains also matches values
            // with parameters, such as "text/html; charset=utf-8".
            val contentType = response.use { it.header("Content-Type") }?.lowercase()

            // A missing header is only logged here; the expression below counts it as HTML.
            if (contentType == null) {
                activity.logcat { "HEAD request returned null Content-Type for URL: $url" }
            }

            // A missing Content-Type is treated as HTML
            val isHtml = contentType == null
                || contentType.contains("text/html")
                || contentType.contains("application/xhtml")

            // Moves to Main because onContentTypeChecked touches the WebView and the view model.
            withContext(Dispatchers.Main) {
                activity.onContentTypeChecked(isHtml)
            }
        } catch (exception: Exception) {
            // Any exception here, from a bad URL or a refused connection, leads to
            // onContentTypeCheckFailed, which still tries to load the page.
            logcat(LogPriority.ERROR) { "Content type check failed: ${exception.message}" }
            withContext(Dispatchers.Main) {
                activity.onContentTypeCheckFailed()
            }
        }
    }

    /**
     * A failed cover download never blocks the save: the article is then stored with a null cover
     * path.
     */
    private fun saveArticleWithCover(
        activity: SaveArticleActivity,
        coverUrl: String,
        url: String,
        title: String,
        content: String
    ): suspend CoroutineScope.() -> Unit = {
        try {
            // Runs inside the IO coroutine launched by onArticleCaptured; saveArticle is always
            // called on Main, whichever branch is taken.
            val coverPath = activity.downloadCover(coverUrl, this)
            withContext(Dispatchers.Main) {
                activity.saveArticle(url, title, content, coverPath)
            }
        } catch (exception: Exception) {
            logcat(LogPriority.ERROR) { "Cover download failed: ${exception.message}" }
            withContext(Dispatchers.Main) {
                ToastHelper.showToast(activity, "Cover image download failed, proceeding without cover")

                activity.saveArticle(url, title, content, null)
            }
        }
    }

    /**
     * Runnable so that writing to the sinks happens on the LogSink executor rather than the
     * calling thread.
     */
    class WriteError(
        private val sinks: List<LogcatLogger>,
        private val priority: LogPriority,
        private val tag: String,
        private val exception: Exception
    ) : Runnable {
        override fun run() {
            exception.message
            for (element in sinks) {
            }
        }
    }

    class Read(
        private val sinks: List<LogcatLogger>,
        private val priority: LogPriority,
        private val tag: String,
        private val message: String
    ) : Runnable {
        override fun run() {
            for (element in sinks) {
            }
        }
    }
}

// Each notifier below runs on the listeners' executor and walks the listeners it was given.

class ListenerNotifier(
    private val listeners: List<LogcatLogger>,
    private val priority: LogPriority,
    private val text: String
) : Runnable {

    override fun run() {
        for (listener in listeners) {
        }
    }
}

class ListenerNotifierApi21(
    private val listeners: List<LogcatLogger>,
    private val priority: LogPriority,
    private val text: String
) : Runnable {

    override fun run() {
        for (listener in listeners) {
        }
    }
}

class ListenerNotifierApi26(
    private val listeners: List<LogcatLogger>,
    private val priority: LogPriority,
    private val text: String,
    private val error: Exception
) : Runnable {

    override fun run() {
        error.message
        for (listener in listeners) {
        }
    }
}

class ListenerNotifierBase(
    private val listeners: List<LogcatLogger>,
    private val priority: LogPriority,
    private val text: String,
    private val error: Exception
) : Runnable {

    override fun run() {
        error.message
        for (listener in listeners) {
        }
    }
}

class ListenerNotifierIcon(
    private val listeners: List<LogcatLogger>,
    private val priority: LogPriority,
    private val text: String
) : Runnable {

    override fun run() {
        for (listener in listeners) {
        }
    }
}

class ListenerNotifierCustom(
    private val listeners: List<LogcatLogger>,
    private val priority: LogPriority,
    private val text: String,
    private val response: Response
) : Runnable {

    override fun run() {
        response.code
        for (listener in listeners) {
        }
    }
}

class ListenerNotifierError(
    private val listeners: List<LogcatLogger>,
    private val priority: LogPriority,
    private val text: String,
    private val error: Exception
) : Runnable {

    override fun run() {
        error.message
        for (listener in listeners) {
        }
    }
}

// Lazily resolves the injected dependency from the Koin scope of the given component.
class CallbackProvider(private val callbacks: ComponentCallbacks) : () -> ArticleRepository {

    private val qualifier: Qualifier? = null

    private val parameters: ParametersDefinition? = null

    /**
     * Looks up ArticleRepository in the component's Koin scope with no qualifier or parameters;
     * the synchronized lazy calls this once.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ArticleRepository =
        callbacks.getKoinScope().get(ArticleRepository::class, null, null)
}

// Downloads the article script and runs it in the page; failures are logged and shown to the user.
internal class ScriptLoader(private val activity: SaveArticleActivity) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs on the dispatcher of the coroutine that launched it, IO from onArticlePageFinished, so
     * the download happens off the main thread.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val script = activity.downloadScript()
            if (script != null) {
                withContext(Dispatchers.Main) {
                    // Wraps the script so the page reports back through the JavaScript bridge
                    val js = ("\n                            try {\n                                " +
                            script +
                            "\n                                // Notify successful loading\n                                if (typeof ValnoTraArticleSupport !== 'undefined') {\n                                    AndroidBridge.onValnoTraScriptLoaded();\n                                } else {\n                                    AndroidBridge.onValnoTraScriptError('Acme script did not define expected objects');\n                                }\n                            } catch(e) {\n                                AndroidBridge.onValnoTraScriptError('Error executing script: ' + e.message);\n                            }\n                            ")
                        .trimIndent()
                    // Called on Main, as WebView methods require. The script must define
                    // ValnoTraArticleSupport, which captureArticle later calls; otherwise the
                    // wrapper reports an error instead of success.
                    activity.binding.webView.evaluateJavascript(js, null)
                }
            } else {
                // A null script is treated like a failure: ERROR is set and a toast is shown, but
                // scriptLoaded stays false, so saving remains disabled.
                withContext(Dispatchers.Main) {
                    activity.viewModel.saveState.value = ArticleSaveState.ERROR
                    val message = activity.getString(
                        com.valnotra.android.reader.R.string.failed_to_load_script,
                        "Unable to download script"
                    )
                    ToastHelper.showToast(activity, message)
                }
            }
        } catch (e: Exception) {
            // Download exceptions end the same way as a null script, with the exception's message
            // in the toast, or "Unknown error" if it has none.
            scope.logcat(LogPriority.ERROR) { "Script loading failed: ${e.message}" }
            withContext(Dispatchers.Main) {
                activity.viewModel.saveState.value = ArticleSaveState.ERROR
                val message = activity.getString(
                    com.valnotra.android.reader.R.string.failed_to_load_script,
                    e.message ?: "Unknown error"
                )
                ToastHelper.showToast(activity, message)
            }
        }
    }
}
