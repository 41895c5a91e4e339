/*
 * Handles links and files opened from other apps. It first checks for an active session or a
 * stored sign-in method, and launches sign-in for a result if it finds neither. Once access is
 * settled, handleUrl shows a Compose screen driven by ExternalContentViewModel's state and turns
 * the intent into an OpenUrl or OpenFile action. The view model's one-shot events then drive the
 * rest: a web URL is handed to WebContentActivity, a downloaded file is uploaded and opened as a
 * book, or an error is shown. Every terminal outcome ends with finish().
 */
package com.valnotra.android.reader.externalcontent

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.valnotra.reader.domain.repository.UploadError as AppError
import common.ThemedContent as AppTheme
import com.valnotra.reader.domain.repository.BookUploadRepository
import com.valnotra.reader.bookshelf.utils.openBook
import app.ErrorDialog
import app.ExternalContentContract
import app.ExternalContentScreen
import app.ExternalContentViewModel
import com.valnotra.reader.domain.session.SessionProvider
import com.valnotra.reader.auth.AuthViewModel
import o.AuthActivity
import app.SignInMethod
import app.SignInStatusViewModel
import app.WebContentActivity
import com.valnotra.android.reader.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExternalContentActivity : AppCompatActivity() {

    private val externalContentViewModel: ExternalContentViewModel by viewModel()

    private val bookUploadRepository: BookUploadRepository by inject()

    private val signInStatusViewModel: SignInStatusViewModel by viewModel()

    private val sessionProvider: SessionProvider by inject()

    private val authViewModel: AuthViewModel by viewModel()

    /**
     * Registered as a field initializer so it exists before the activity starts, which the
     * Activity Result API requires; every result goes to handleResult.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleResult(result)
    }

    /**
     * Guards handleUrl so the screen, event collection and action dispatch are set up at most once
     * per activity instance.
     */
    private var urlHandled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the activity is already finishing, no session check, sign-in or content setup is
        // started.
        if (isFinishing) {
            return
        }

        // Both a user id and a non-empty token are needed, so a present user id with a null or
        // empty token takes the fallback branch.
        val isSignedIn = sessionProvider.currentUserId() != null && !sessionProvider.getAuthToken().isNullOrEmpty()
        if (isSignedIn) {
            handleUrl()
        } else {
            // Without an active session, fall back to the stored sign-in method before asking the user to sign in.
            lifecycleScope.launch {
                val repository = signInStatusViewModel.repository
                // The stored method is read on the repository's IO dispatcher, and the result
                // comes back on the main thread, where handleUrl and launchSignIn touch the UI.
                val signInMethod = withContext(repository.dispatchers.io) { repository.readSignInMethod() }
                if (signInMethod != SignInMethod.NONE) {
                    handleUrl()
                } else {
                    launchSignIn()
                }
            }
        }
    }

    private fun handleUrl() {
        if (urlHandled) return
        urlHandled = true

        setContent {
            val uiState by externalContentViewModel.uiState.collectAsStateWithLifecycle()
            AppTheme {
                ExternalContentScreen(uiState)
            }
        }

        // Collection lasts as long as lifecycleScope, and each event is handled in turn, so a
        // later event waits until an upload triggered by an earlier one has finished.
        lifecycleScope.launch {
            externalContentViewModel.events.collect { event -> openDownloadResult(event) }
        }

        val intentData = intent.data
        val isViewIntent = Intent.ACTION_VIEW == intent.action

        // Only a VIEW intent that carries data is dispatched by scheme; any other intent,
        // including a VIEW intent without data, is searched for a URL in its extras.
        when {

            isViewIntent && intentData != null -> {
                handleUri(intentData)
            }

            else -> {
                val url = findUrlExtra()
                if (!url.isNullOrEmpty()) {
                    externalContentViewModel.onAction(ExternalContentContract.Action.OpenUrl(url))
                } else {
                    Toast.makeText(this, getString(R.string.external_content_no_url_provided), Toast.LENGTH_LONG).show()
                    finish()
                }
            }
        }
    }

    private fun handleUri(uri: Uri) {
        // The scheme is lowercased so "HTTPS" matches "https"; a URI with no scheme falls to the
        // unsupported branch.
        val scheme = uri.scheme?.lowercase()
        val uriString = uri.toString()

        when (scheme) {
            "http", "https" -> externalContentViewModel.onAction(ExternalContentContract.Action.OpenUrl(uriString))
            "file", "content" -> externalContentViewModel.onAction(ExternalContentContract.Action.OpenFile(uriString))
            else -> {
                Toast.makeText(this, getString(R.string.external_content_unsupported_content_type), Toast.LENGTH_LONG).show()
                finish()
            }
        }
    }

    private fun findUrlExtra(): String? {
        val extra = intent.getStringExtra("extra_url")
        if (extra != null) {
            return if (extra.startsWith("http://", ignoreCase = true) || extra.startsWith("https://", ignoreCase = true)) extra else null
        }
        if (Intent.ACTION_SEND == intent.action) {
            val text = intent.getStringExtra(Intent.EXTRA_TEXT)
            if (text != null) {
                val parts = Regex("\\s+").split(text)
                for (part in parts) {
                    if (part.startsWith("http://", ignoreCase = true) || part.startsWith("https://", ignoreCase = true)) return part
                }
            }
        }
        return null
    }

    private fun handleResult(result: ActivityResult) {
        when (result.resultCode) {
            // Any result other than RESULT_OK, including a cancelled sign-in, closes the activity.
            // A user just signed in here has not been through home: the same defaults (settings, readers, colours) are made.
            Activity.RESULT_OK -> { authViewModel.createDefaults(this); handleUrl() }
            else -> {
                Toast.makeText(this, getString(R.string.external_content_sign_in_required), Toast.LENGTH_LONG).show()
                finish()
            }
        }
    }

    private fun launchSignIn() {
        // The outcome of AuthActivity arrives in handleResult through activityResultLauncher.
        activityResultLauncher.launch(Intent(this, AuthActivity::class.java))
    }

    private suspend fun openDownloadResult(event: ExternalContentContract.Event) {
        when (event) {
            is ExternalContentContract.Event.OpenUrl -> {
                // The URL is passed on under the same "extra_url" key that findUrlExtra reads, and
                // this activity then closes.
                startActivity(Intent(this, WebContentActivity::class.java).putExtra("extra_url", event.url))
                finish()
            }

            is ExternalContentContract.Event.FileDownloaded -> {
                try {
                    // The call returns a Result: on success the book is opened and the activity
                    // finishes, and on failure the error dialog below handles it.
                    val result = bookUploadRepository.prepareAndEnqueueUpload(event.filePath, null)
                    result.onSuccess { book ->
                        openBook(book, null)
                        finish()
                    }
                    // Errors that are not an AppError are shown as AppError.UploadFailed. The activity
                    // finishes only when the dialog's callback runs.
                    result.exceptionOrNull()?.let { error ->
                        ErrorDialog.show(this, error as? AppError ?: AppError.UploadFailed) {
                            finish()
                        }
                    }
                } finally {
                    // Temporary downloads are removed once the import has finished.
                    if (event.isTemporary) {
                        // NonCancellable lets the deletion complete even if lifecycleScope is
                        // cancelled during the upload, and the IO dispatcher keeps file access off
                        // the main thread.
                        withContext(NonCancellable + Dispatchers.IO) { deleteDownloadedFile(event) }
                    }
                }
            }

            is ExternalContentContract.Event.ShowError -> {
                val message = when (val error = event.error) {
                    // Both LoadError cases are mapped to a message; a DownloadFailed without a
                    // message uses the generic unknown-error text.
                    ExternalContentContract.LoadError.UnsupportedContentType ->
                        getString(R.string.external_content_unsupported_content_type)
                    is ExternalContentContract.LoadError.DownloadFailed ->
                        getString(
                            R.string.external_content_file_download_failed,
                            error.message ?: getString(R.string.external_content_error_unknown)
                        )
                }
                Toast.makeText(this, message, Toast.LENGTH_LONG).show()
                finish()
            }
        }
    }

    private fun deleteDownloadedFile(event: ExternalContentContract.Event.FileDownloaded): Boolean {
        // Returns false if the file could not be deleted, and the caller ignores this value.
        return File(event.filePath).delete()
    }

    companion object
}
