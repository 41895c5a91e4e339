/*
 * Lists the reader kinds: reflowable EPUB, fixed-layout EPUB and PDF.
 */
package com.valnotra.reader.domain.model.reader;

public enum ReaderType {
    EPUB_REFLOWABLE,
    EPUB_FIXED,
    PDF
}
