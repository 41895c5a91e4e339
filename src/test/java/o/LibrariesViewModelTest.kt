/*
 * Unit-tests LibrariesViewModel under Robolectric, building it from its real use cases over
 * reflection proxies of the repositories, where each proxy answers by method name. The libraries
 * proxy returns ready LiveData results or a one-item paging flow, and it stores the request passed
 * to getPagedBooks in booksRequest for the category test to compare. The book and settings proxies
 * throw on any call. LiveData outputs are read by observing them and idling the main looper, and
 * Koin is stopped after each test.
 */
package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import com.valnotra.reader.bookshelf.SearchFilters
import com.valnotra.reader.domain.model.book.BookAuthor
import com.valnotra.reader.domain.model.book.BookCategory
import com.valnotra.reader.domain.model.book.BookTag
import com.valnotra.reader.domain.model.libraries.LibraryCategory
import com.valnotra.reader.domain.model.request.GetBooksRequest
import kotlinx.coroutines.flow.flowOf
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.libraries.BoorowBookResult
import com.valnotra.reader.domain.model.libraries.Library
import com.valnotra.reader.domain.repository.LibrariesRepository
import com.valnotra.reader.domain.repository.SettingsRepository
import com.valnotra.reader.domain.repository.book.BookRepository
import com.valnotra.reader.domain.usecase.book.GetBookUseCase
import com.valnotra.reader.domain.usecase.libraries.BorrowLibraryBookUseCase
import com.valnotra.reader.domain.usecase.libraries.GetLibrariesUseCase
import com.valnotra.reader.domain.usecase.libraries.GetLibraryBooksUseCase
import com.valnotra.reader.domain.usecase.libraries.GetLibraryCategoriesUseCase
import com.valnotra.reader.domain.usecase.libraries.GetLibraryCategoryBooksUseCase
import com.valnotra.reader.domain.usecase.libraries.JoinLibraryUseCase
import com.valnotra.reader.domain.usecase.libraries.LeaveLibraryUseCase
import com.valnotra.reader.domain.usecase.libraries.GetLibraryRelatedBooksUseCase
import com.valnotra.reader.domain.usecase.user.GetUserSettingsUseCase
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LibrariesViewModelTest {
    @After fun tearDown() { stopKoin() }

    /**
     * Creates an instance of interface T that routes every call to answer with the method's name
     * and arguments. T must be an interface, because Proxy implements only interfaces. If answer
     * returns a value of the wrong type, the caller gets a ClassCastException.
     */
    private inline fun <reified T> answering(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args)
        } as T

    /**
     * Holds the second argument of the latest getPagedBooks call. It stays null if the view model
     * never asks for books, so the equality check then fails instead of passing. JUnit 4 creates a
     * new test instance for each test, so it starts null every time.
     */
    private var booksRequest: GetBooksRequest? = null

    /**
     * All libraries use cases share one proxy. joinFails decides whether joinLibrary answers with
     * an error Resource wrapping a RuntimeException or with a success that has a null body.
     */
    private fun viewModel(joinFails: Boolean, library: Library, book: Book): LibrariesViewModel {
        // Any method not listed throws UnsupportedOperationException with its own name, so an
        // unexpected call fails the test with that name. getPagedBooks records args[1], meaning
        // its first argument is not checked.
        val libraries = answering<LibrariesRepository> { name, args ->
            when (name) {
                "getMyLibraries" -> MutableLiveData(Resource.success(listOf(library)))
                "joinLibrary" -> MutableLiveData(
                    if (joinFails) Resource.error<Void>(RuntimeException("closed"), null) else Resource.success<Void>(null))
                "checkBorrowBook" -> MutableLiveData(Resource.success(BoorowBookResult(true, null, book)))
                "getPagedBooks" -> flowOf(PagingData.from(listOf(book))).also { booksRequest = args[1] as GetBooksRequest }
                else -> throw UnsupportedOperationException(name)
            }
        }
        // The book and settings repositories throw on any call, which shows that neither tested
        // path uses them.
        val books = answering<BookRepository> { name, _ -> throw UnsupportedOperationException(name) }
        val settings = answering<SettingsRepository> { name, _ -> throw UnsupportedOperationException(name) }
        // The arguments are passed by position and must follow the constructor's order of use
        // cases.
        return LibrariesViewModel(GetLibrariesUseCase(libraries), GetLibraryCategoriesUseCase(libraries),
            GetLibraryCategoryBooksUseCase(libraries), GetLibraryBooksUseCase(libraries), GetBookUseCase(books),
            JoinLibraryUseCase(libraries), BorrowLibraryBookUseCase(libraries), GetUserSettingsUseCase(settings), LeaveLibraryUseCase(libraries), GetLibraryRelatedBooksUseCase(libraries))
    }

    /**
     * Attaches an observer that is never removed and keeps the last value it receives. It then
     * idles the main looper so posted values get delivered. The result is null if nothing was
     * emitted.
     */
    private fun <T> LiveData<T>.latest(): T? {
        var value: T? = null
        observeForever { value = it }
        ShadowLooper.idleMainLooper()
        return value
    }

    /** A category's books are asked for with the search text and the chosen filters. */
    @Test
    fun aCategorysBooksAreAskedForWithTheFilters() {
        val model = viewModel(false, Library(), Book())
        // One category with id 5, one tag "sea" and one author built with default values.
        val filters = SearchFilters(listOf(BookCategory(5, "Fish")), listOf(BookTag("sea")), listOf(BookAuthor()))
        model.loadCategoryBooks(LibraryCategory(8, "Sea"), "whale", filters)
        // Lets work posted to the main looper run before the recorded request is read.
        ShadowLooper.idleMainLooper()
        assertNotNull(model.categoryBooks)
        // The category's id 5 is expected as 5L and the tag by its text. The default author is
        // expected as an empty name. The LibraryCategory with id 8 is not part of the captured
        // request.
        assertEquals(GetBooksRequest(searchQuery = "whale", categoryIds = listOf(5L), tags = listOf("sea"), authors = listOf("")), booksRequest)
    }

    /** A refused join posts an error and leaves the library not joined. */
    @Test
    fun aRefusedJoinPostsAnError() {
        val library = Library(externalId = 4)
        val model = viewModel(true, library, Book())
        // joinFails is true, so the proxy answers this join with the error Resource.
        model.joinLibrary(library)
        // A failed join publishes nothing on libraryJoined, while errorMessage receives a value.
        assertEquals(null, model.libraryJoined.latest())
        assertNotNull(model.errorMessage.latest())
        // The library object passed in must not be marked joined after the refusal.
        assertFalse(library.joined)
    }
}
