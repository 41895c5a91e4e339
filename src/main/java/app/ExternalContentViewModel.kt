package app

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ExternalContentContract.Event
import app.ExternalContentContract.LoadError
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import o.FileHelper
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Brings a viewed book file or link to a local file for the import: a file or content URI is copied,
 * a link to an .epub or .pdf is downloaded with the app's HTTP client; any other link is handed back
 * to be shown as a page.
 */
class ExternalContentViewModel(
    private val context: Context,
    private val httpClient: OkHttpClient,
    private val dispatchers: AppDispatchers,
) : ViewModel() {

    private val _uiState = MutableStateFlow(ExternalContentContract.UiState())
    val uiState: StateFlow<ExternalContentContract.UiState> = _uiState.asStateFlow()

    // Buffered, so an event sent before the activity collects is kept for it
    private val _events = Channel<Event>(Channel.BUFFERED)
    val events: Flow<Event> = _events.receiveAsFlow()

    fun onAction(action: ExternalContentContract.Action) {
        when (action) {
            is ExternalContentContract.Action.OpenUrl -> {
                if (isBookType(MimeTypeMap.getFileExtensionFromUrl(action.url))) load { download(action.url) }
                else viewModelScope.launch { _events.send(Event.OpenUrl(action.url)) }
            }
            is ExternalContentContract.Action.OpenFile -> load { copy(Uri.parse(action.uri)) }
        }
    }

    private fun load(block: () -> Event) {
        viewModelScope.launch {
            _uiState.value = ExternalContentContract.UiState(isLoading = true)
            val event = try {
                withContext(dispatchers.io) { block() }
            } catch (e: IOException) {
                Event.ShowError(LoadError.DownloadFailed(e.message))
            } catch (e: IllegalArgumentException) {
                Event.ShowError(LoadError.DownloadFailed(e.message))
            } catch (e: SecurityException) {
                Event.ShowError(LoadError.DownloadFailed(e.message))
            }
            _uiState.value = ExternalContentContract.UiState(isLoading = false)
            _events.send(event)
        }
    }

    private fun copy(uri: Uri): Event {
        val name = if (uri.scheme == "file") File(uri.path!!).name else FileHelper.getDisplayName(context, uri.toString())
        if (!isBookType(File(name).extension)) return Event.ShowError(LoadError.UnsupportedContentType)
        val input = if (uri.scheme == "file") File(uri.path!!).inputStream()
        else context.contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
        return Event.FileDownloaded(save(input, name), true)
    }

    private fun download(url: String): Event {
        httpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) return Event.ShowError(LoadError.DownloadFailed("HTTP ${response.code}"))
            return Event.FileDownloaded(save(response.body!!.byteStream(), Uri.parse(url).lastPathSegment!!), true)
        }
    }

    // Under its own name (the import reads the type from the extension) in the cache
    private fun save(input: InputStream, name: String): String {
        val file = File(File(context.cacheDir, "external").apply { mkdirs() }, File(name).name)
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file.path
    }

    private fun isBookType(extension: String): Boolean = extension.lowercase() in setOf("epub", "pdf")
}
