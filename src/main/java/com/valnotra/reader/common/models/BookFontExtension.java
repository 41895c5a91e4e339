/*
 * Lists the two font file extensions a book font can have, TTF and OTF.
 */
package com.valnotra.reader.common.models;

public enum BookFontExtension {
    TTF,
    OTF
}
