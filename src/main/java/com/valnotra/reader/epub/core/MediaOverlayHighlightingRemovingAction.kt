/*
 * Callback that ignores its string result, null or not, and returns Unit.
 */
package com.valnotra.reader.epub.core

private object MediaOverlayHighlightingRemovingAction : Function1<String?, Unit> {
    override fun invoke(result: String?) {
    }
}
