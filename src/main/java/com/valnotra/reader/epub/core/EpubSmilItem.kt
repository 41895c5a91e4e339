package com.valnotra.reader.epub.core

/**
 * The Class contains Audio data in SMIL.
 */
data class EpubSmilItem(
        var id: String,
        var refId: String? = null,
        var text: String? = null,
        var audioItem: EpubAudioItem? = null)
