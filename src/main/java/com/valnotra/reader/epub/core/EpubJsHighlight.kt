/*
 * Turns stored highlights, search results, TTS auto-read entries and auto-read text parts into
 * EpubJsHighlight values, and walks a JSON object entry by entry. The result takes one of two
 * shapes. The styled convert overload builds a textRange with a Style. Every other converter sets
 * bare startOffset and endOffset and leaves textRange and style null. Only the two highlight-based
 * converters carry a localId; the rest leave it null. The list converters map element by element,
 * so order and length stay the same.
 */
package com.valnotra.reader.epub.core

import com.valnotra.reader.epub.core.autoread.tts.EpubTtsAutoRead
import com.google.gson.stream.JsonReader
import java.io.IOException
import o.FieldNameReader
import o.AutoReadTextPart

/**
 * Equality is the data-class default over all five properties, unlike EpubHighlight, which
 * compares only chapter and offsets.
 */
data class EpubJsHighlight(
    var localId: Long? = null,
    var textRange: TextRange? = null,
    var style: Style? = null,
    /** Set instead of [textRange] for highlights given only by offsets */
    val startOffset: Int? = null,
    var endOffset: Int? = null,
) {
    companion object {
        /**
         * Styled shape: the highlight offsets move into TextRange and the top-level offsets stay
         * null.
         */
        fun convert(highlight: EpubHighlight, styleValue: String): EpubJsHighlight {
            return EpubJsHighlight(
                localId = highlight.localId,
                textRange = TextRange(highlight.startOffset, highlight.endOffset),
                style = Style(styleValue),
                startOffset = null,
                endOffset = null,
            )
        }

        /**
         * Offsets-only shape keeps localId; the offsets stay null when the highlight has none.
         */
        fun convert(highlight: EpubHighlight): EpubJsHighlight {
            return EpubJsHighlight(
                localId = highlight.localId,
                textRange = null,
                style = null,
                startOffset = highlight.startOffset,
                endOffset = highlight.endOffset,
            )
        }

        /**
         * Copies only the result offsets; localId stays null.
         */
        fun convert(result: EpubSearchResult): EpubJsHighlight {
            return EpubJsHighlight(
                localId = null,
                textRange = null,
                style = null,
                startOffset = result.startOffset,
                endOffset = result.endOffset,
            )
        }

        fun convert(list: List<EpubSearchResult>): List<EpubJsHighlight> {
            return list.map { convert(it) }
        }

        fun convertFromTtsOffset(read: EpubTtsAutoRead): EpubJsHighlight {
            return EpubJsHighlight(
                localId = null,
                textRange = null,
                style = null,
                startOffset = read.startOffset,
                endOffset = read.endOffset,
            )
        }

        fun convertFromTtsOffsets(list: List<EpubTtsAutoRead>): List<EpubJsHighlight> {
            return list.map { convertFromTtsOffset(it) }
        }

        /**
         * Takes the offsets from the part's currentOffset, using its start and end.
         */
        fun convertFromTextPart(part: AutoReadTextPart): EpubJsHighlight {
            return EpubJsHighlight(
                localId = null,
                textRange = null,
                style = null,
                startOffset = part.currentOffset.start,
                endOffset = part.currentOffset.end,
            )
        }

        fun convertFromTextParts(list: List<AutoReadTextPart>): List<EpubJsHighlight> {
            return list.map { convertFromTextPart(it) }
        }

        // Passes each entry of a JSON object to [fieldReader] and skips its value
        @Throws(IOException::class)
        fun readFields(reader: JsonReader, fieldReader: FieldNameReader) {
            // Reader must stand at an object start, or beginObject throws. [fieldReader] should read
            // at most the entry name: skipValue then drops the value, so each pass moves one entry.
            reader.beginObject()
            while (reader.hasNext()) {
                fieldReader.readFieldId(reader)
                reader.skipValue()
            }
            // Reached only once hasNext is false, so every entry has been consumed before the
            // object closes.
            reader.endObject()
        }
    }
}
