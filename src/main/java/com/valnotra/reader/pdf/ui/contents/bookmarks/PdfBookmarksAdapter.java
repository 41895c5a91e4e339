package com.valnotra.reader.pdf.ui.contents.bookmarks;

import android.content.Context;

import com.valnotra.common.model.BookBookmark;
import com.valnotra.common.model.BookPosition;
import com.valnotra.reader.pdf.ui.R;
import com.valnotra.reader.ui.common.contents.bookmarks.BaseBookmarksAdapter;

import kotlin.jvm.internal.Intrinsics;
import o.ItemClickListener;

public final class PdfBookmarksAdapter extends BaseBookmarksAdapter {
    private Context context;
    private int pages;

    public PdfBookmarksAdapter(Context context, ItemClickListener<BookBookmark> listener) {
        super(listener);
        Intrinsics.checkNotNullParameter(context, "");
        Intrinsics.checkNotNullParameter(listener, "");
        this.context = context;
    }

    public final int getPages() {
        return this.pages;
    }

    public final void setPages(int pages) {
        this.pages = pages;
    }

    @Override
    public final String calculateProgress(BookPosition loc) {
        Intrinsics.checkNotNullParameter(loc, "");
        // The page count stays 0 until setPages runs, so labels built before the document arrives
        // show 0 as the total. The chapter index is the zero-based page index, so index 0 shows as 1.
        String string = this.context.getString(R.string.page_of_pages, loc.getChapterIndex() + 1, Integer.valueOf(this.pages));
        Intrinsics.checkNotNullExpressionValue(string, "");
        return string;
    }
}
