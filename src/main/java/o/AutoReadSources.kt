package o

import app.MediaOverlayPosition
import app.TtsPosition
import java.text.BreakIterator
import java.util.Locale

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
            val text = chapter.itemContent
            val sentences = BreakIterator.getSentenceInstance(Locale(book.getLanguage() ?: Locale.getDefault().language))
            sentences.setText(text)
            val segments = mutableListOf<AutoReadSegment>()
            var start = sentences.first()
            var end = sentences.next()
            while (end != BreakIterator.DONE) {
                val sentence = text.substring(start, end)
                if (sentence.isNotBlank()) {
                    val part = AutoReadTextPart("${chapter.id}-$start", chapterIndex, chapter.title, segments.size,
                        sentence, sentence, OffsetRange(start, end))
                    segments += AutoReadSegment.Text(TtsPosition(chapterIndex, start until end), part)
                }
                start = end
                end = sentences.next()
            }
            return segments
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
