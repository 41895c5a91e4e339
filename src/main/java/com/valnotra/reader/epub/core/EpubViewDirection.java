/*
 * Lists the EPUB view directions: left to right, right to left, or none.
 */
package com.valnotra.reader.epub.core;

public enum EpubViewDirection {
    LTR,
    RTL,
    NONE
}
