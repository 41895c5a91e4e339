/*
 * Status values, from READY and PLAYING to three INVALID variants.
 */
package com.valnotra.reader.epub.core.autoread;

public enum EpubAutoReadStatus {
    READY,
    PLAYING,
    PAUSED,
    PREPARING,
    INVALID,
    INVALID_VOICES,
    INVALID_ENGINE;
}
