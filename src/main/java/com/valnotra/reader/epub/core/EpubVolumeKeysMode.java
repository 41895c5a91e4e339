/*
 * Two volume key modes, PAGE_TURN and NONE, as plain constants without data.
 */
package com.valnotra.reader.epub.core;

public enum EpubVolumeKeysMode {
    PAGE_TURN,
    NONE
}
