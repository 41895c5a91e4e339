/*
 * Mutable holder for a TTS text span, with every field null by default.
 */
package com.valnotra.reader.epub.core.autoread

data class EpubTtsAutoRead(var startOffset: Int? = null, var endOffset: Int? = null, var text: String? = null)
