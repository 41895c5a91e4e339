/*
 * Lists the two EPUB view modes, PAGE and SCROLL, and nothing more.
 */
package com.valnotra.reader.epub.core;

public enum EpubViewMode {
    PAGE,
    SCROLL
}
