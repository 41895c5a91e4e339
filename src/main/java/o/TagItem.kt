package o

import com.valnotra.reader.domain.model.book.BookTag

/**
 * One row of the article's tag list: the tag and whether it is chosen.
 */
data class TagItem(@JvmField val tag: BookTag, @JvmField val selected: Boolean)
