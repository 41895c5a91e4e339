/*
 * Enumerates font file extensions, plus XML and a NONE value.
 */
package com.valnotra.common.models;

public enum BookFontExtension {
    TTF,
    OTF,
    TTC,
    XML,
    NONE
}
