package o

import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.valnotra.android.reader.R
import com.valnotra.reader.data.remote.datasource.AuthDatasource
import com.valnotra.reader.data.remote.di.RemoteModuleKt
import com.valnotra.reader.data.repository.SettingsRepositoryImpl
import com.valnotra.reader.data.repository.libraries.LibrariesRepositoryImpl
import com.valnotra.reader.domain.model.request.AuthRequest
import com.valnotra.reader.domain.repository.LibrariesRepository
import com.valnotra.reader.domain.repository.SettingsRepository
import com.valnotra.reader.domain.repository.book.BookRepository
import java.lang.reflect.Proxy
import com.valnotra.reader.domain.session.SessionProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** The libraries screen takes its view model from the app's own Koin modules (findSnapView's libraries slot). */
@RunWith(RobolectricTestRunner::class)
class LibrariesModuleTest {
    private val server = BackendServer.start(0)

    @After fun tearDown() = server.stop()

    @Test
    fun librariesScreenListsTheServersLibraries() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        server.addLibrary("city", "City Library", "public")
        // RepositoryModuleKt (data part) is not built yet: these are its bindings the screen uses
        loadKoinModules(listOf(RemoteModuleKt.createRemoteModule("http://127.0.0.1:${server.port()}"), module {
            single<LibrariesRepository> { LibrariesRepositoryImpl(get(), get()) }
            single<SettingsRepository> { SettingsRepositoryImpl(get(), get()) }
            // BookRepositoryImpl's bindings wait with that module; listing never calls it
            single<BookRepository> {
                Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BookRepository::class.java)) { _, m, _ ->
                    throw UnsupportedOperationException(m.name)
                } as BookRepository
            }
        }))
        val koin = GlobalContext.get()
        val token = runBlocking { koin.get<AuthDatasource>().registrationAsync(AuthRequest(email = "reader@example.com", password = "secret1")).await() }.token
        koin.get<SessionProvider>().saveToken(token)

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, LibrariesFragment()).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.all_libraries_recycler_view)!!
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            if (list.childCount > 0) break
            Thread.sleep(50)
        }
        // no library of the user's own: the screen shows all libraries, paged from the stand-in
        assertEquals("City Library", list.getChildAt(0).findViewById<TextView>(R.id.name_text)!!.text.toString())
    }
}
