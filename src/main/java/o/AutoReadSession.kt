package o

import app.AutoReadIntent
import app.AutoReadState
import com.valnotra.reader.domain.logs.CrashlyticsProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * One auto-read session over a book: plays its segments in order from the one asked for, on into
 * the following chapters, and turns the playback intents into states.
 */
class AutoReadSession(
    private val audioSource: AutoReadAudioSource,
    private val playbackController: AutoReadPlaybackController,
    val scope: CoroutineScope,
    private val crashlyticsProvider: CrashlyticsProvider,
) {
    private val mutableState = MutableStateFlow<AutoReadState>(AutoReadState.Idle)
    val state: StateFlow<AutoReadState> = mutableState

    /** The running playback; cancelling it pauses the segment being played. */
    var job: Job? = null
        private set
    private var chapterIndex = -1
    private var segments: List<AutoReadSegment> = emptyList()
    private var index = 0

    fun handleIntent(intent: AutoReadIntent) {
        when (intent) {
            is AutoReadIntent.PlayFrom -> launch {
                load(intent.chapterIndex)
                // Without a match the chapter plays from its start.
                index = segments.indexOfFirst { it.position.matches(intent.targetId, intent.offset) }.coerceAtLeast(0)
            }
            is AutoReadIntent.Pause -> (state.value as? AutoReadState.Playing)?.let {
                job?.cancel()
                mutableState.value = AutoReadState.Paused(it.position)
            }
            is AutoReadIntent.Resume -> if (state.value is AutoReadState.Paused) launch {}
            is AutoReadIntent.Next -> if (state.value is AutoReadState.Running) launch { index++ }
            is AutoReadIntent.Previous -> if (state.value is AutoReadState.Running) launch { index = (index - 1).coerceAtLeast(0) }
            is AutoReadIntent.Stop -> {
                job?.cancel()
                playbackController.stop()
                mutableState.value = AutoReadState.Idle
            }
        }
    }

    /** Cancels what plays, runs [select] to choose the segment, then plays from it to the end of the book. */
    private fun launch(select: suspend () -> Unit) {
        job?.cancel()
        job = scope.launch {
            try {
                select()
                while (true) {
                    if (index >= segments.size) {
                        if (chapterIndex + 1 >= audioSource.chapterCount()) break
                        load(chapterIndex + 1)
                        index = 0
                        continue
                    }
                    val segment = segments[index]
                    mutableState.value = AutoReadState.Playing(segment.position)
                    playbackController.play(segment)
                    index++
                }
                // The end of the book: the player and the playback session stop.
                playbackController.stop()
                mutableState.value = AutoReadState.Idle
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                crashlyticsProvider.reportException(e)
                mutableState.value = AutoReadState.Failed(e)
            }
        }
    }

    private suspend fun load(chapter: Int) {
        if (chapter == chapterIndex) return
        mutableState.value = AutoReadState.Preparing
        segments = audioSource.segments(chapter)
        chapterIndex = chapter
    }
}
