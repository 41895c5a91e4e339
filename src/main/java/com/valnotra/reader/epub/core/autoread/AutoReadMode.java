package com.valnotra.reader.epub.core.autoread;

/**
 * How a chapter is read aloud: by its EPUB3 media overlay (SMIL audio), by text-to-speech, or not
 * at all (a fixed-layout chapter without SMIL).
 */
public enum AutoReadMode {
    MEDIA_OVERLAY,
    TTS,
    NONE
}
