/*
 * Lists the four book font styles: regular, bold, italic and bold italic.
 */
package com.valnotra.reader.common.models;

public enum BookFontStyle {
    REGULAR,
    BOLD,
    ITALIC,
    BOLD_ITALIC
}
