package app

/** What the external content screen is asked to do, what it shows and what it tells its activity once. */
interface ExternalContentContract {

    sealed interface Action {
        data class OpenUrl(val url: String) : Action
        // A file: or content: URI
        data class OpenFile(val uri: String) : Action
    }

    data class UiState(val isLoading: Boolean = false)

    sealed interface Event {
        // A link that is no book file: shown as a web page
        data class OpenUrl(val url: String) : Event
        // The book's file, temporary when it was copied or downloaded for the import
        data class FileDownloaded(val filePath: String, val isTemporary: Boolean) : Event
        data class ShowError(val error: LoadError) : Event
    }

    sealed interface LoadError {
        data object UnsupportedContentType : LoadError
        data class DownloadFailed(val message: String?) : LoadError
    }
}
