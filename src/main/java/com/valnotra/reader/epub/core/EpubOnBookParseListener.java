package com.valnotra.reader.epub.core;

/**
 * Told when a book document cannot be prepared for the web view.
 */
public interface EpubOnBookParseListener {
    void onBookParseFailed();
}
