/*
 * Turns one chapter's stored audio entries into an ordered list of tracks that all carry the
 * chapter title.
 */
package o

internal class ChapterAudioTrackSource(
    val repository: ChapterRepository
) : AudioTrackSource {
    override suspend fun getTracks(id: Int): List<AudioTrack> {
        val glows = repository.getChapterAudioData(id)
        val title = repository.getChapterTitle(id)

        // The index stores each entry's position in the list, so the first entry gets 0.
        return glows.mapIndexed { index, entry ->
            ChapterAudioTrack(
                entry.id,
                id,
                title,
                entry.title,
                entry.url,
                index,
                entry.text,
                entry.startSeconds * 1000.0,
                entry.endSeconds * 1000.0,
                entry.imageUrl,
            )
        }
    }

    /**
     * Returns the given track unchanged and ignores i.
     */
    override fun resolveTrack(track: AudioTrack, i: Int): AudioTrack = track
}
