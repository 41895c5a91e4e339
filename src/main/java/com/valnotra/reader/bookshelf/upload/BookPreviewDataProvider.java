/*
 * Reads preview data (title, creator, cover path) for the book at a given path.
 */
package com.valnotra.reader.bookshelf.upload;

import android.content.Context;

import com.valnotra.reader.domain.model.book.BookPreviewData;

import java.io.FileNotFoundException;

public interface BookPreviewDataProvider {
    BookPreviewData getPreviewData(Context context, String str) throws FileNotFoundException;
}
