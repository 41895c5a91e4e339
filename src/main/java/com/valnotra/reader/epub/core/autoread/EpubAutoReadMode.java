package com.valnotra.reader.epub.core.autoread;

/**
 * An enum that represents the current auto read mode
 * <p>
 * mediaoverlay is the default play mode
 * tts refers to text to speech system in android
 */
public enum EpubAutoReadMode {
    /**
     * The default mode; the factory also forces it for fixed layout books.
     */
    MEDIA_OVERLAY,
    TTS,
    /**
     * No auto read: a fixed layout chapter without a media overlay.
     */
    NONE
}
