/*
 * Builds preview data from an EPUB at a path: title and creator from its metadata, plus a cover.
 * When the book has a cover, the cover is saved as a file in the app's books_covers directory, and
 * that file's path goes into the preview.
 */
package com.valnotra.reader.bookshelf.upload;

import android.content.Context;

import com.valnotra.reader.domain.model.book.BookPreviewData;
import com.valnotra.reader.epub.core.EpubBook;
import com.valnotra.reader.epub.core.EpubReader;

import java.io.FileNotFoundException;
import java.io.InputStream;

import core.FilesProvider;
import o.FileHelper;

public final class EpubBookPreviewDataProvider implements BookPreviewDataProvider {
    public static final int $stable = 8;
    private final FilesProvider filesProvider;

    public EpubBookPreviewDataProvider(FilesProvider filesProvider) {
        this.filesProvider = filesProvider;
    }

    @Override
    public final BookPreviewData getPreviewData(Context context, String str) throws FileNotFoundException {
        EpubBook book = new EpubReader.Builder().path(str).buildBook();
        // A book without a cover gets a null cover path. The book's file is closed once its
        // preview is read.
        try {
            return new BookPreviewData(book.getMetadata().getTitle(), book.getMetadata().getCreator(), book.cover() != null ? prepareCover(context, str, book.cover()) : null);
        } finally {
            book.close();
        }
    }

    private final String prepareCover(Context context, String str, InputStream inputStream) throws FileNotFoundException {
        // The destination is the files dir plus "/books_covers/" plus the book path's hashCode,
        // with the directory created if needed. For the path "a" the file name is 97, and the same
        // book path always maps to the same cover file.
        String coverFilePath = BookPreviewDataProviderFactoryKt.createDestCoverFilePath(context, this.filesProvider, str);
        if (coverFilePath != null) {
            if (inputStream != null) {
                // A null stream writes nothing, but the cover path is still returned.
                FileHelper.copyStreamToFile(inputStream, coverFilePath);
            }
            return coverFilePath;
        }
        return str;
    }
}
