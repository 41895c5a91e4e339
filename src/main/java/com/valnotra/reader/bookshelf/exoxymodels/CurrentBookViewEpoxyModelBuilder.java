/*
 * Declares the chainable setters for a current-book model. Each method returns the builder, so the
 * book, its download manager, two Key-to-Book maps, click and long-click callbacks, and the id,
 * layout, span and visibility settings can be given in one chain of calls.
 */
package com.valnotra.reader.bookshelf.exoxymodels;

import com.valnotra.reader.bookshelf.OnBookClickListener;
import com.valnotra.reader.bookshelf.OnBookDownloadingActionClickListener;
import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.model.book.Key;

import java.util.HashMap;

import o.getKeyline;
import o.getVerticalBiasPercent;
import o.isInVerticalChain;
import o.resetSolverVariables;
import o.resolve;
import o.setCompanionWidget;
import o.setDimensionRatio;

public interface CurrentBookViewEpoxyModelBuilder {
    CurrentBookViewEpoxyModelBuilder book(Book book);

    CurrentBookViewEpoxyModelBuilder bookDownloadManager(getKeyline bookDownloadManager);

    CurrentBookViewEpoxyModelBuilder changedAt(long changedAt);

    /**
     * The id overloads let the model's identity come from one or more numbers, a key string, or a
     * key combined with a number or further keys.
     */
    CurrentBookViewEpoxyModelBuilder id(long id);

    CurrentBookViewEpoxyModelBuilder id(long id1, long id2);

    CurrentBookViewEpoxyModelBuilder id(CharSequence key);

    CurrentBookViewEpoxyModelBuilder id(CharSequence key, long id);

    CurrentBookViewEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    CurrentBookViewEpoxyModelBuilder id(Number... ids);

    CurrentBookViewEpoxyModelBuilder layout(int layoutRes);

    CurrentBookViewEpoxyModelBuilder localBooksMap(HashMap<Key, Book> localBooksMap);

    CurrentBookViewEpoxyModelBuilder onBind(isInVerticalChain<CurrentBookViewEpoxyModel_, CurrentBookViewEpoxyModel.Holder> modelBindListener);

    CurrentBookViewEpoxyModelBuilder onBookClickListener(OnBookClickListener onBookClickListener);

    CurrentBookViewEpoxyModelBuilder onBookDownloadingActionClickListener(OnBookDownloadingActionClickListener onBookDownloadingActionClickListener);

    CurrentBookViewEpoxyModelBuilder onBookLongClickListener(resolve<Book> onBookLongClickListener);

    CurrentBookViewEpoxyModelBuilder onUnbind(setCompanionWidget<CurrentBookViewEpoxyModel_, CurrentBookViewEpoxyModel.Holder> modelUnbindListener);

    CurrentBookViewEpoxyModelBuilder onVisibilityChanged(resetSolverVariables<CurrentBookViewEpoxyModel_, CurrentBookViewEpoxyModel.Holder> modelVisibilityListener);

    CurrentBookViewEpoxyModelBuilder onVisibilityStateChanged(setDimensionRatio<CurrentBookViewEpoxyModel_, CurrentBookViewEpoxyModel.Holder> modelVisibilityStateListener);

    /**
     * Span sizing here goes only through a getVerticalBiasPercent.onTransact callback, since this
     * builder has no spanCount setter, unlike BookshelfEpoxyModelBuilder.
     */
    CurrentBookViewEpoxyModelBuilder spanSizeOverride(getVerticalBiasPercent.onTransact spanSizeOverrideCallback);

    /**
     * This has the same HashMap<Key, Book> type as localBooksMap, so swapping the two arguments
     * still compiles.
     */
    CurrentBookViewEpoxyModelBuilder updatedBooksMap(HashMap<Key, Book> updatedBooksMap);
}
