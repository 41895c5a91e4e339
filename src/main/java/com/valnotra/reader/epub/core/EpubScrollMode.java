/*
 * Four scroll modes, START, END, AUTO and NONE, as plain constants without data.
 */
package com.valnotra.reader.epub.core;

public enum EpubScrollMode {
    START,
    END,
    AUTO,
    NONE,
}
