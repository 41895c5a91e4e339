package o

import android.widget.TextView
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

    /** The "my libraries" tab lists, by name, the libraries the view model gives. */
    @Test
    fun listsTheUsersLibraries() {
        val libraries = answering<LibrariesRepository> { name ->
            if (name == "getMyLibraries") MutableLiveData(Resource.success(listOf(Library(externalId = 1, name = "City", bookCount = 2), Library(externalId = 2, name = "School"))))
            else throw UnsupportedOperationException(name)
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
                    JoinLibraryUseCase(libraries), BorrowLibraryBookUseCase(libraries), GetUserSettingsUseCase(settings))
            }
        })
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, LibrariesFragment()).commitNow()
        ShadowLooper.idleMainLooper()

        val list = activity.findViewById<RecyclerView>(R.id.my_libraries_recycler_view)!!
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.name_text)!!.text.toString() }
        assertEquals(listOf("City", "School"), names)
        assertEquals("2 books", list.getChildAt(0).findViewById<TextView>(R.id.books_count_text)!!.text.toString())
    }
}
