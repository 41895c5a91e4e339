/*
 * Adapts an item-based key function to take an index, looking up items[index] before applying it.
 */
package com.valnotra.reader.epub.ui.playback

class SelectVoiceDialogFragmentVoiceItemKey(
    internal val key: (Any?) -> Any?,
    internal val items: List<*>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
