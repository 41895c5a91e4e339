package com.valnotra.reader.epub.ui.bookmarks;

import kotlin.jvm.internal.Intrinsics;
import o.ItemClickListener;

import com.valnotra.common.model.BookBookmark;
import com.valnotra.common.model.BookPosition;
import com.valnotra.reader.epub.core.EpubBook;
import com.valnotra.reader.epub.core.EpubBookmark;
import com.valnotra.reader.epub.core.EpubChapterContent;
import com.valnotra.reader.epub.core.utils.ChapterContentKt;
import com.valnotra.reader.ui.common.contents.bookmarks.BaseBookmarksAdapter;

import java.util.Arrays;
import java.util.List;


public final class EpubBookmarksAdapter extends BaseBookmarksAdapter {
    public static final int $stable = 8;

    private EpubBook book;

    /**
     * Initializes a new instance of the EpubBookmarksAdapter class.
     *
     * @param listener The listener object that receives callbacks when a book bookmark is selected.
     */
    public EpubBookmarksAdapter(ItemClickListener<BookBookmark> listener) {
        super(listener);
        Intrinsics.checkNotNullParameter(listener, "");

    }

    public final void setBook(EpubBook epubBook) {
        Intrinsics.checkNotNullParameter(epubBook, "");
        this.book = epubBook;
    }

    /**
     * Calculates the progress of the book based on the given book position.
     *
     * @param bookPosition the book position to calculate the progress from.
     * @return the progress of the book as a string in the format "XX.X%", or null if no book is set.
     */
    @Override
    public final String calculateProgress(BookPosition bookPosition) {
        Intrinsics.checkNotNullParameter(bookPosition, "");
        EpubBook epubBook = this.book;
        // Returns null until setBook has been called, so callers must handle a missing progress
        // string.
        if (epubBook == null) {
            return null;
        }
        Intrinsics.checkNotNull(epubBook);
        List<EpubChapterContent> chaptersContents = epubBook.getChaptersContents();

        // A missing chapter index counts as chapter 0.
        int intValue = bookPosition.getChapterIndex() != null ? bookPosition.getChapterIndex().intValue() : 0;
        Number positionInChapter = bookPosition.getPositionInChapter();
        // A null or NaN position is treated as the start of the chapter (0.0), so the percentage
        // never becomes NaN.
        double doubleValue = (positionInChapter == null || Double.isNaN(positionInChapter.doubleValue()))
                ? 0.0 : positionInChapter.doubleValue();

        EpubBook epubBook2 = this.book;
        Intrinsics.checkNotNull(epubBook2);
        // Progress is computed through a temporary bookmark that carries only the chapter and the
        // in-chapter position, weighted by the book's total chapter weights.
        double currentProgressInPercent = ChapterContentKt.currentProgressInPercent(
                chaptersContents, new EpubBookmark(null, null, null, intValue, doubleValue, 0.0),
                epubBook2.getTotalChaptersWeights());
        return formattedProgress(currentProgressInPercent);
    }

    /**
     * Converts a given double to a formatted string representing a percentage with one decimal place.
     *
     * @param d the double to be formatted.
     * @return a formatted String representing a percentage with one decimal place.
     */
    private String formattedProgress(double d) {
        // One decimal place, rounded half-up, in the default locale: 12.34 gives "12.3%", and some
        // locales print "12,3%".
        String format = String.format("%.1f%%", Arrays.copyOf(new Object[]{Double.valueOf(d)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "");
        return format;
    }
}
