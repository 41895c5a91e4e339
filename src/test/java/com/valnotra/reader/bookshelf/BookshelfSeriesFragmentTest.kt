package com.valnotra.reader.bookshelf

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.valnotra.reader.bookshelf.epoxymodels.HorizontalCarouselEpoxy
import com.valnotra.reader.bookshelf.series.BookshelfSeriesFragment
import com.valnotra.reader.data.local.dao.user.UserDao
import com.valnotra.reader.data.model.user.UserEntity
import com.valnotra.reader.data.remote.datasource.AuthDatasource
import com.valnotra.reader.data.remote.datasource.series.SeriesDatasource
import com.valnotra.reader.data.remote.di.RemoteModuleKt
import com.valnotra.reader.domain.logs.CrashlyticsProvider
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.request.AuthRequest
import com.valnotra.reader.domain.model.series.AddSeriesRequest
import com.valnotra.reader.domain.model.user.UserSettings
import com.valnotra.reader.domain.session.SessionProvider
import com.valnotra.reader.domain.usecase.user.AddUserSettingsUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shared.BookDownloadManager
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class BookshelfSeriesFragmentTest {
    private val server = BackendServer.start(0)

    @After fun tearDown() = server.stop()

    /** The home screen's part that the series tab leans on: its dynamic layout and listeners. */
    class Home : Fragment(), OnBookshelfRefreshStateChangeListener, OnBookClickListener, OnBookDownloadingActionClickListener {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?) =
            FrameLayout(requireContext()).apply { id = R.id.dynamic_layout }
        override fun onRefreshLoadingStateChanged(isRefreshing: Boolean) {}
        override fun onRefreshActionChanged(action: () -> Unit) {}
        override fun onStartDownloadClicked(progressIndicator: CircularProgressIndicator, book: Book) {}
        override fun onCancelDownloadSelected(book: Book) {}
    }

    private fun waitForText(list: RecyclerView, id: Int, text: String): View {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(id)?.text?.toString() == text }?.let { return it }
            check(System.currentTimeMillis() < end) { "$text not listed" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /** The series tab lists the series that the signed-in user keeps on the server; a tap on one opens its books' carousel. */
    @Test
    fun seriesTabListsTheUsersSeries() {
        val app = RuntimeEnvironment.getApplication()
        loadKoinModules(RemoteModuleKt.createRemoteModule("http://127.0.0.1:${server.port()}"))
        val koin = GlobalContext.get()
        val session = koin.get<SessionProvider>()
        session.saveToken(runBlocking { koin.get<AuthDatasource>().registrationAsync(AuthRequest(email = "reader@example.com", password = "secret1")).await() }.token)
        session.saveUserId(runBlocking { koin.get<UserDao>().save(UserEntity(externalId = "1", email = "reader@example.com")) })
        // as the sign-in does
        runBlocking { koin.get<AddUserSettingsUseCase>()(UserSettings()) }
        runBlocking { koin.get<SeriesDatasource>().addSeriesAsync(AddSeriesRequest("Earthsea", "token-1")).await() }

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        session.downloadTracker = BookDownloadManager(activity.lifecycleScope, WorkManager.getInstance(app), koin.get<CrashlyticsProvider>())
        val home = Home()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        val series = BookshelfSeriesFragment.newInstance()
        home.childFragmentManager.beginTransaction().add(R.id.dynamic_layout, series).commitNow()

        val list = series.binding.contentsRecyclerView
        val card = waitForText(list, R.id.name_text_view, "Earthsea")
        assertTrue((0 until list.childCount).none { list.getChildAt(it) is HorizontalCarouselEpoxy })
        card.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(list.indexOfChild(card) + 1, (0 until list.childCount).single { list.getChildAt(it) is HorizontalCarouselEpoxy })
    }
}
