/*
 * Orientation modes; isLocked is true for PORTRAIT and LANDSCAPE and false for ANY.
 */
package com.valnotra.reader.epub.core;

public enum EpubOrientationMode {
    ANY,
    PORTRAIT,
    LANDSCAPE;

    public final boolean isLocked() {
        return this == PORTRAIT || this == LANDSCAPE;
    }
}
