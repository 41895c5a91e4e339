package app

import com.valnotra.reader.epub.core.autoread.EpubAutoReadMode

/**
 * What a chapter shows on screen for auto-read: a stretch of its text (offsets in the chapter's
 * text) or the media-overlay fragment at the top of the screen.
 */
sealed class VisibleContent {
    abstract val chapterIndex: Int
    abstract val mode: EpubAutoReadMode

    data class Tts(
        override val chapterIndex: Int,
        val startOffset: Int?,
        val endOffset: Int?,
    ) : VisibleContent() {
        override val mode: EpubAutoReadMode get() = EpubAutoReadMode.TTS
    }

    data class MediaOverlay(override val chapterIndex: Int, val refId: String?) : VisibleContent() {
        override val mode: EpubAutoReadMode get() = EpubAutoReadMode.MEDIA_OVERLAY
    }

    data object Empty : VisibleContent() {
        override val chapterIndex: Int get() = -1
        override val mode: EpubAutoReadMode get() = EpubAutoReadMode.NONE
    }
}
