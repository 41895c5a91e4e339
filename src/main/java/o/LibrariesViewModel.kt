/*
 * Public methods start work in viewModelScope, so that work is cancelled when the view model is
 * cleared. Most of them hand this view model to a helper object that posts into its LiveData and
 * flow fields. leaveLibrary and borrowBook do the work inline: each attaches the use case's
 * LiveData as a source of a MediatorLiveData and removes it once the resource reaches error or
 * success. handleResource is the shared rule for that final state, while onResource turns a
 * resource's status into the loading flag.
 */
package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.bookshelf.SearchFilters
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.libraries.BoorowBookResult
import com.valnotra.reader.domain.model.libraries.Library
import com.valnotra.reader.domain.model.libraries.LibraryCategory
import com.valnotra.reader.domain.model.user.UserSettings
import com.valnotra.reader.domain.usecase.book.GetBookUseCase
import com.valnotra.reader.domain.usecase.libraries.BorrowLibraryBookUseCase
import com.valnotra.reader.domain.usecase.libraries.GetLibrariesUseCase
import com.valnotra.reader.domain.usecase.libraries.GetLibraryBooksUseCase
import com.valnotra.reader.domain.usecase.libraries.GetLibraryCategoriesUseCase
import com.valnotra.reader.domain.usecase.libraries.GetLibraryCategoryBooksUseCase
import com.valnotra.reader.domain.usecase.libraries.GetLibraryRelatedBooksUseCase
import com.valnotra.reader.domain.usecase.libraries.JoinLibraryUseCase
import com.valnotra.reader.domain.usecase.libraries.LeaveLibraryUseCase
import com.valnotra.reader.domain.usecase.user.GetUserSettingsUseCase
import app.JoinLibraryContinuation
import app.LoadBookContinuation
import app.LoadCategoryBooksContinuation
import app.LoadLibraryCategoriesContinuation
import app.ObserveLibrariesContinuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch

/**
 * The libraries screens' state: the user's libraries, all libraries paged, one library's
 * categories and books, a book's details and the join and borrow results. Each load runs one of
 * the continuation steps in viewModelScope; leaving a library is the step of o/LeaveLibrary (an
 * extension of another libraries view model) on this one.
 */
