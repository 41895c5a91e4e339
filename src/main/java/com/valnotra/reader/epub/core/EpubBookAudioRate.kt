/*
 * Holds an optional name with a float value that defaults to 1.0f.
 */
package com.valnotra.reader.epub.core

data class EpubBookAudioRate(
    var name: String? = null,
    var value: Float = 1.0f
) {

    override fun toString(): String {
        // A null name prints as an empty string.
        return name ?: ""
    }

}
