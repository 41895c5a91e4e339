package com.valnotra.reader.epub.ui

import android.os.Looper
import com.valnotra.common.model.BookAnimationMode
import com.valnotra.common.model.BookHyphenationMode
import com.valnotra.common.model.BookTextAlignment
import com.valnotra.common.model.MediaOverlayAutoplayMode
import com.valnotra.common.model.ReaderTheme
import com.valnotra.common.model.TtsMode
import com.valnotra.common.model.theme.SystemThemeType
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
import o.ThemeConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The EPUB reader's view models as the program's Koin (started by the app) hands them out. */
@RunWith(RobolectricTestRunner::class)
class EpubReaderViewModelsTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private val koin get() = GlobalContext.get()

    @Test
    fun readerViewModelOpensTheBookAndParsesItsChapters() {
        val viewModel = koin.get<EpubReaderViewModel>()
        viewModel.requestBook(EpubBookTest.writeEpub(tmp.newFile("book.epub")), koin.get<EpubCryptoProvider>())
        waitFor { viewModel.book.value }
        viewModel.requestBookContent()
        val chapters = waitFor { viewModel.bookContent.value }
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
        val before = viewModel.readerState.value!!.copy()

        viewModel.increaseLineHeight()

        val taller = viewModel.readerState.value!!
        assertNotSame(state, taller)
        assertEquals(1.0, state.lineHeight.height, 0.0)
        assertEquals(EpubConfigurationChangeMode.SIZE_UPDATING, taller.configurationChangeMode(before))

        val snapshot = taller.copy()
        viewModel.changeThemeBackgroundColor(0xFF000000.toInt())

        val dark = viewModel.readerState.value!!
        assertEquals(EpubConfigurationChangeMode.INSTANT, dark.configurationChangeMode(snapshot))
        assertEquals(SystemThemeType.DARK, dark.themeConfiguration.systemThemeType)
        assertEquals(ReaderTheme.CUSTOM, dark.themeConfiguration.readerThemeType)
    }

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
