/*
 * Key names under which the reader records the book id, view mode and last and initial positions;
 * the private constructor leaves INSTANCE as the only instance.
 */
package com.valnotra.reader.epub.ui.utils;

public final class EpubCrashlyticsKeys {
    public static final String KEY_BOOK_ID = "book_id";
    public static final String KEY_EPUB_BOOK_VIEW_MODE = "epub_book_view_mode";
    public static final String KEY_LAST_POSITION = "last_position";
    public static final String KEY_INIT_POSITION = "init_position";
    public static final EpubCrashlyticsKeys INSTANCE = new EpubCrashlyticsKeys();

    private EpubCrashlyticsKeys() {
    }
}
