/*
 * Distinguishes two highlight kinds, text and image.
 */
package com.valnotra.reader.pdf.ui;

public enum PdfHighlightType {
    TEXT,
    IMAGE
}
