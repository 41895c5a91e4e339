/*
 * Holds the state of an article capture screen: the captured page as JSON, the chosen bookshelves
 * and tags, and a save state. Tag search goes from setTagFilter through a debounced loadTags into
 * tagsPageState, and tagItems and canCreateTag are derived from that page and selectedTags.
 * checkUrl sets the save state from whether a book with that URL already exists. buildBook then
 * combines form values, pageInfo metadata, the selected shelves and the selected tags into a Book,
 * while title, description and coverOptions re-read pageInfo on each access.
 */
package o

import app.AppDispatchers
import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.domain.model.book.BookContentType
import com.valnotra.reader.domain.model.PagedData
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookTag
import com.valnotra.reader.domain.model.bookshelf.Bookshelf
import com.valnotra.reader.domain.model.request.GetTagsRequest
import com.valnotra.reader.domain.usecase.book.GetBookTagsUseCase
import com.valnotra.reader.domain.usecase.book.GetBooksUseCase
import com.valnotra.reader.domain.usecase.bookshelf.GetBookshelvesUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import org.json.JSONObject

class ArticleCaptureViewModel(
    private val dispatchers: AppDispatchers,
    private val getBooksUseCase: GetBooksUseCase,
    private val getBookshelvesUseCase: GetBookshelvesUseCase,
    private val getBookTagsUseCase: GetBookTagsUseCase
) : BaseViewModel() {

    val pageInfo = MutableStateFlow<JSONObject?>(null)
    val bookshelvesFlow = MutableStateFlow<List<Bookshelf>>(listOf())
    private val selectedBookshelves = MutableStateFlow<Set<Bookshelf>>(emptySet())
    /**
     * Exposes the selected shelves, not the loaded bookshelvesFlow, as a list in the set's
     * iteration order.
     */
    val bookshelvesLiveData: LiveData<List<Bookshelf>> = selectedBookshelves.asLiveData().map {
        it.toList()
    }
    private val tagFilter = MutableStateFlow<String?>(null)
    // Last loaded tags page; further pages are appended to it
    private var tagsPage: PagedData<BookTag>? = null
    /**
     * Starts at page 1 with no data, so calling loadNextTagsPage before any load has finished
     * requests page 2.
     */
    private val tagsPageState = MutableStateFlow(PagedData<BookTag>(1, 0, emptyList()))
    val selectedTags = MutableStateFlow<Set<BookTag>>(emptySet())

    // Selected tags first, then the loaded tags that are not selected, each sorted by name
    val tagItems: StateFlow<List<SelectableTag>> = combine(tagsPageState, selectedTags) { page, selected ->
        val tags = page.data ?: emptyList()
        val selectedItems = selected.toList()
            .sortedBy { it.name.lowercase() }
            .map { SelectableTag(it, true) }
        val otherItems = tags
            .filter { tag -> selected.none { it.name.equals(tag.name, ignoreCase = true) } }
            .sortedBy { it.name.lowercase() }
            .map { SelectableTag(it, false) }
        selectedItems + otherItems
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    // True when a filter is entered, no tags were found and no selected tag has that name
    val canCreateTag: StateFlow<Boolean> = combine(tagsPageState, tagFilter, selectedTags) { page, filter, selected ->
        val filterEmpty = filter.isNullOrEmpty()
        // The request is filtered by tagFilter, so an empty page means no existing tag matches the
        // typed text.
        val noTags = (page.data ?: emptyList()).isEmpty()
        val noneSelected = selected.none { it.name.equals(filter, ignoreCase = true) }
        !filterEmpty && noTags && noneSelected
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    private var captureJob: Job? = null
    val url = MutableStateFlow<String?>(null)

    val saveState = MutableStateFlow(ArticleSaveState.INITIAL)

    val captureEvent = MutableStateFlow(CaptureEvent.NONE)

    fun clearTagFilter() {
        setTagFilter(null)
    }

    fun setTagFilter(filter: String?) {
        // Cancelling the pending job means that, of several calls within 200 ms, only the last one
        // loads; a loadTags still running from that job is cancelled too.
        captureJob?.cancel()
        if (tagFilter.value != filter) {
            // Drops the pages gathered for the old filter so they cannot be merged into results
            // for the new one.
            tagsPage = null
            tagFilter.value = filter
        }
        // Debounce the tag search
        captureJob = viewModelScope.launch(dispatchers.main) {
            // Example: typing "a" and then "b" within 200 ms cancels the job for "a", so only one
            // request is sent, for "ab".
            delay(200)
            loadTags(1)
        }
    }

    fun loadNextTagsPage() {
        // This job is not stored in captureJob, so setTagFilter does not cancel it. After page 2
        // has loaded, this requests page 3.
        val page = tagsPageState.value
        viewModelScope.launch {
            loadTags(page.pageNumber + 1)
        }
    }

    private suspend fun loadTags(page: Int) {
        val source = getBookTagsUseCase.invoke(GetTagsRequest(tagFilter.value, page))
        // first stops collecting at the first resource for which handleResource returns true,
        // which is a success or an error, so other statuses are skipped.
        source.asFlow().first { resource ->
            handleResource(resource) { data ->
                if (data != null) {
                    val merged = ArrayList<BookTag>()
                    val loaded = tagsPage?.data
                    // Page 1 replaces the list and later pages append to it; for example, 20 tags
                    // on page 1 plus 20 on page 2 gives 40.
                    if (loaded != null && page > 1) {
                        merged.addAll(loaded)
                    }
                    // Assumes a successful page always carries a non-null list.
                    merged.addAll(data.data!!)
                    data.data = merged
                    tagsPage = data
                    // The same object goes into tagsPage and the state flow, and setting the flow
                    // recomputes tagItems and canCreateTag.
                    tagsPageState.value = data.apply { this.data = merged }
                }
            }
        }
    }

    fun loadBookshelves() {
        viewModelScope.launch(dispatchers.io) {
            try {
                // Reads only locally stored shelves with SUCCESS status. Smart shelves are
                // removed, but a null smart flag is kept, and a null result becomes an empty list.
                val bookshelves = getBookshelvesUseCase.local(SyncStatus.SUCCESS)
                bookshelvesFlow.value = bookshelves
                    ?.filter { it.smart != true } ?: listOf()
            } catch (e: Exception) {
                // postValue is used because this runs on the io dispatcher.
                _errorMessage.postValue(SingleEvent(e.message))
            }
        }
    }

    // The bookshelves tab hands over its selection, which buildBook gives the book.
    fun selectBookshelves(bookshelves: Set<Bookshelf>) {
        selectedBookshelves.value = bookshelves
    }

    fun checkUrl(url: String) {
        viewModelScope.launch(dispatchers.io) {
            try {
                // An existing book sets ARTICLE_EXISTS and no match sets READY_TO_SAVE; any
                // exception sets ERROR after posting the message.
                val book = getBooksUseCase.findByUrl(url)
                if (book != null) {
                    saveState.value = ArticleSaveState.ARTICLE_EXISTS
                } else {
                    saveState.value = ArticleSaveState.READY_TO_SAVE
                }
            } catch (e: Exception) {
                _errorMessage.postValue(SingleEvent(e.message))
                saveState.value = ArticleSaveState.ERROR
            }
        }
    }

    // Builds an unsaved article book from the form values and the captured page data
    fun buildBook(title: String, description: String, pubDate: String?, filePath: String, coverPath: String?): Book {
        val bookshelves = selectedBookshelves.value
        val book = Book().apply {
            path = filePath
            this.title = title
            contentType = BookContentType.ARTICLE
        }
        // A parse or apply failure is swallowed, so the book keeps only the values set from the
        // form.
        pageInfo.value?.let {
            try {
                val metadata = ArticleMetadataParser.parse(it.toString())
                ArticleMetadataParser.applyTo(book, metadata, pubDate)
            } catch (e: Exception) {
            }
        }
        // Set after the metadata step, so the form description replaces any summary written by
        // applyTo.
        book.summary = description
        // A null coverPath leaves whatever cover the earlier steps set.
        coverPath?.let { book.coverFilePath = it }
        book.bookshelves = bookshelves.toList()
        // Tags are stored on the book by name only.
        book.tags = selectedTags.value.map { it.name }
        return book
    }

    val isCapturing: Boolean
        get() {
            val state = saveState.value
            // Eight states count as capturing; any other state, such as INITIAL or ERROR, gives
            // false.
            return state == ArticleSaveState.SCRIPT_LOADED ||
                state == ArticleSaveState.READY_TO_SAVE ||
                state == ArticleSaveState.ARTICLE_EXISTS ||
                state == ArticleSaveState.CAPTURING ||
                state == ArticleSaveState.EDITING ||
                state == ArticleSaveState.PACKAGING ||
                state == ArticleSaveState.UPLOADING ||
                state == ArticleSaveState.COMPLETED
        }

    val title: String?
        get() {
            // A missing or empty title yields null, so callers need to check only for null.
            val title = pageInfo.value?.optString("title")
            return if (title.isNullOrEmpty()) null else title
        }

    val description: String?
        get() {
            val description = pageInfo.value?.optString("description")
            return if (description.isNullOrEmpty()) null else description
        }

    val coverOptions: List<String>
        get() {
            val options = mutableListOf<String>()
            pageInfo.value?.let { pageInfo ->
                try {
                    // A malformed entry ends the loop through the catch, and options added before
                    // it are kept.
                    if (pageInfo.has("coverOptions")) {
                        val coverOptions = pageInfo.getJSONArray("coverOptions")
                        for (i in 0 until coverOptions.length()) {
                            options.add(coverOptions.getString(i))
                        }
                    }
                } catch (e: Exception) {
                }
            }
            return options
        }

    // Returns true once the resource has finished loading, successfully or not
    private fun <T> handleResource(resource: Resource<T>, onSuccess: (T?) -> Unit): Boolean {
        // Any status other than SUCCESS or ERROR returns false, which keeps loadTags waiting for a
        // later emission.
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                onSuccess(resource.data)
                return true
            }
            Resource.Status.ERROR -> {
                _errorMessage.postValue(SingleEvent(resource.error?.message))
                return true
            }
            else -> return false
        }
    }

    companion object
}
