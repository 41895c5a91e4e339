/*
 * Drives text-to-speech auto-read end to end with objects from the global Koin context, which the
 * application has already started, on Robolectric's TextToSpeech shadow. The calls run in a set
 * order. First the speech provider is initialized and its engine's init listener gets SUCCESS.
 * Then the reader view model gets the book and its parsed chapters, and AutoReadViewModel is
 * initialized with that book and given TTS-on settings and a visible range. Last, the playback
 * controller is prepared before play is toggled. The test then plays, pauses and plays again, and
 * checks the state flow, the spoken texts and the playback service's player.
 */
package com.valnotra.reader.epub.core.autoread

import android.os.Looper
import android.speech.tts.TextToSpeech
import app.AutoReadProvider
import app.AutoReadState
import app.TtsPosition
import app.VisibleContent
import com.valnotra.autoread.AutoReadPlaybackService
import com.valnotra.common.model.BookAnimationMode
import com.valnotra.common.model.BookHyphenationMode
import com.valnotra.common.model.BookTextAlignment
import com.valnotra.common.model.MediaOverlayAutoplayMode
import com.valnotra.common.model.TtsMode
import com.valnotra.reader.epub.core.EpubBookAudioRate
import com.valnotra.reader.epub.core.EpubBookTest
import com.valnotra.reader.epub.core.EpubColumnMode
import com.valnotra.reader.epub.core.EpubCryptoProvider
import com.valnotra.reader.epub.core.EpubLineHeight
import com.valnotra.reader.epub.core.EpubMargins
import com.valnotra.reader.epub.core.EpubOrientationMode
import com.valnotra.reader.epub.core.EpubReaderState
import com.valnotra.reader.epub.core.EpubViewMode
import com.valnotra.reader.epub.core.EpubVolumeKeysMode
import com.valnotra.reader.epub.core.EpubZoom
import com.valnotra.reader.epub.ui.EpubReaderViewModel
import o.AutoReadPlaybackController
import o.ThemeConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowTextToSpeech
import reader.AutoReadPlaybackConfiguration

/** Auto-read as the reader drives it through the view model the program's Koin hands out. */
@RunWith(RobolectricTestRunner::class)
class AutoReadViewModelTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun playPauseResumesAndReadsTheBookAloudToItsEnd() {
        val koin = GlobalContext.get()
        // initialize creates the TextToSpeech engine that the next line fetches as the last
        // instance made.
        koin.get<AutoReadProvider>().initialize()
        val tts = Shadow.extract<ShadowTextToSpeech>(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // The engine's init listener is called by hand with SUCCESS, so the provider counts the
        // engine as ready before any speech is asked for.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        val reader = koin.get<EpubReaderViewModel>()
        reader.requestBook(EpubBookTest.writeEpub(tmp.newFile("book.epub")), koin.get<EpubCryptoProvider>())
        // Book parsing finishes off the main thread, so the test polls for the book and then for
        // its content.
        waitFor { reader.book.value }
        reader.requestBookContent()
        waitFor { reader.bookContent.value }
        val book = reader.book.value!!

        val viewModel = koin.get<AutoReadViewModel>()
        viewModel.initialize(book)
        // TTS is on, with the language "en" mapped to a voice in the voices table.
        viewModel.setSettings(EpubReaderState(
            viewMode = EpubViewMode.PAGE, columnMode = EpubColumnMode.ONE, lineHeight = EpubLineHeight(1.0),
            zoom = EpubZoom(), themeConfiguration = ThemeConfiguration(), margins = EpubMargins(1, 1),
            orientationMode = EpubOrientationMode.ANY, volumeKeysMode = EpubVolumeKeysMode.NONE,
            textAlignment = BookTextAlignment.DEFAULT, mediaOverlayAutoplayMode = MediaOverlayAutoplayMode.OFF,
            ttsMode = TtsMode.ON, language = "en", voices = hashMapOf("en" to "en-x-local|SYSTEM"),
            audioRate = EpubBookAudioRate(), animationMode = BookAnimationMode.NONE, hyphenationMode = BookHyphenationMode.OFF
        ))
        viewModel.updateVisibleContents(listOf(VisibleContent.Tts(0, 0, 40)))

        koin.get<AutoReadPlaybackController>().prepare(AutoReadPlaybackConfiguration(1, "Book", null, null))
        viewModel.togglePlayPause()
        // step, unlike waitFor, stops right after the task that makes the state Playing, so that
        // short-lived state is not passed over.
        val playing = step { viewModel.state.value as? AutoReadState.Playing }
        assertTrue(viewModel.state.value is AutoReadState.Running)
        // The playback session's player shows the reading, until the end of the book.
        assertTrue(AutoReadPlaybackService.getPlayer()!!.isPlaying)
        // Reading starts in the first chapter, index 0.
        assertEquals(0, (playing.position as TtsPosition).chapterIndex)

        // Paused, nothing more is spoken; play again goes on and reads into the next chapter.
        viewModel.togglePlayPause()
        step { viewModel.state.value as? AutoReadState.Paused }
        // The spoken-text count is taken as soon as Paused appears; idling the looper then runs
        // every pending task, and an unchanged count shows nothing more was queued.
        val spokenWhenPaused = tts.spokenTextList.size
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.state.value is AutoReadState.Paused)
        assertEquals(spokenWhenPaused, tts.spokenTextList.size)

        viewModel.togglePlayPause()
        // After the second toggle the whole book is read, and the state returns to Idle at its
        // end.
        waitFor { viewModel.state.value as? AutoReadState.Idle }
        val spoken = tts.spokenTextList.joinToString(" ")
        // First-chapter text must come before the last second-chapter sentence: for example, index
        // 0 lies in 0 until 40. A missing first sentence gives -1 and a missing second gives an
        // empty range, so either case fails and prints the spoken text.
        assertTrue(spoken, spoken.indexOf("The whale came up at dawn.") in 0 until spoken.lastIndexOf("The ship sailed on."))
        assertFalse(AutoReadPlaybackService.getPlayer()!!.isPlaying)
        // The player is held by the service class rather than the view model, so it is cleared
        // here and does not reach later tests.
        AutoReadPlaybackService.setPlayer(null)
    }

    /**
     * Polls for up to ten seconds. Each round idles the main looper, and the 20 ms sleep lets
     * background work progress, until value gives a non-null result.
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

    /** Runs the main looper's tasks one by one: the stand-in engine finishes each sentence at once. */
    private fun <T> step(value: () -> T?): T {
        // Checks before each task, at most 1,000 tasks, and fails if the value never appears.
        repeat(1_000) {
            value()?.let { return it }
            shadowOf(Looper.getMainLooper()).runOneTask()
        }
        throw AssertionError("no value in time")
    }
}
