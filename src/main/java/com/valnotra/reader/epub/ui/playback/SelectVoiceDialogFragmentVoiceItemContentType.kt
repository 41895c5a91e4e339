/*
 * Turns an item-based content-type function into an index-based one by fetching items[index]
 * first.
 */
package com.valnotra.reader.epub.ui.playback

class SelectVoiceDialogFragmentVoiceItemContentType(
    internal val contentType: (Any?) -> Any?,
    internal val items: List<*>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
