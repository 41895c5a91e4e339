/*
 * Two values, FULL and HALF, that select a fixed column mode.
 */
package com.valnotra.reader.epub.core.fixed;

public enum EpubFixedColumnMode {
    FULL,
    HALF;
}
