package com.valnotra.reader.epub.core

data class EpubTtsOffsets(
    var chapterIndex: Int,
    var startOffset: Int,
    var endOffset: Int,
    val text: String? = null
) {

    // Empty offsets: all positions zero and no text
    constructor() : this(0, 0, 0)

    /**
     * Offsets 12 and 40 give "12-40"; chapterIndex is not included.
     */
    fun id(): String {
        return "$startOffset-$endOffset"
    }

}
