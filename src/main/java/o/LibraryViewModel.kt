/*
 * Exposes library data to the UI by turning use-case results into LiveData updates. Each request
 * method launches a coroutine in viewModelScope and gets a LiveData of Resource from its use case.
 * It attaches that LiveData as a source of one of the public MediatorLiveData fields and detaches
 * it once the resource reports ERROR or SUCCESS, so other statuses are ignored. Most requests
 * share handleBooksResource, which posts a generic failure message to the inherited error stream
 * or passes the data to a success lambda. Two methods only forward to an optional callback, and
 * another reports a request name to the flags and logging collaborators.
 */
package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.PagedBooks
import com.valnotra.reader.domain.model.libraries.BoorowBookResult
import com.valnotra.reader.domain.model.libraries.Library
import com.valnotra.reader.domain.model.libraries.LibraryCategory
import com.valnotra.reader.domain.model.user.UserSettings
import com.valnotra.reader.domain.usecase.book.DownloadBookUseCase
import com.valnotra.reader.domain.usecase.book.GetBookUseCase
import com.valnotra.reader.domain.usecase.libraries.BorrowLibraryBookUseCase
import com.valnotra.reader.domain.usecase.libraries.GetLibrariesUseCase
import com.valnotra.reader.domain.usecase.libraries.GetLibraryBookUseCase
import com.valnotra.reader.domain.usecase.libraries.GetLibraryBooksUseCase
import com.valnotra.reader.domain.usecase.libraries.GetLibraryCategoriesUseCase
import com.valnotra.reader.domain.usecase.libraries.GetLibraryCategoryBooksUseCase
import com.valnotra.reader.domain.usecase.libraries.GetLibraryRelatedBooksUseCase
import com.valnotra.reader.domain.usecase.libraries.JoinLibraryUseCase
import com.valnotra.reader.domain.usecase.libraries.LeaveLibraryUseCase
import com.valnotra.reader.domain.usecase.user.GetUserSettingsUseCase
import com.radaee.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LibraryViewModel(
  val dispatchers: DispatcherProvider,
  private val reportException: ReportException,
  private val bookshelfState: BookshelfState,
  private val overlay: Overlay,
  private val flags: Flags,
  private val LogSink: LogSink,
  private val libraries: GetLibrariesUseCase,
  private val categories: GetLibraryCategoriesUseCase,
  private val categoryBooks: GetLibraryCategoryBooksUseCase,
  private val borrowBook: BorrowLibraryBookUseCase,
  private val downloadBook: DownloadBookUseCase,
  private val libraryBook: GetLibraryBookUseCase,
  private val relatedBooks: GetLibraryRelatedBooksUseCase,
  private val getBook: GetBookUseCase,
  private val libraryBooks: GetLibraryBooksUseCase,
  private val joinLibrary: JoinLibraryUseCase,
  private val leaveLibrary: LeaveLibraryUseCase,
  private val userSettings: GetUserSettingsUseCase
) : BaseViewModel() {
  private var bookLiveData: LiveData<Book>? = null

  var libraryList: MediatorLiveData<List<Library>> = MediatorLiveData()
  var pagedBooks: MediatorLiveData<PagedBooks> = MediatorLiveData()
  var borrowResult: MediatorLiveData<SingleEvent<BoorowBookResult>> = MediatorLiveData()
  var borrowResultEvent: MediatorLiveData<SingleEvent<BoorowBookResult>> = MediatorLiveData()
  var bookEvent: MediatorLiveData<SingleEvent<Book>> = MediatorLiveData()
  var book: MediatorLiveData<Book> = MediatorLiveData()
  var booksEvent: MediatorLiveData<SingleEvent<List<Book>>> = MediatorLiveData()
  var joinEvent: MediatorLiveData<SingleEvent<Boolean>> = MediatorLiveData()
  var leaveEvent: MediatorLiveData<SingleEvent<Boolean>> = MediatorLiveData()
  var library: MediatorLiveData<Library> = MediatorLiveData()

  private val userSettingsLiveData: MediatorLiveData<UserSettings> = MediatorLiveData()
  var bookSelection: DataStream<PageData<Book>>? = null
    private set
  var categorySelection: DataStream<PageData<LibraryCategory>>? = null
    private set
  private var librarySelection: DataStream<PageData<Library>>? = null

  /**
   * Launches without a dispatcher, so it runs on viewModelScope's default main-thread context. The
   * source is removed after its first ERROR or SUCCESS, so later emissions from the same use-case
   * LiveData are not relayed.
   */
  fun loadRemoteAction() {
    viewModelScope.launch {
      val userSettingsResult = userSettings.invoke()

      userSettingsLiveData.addSource(userSettingsResult) { rs ->
        if (handleBooksResource(rs) { settings -> userSettingsLiveData.postValue(settings) }) {
          userSettingsLiveData.removeSource(userSettingsResult)
        }
      }
    }
  }

  fun getRelatedBooks(book: Book): Job {
    return viewModelScope.launch(dispatchers.main) {
      val libraryResourse = relatedBooks.invoke(book)

      // Each call attaches its own use-case LiveData, so overlapping calls each post their own
      // SingleEvent to booksEvent.
      booksEvent.addSource(libraryResourse) { rs ->
        val done = handleBooksResource(rs) { rbooks ->
          booksEvent.postValue(SingleEvent(rbooks))
        }
        if (done) booksEvent.removeSource(libraryResourse)
      }
    }
  }

  fun borrowBook(book: Book): Job {
    return viewModelScope.launch(dispatchers.main) {
      val libraryResourse = borrowBook.borrow(book)

      // Statuses are handled inline rather than through handleBooksResource, so an error message
      // can come from the BoorowBookResult carried in the error resource. If that data or its
      // message is null, an empty string is posted. Any status other than ERROR or SUCCESS leaves
      // the source attached.
      borrowResultEvent.addSource(libraryResourse) { rs ->
        when (rs.status) {
          Resource.Status.ERROR -> {
            _errorMessage.postValue(SingleEvent((rs.data as BoorowBookResult?)?.message.orEmpty()))
            borrowResultEvent.removeSource(libraryResourse)
          }

          Resource.Status.SUCCESS -> {
            borrowResultEvent.postValue(SingleEvent(rs.data))
            borrowResultEvent.removeSource(libraryResourse)
          }

          else -> {}
        }
      }
    }
  }

  /**
   * Forwards to the callback inside viewModelScope. With a null callback nothing happens, and
   * nothing runs once the scope has been cancelled.
   */
  fun onLibraryJoined(
    library: Library,
    libraryId: String? = null,
    callback: LoadCallback?
  ) {
    viewModelScope.launch {
      callback?.onLibraryJoined(this@LibraryViewModel, library, libraryId)
    }
  }

  /**
   * Like onLibraryJoined, this only hands the category and optional library id to the callback. It
   * loads nothing itself.
   */
  fun loadCategoryBooks(
    category: LibraryCategory,
    libraryId: String? = null,
    callback: LoadCallback?
  ) {
    viewModelScope.launch {
      callback?.onCategoryLoaded(this@LibraryViewModel, category, libraryId)
    }
  }

  fun joinLibrary(library: Library): Job {
    return viewModelScope.launch(dispatchers.main) {
      val libraryResourse = joinLibrary.invoke(library)

      joinEvent.addSource(libraryResourse) { rs ->
        if (handleBooksResource(rs) { joinEvent.postValue(SingleEvent(true)) }) {
          joinEvent.removeSource(libraryResourse)
        }
      }
    }
  }

  // Returns true once the resource has reached a final state (error or success).
  private fun <T> handleBooksResource(rs: Resource<T>, onSuccess: (T) -> Unit): Boolean {
    // ERROR always posts the fixed request_failed string and ignores any message in the resource.
    // SUCCESS casts data to T without a check, so null data reaches onSuccess as null. Any other
    // status, such as a loading state, returns false, which keeps the caller's source attached
    // until a later emission.
    return when (rs.status) {
      Resource.Status.ERROR -> {
        _errorMessage.postValue(SingleEvent(R.string.request_failed))

        true
      }

      Resource.Status.SUCCESS -> {
        onSuccess(rs.data as T)

        true
      }

      else -> false
    }
  }

  /**
   * Passes the same class and request name to both flags.track and LogSink.log, with a null
   * requestName passed through unchanged.
   */
  internal fun notifyUserSettings(requestName: String?) {
    flags.track(javaClass, requestName)
    LogSink.log(javaClass, requestName)
  }
}
