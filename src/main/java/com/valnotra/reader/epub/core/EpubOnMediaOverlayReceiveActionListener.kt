/*
 * Callbacks that deliver media overlay element values as strings; only the first-element callback
 * takes a flag, defaulting to false.
 */
package com.valnotra.reader.epub.core

interface EpubOnMediaOverlayReceiveActionListener {

    fun onMediaOverlayClosestElementReceived(value: String)

    fun onMediaOverlayFirstElementReceived(value: String, useTtsIfAvailable: Boolean = false)

    fun onMediaOverlayPositionChanged(value: String)

}
