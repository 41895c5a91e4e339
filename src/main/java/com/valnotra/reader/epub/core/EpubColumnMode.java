/*
 * Lists the two EPUB layouts: one column or two.
 */
package com.valnotra.reader.epub.core;

public enum EpubColumnMode {
    ONE,
    TWO
}
