package com.valnotra.reader.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.valnotra.common.model.BookHighlight
import com.valnotra.common.model.BookHighlightColor
import com.valnotra.common.model.BookHighlightExportFormat
import com.valnotra.common.model.BookHighlightTag
import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.usecase.book.highlight.GetBookHighlightUseCase
import com.valnotra.reader.domain.usecase.book.highlight.GetBookHighlightsColorsUseCase
import com.valnotra.reader.domain.usecase.book.highlight.GetBookHighlightsForExportUseCase
import com.valnotra.reader.domain.usecase.book.highlight.GetBookHighlightsTagsUseCase
import android.content.Context
import java.io.File
import kotlinx.coroutines.launch
import app.AppDispatchers
import app.BaseViewModel
import app.FilesProvider
import app.SessionProvider
import o.ReaderThemeColors

class BookViewModel(
    private val dispatchers: AppDispatchers,
    private val sessionProvider: SessionProvider,
    private val filesProvider: FilesProvider,
    private val getBookHighlightUseCase: GetBookHighlightUseCase,
    private val getBookHighlightsColorsUseCase: GetBookHighlightsColorsUseCase,
    private val getBookHighlightsTagsUseCase: GetBookHighlightsTagsUseCase,
    private val getBookHighlightsForExportUseCase: GetBookHighlightsForExportUseCase,
) : BaseViewModel() {

    private var _bookHighlightBy = MediatorLiveData<SingleEvent<BookHighlight>>()
    private var _bookHighlightsColors = MediatorLiveData<List<BookHighlightColor>>()
    private var _bookHighlightsTags = MediatorLiveData<List<BookHighlightTag>>()
    private var _bookHighlightsExportFormats = MediatorLiveData<SingleEvent<List<BookHighlightExportFormat>>>()
    private var _bookHighlightsForExport = MediatorLiveData<SingleEvent<Pair<File?, BookHighlightExportFormat>>>()

    private var _getBookHighlight: LiveData<BookHighlight>? = null

    /**
     * Launched on the main dispatcher because MediatorLiveData's addSource and removeSource must
     * be called on the main thread.
     */
    fun requestBookHighlightByOffset(book: Book, bookHighlight: BookHighlight) = viewModelScope.launch(dispatchers.main) {
        val dataMode = sessionProvider.dataMode()
        logEvent("requestBookHighlightByOffset. bookHighlight = $bookHighlight. [dataMode = $dataMode]")
        // Detaches the previous request's source first, so a slower earlier lookup can no longer
        // post a highlight after a newer one starts.
        _getBookHighlight?.let { _bookHighlightBy.removeSource(it) }
        _getBookHighlight = getBookHighlightUseCase(book, bookHighlight)
        // Only the first emission of the source is delivered
        _bookHighlightBy.addSource(_getBookHighlight!!) { highlight ->
            _bookHighlightBy.removeSource(_getBookHighlight!!)
            // The source is already detached here, so a null first value ends the request without
            // posting anything.
            highlight?.let { _bookHighlightBy.postValue(SingleEvent(highlight)) }
        }
    }

    fun requestLocalBookHighlightsColors() = viewModelScope.launch(dispatchers.main) {
        _bookHighlightsColors.addSource(getBookHighlightsColorsUseCase.local()) { colors -> _bookHighlightsColors.postValue(colors as ArrayList<BookHighlightColor>) }
    }

    fun requestBookHighlightsColors() = viewModelScope.launch(dispatchers.main) {
        getBookHighlightsColorsUseCase.remote().let { liveData ->
            _bookHighlightsColors.addSource(liveData) { resource ->
                val colors = resource.data
                // An ERROR that still carries data, such as cached colors, is delivered like a
                // success. Other statuses, or a result with no data, leave the source attached to
                // wait for a later emission.
                if (colors != null && (resource.status == Resource.Status.SUCCESS || resource.status == Resource.Status.ERROR)) {
                    _bookHighlightsColors.removeSource(liveData)
                    _bookHighlightsColors.postValue(colors as ArrayList<BookHighlightColor>)
                }
            }
        }
    }

    fun requestBookHighlightsTags(searchQuery: String? = null) = viewModelScope.launch(dispatchers.main) {
        getBookHighlightsTagsUseCase(searchQuery).let { liveData ->
            _bookHighlightsTags.addSource(liveData) { resource ->
                val tags = resource.data
                // Same rule as for colors: deliver the first SUCCESS or ERROR that carries tags,
                // then stop observing.
                if (tags != null && (resource.status == Resource.Status.SUCCESS || resource.status == Resource.Status.ERROR)) {
                    _bookHighlightsTags.removeSource(liveData)
                    _bookHighlightsTags.postValue(tags as ArrayList<BookHighlightTag>)
                }
            }
        }
    }

    fun attemptBookHighlightsExportFormatsRequest(lastSyncedAt: Long?) {
        // A null timestamp means there has never been a sync, so no remote request is made.
        if (lastSyncedAt != null) {
            requestBookHighlightsExportFormats()
            return
        }
        // Posts a fallback list together with an error message, so the UI still gets formats to
        // show.
        _bookHighlightsExportFormats.postValue(SingleEvent(ReaderThemeColors.getDefaultImpl()))
        _errorMessage.postValue(SingleEvent(R.string.highlights_export_formats_error))
    }

    fun requestBookHighlightsForExport(
        context: Context,
        book: Book,
        highlightExportFormat: BookHighlightExportFormat,
    ) = viewModelScope.launch(dispatchers.main) {
        // The target directory is resolved before the use case runs, because the export writes its
        // file there.
        val exportDirectoryPath = filesProvider.exportPath(context)
        getBookHighlightsForExportUseCase(book, highlightExportFormat, exportDirectoryPath).let { liveData ->
            _bookHighlightsForExport.addSource(liveData) { resource ->
                if (resource != null) {
                    // Non-final statuses keep the source attached. SUCCESS pairs the file, which
                    // may be null, with the format that was requested.
                    when (resource.status) {
                        Resource.Status.SUCCESS -> {
                            _bookHighlightsForExport.removeSource(liveData)
                            _bookHighlightsForExport.postValue(SingleEvent(Pair(resource.data, highlightExportFormat)))
                        }
                        Resource.Status.ERROR -> {
                            _bookHighlightsForExport.removeSource(liveData)
                            _errorMessage.postValue(SingleEvent(R.string.request_failed))
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

}
