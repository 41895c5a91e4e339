/*
 * Turns a chapter from the repository into text items and lets reading start partway through a
 * segment. loadItems fetches the chapter text and language, then hands content, title and language
 * to TextSplitter.split.
 */
package reader

class ChapterTextItemSource(private val repository: ChapterRepository, private val splitter: TextSplitter) : TextItemSource {
    override suspend fun loadItems(position: Int): List<TextItem> {
        val chapterText = repository.getChapterText(position)
        val language = repository.getLanguage()
        // Blank content yields no items, so the splitter never sees empty chapters.
        if (chapterText.itemContent.isBlank()) {
            return emptyList()
        }
        return TextSplitter.split(position, chapterText.itemContent, chapterText.title, language)
    }

    // Resets a segment to its original range; if the start lies inside it, only the text from there on is used.
    override fun applyStartPosition(decoration: TextItem, start: Int) =
        decoration.also {
            if (it is TextSegment) {
                // A new TextRange is built so that changing start later never alters
                // originalRange, and repeated calls don't compound earlier trims.
                it.range = TextRange(it.originalRange.start, it.originalRange.end)
                it.spokenText = it.text
                if (start >= it.range.start) {
                    val i =
                        start - it.range.start
                    // For example, a range starting at 100 with 20 characters and start 105 gives
                    // i = 5. Speech then begins at index 5 and the range starts at 105; i = 0 or i
                    // ≥ length keeps the full text.
                    if (i > 0 && i < it.text.length) {
                        it.spokenText = it.text.substring(
                            IntRange(i, it.text.length - 1)
                        )
                        it.range.start = start
                    }
                }
            }
        }
}
