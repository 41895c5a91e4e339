/*
 * Builds SettingsViewModel from the app's own Koin modules plus a module written here that
 * supplies the session, dispatchers, repositories and log providers. The remote layer points at a
 * local backend server that starts when the test instance is created. setUp registers a user and
 * stores the token in the shared session, so every test acts as a signed-in user. The tests save a
 * password, a profile and appearance settings through the view model, then read them back by
 * signing in or through a fresh view model. Two await helpers idle the main looper until a
 * LiveData has a value or a Job is complete.
 */
package com.valnotra.reader.settings

import android.os.Looper
import androidx.lifecycle.LiveData
import app.AppDispatchers
import app.CrashlyticsProvider as AppCrashlytics
import com.valnotra.reader.data.local.di.LocalModuleKt
import com.valnotra.reader.data.remote.datasource.AuthDatasource
import com.valnotra.reader.data.remote.di.RemoteModuleKt
import com.valnotra.reader.data.repository.AuthRepositoryImpl
import com.valnotra.reader.data.repository.BillingRepositoryImpl
import com.valnotra.reader.data.repository.ProfileRepositoryImpl
import com.valnotra.reader.data.repository.SettingsRepositoryImpl
import com.valnotra.reader.domain.di.DomainModuleKt
import com.valnotra.common.model.theme.AppThemeType
import com.valnotra.reader.domain.model.request.AuthRequest
import com.valnotra.reader.domain.model.user.UserSettings
import com.valnotra.reader.domain.usecase.user.AddUserSettingsUseCase
import com.valnotra.reader.domain.repository.AuthRepository
import com.valnotra.reader.domain.repository.BillingRepository
import com.valnotra.reader.domain.repository.ProfileRepository
import com.valnotra.reader.domain.repository.SettingsRepository
import com.valnotra.reader.domain.session.SessionProvider
import com.valnotra.reader.domain.session.SessionProviderImpl
import com.valnotra.reader.settings.di.settingsModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import stubs.backend.BackendServer

