package o

import app.MediaOverlayPosition
import app.TtsPosition

/** What a session plays, chapter by chapter. */
interface AutoReadAudioSource {
    suspend fun chapterCount(): Int

    suspend fun segments(chapterIndex: Int): List<AutoReadSegment>
}

/** Text-to-speech reads a chapter sentence by sentence; offsets are in the chapter's text. */
class TtsSourceFactory {
    fun create(book: AutoReadBook): AutoReadAudioSource = object : AutoReadAudioSource {
        override suspend fun chapterCount(): Int = book.getChapterCount()

        override suspend fun segments(chapterIndex: Int): List<AutoReadSegment> {
            val chapter = book.getChapterText(chapterIndex)
            return TextSegmenter.segment(chapterIndex, chapter.itemContent, chapter.title, book.getLanguage()).map {
                val part = it as AutoReadTextPart
                AutoReadSegment.Text(TtsPosition(chapterIndex, part.originOffset.start until part.originOffset.end), part)
            }
        }
    }
}

/** A media overlay plays a chapter clip by clip, each from the book's audio file it names. */
class MediaOverlaySourceFactory {
    fun create(book: AutoReadBook): AutoReadAudioSource = object : AutoReadAudioSource {
        override suspend fun chapterCount(): Int = book.getChapterCount()

        override suspend fun segments(chapterIndex: Int): List<AutoReadSegment> =
            book.getChapterAudioData(chapterIndex).map { clip ->
                AutoReadSegment.Clip(MediaOverlayPosition(chapterIndex, clip.refId, clip.id), clip) {
                    book.openAudioStream(clip.audioReference)
                }
            }
    }
}

sealed class AutoReadSegment {
    abstract val position: app.AutoReadPosition

    class Text(override val position: TtsPosition, val part: AutoReadTextPart) : AutoReadSegment()

    class Clip(
        override val position: MediaOverlayPosition,
        val clip: AutoReadAudioItem,
        val audio: () -> com.valnotra.reader.epub.core.EpubZipStream?,
    ) : AutoReadSegment()
}
