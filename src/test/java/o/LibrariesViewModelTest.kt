package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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

    private inline fun <reified T> answering(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answer(method.name)
        } as T

    private fun viewModel(joinFails: Boolean, library: Library, book: Book): LibrariesViewModel {
        val libraries = answering<LibrariesRepository> { name ->
            when (name) {
                "getMyLibraries" -> MutableLiveData(Resource.success(listOf(library)))
                "joinLibrary" -> MutableLiveData(
                    if (joinFails) Resource.error<Void>(RuntimeException("closed"), null) else Resource.success<Void>(null))
                "checkBorrowBook" -> MutableLiveData(Resource.success(BoorowBookResult(true, null, book)))
                else -> throw UnsupportedOperationException(name)
            }
        }
        val books = answering<BookRepository> { throw UnsupportedOperationException(it) }
        val settings = answering<SettingsRepository> { throw UnsupportedOperationException(it) }
        return LibrariesViewModel(GetLibrariesUseCase(libraries), GetLibraryCategoriesUseCase(libraries),
            GetLibraryCategoryBooksUseCase(libraries), GetLibraryBooksUseCase(libraries), GetBookUseCase(books),
            JoinLibraryUseCase(libraries), BorrowLibraryBookUseCase(libraries), GetUserSettingsUseCase(settings))
    }

    private fun <T> LiveData<T>.latest(): T? {
        var value: T? = null
        observeForever { value = it }
        ShadowLooper.idleMainLooper()
        return value
    }

    /** The user's libraries are listed, a library is joined and a book of it borrowed. */
    @Test
    fun librariesAreListedJoinedAndBorrowedFrom() {
        val library = Library(externalId = 3, name = "City")
        val book = Book(externalId = 9)
        val model = viewModel(false, library, book)

        model.loadMyLibraries()
        assertEquals(listOf(library), model.libraries.latest())

        model.joinLibrary(library)
        assertEquals(true, model.libraryJoined.latest()?.getContentIfNotHandled())
        assertTrue(library.joined)
        assertEquals(library, model.currentLibrary.value)

        model.borrowBook(book)
        val borrowed = model.borrowResult.latest()?.getContentIfNotHandled()
        assertEquals(true, borrowed?.canBorrow)
        assertEquals(book, borrowed?.book)
    }

    /** A refused join posts an error and leaves the library not joined. */
    @Test
    fun aRefusedJoinPostsAnError() {
        val library = Library(externalId = 4)
        val model = viewModel(true, library, Book())
        model.joinLibrary(library)
        assertEquals(null, model.libraryJoined.latest())
        assertNotNull(model.errorMessage.latest())
        assertFalse(library.joined)
    }
}
