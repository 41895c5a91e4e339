package com.valnotra.reader.epub.core

/**
 * TextRange
 *
 * Represent text position in toc entry
 */
data class TextRange(var startOffset: Int? = null,
                     var endOffset: Int? = null)
