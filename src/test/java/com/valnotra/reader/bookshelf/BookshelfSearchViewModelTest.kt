/*
 * Checks that BookshelfSearchViewModel fetches filter categories once per connection mode. The
 * repositories and the session are reflection proxies. The categories proxy counts getCategories
 * calls and answers with one category named after the count. The session proxy keeps the mode in a
 * local variable. The tag and author repositories throw on any call, so touching them fails the
 * test. Both dispatchers are Dispatchers.Main, so work is queued on the main looper and
 * idleMainLooper() runs it.
 */
package com.valnotra.reader.bookshelf

import androidx.lifecycle.MutableLiveData
import app.AppDispatchers
import com.valnotra.reader.bookshelf.search.BookshelfSearchViewModel
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.book.BookCategory
import com.valnotra.reader.domain.repository.book.BookAuthorRepository
import com.valnotra.reader.domain.repository.book.BookCategoryRepository
import com.valnotra.reader.domain.repository.book.BookTagRepository
import com.valnotra.reader.domain.session.ConnectionMode
import com.valnotra.reader.domain.session.SessionProvider
import com.valnotra.reader.domain.usecase.book.GetBookAuthorsUseCase
import com.valnotra.reader.domain.usecase.book.GetBookCategoriesUseCase
import com.valnotra.reader.domain.usecase.book.GetBookTagsUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BookshelfSearchViewModelTest {

    /**
     * Any call throws UnsupportedOperationException with the method's name.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as T

    /** The search filters' categories are fetched once per connection mode, and again after it changes. */
    @Test
    fun categoriesAreFetchedAgainWhenTheConnectionModeChanges() {
        var fetches = 0
        // Each call bumps fetches and returns a category with that number as id and "Fetch n" as
        // name, so the shown name tells which fetch fed the LiveData; e.g. the second fetch gives
        // id 2, "Fetch 2".
        val categories = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BookCategoryRepository::class.java)) { _, method, _ ->
            if (method.name != "getCategories") throw UnsupportedOperationException(method.name)
            fetches++
            MutableLiveData(Resource.success(listOf(BookCategory(fetches.toLong(), "Fetch $fetches"))))
        } as BookCategoryRepository
        var mode = ConnectionMode.ONLINE
        // Backs the connectionMode property: Kotlin's property syntax on the interface goes
        // through getConnectionMode and setConnectionMode.
        val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionProvider::class.java)) { _, method, args ->
            when (method.name) {
                "getConnectionMode" -> mode
                "setConnectionMode" -> { mode = args[0] as ConnectionMode; null }
                else -> throw UnsupportedOperationException(method.name)
            }
        } as SessionProvider
        val model = BookshelfSearchViewModel(AppDispatchers(Dispatchers.Main, Dispatchers.Main),
            GetBookCategoriesUseCase(categories), GetBookTagsUseCase(unused<BookTagRepository>()),
            GetBookAuthorsUseCase(unused<BookAuthorRepository>()), session)
        var shown: List<BookCategory>? = null
        // observeForever keeps the LiveData active without a lifecycle owner, and shown holds the
        // latest emission.
        model.getFilterCategories().observeForever { shown = it }

        model.requestFilterCategories(null)
        ShadowLooper.idleMainLooper()
        // A second request in the same mode must reuse the first result instead of fetching again.
        model.requestFilterCategories(null)
        ShadowLooper.idleMainLooper()
        assertEquals(1, fetches)
        assertEquals(listOf("Fetch 1"), shown?.map { it.name })

        // The property setter reaches the proxy's setConnectionMode, changing what the view model
        // reads next.
        session.connectionMode = ConnectionMode.OFFLINE
        model.requestFilterCategories(null)
        ShadowLooper.idleMainLooper()
        // A new mode gives one new fetch, and its result replaces the earlier list.
        assertEquals(2, fetches)
        assertEquals(listOf("Fetch 2"), shown?.map { it.name })
    }
}
