/*
 * Tests that LibraryFilterViewModel merges loaded pages of authors with the authors already
 * chosen. The repository proxy answers only getPagedAuthors and serves the next entry of pages on
 * each call, and both dispatchers run on the main looper that the test idles.
 */
package o

import androidx.lifecycle.MutableLiveData
import app.AppDispatchers
import com.valnotra.reader.domain.model.PagedData
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.book.BookAuthor
import com.valnotra.reader.domain.model.libraries.Library
import com.valnotra.reader.domain.repository.LibrariesRepository
import com.valnotra.reader.domain.usecase.libraries.GetLibraryBookAuthorsUseCase
import com.valnotra.reader.domain.usecase.libraries.GetLibraryBookCategoriesUseCase
import com.valnotra.reader.domain.usecase.libraries.GetLibraryBookTagsUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LibraryFilterViewModelTest {
    @After fun tearDown() { stopKoin() }

    /** A library's authors list keeps the chosen authors and adds each loaded page without repeats. */
    @Test
    fun authorPagesMergeWithTheChosenAuthors() {
        // The two pages share "Bo", so the merge must drop that repeat.
        val pages = listOf(listOf(BookAuthor("Ann"), BookAuthor("Bo")), listOf(BookAuthor("Bo"), BookAuthor("Cy")))
        // Moves on by one with each getPagedAuthors call. A third call would go past pages and
        // throw.
        var page = 0
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LibrariesRepository::class.java)) { _, method, _ ->
            if (method.name != "getPagedAuthors") throw UnsupportedOperationException(method.name)
            MutableLiveData(Resource.success(PagedData(page + 1, 4, pages[page++])))
        } as LibrariesRepository
        // Using Dispatchers.Main for both lets ShadowLooper.idleMainLooper() run the loads to
        // completion.
        val model = LibraryFilterViewModel(AppDispatchers(Dispatchers.Main, Dispatchers.Main),
            GetLibraryBookCategoriesUseCase(repository), GetLibraryBookTagsUseCase(repository), GetLibraryBookAuthorsUseCase(repository))
        var shown: PagedData<BookAuthor>? = null
        model.getFilterAuthors().observeForever { shown = it.content }
        // "Dee" is chosen before any page loads and must survive the merges.
        model.setSelectedFilters(null, null, listOf(BookAuthor("Dee")))

        model.loadAuthors(Library(), "", 0)
        ShadowLooper.idleMainLooper()
        model.loadAuthors(Library(), "", 1)
        ShadowLooper.idleMainLooper()
        assertEquals(setOf("Ann", "Bo", "Cy", "Dee"), shown?.data?.map { it.name }?.toSet())
        // The set check together with the size of 4 proves no name appears twice. The result is
        // Ann, Bo, Cy from the pages plus Dee.
        assertEquals(4, shown?.data?.size)
    }
}
