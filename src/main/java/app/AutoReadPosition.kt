package app

/**
 * Where auto-read is in a chapter: the character range of a spoken sentence, or a media-overlay
 * fragment.
 */
sealed class AutoReadPosition {
    abstract val chapterIndex: Int

    /** True when a request to play the fragment [refId] or the chapter offset [offset] points here. */
    abstract fun matches(refId: String?, offset: Int): Boolean
}

data class TtsPosition(override val chapterIndex: Int, val range: IntRange) : AutoReadPosition() {
    override fun matches(refId: String?, offset: Int): Boolean = offset in range
}

/** refId is the text element the clip reads, fragmentId the id of the clip itself. */
data class MediaOverlayPosition(
    override val chapterIndex: Int,
    val refId: String,
    val fragmentId: String,
) : AutoReadPosition() {
    override fun matches(refId: String?, offset: Int): Boolean = refId == this.refId || refId == fragmentId
}
