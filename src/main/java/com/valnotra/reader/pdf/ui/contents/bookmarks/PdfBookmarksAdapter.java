package com.valnotra.reader.pdf.ui.contents.bookmarks;

import android.content.Context;

import com.valnotra.common.model.BookBookmark;
import com.valnotra.common.model.BookPosition;
import com.valnotra.reader.pdf.ui.R;
import com.valnotra.reader.ui.common.contents.bookmarks.BaseBookmarksAdapter;

import o.BookmarkListener;
import o.Checks;

public final class PdfBookmarksAdapter extends BaseBookmarksAdapter {
    private Context context;
    private int pages;

    public PdfBookmarksAdapter(Context context, BookmarkListener<BookBookmark> listener) {
        super(listener);
        Checks.checkParameter(context, "");
        Checks.checkParameter(listener, "");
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
        Checks.checkParameter(loc, "");
        // The page count stays 0 until setPages runs, so labels built before the document arrives
        // show 0 as the total. The chapter index is passed as the page number.
        String string = this.context.getString(R.string.page_of_pages, loc.getChapterIndex(), Integer.valueOf(this.pages));
        Checks.checkExpression(string, "");
        return string;
    }
}
