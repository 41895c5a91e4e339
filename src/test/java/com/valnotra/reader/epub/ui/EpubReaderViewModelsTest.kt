/*
 * Takes the EPUB reader's view models from the global Koin context and checks three flows: opening
 * and parsing a book, changing settings, and a failed request for reader presets. Book loading and
 * the remote request finish off the main thread, so waitFor polls until a value appears, idling
 * the main looper between tries. The settings test compares each new state against a copy of the
 * one before it. The preset test points the remote module at a local BackendServer and wraps the
 * repository, so the test can watch the LiveData of the request itself.
 */
package com.valnotra.reader.epub.ui

import android.os.Looper
import androidx.lifecycle.LiveData
import com.valnotra.common.model.BookAnimationMode
import com.valnotra.common.model.BookHyphenationMode
import com.valnotra.common.model.BookTextAlignment
import com.valnotra.common.model.MediaOverlayAutoplayMode
import com.valnotra.common.model.ReaderTheme
import com.valnotra.common.model.TtsMode
import com.valnotra.common.model.theme.SystemThemeType
import com.valnotra.reader.common.ReaderViewModel
import com.valnotra.reader.data.local.dao.user.UserDao
import com.valnotra.reader.data.model.user.UserEntity
import com.valnotra.reader.data.remote.di.RemoteModuleKt
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.reader.Reader
import com.valnotra.reader.domain.model.reader.ReaderSettings
import com.valnotra.reader.domain.model.reader.ReaderType
import com.valnotra.reader.domain.repository.reader.ReaderSettingsRepository
import com.valnotra.reader.epub.core.EpubBookAudioRate
import com.valnotra.reader.epub.core.EpubBookTest
import com.valnotra.reader.epub.core.EpubColumnMode
import com.valnotra.reader.epub.core.EpubConfigurationChangeMode
import com.valnotra.reader.epub.core.EpubCryptoProvider
import com.valnotra.reader.epub.core.EpubLineHeight
import com.valnotra.reader.epub.core.EpubMargins
import com.valnotra.reader.epub.core.EpubOrientationMode
import com.valnotra.reader.epub.core.EpubPosition
import com.valnotra.reader.epub.core.EpubReaderState
import com.valnotra.reader.epub.core.EpubViewMode
import com.valnotra.reader.epub.core.EpubVolumeKeysMode
import com.valnotra.reader.epub.core.EpubZoom
import com.valnotra.reader.epub.reflowable.EpubReflowableStateViewModel
import kotlinx.coroutines.runBlocking
import o.ThemeConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** The EPUB reader's view models as the program's Koin (started by the app) hands them out. */
@RunWith(RobolectricTestRunner::class)
class EpubReaderViewModelsTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * A getter, so each use reads the current context, including modules loaded during the test.
     */
    private val koin get() = GlobalContext.get()

    @Test
    fun readerViewModelOpensTheBookAndParsesItsChapters() {
        val viewModel = koin.get<EpubReaderViewModel>()
        viewModel.requestBook(EpubBookTest.writeEpub(tmp.newFile("book.epub")), koin.get<EpubCryptoProvider>())
        // The content can only be asked for once the book has been loaded.
        waitFor { viewModel.book.value }
        viewModel.requestBookContent()
        val chapters = waitFor { viewModel.bookContent.value }
        // The titles come back in spine order, one per chapter.
        assertEquals(listOf("Chapter One", "Chapter Two"), chapters.map { it.title })
    }

    @Test
    fun aSettingChangeGivesANewStateThatTellsWhatChanged() {
        val viewModel = koin.get<EpubReflowableStateViewModel>()
        val state = EpubReaderState(
            viewMode = EpubViewMode.PAGE, columnMode = EpubColumnMode.ONE, lineHeight = EpubLineHeight(1.0),
            zoom = EpubZoom(), themeConfiguration = ThemeConfiguration(), margins = EpubMargins(1, 1),
            orientationMode = EpubOrientationMode.ANY, volumeKeysMode = EpubVolumeKeysMode.NONE,
            textAlignment = BookTextAlignment.DEFAULT, mediaOverlayAutoplayMode = MediaOverlayAutoplayMode.OFF,
            ttsMode = TtsMode.OFF, audioRate = EpubBookAudioRate(), animationMode = BookAnimationMode.NONE,
            hyphenationMode = BookHyphenationMode.OFF
        )
        viewModel.prepare(state, EpubPosition())
        // A copy is kept as a fixed point to compare the next state against.
        val before = viewModel.readerState.value!!.copy()

        viewModel.increaseLineHeight()

        val taller = viewModel.readerState.value!!
        // A change yields a new state object, and the object passed to prepare keeps its line
        // height of 1.0.
        assertNotSame(state, taller)
        assertEquals(1.0, state.lineHeight.height, 0.0)
        // A taller line height is reported as SIZE_UPDATING compared with the state before it.
        assertEquals(EpubConfigurationChangeMode.SIZE_UPDATING, taller.configurationChangeMode(before))

        val snapshot = taller.copy()
        // 0xFF000000 is opaque black in ARGB; as an Int it is -16777216.
        viewModel.changeThemeBackgroundColor(0xFF000000.toInt())

        val dark = viewModel.readerState.value!!
        // A background colour change alone is reported as INSTANT.
        assertEquals(EpubConfigurationChangeMode.INSTANT, dark.configurationChangeMode(snapshot))
        // A black background makes the system theme DARK and the reader theme CUSTOM.
        assertEquals(SystemThemeType.DARK, dark.themeConfiguration.systemThemeType)
        assertEquals(ReaderTheme.CUSTOM, dark.themeConfiguration.readerThemeType)
    }

    /** The stand-in refuses to list the reader presets (no token: 401, no data): the list is left as it was. */
    @Test
    fun failedReaderSettingsRequestLeavesTheListUnchanged() {
        // Started with 0; the port it actually uses is read back through port().
        val server = BackendServer.start(0)
        try {
            // Points the remote module's base URL at the local server.
            loadKoinModules(RemoteModuleKt.createRemoteModule("http://127.0.0.1:${server.port()}"))
            val repository = koin.get<ReaderSettingsRepository>()
            var answer: LiveData<Resource<List<ReaderSettings>>>? = null // the request's result, to wait for
            // Rebinds the repository to a wrapper that delegates everything and records the
            // LiveData that getSettings returns.
            loadKoinModules(module { single<ReaderSettingsRepository> { object : ReaderSettingsRepository by repository {
                override suspend fun getSettings(reader: Reader) = repository.getSettings(reader).also { answer = it }
            } } })
            runBlocking { koin.get<UserDao>().save(UserEntity()) } // a user on the device, not signed in to the server
            val viewModel = koin.get<ReaderViewModel>()
            // An observer keeps readerSettings active, so the sources behind it are run.
            viewModel.readerSettings.observeForever { }
            viewModel.requestReader(ReaderType.EPUB_REFLOWABLE)
            viewModel.requestReaderSettings()
            // Waits for the recorded request to report ERROR, rather than waiting on the view
            // model's list, which is expected to stay empty.
            waitFor { answer?.value?.takeIf { it.status == Resource.Status.ERROR } }
            assertNull(viewModel.readerSettings.value)
        } finally {
            server.stop()
        }
    }

    /**
     * Polls for up to ten seconds, idling the main looper and sleeping 20 ms between tries; the
     * first non-null value is returned.
     */
    private fun <T> waitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no value in time")
    }
}
