package com.valnotra.reader.epub.ui.playback

// Gives every item no content type.
object SelectVoiceDialogFragmentVoiceItemContentTypeNone : (Any?) -> Nothing? {

    /**
     * The item is ignored, so even a null item yields null.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
