package o

import com.valnotra.reader.epub.core.EpubZipStream

/** A book as auto-read reads it: its chapters' text and their media-overlay clips. */
interface AutoReadBook {
    suspend fun getLanguage(): String?

    suspend fun getChapterCount(): Int

    suspend fun getChapterTitle(index: Int): String?

    suspend fun getChapterText(index: Int): AutoReadTextItem

    suspend fun getChapterAudioData(index: Int): List<AutoReadAudioItem>

    fun openAudioStream(href: String): EpubZipStream?
}
