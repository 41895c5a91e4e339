/*
 * Checks, under Robolectric, that TtsAutoReadEngine speaks one part per play call through
 * TextToSpeech and reports when each part ends. The test registers an AutoReadProvider in Koin,
 * signals the shadow engine's initialisation, and splits a chapter into three parts that carry
 * chapter offsets. It then plays the next part from onPartFinished, stopping after the last one.
 */
package o

import app.AutoReadProvider
import android.speech.tts.TextToSpeech
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
class TtsAutoReadEngineTest {
    /**
     * Stopping Koin keeps the provider this test registers from reaching the next test.
     */
    @After fun tearDown() { stopKoin() }

    /** Auto-read speaks a chapter's sentences in order through TextToSpeech, then stops. */
    @Test
    fun speaksAChaptersSentencesInOrderAndStops() {
        val holder = AutoReadProvider(RuntimeEnvironment.getApplication())
        holder.initialize()
        loadKoinModules(module { single { holder } })
        val tts = Shadow.extract<ShadowTextToSpeech>(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)

        val chapter = "It was late. The lamp burned low. Nobody came."
        var offset = 0
        // Splitting on ". " drops the full stop of every sentence but the last, so it is put back;
        // offsets skip the space, giving (0, 12), (13, 33) and (34, 46).
        val parts = chapter.split(". ").mapIndexed { i, text ->
            val sentence = if (text.endsWith(".")) text else "$text."
            val range = OffsetRange(offset, offset + sentence.length)
            offset += sentence.length + 1
            AutoReadTextPart("s$i", 0, "One", i, sentence, sentence, range)
        }
        val finished = mutableListOf<String>()
        // lateinit lets the callback call the engine it is passed to.
        lateinit var engine: TtsAutoReadEngine
        engine = TtsAutoReadEngine(object : AutoReadCallback {
            override fun onPlaybackStarted() {}
            override fun onProgress(part: AutoReadPart) {}
            override fun onPlaybackStopped(finished: Boolean, reason: Int) {}
            override fun onPartFinished(part: AutoReadPart) {
                finished += part.id
                val next = parts.indexOf(part) + 1
                if (next < parts.size) engine.play(parts[next]) else engine.stop()
            }
        })

        engine.play(parts[0])
        // The engine reports the word being spoken in the chapter's offsets.
        tts.utteranceProgressListener.onRangeStart(parts[0].id, 4, 8, 0)
        // Part 0 starts at chapter offset 0, so the word at 4..8 of its text stays at 4..8.
        assertEquals(OffsetRange(4, 8), parts[0].currentOffset)
        for (i in 0..10) ShadowLooper.idleMainLooper()
        assertEquals(parts.map { it.originSentence }, tts.spokenTextList)
        assertEquals(parts.map { it.id }, finished)
        assertTrue(tts.isStopped)
    }
}