/**
 * The account screens' SettingsViewModel, built by its Koin module on the domain, data and remote
 * layers, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    /**
     * start(0) lets the server choose its port, which is read back with port() when the base URL
     * is built.
     */
    private val server = BackendServer.start(0)
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // Created outside the module so that setUp can save the token into the same instance that
        // Koin hands to the other layers.
        val session = SessionProviderImpl(app, "2.22.0", "device-1")
        // RepositoryModuleKt (the data part) is not built yet: these are its bindings.
        val host = module {
            // Each single is created once and shared by every lookup, so all the repositories see
            // the same session.
            single<SessionProvider> { session }
            single { AppDispatchers(Dispatchers.Main, Dispatchers.IO) }
            single<ProfileRepository> { ProfileRepositoryImpl(get(), get()) }
            single<SettingsRepository> { SettingsRepositoryImpl(get(), get()) }
            single<AuthRepository> { AuthRepositoryImpl(get(), get()) }
            single<BillingRepository> { BillingRepositoryImpl(get()) }
            single<com.valnotra.reader.domain.logs.CrashlyticsProvider> { AppCrashlytics() }
            single<com.valnotra.reader.domain.logs.LogsProvider> { com.valnotra.reader.domain.logs.LogcatLogsProvider() }
        }
        // startKoin throws if a Koin application is already running, so the existing one has to be
        // stopped first.
        stopKoin() // the one the app started
        koin = startKoin {
            androidContext(app)
            // The remote module gets the local server's address as its base URL, so every request
            // in these tests goes to that server.
            modules(host, LocalModuleKt.getLocalModule(), RemoteModuleKt.createRemoteModule("http://127.0.0.1:${server.port()}"),
                DomainModuleKt.getDomainModule(), settingsModule)
        }.koin
        // registrationAsync returns a Deferred, so runBlocking waits for it before any test runs.
        val auth = runBlocking { koin.get<AuthDatasource>().registrationAsync(AuthRequest(email = "reader@example.com", password = "secret1")).await() }
        session.saveToken(auth.token)
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /**
     * Attaches an observer that stays for the rest of the test, because a LiveData may only load
     * while it is active. It then idles the main looper up to 200 times, 25 ms apart (about 5
     * seconds), and returns the first non-null value.
     */
    private fun <T> LiveData<T>.await(): T {
        observeForever { }
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no value")
    }

    /**
     * The same loop for a Job. isCompleted is also true after a cancel or a failure, so completion
     * alone does not prove success.
     */
    private fun Job.await() {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (isCompleted) return
            Thread.sleep(25)
        }
        throw AssertionError("not done")
    }

    /** ChangePasswordFragment's save: the loaded user with both passwords goes to updateUser; the new one signs in. */
    @Test
    fun changedPasswordSignsIn() {
        val viewModel = koin.get<SettingsViewModel>()
        val user = viewModel.userData.await()
        // The current password goes with the new one, as the screen sends them.
        user.password = "secret1"
        user.newPassword = "secret2"
        viewModel.updateUser(user)
        // A non-null event content is what this test takes as the server having accepted the
        // update.
        assertNotNull(viewModel.userEvent.await().content)

        val login = koin.get<AuthDatasource>()
        runBlocking {
            // Signing in with the new password must return a token.
            assertNotNull(login.loginAsync(AuthRequest(email = "reader@example.com", password = "secret2")).await().token)
            try {
                login.loginAsync(AuthRequest(email = "reader@example.com", password = "secret1")).await()
                fail("the old password must no longer sign in")
            } catch (e: HttpException) {
                assertEquals(401, e.code())
            }
        }
    }

    /** ProfileFragment's save: name, bio and the picked birth date go to updateUser; a new screen shows them again. */
    @Test
    fun profileSavedAndShownAgain() {
        val viewModel = koin.get<SettingsViewModel>()
        val user = viewModel.userData.await()
        // A date is built field by field, then converted to epoch milliseconds, as the picker
        // would give.
        val birthDate = o.BirthDate(0).apply { day = 5; month = 3; year = 1990 }
        user.fullName = "Ada Reader"
        user.bio = "Reads at night"
        val millis = birthDate.toMillis()
        user.birthDate = millis
        viewModel.updateUser(user)
        assertNotNull(viewModel.userEvent.await().content)

        val shown = koin.get<SettingsViewModel>().userData.await()
        assertEquals("Ada Reader", shown.fullName)
        assertEquals("Reads at night", shown.bio)
        // the server keeps the calendar date (GMT), not the time of day
        assertEquals(millis / 86_400_000, shown.birthDate!! / 86_400_000)
    }

    /** AppearanceFragment's theme and high contrast are kept: a new screen reads them back. */
    @Test
    fun themeChangedAndKept() {
        koin.get<SettingsViewModel>().userData.await() // the signed-in user is stored
        runBlocking { koin.get<AddUserSettingsUseCase>()(UserSettings()) } // as sign-in does
        val appearance = koin.get<SettingsViewModel>()
        val settings = appearance.settingsData.await()
        // A fresh UserSettings starts with the DEVICE theme.
        assertEquals(AppThemeType.DEVICE, settings.appThemeType)
        settings.appThemeType = AppThemeType.DARK
        settings.themeHighContrastColor = true
        // updateUserSettings returns a Job, and the read-back below must wait until it completes.
        appearance.updateUserSettings(settings).await()

        // A new view model instance reads the settings from storage, not from the one that saved
        // them.
        val kept = koin.get<SettingsViewModel>().settingsData.await()
        assertEquals(AppThemeType.DARK, kept.appThemeType)
        assertTrue(kept.themeHighContrastColor)
    }

    /** The drawer's Logs item: what was logged while collecting is exported to a file to share. */
    @Test
    fun logsExported() {
        val logs = koin.get<o.LogSink>()
        val app = RuntimeEnvironment.getApplication()
        // Logged before start, so it must not appear in the export.
        logs.log(SettingsViewModel::class.java, "before start")
        logs.start(app) { }
        logs.log(SettingsViewModel::class.java, "plans loaded")
        logs.stop()
        var exported: java.io.File? = null
        // The callback is expected to run before exportLogs returns, because the very next line
        // dereferences the result.
        logs.exportLogs(app) { exported = it }
        val text = exported!!.readText()
        // An entry appears as the class's simple name, a period and a space, then the message.
        assertTrue(text, text.contains("SettingsViewModel. plans loaded"))
        assertFalse(text.contains("before start"))
    }
}
