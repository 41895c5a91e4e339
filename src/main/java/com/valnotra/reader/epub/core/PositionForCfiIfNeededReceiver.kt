/*
 * Receives the position looked up for a CFI and forwards it to the CFI listener. On a null result
 * the listener still gets null, and a failure is reported only when a CFI is set.
 */
package com.valnotra.reader.epub.core

private class PositionForCfiIfNeededReceiver(
    private val view: EpubWebView) : ((EpubPosition?) -> Unit) {

    override fun invoke(position: EpubPosition?) {
        if (position != null) {
            view.onCfiPositionReceiveListener?.onPositionByCfiReceived(position)
        } else {
            // A null result with no stored CFI is not treated as a failure.
            if (view.readingPosition.cfi != null) {
                view.crashlyticsProvider.onTransact(Exception("CFI failure for CFI: ${view.readingPosition.cfi}"))
            }
            view.onCfiPositionReceiveListener?.onPositionByCfiReceived(null)
        }
    }
}
