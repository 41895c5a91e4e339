/*
 * Turns a TTS segment into a BookPosition, has the tracker fill its percentage, then passes it to
 * the tracker's update use case with the given chapter number.
 */
package o

import com.valnotra.common.model.BookPosition

internal class ChapterProgressPositionJob(
    private val startBoundary: TtsSegment,
    private val endBoundary: TtsSegment?,
    private val chapterIndexHolder: ChapterProgressTracker,
    private val getChapterNumber: Long,
) {
    suspend fun run() {
        val getPlusBase = startBoundary.chapterIndex
        // This is the segment start divided by the end boundary's chapter range end, with a
        // divisor of at least 1. For example, start 500 and end 2000 give 0.25, and a null end
        // boundary gives divisor 1.
        val chapterPercentage = startBoundary.range.start.toDouble() /
            (endBoundary?.chapterRange?.end ?: 0).coerceAtLeast(1)
        val simpleBaseToolbar = startBoundary
        val end = simpleBaseToolbar.range.end
        val length = end - simpleBaseToolbar.range.start
        val text: String?
        val positionNumberInChapterText: Int
        // Keep only the text after the spoken part when the range lies inside the segment text.
        if (length > 0 && length < simpleBaseToolbar.text!!.length) {
            text = simpleBaseToolbar.text!!.substring(length..simpleBaseToolbar.text!!.length - 1)
            positionNumberInChapterText = end + 1
        } else {
            text = simpleBaseToolbar.text
            positionNumberInChapterText = simpleBaseToolbar.range.start
        }
        val countText = text?.trim()?.length ?: 0
        val positionNumberInChapter = simpleBaseToolbar.range.end - countText
        // Takes the later of range end minus the trimmed text length and the fallback start. For
        // example, range 100..140 with 60 characters of text keeps 20 characters and gives
        // max(120, 141) = 141.
        val startText = positionNumberInChapter.coerceAtLeast(positionNumberInChapterText)
        val result = BookPosition(
            chapterIndex = getPlusBase,
            positionInChapter = chapterPercentage,
            positionInFullBookInCharacters = startText,
        )
        // This must run before the use case call, because it sets result.percentage on the object
        // that gets stored.
        chapterIndexHolder.updateChapterProgress(result)
        chapterIndexHolder.getUpdateUseCase()(getChapterNumber, result)
    }
}
