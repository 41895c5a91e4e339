/*
 * Fallback preview reader for book types without a dedicated one. It ignores its inputs and
 * returns a default-constructed BookPreviewData.
 */
package com.valnotra.reader.bookshelf.upload;

import android.content.Context;

import com.valnotra.reader.domain.model.book.BookPreviewData;

public final class DefaultBookPreviewDataProvider implements BookPreviewDataProvider {
    public static final int $stable = 0;

    @Override
    public final BookPreviewData getPreviewData(Context context, String str) {
        return new BookPreviewData();
    }
}
