/*
 * Tests that the join button on LibraryDetailFragment joins the library and then navigates on. A
 * LibrariesViewModel is registered in Koin and built over reflection proxies, where the libraries
 * proxy records each method name and answers only joinLibrary, with success. The fragment is added
 * to a plain activity and then given a hand-built NavController. Its graph has two destinations
 * from a minimal navigator, and destination 1 maps the detail-to-categories action to destination
 * 2. The assertions require exactly one joinLibrary call, the library marked joined and the
 * controller at destination 2.
 */
package o

import android.os.Bundle
import android.provider.Settings
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavAction
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import com.valnotra.android.reader.R
import com.valnotra.reader.domain.logs.CrashlyticsProvider
import com.valnotra.reader.domain.model.Resource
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
import org.junit.Assert.assertTrue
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
class LibraryDetailFragmentTest {
    @After fun tearDown() { stopKoin() }

    /**
     * Builds a proxy of interface T that answers each call from the method's name alone, ignoring
     * the arguments.
     */
    private inline fun <reified T> answering(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    /**
     * The name "screen" is what the navigator provider registers this navigator under. Its
     * destinations are plain NavDestination objects with no fragment or activity behind them.
     */
    @Navigator.Name("screen")
    class ScreenNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    /** Join on a library's page joins it on the server and goes on to the library with it joined. */
    @Test
    fun joiningGoesOnToTheLibrary() {
        // Every call is recorded before it is answered, including calls that then throw, so the
        // final assertion also fails on extra or repeated calls.
        val joined = mutableListOf<String>()
        val libraries = answering<LibrariesRepository> { name ->
            joined += name
            // A successful join has a null body.
            if (name == "joinLibrary") MutableLiveData(Resource.success<Void>(null)) else throw UnsupportedOperationException(name)
        }
        val settings = answering<SettingsRepository> { name -> throw UnsupportedOperationException(name) }
        val books = answering<BookRepository> { name -> throw UnsupportedOperationException(name) }
        loadKoinModules(module {
            // Every call on this provider returns Unit.
            single<CrashlyticsProvider> { answering { Unit } }
            // Registered as a Koin view-model factory, so the fragment's view-model lookup gets an
            // instance built over the proxies above.
            viewModel {
                LibrariesViewModel(GetLibrariesUseCase(libraries), GetLibraryCategoriesUseCase(libraries),
                    GetLibraryCategoryBooksUseCase(libraries), GetLibraryBooksUseCase(libraries), GetBookUseCase(books),
                    JoinLibraryUseCase(libraries), BorrowLibraryBookUseCase(libraries), GetUserSettingsUseCase(settings), LeaveLibraryUseCase(libraries), GetLibraryRelatedBooksUseCase(libraries))
            }
        })
        // A PRIVATE library with externalId 7 and joined left at its default.
        val library = Library(externalId = 7, name = "City", type = com.valnotra.reader.domain.model.libraries.LibraryType.PRIVATE)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The session the page's navigation reads is made from the device id.
        Settings.Secure.putString(activity.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // The check on library.joined relies on the fragment reading this same instance from its
        // arguments bundle.
        val fragment = LibraryDetailFragment().apply { arguments = Bundle().apply { putParcelable("library", library) } }
        // commitNow creates the fragment's view at once, so requireView() works below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val nav = NavController(activity)
        val screens = ScreenNavigator()
        nav.navigatorProvider.addNavigator(screens)
        val graph = NavGraph(nav.navigatorProvider.getNavigator(NavGraphNavigator::class.java))
        // Destination 1 maps R.id.action_library_detail_to_categories to destination 2.
        graph.addDestination(screens.createDestination().apply { id = 1; putAction(R.id.action_library_detail_to_categories, NavAction(2)) })
        graph.addDestination(screens.createDestination().apply { id = 2 })
        // The controller starts at destination 1, so reaching 2 can only come from that action.
        graph.setStartDestination(1)
        nav.graph = graph
        // Attaching the controller to the fragment's root view lets navigation lookups from that
        // view find this controller.
        Navigation.setViewNavController(fragment.requireView(), nav)

        fragment.requireView().findViewById<Button>(R.id.join_button)!!.performClick()
        // Lets the LiveData result of the join reach the fragment before the assertions run.
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("joinLibrary"), joined)
        assertTrue(library.joined)
        assertEquals(2, nav.currentDestination?.id)
    }
}
