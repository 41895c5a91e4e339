/*
 * Holds reader playback state as StateFlows and computes and saves the reading position for each
 * read-aloud segment. createPositionUpdate picks a job by read-aloud type. Each job runs on scope
 * with the I/O dispatcher, calls updateChapterProgress to fill the percentage, and then passes the
 * position to the update use case.
 */
package o

import com.valnotra.common.model.BookPosition
import com.valnotra.common.model.BookVoice
import com.valnotra.reader.domain.usecase.book.position.UpdateBookPositionUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ChapterProgressTracker(
    private val ioProvider: IoProvider,
    private val calculatorProvider: CalculatorProvider,
    internal val readerState: ReaderState,
    private val updateBookPositionUseCase: UpdateBookPositionUseCase,
    private val scope: CoroutineScope,
) {
    /**
     * Each public MutableStateFlow is paired with a read-only StateFlow view of the same value.
     */
    val progressStateFlow = MutableStateFlow<ChapterProgress?>(null)
    val chapterProgress: StateFlow<ChapterProgress?> = progressStateFlow.asStateFlow()
    val bookVoiceStateFlow = MutableStateFlow<BookVoice?>(null)
    val bookVoice: StateFlow<BookVoice?> = bookVoiceStateFlow.asStateFlow()
    val playbackStateFlow = MutableStateFlow(PlaybackState.OFF)
    val playbackState: StateFlow<PlaybackState> = playbackStateFlow.asStateFlow()
    val flag = MutableStateFlow(true)
    internal val flagState: StateFlow<Boolean> = flag.asStateFlow()
    internal val progressRecorder = ProgressRecorder(scope)

    fun getUpdateUseCase(): UpdateBookPositionUseCase = updateBookPositionUseCase

    // Block that stores the position of the given segment, depending on the read-aloud type.
    fun createPositionUpdate(
        type: ReadAloudType?,
        segment: ReadAloudSegment?,
        chapterIndex: Long,
        previousSegment: ReadAloudSegment?,
        segments: List<ReadAloudSegment>,
    ): suspend () -> Unit = {
        when (type) {
            // Calling the returned block only launches a job and returns at once. A null or other
            // type, or a segment of the wrong class, does nothing.
            ReadAloudType.TTS -> if (segment is TtsSegment) {
                startChapterProgressJob(chapterIndex, segment, previousSegment as? TtsSegment)
            }
            ReadAloudType.MEDIA_OVERLAY -> if (segment is MediaOverlaySegment) {
                startChapterProgressJob(chapterIndex, segment, segments as List<MediaOverlaySegment>)
            }
            else -> {}
        }
    }

    fun startChapterProgressJob(
        chapterIndex: Long,
        nodes: MediaOverlaySegment,
        levelIds: List<MediaOverlaySegment>,
    ) = scope.launch(ioProvider.io) {
        // launch returns at once, so the computation and any failure it raises stay inside scope
        // rather than reaching the caller.
        ComputeChapterProgressJob(nodes, levelIds, this@ChapterProgressTracker, chapterIndex).run()
    }

    fun startChapterProgressJob(
        chapterIndex: Long,
        startBoundary: TtsSegment,
        endBoundary: TtsSegment?,
    ) = scope.launch(ioProvider.io) {
        ChapterProgressPositionJob(startBoundary, endBoundary, this@ChapterProgressTracker, chapterIndex).run()
    }

    fun updateChapterProgress(position: BookPosition) {
        // Both fields are required. A null one throws IllegalArgumentException inside the launched
        // job, before the use case is called.
        val resolvedChapterIndex = requireNotNull(position.chapterIndex) {
            "BookPosition.chapterIndex must not be null when calculating progress"
        }
        val resolvedPositionInChapter = requireNotNull(position.positionInChapter) {
            "BookPosition.positionInChapter must not be null when calculating progress"
        }
        // If no calculator is available, percentage becomes null. The position is changed in
        // place, so the caller's object carries the new value.
        position.percentage = calculatorProvider.calculator()?.calculate(
            resolvedChapterIndex,
            resolvedPositionInChapter,
        )
    }
}
