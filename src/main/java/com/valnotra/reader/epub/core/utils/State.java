/*
 * Package-private enum with two values, PARAGRAPH_SPACING and HYPHENATION.
 */
package com.valnotra.reader.epub.core.utils;

enum State {
    PARAGRAPH_SPACING,
    HYPHENATION
}
