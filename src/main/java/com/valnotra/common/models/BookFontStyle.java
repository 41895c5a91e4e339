/*
 * The four weight and slant combinations a book font can take.
 */
package com.valnotra.common.models;

public enum BookFontStyle {
    REGULAR,
    BOLD,
    ITALIC,
    BOLD_ITALIC
}
