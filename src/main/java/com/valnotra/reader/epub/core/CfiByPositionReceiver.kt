/*
 * Receives the result of a CFI lookup by position. A non-null CFI goes to the listener; a null one
 * is reported as an exception naming the chapter's CFI path.
 */
package com.valnotra.reader.epub.core

private class CfiByPositionReceiver(
    private val view: EpubWebView,
    private val listener: EpubOnCfiPositionReceiveListener) : ((String?) -> Unit) {

    override fun invoke(cfi: String?) {
        if (cfi != null) {
            listener.onCfiByPositionReceived(cfi)
        } else {
            val manifestItem = view.manifestItem
            // When manifestItem is null, the path in the message reads "null".
            view.crashlyticsProvider.onTransact(Exception("CFI failure for path: ${manifestItem?.cfiPath()}"))
        }
    }
}
