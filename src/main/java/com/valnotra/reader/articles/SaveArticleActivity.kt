package com.valnotra.reader.articles

import android.content.ComponentCallbacks
import common.InjectedService
import common.LoadState
import common.SelectBooksContext
import common.registry
import common.showMessage
import common.tagOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Response
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Each notifier below runs on the listeners' executor and walks the listeners it was given.

class ListenerNotifier(
    private val listeners: List<registry>,
    private val context: SelectBooksContext,
    private val text: String
) : Runnable {

    override fun run() {
        for (listener in listeners) {
        }
    }
}

class ListenerNotifierApi21(
    private val listeners: List<registry>,
    private val context: SelectBooksContext,
    private val text: String
) : Runnable {

    override fun run() {
        for (listener in listeners) {
        }
    }
}

class ListenerNotifierApi26(
    private val listeners: List<registry>,
    private val context: SelectBooksContext,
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
    private val listeners: List<registry>,
    private val context: SelectBooksContext,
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
    private val listeners: List<registry>,
    private val context: SelectBooksContext,
    private val text: String
) : Runnable {

    override fun run() {
        for (listener in listeners) {
        }
    }
}

class ListenerNotifierCustom(
    private val listeners: List<registry>,
    private val context: SelectBooksContext,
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
    private val listeners: List<registry>,
    private val context: SelectBooksContext,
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
class CallbackProvider(private val callbacks: ComponentCallbacks) : () -> InjectedService {

    private val qualifier: Qualifier? = null

    private val parameters: ParametersDefinition? = null

    override fun invoke(): InjectedService =
        callbacks.getKoinScope().get(InjectedService::class, null, null)
}

// Downloads the article script and runs it in the page; failures are logged and shown to the user.
internal class ScriptLoader(private val activity: SaveArticleActivity) : suspend (CoroutineScope) -> Unit {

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
                    activity.binding.webView.evaluateJavascript(js, null)
                }
            } else {
                withContext(Dispatchers.Main) {
                    activity.viewModel.loadState.value = LoadState.ERROR
                    val message = activity.getString(
                        com.valnotra.android.reader.R.string.failed_to_load_script,
                        "Unable to download script"
                    )
                    activity.showMessage(message)
                }
            }
        } catch (e: Exception) {
            val context = SelectBooksContext.ERROR
            val executor = registry.executor
            if (executor != null) {
                val listeners = registry.listeners.filter { it.isEnabled() }
                if (listeners.isNotEmpty()) {
                    val tag = tagOf(scope)
                    executor.execute(ListenerNotifierError(listeners, context, tag, e))
                }
            }
            withContext(Dispatchers.Main) {
                activity.viewModel.loadState.value = LoadState.ERROR
                val message = activity.getString(
                    com.valnotra.android.reader.R.string.failed_to_load_script,
                    e.message ?: "Unknown error"
                )
                activity.showMessage(message)
            }
        }
    }
}
