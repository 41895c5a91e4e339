/*
 * Builds a HomeWithBookshelvesEpoxyController by hand under Robolectric and gives it one closed
 * bookshelf container. It checks the carousel models the controller emits before and after the
 * shelf's click listener runs. WorkManager is reset and initialised again so a BookDownloadManager
 * can be made. Every listener the controllers take is a proxy from none that returns null. Model
 * builds are flushed by idling the main looper, so each count reads the adapter only after the
 * controller has rebuilt.
 */
package com.valnotra.reader.bookshelf

import androidx.work.Configuration
import androidx.work.WorkManager
import com.valnotra.reader.bookshelf.epoxymodels.BookshelfEpoxyModel_
import com.valnotra.reader.bookshelf.epoxymodels.HorizontalCarouselEpoxyModel_
import com.valnotra.reader.bookshelf.utils.GridConfig
import com.valnotra.reader.bookshelf.utils.ItemSize
import com.valnotra.reader.domain.logs.CrashlyticsProvider
import com.valnotra.reader.domain.model.book.BookListType
import com.valnotra.reader.domain.model.bookshelf.Bookshelf
import java.lang.reflect.Proxy
import java.util.TreeMap
import java.util.concurrent.Executors
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import shared.BookDownloadManager

@RunWith(RobolectricTestRunner::class)
class HomeWithBookshelvesEpoxyControllerTest {

    // A listener the test never expects to be called
    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /** A shelf on the home screen shows its books' carousel only once it is tapped open. */
    @Test
    fun tappingAShelfOpensItsCarousel() {
        val context = RuntimeEnvironment.getApplication()
        com.valnotra.android.reader.TestApplication.resetWorkManager() // the app started its own
        // WorkManager.initialize throws if an instance already exists, which is why the reset must
        // come just before it.
        WorkManager.initialize(context, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
        // One GridConfig is shared by home's controller and both books controllers, so the shelf's
        // books use the same grid as home.
        val grid = GridConfig(3, ItemSize(100, 150), 8)
        val downloads = BookDownloadManager(MainScope(), WorkManager.getInstance(context), none<CrashlyticsProvider>())
        // A local function, so each call makes a fresh BookshelfBooksEpoxyController: one goes to
        // home's controller and another to the shelf's container.
        fun books() = BookshelfBooksEpoxyController(BookListType.ALL, grid, downloads, none(), none(), none(), none()) { _, _ -> }
        val controller = HomeWithBookshelvesEpoxyController(context, grid, downloads, none(), none(), none(), none(), none(),
            none(), none(), none(), none(), books())
        val shelf = Bookshelf(localId = 7, name = "Sci-fi")
        val opened = mutableListOf<Bookshelf>()
        val container = BookshelfContainer(shelf, dataController = books(), manualScrollDistance = 0,
            onBookshelfExpandClickListener = { opened += it }, onBookshelfMenuClickListener = {})
        controller.bookshelvesContainers = TreeMap<Bookshelf, BookshelfContainer>(compareBy { it.name }).apply { put(shelf, container) }
        // Idling the main looper lets the model build queued by the container change finish before
        // copyOfModels is read.
        ShadowLooper.idleMainLooper()
        val models = controller.adapter.copyOfModels
        // Only the currently-reading carousel while the shelf is closed
        assertEquals(1, models.count { it is HorizontalCarouselEpoxyModel_ })

        // single() fails unless exactly one BookshelfEpoxyModel_ was emitted, which ties the name
        // check to the one shelf.
        val shelfModel = models.filterIsInstance<BookshelfEpoxyModel_>().single()
        assertEquals("Sci-fi", shelfModel.bookshelf().name)
        // Invoking the model's click listener must reach the container's
        // onBookshelfExpandClickListener, which the next assertion confirms through opened.
        shelfModel.onBookshelfClickListener!!.invoke()
        assertEquals(listOf(shelf), opened)
        // The carousel count rises from 1 to 2 only after a forced rebuild and another looper
        // idle, when the opened shelf adds its own carousel.
        controller.requestForcedModelBuild()
        ShadowLooper.idleMainLooper()
        assertEquals(2, controller.adapter.copyOfModels.count { it is HorizontalCarouselEpoxyModel_ })
    }
}
