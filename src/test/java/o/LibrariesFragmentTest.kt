package o

import android.widget.RadioGroup
import android.widget.TextView
import androidx.paging.PagingData
import kotlinx.coroutines.flow.flowOf
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.valnotra.android.reader.R
import com.valnotra.reader.domain.logs.CrashlyticsProvider
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.libraries.Library
import com.valnotra.reader.domain.model.user.UserSettings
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
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LibrariesFragmentTest {
    @After fun tearDown() { stopKoin() }

    private inline fun <reified T> answering(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    private fun showLibraries(mine: List<Library>, all: List<Library>): AppCompatActivity {
        val libraries = answering<LibrariesRepository> { name ->
            when (name) {
                "getMyLibraries" -> MutableLiveData(Resource.success(mine))
                "getPagedAllLibraries" -> flowOf(PagingData.from(all))
                else -> throw UnsupportedOperationException(name)
            }
        }
        val settings = answering<SettingsRepository> { name ->
            if (name == "getUserSettingsObservable") MutableLiveData(UserSettings()) else throw UnsupportedOperationException(name)
        }
        val books = answering<BookRepository> { name -> throw UnsupportedOperationException(name) }
        loadKoinModules(module {
            // The app's crash log is Firebase's, which has no project here.
            single<CrashlyticsProvider> { answering { Unit } }
            viewModel {
                LibrariesViewModel(GetLibrariesUseCase(libraries), GetLibraryCategoriesUseCase(libraries),
                    GetLibraryCategoryBooksUseCase(libraries), GetLibraryBooksUseCase(libraries), GetBookUseCase(books),
                    JoinLibraryUseCase(libraries), BorrowLibraryBookUseCase(libraries), GetUserSettingsUseCase(settings), LeaveLibraryUseCase(libraries), GetLibraryRelatedBooksUseCase(libraries))
            }
        })
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, LibrariesFragment()).commitNow()
        ShadowLooper.idleMainLooper()
        return activity
    }

    private fun AppCompatActivity.names(listId: Int): List<String> {
        val list = findViewById<RecyclerView>(listId)!!
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.name_text)?.text?.toString() }
    }

    /** The "my libraries" tab lists, by name and book count, the libraries the view model gives. */
    @Test
    fun listsTheUsersLibraries() {
        val activity = showLibraries(listOf(Library(externalId = 1, name = "City", bookCount = 2), Library(externalId = 2, name = "School")), emptyList())
        assertEquals(listOf("City", "School"), activity.names(R.id.my_libraries_recycler_view))
        val list = activity.findViewById<RecyclerView>(R.id.my_libraries_recycler_view)!!
        assertEquals("2 books", list.getChildAt(0).findViewById<TextView>(R.id.books_count_text)!!.text.toString())
    }

    /** A user with no libraries of their own starts on all libraries, paged. */
    @Test
    fun aUserWithoutLibrariesSeesAllLibraries() {
        val activity = showLibraries(emptyList(), listOf(Library(externalId = 5, name = "State")))
        assertEquals(R.id.all_libraries_button, activity.findViewById<RadioGroup>(R.id.content_radio_group)!!.checkedRadioButtonId)
        assertEquals(listOf("State"), activity.names(R.id.all_libraries_recycler_view))
    }
}
