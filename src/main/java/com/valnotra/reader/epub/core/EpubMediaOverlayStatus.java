/*
 * Lists the five states of EPUB media overlay playback, including INVALID.
 */
package com.valnotra.reader.epub.core;

public enum EpubMediaOverlayStatus {
    READY,
    PLAYING,
    PAUSED,
    PREPARING,
    INVALID
}
