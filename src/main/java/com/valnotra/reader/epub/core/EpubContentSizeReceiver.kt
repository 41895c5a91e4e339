/*
 * Hands each received content size straight to the view through notifySizeReceiving.
 */
package com.valnotra.reader.epub.core

internal class EpubContentSizeReceiver(
    private val view: EpubWebView) : ((EpubContentSize) -> Unit) {

    override fun invoke(contentSize: EpubContentSize) {
        view.notifySizeReceiving(contentSize)
    }
}
