package com.valnotra.reader.epub.core

data class EpubAudioItem(
    var href: String? = null,
    var mediaType: String? = null,
    var clipBegin: Double? = null,
    var clipEnd: Double? = null,
) {
    // Only the audio file is compared; clip bounds and media type are ignored.
    fun sameAudio(item: EpubAudioItem?): Boolean {
        // A null href matches only a null item or an item whose href is null.
        return if (href == null) item?.href == null else href == item?.href
    }
}