class LibrariesViewModel(
    val getLibrariesUseCase: GetLibrariesUseCase,
    val getLibraryCategoriesUseCase: GetLibraryCategoriesUseCase,
    val getLibraryCategoryBooksUseCase: GetLibraryCategoryBooksUseCase,
    val getLibraryBooksUseCase: GetLibraryBooksUseCase,
    val getBookUseCase: GetBookUseCase,
    val joinLibraryUseCase: JoinLibraryUseCase,
    val borrowLibraryBookUseCase: BorrowLibraryBookUseCase,
    val getUserSettingsUseCase: GetUserSettingsUseCase,
    val leaveLibraryUseCase: LeaveLibraryUseCase,
    val getLibraryRelatedBooksUseCase: GetLibraryRelatedBooksUseCase,
) : BaseViewModel() {
    val libraries = MediatorLiveData<List<Library>>()
    /**
     * A collector keeps the flow it started with, so replacing this var later does not reach
     * collectors already running.
     */
    var allLibraries: Flow<PagingData<Library>> = emptyFlow()
    val currentLibrary = MutableLiveData<Library>()
    val libraryJoined = MediatorLiveData<SingleEvent<Boolean>>()
    val libraryLeft = MediatorLiveData<SingleEvent<Boolean>>()
    /**
     * These three stay null until the matching load has run.
     */
    var libraryCategories: Flow<PagingData<LibraryCategory>>? = null
    var categoryBooks: Flow<PagingData<Book>>? = null
    var libraryBooks: Flow<PagingData<Book>>? = null
    var bookSource: LiveData<Book>? = null
    val bookDetails = MediatorLiveData<Book>()
    /**
     * borrowResult is for checkBorrowBook's answer and borrowResultEvent for borrowBook's;
     * observers of one do not see the other.
     */
    val borrowResult = MediatorLiveData<SingleEvent<BoorowBookResult>>()
    val borrowResultEvent = MediatorLiveData<SingleEvent<BoorowBookResult>>()
    val relatedBooks = MediatorLiveData<SingleEvent<List<Book>?>>()
    val settings = MediatorLiveData<UserSettings>()

    /**
     * Each call launches a new coroutine, so calling twice runs the load twice.
     */
    fun loadMyLibraries() = viewModelScope.launch { ObserveLibrariesContinuation(this@LibrariesViewModel).run() }

    fun refresh() = viewModelScope.launch { LoadLibraries(this@LibrariesViewModel, this@LibrariesViewModel).load() }

    fun loadSettings() = viewModelScope.launch { LoadUserSettings(this@LibrariesViewModel).load() }

    fun joinLibrary(library: Library) = viewModelScope.launch { JoinLibraryContinuation(this@LibrariesViewModel, library).run() }

    /** Leaves the library on the server; once done the library is marked not joined and libraryLeft fires. */
    fun leaveLibrary(library: Library) = viewModelScope.launch {
        // The use case returns a LiveData that emits the request's states.
        val source = leaveLibraryUseCase(library)
        // MediatorLiveData only listens to its sources while it has an active observer, so the
        // leave result is handled only once something observes libraryLeft.
        libraryLeft.addSource(source) { resource ->
            if (handleResource(resource) {
                    // Changes the caller's own Library object, so any list holding that object now
                    // sees it as not joined.
                    library.joined = false
                    libraryLeft.postValue(SingleEvent(true))
                }) {
                // Loading updates return false and keep the source attached; after error or
                // success it is removed, so later emissions are no longer handled.
                libraryLeft.removeSource(source)
            }
        }
    }

    fun loadCategories(library: Library) = viewModelScope.launch { LoadLibraryCategoriesContinuation(this@LibrariesViewModel, this@LibrariesViewModel, library).run() }

    fun loadLibraryBooks(library: Library, query: String?, filters: SearchFilters?) = viewModelScope.launch { LoadLibraryBooks(this@LibrariesViewModel, this@LibrariesViewModel, library, query, filters).load() }

    fun loadCategoryBooks(category: LibraryCategory, query: String?, filters: SearchFilters?) = viewModelScope.launch { LoadCategoryBooksContinuation(this@LibrariesViewModel, this@LibrariesViewModel, category, query, filters).run() }

    fun loadBook(book: Book) = viewModelScope.launch { LoadBookContinuation(this@LibrariesViewModel, book).run() }

    /** Asks the server whether the book can be borrowed; borrowResult gets the answer. */
    fun checkBorrowBook(book: Book) = viewModelScope.launch { BorrowBook(this@LibrariesViewModel, book).borrow() }

    /** Borrows the book; borrowResultEvent gets the user's copy, a refusal posts the server's message. */
    fun borrowBook(book: Book) = viewModelScope.launch {
        val source = borrowLibraryBookUseCase.borrow(book)
        borrowResultEvent.addSource(source) { rs ->
            when (rs.status) {
                Resource.Status.ERROR -> {
                    // Unlike handleResource, a refusal shows the server's message from the result,
                    // or an empty string when there is none.
                    _errorMessage.postValue(SingleEvent(rs.data?.message.orEmpty()))
                    borrowResultEvent.removeSource(source)
                }
                Resource.Status.SUCCESS -> {
                    // rs.data may be null here; it is still posted.
                    borrowResultEvent.postValue(SingleEvent(rs.data))
                    borrowResultEvent.removeSource(source)
                }
                else -> {}
            }
        }
    }

    fun requestRelatedBooks(book: Book) = viewModelScope.launch { loadRelatedBooks(book) }

    /** A request's progress: loading while its resource is. */
    fun onResource(resource: Resource<*>) = _loading.postValue(SingleEvent(resource.status == Resource.Status.LOADING))

    // Returns true once the resource has reached a final state (error or success).
    fun <T> handleResource(resource: Resource<T>, onSuccess: (T?) -> Unit): Boolean {
        // For example, LOADING gives false and leaves the caller's source attached, while SUCCESS
        // runs onSuccess and gives true.
        return when (resource.status) {
            Resource.Status.ERROR -> {
                // Every error shows the same string resource; the resource's own message is not
                // used.
                _errorMessage.postValue(SingleEvent(com.valnotra.android.reader.R.string.library_request_failed))
                true
            }
            Resource.Status.SUCCESS -> {
                // onSuccess receives data as is, which may be null.
                onSuccess(resource.data)
                true
            }
            else -> false
        }
    }
}
