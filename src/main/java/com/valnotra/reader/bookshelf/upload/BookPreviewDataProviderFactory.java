/*
 * Picks a preview reader for a book type. EPUB and PDF get readers built with the given
 * FilesProvider, and every other type gets one that returns empty data.
 */
package com.valnotra.reader.bookshelf.upload;

import com.valnotra.reader.domain.model.book.BookType;

import core.FilesProvider;

public final class BookPreviewDataProviderFactory {
    public static final int $stable = 0;
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final BookPreviewDataProvider getProvider(FilesProvider filesProvider, BookType extension) {
            // A new provider is created on every call. A null type throws a NullPointerException
            // at the switch.
            switch (extension) {
                case EPUB:
                    return new EpubBookPreviewDataProvider(filesProvider);
                case PDF:
                    return new PdfBookPreviewDataProvider(filesProvider);
                default:
                    return new DefaultBookPreviewDataProvider();
            }
        }
    }
}
