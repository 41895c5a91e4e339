/*
 * Declares the chainable setters through which the highlight helper's block configures a
 * HighlightEpoxyModel_. Every method returns HighlightEpoxyModelBuilder, so calls can be chained
 * in one expression. The bind, unbind and visibility callbacks are typed to HighlightEpoxyModel_
 * and HighlightEpoxyModel.Holder, so they receive that concrete model and holder.
 */
package com.valnotra.reader.bookshelf.exoxymodels;

import android.view.View;

import com.valnotra.reader.bookshelf.OnBookClickListener;
import com.valnotra.reader.bookshelf.OnBookDownloadingActionClickListener;
import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.model.book.BooksHighlight;
import com.valnotra.reader.domain.model.book.Key;
import com.valnotra.reader.ui.common.contents.highlights.OnHighlightActionListener;

import java.util.HashMap;

import kotlin.Unit;

import o.AccessibilityNodeInfoCompatAccessibilityActionCompat;
import o.getKeyline;
import o.getVerticalBiasPercent;
import o.isInVerticalChain;
import o.resetSolverVariables;
import o.resolve;
import o.setCompanionWidget;
import o.setDimensionRatio;

public interface HighlightEpoxyModelBuilder {
    HighlightEpoxyModelBuilder bookDownloadManager(getKeyline bookDownloadManager);

    HighlightEpoxyModelBuilder booksHighlight(BooksHighlight booksHighlight);

    HighlightEpoxyModelBuilder changedAt(long changedAt);

    /**
     * The six id overloads are alternative ways to give the model its identity, ranging from a
     * single long to a key with several suffixes or any number of Number values.
     */
    HighlightEpoxyModelBuilder id(long id);

    HighlightEpoxyModelBuilder id(long id, long idSuffix);

    HighlightEpoxyModelBuilder id(CharSequence key);

    HighlightEpoxyModelBuilder id(CharSequence key, long idSuffix);

    HighlightEpoxyModelBuilder id(CharSequence key, CharSequence... idSuffixes);

    HighlightEpoxyModelBuilder id(Number... ids);

    HighlightEpoxyModelBuilder layout(int layoutRes);

    /**
     * This setter and updatedBooksMap both take a HashMap<Key, Book>, so the compiler cannot catch
     * a map that is passed to the wrong one of the two.
     */
    HighlightEpoxyModelBuilder localBooksMap(HashMap<Key, Book> hashMap);

    HighlightEpoxyModelBuilder onBind(isInVerticalChain<HighlightEpoxyModel_, HighlightEpoxyModel.Holder> onBindListener);

    HighlightEpoxyModelBuilder onBookClickListener(OnBookClickListener onBookClickListener);

    HighlightEpoxyModelBuilder onBookDownloadingActionClickListener(OnBookDownloadingActionClickListener onBookDownloadingActionClickListener);

    HighlightEpoxyModelBuilder onBookLongClickListener(resolve<Book> bookLongClickListener);

    HighlightEpoxyModelBuilder onHighlightActionListener(OnHighlightActionListener onHighlightActionListener);

    /**
     * The menu callback receives two arguments, the clicked View and the BooksHighlight, and
     * returns Unit.
     */
    HighlightEpoxyModelBuilder onMenuClickListener(AccessibilityNodeInfoCompatAccessibilityActionCompat<? super View, ? super BooksHighlight, Unit> menuClickCallback);

    HighlightEpoxyModelBuilder onUnbind(setCompanionWidget<HighlightEpoxyModel_, HighlightEpoxyModel.Holder> onUnbindListener);

    HighlightEpoxyModelBuilder onVisibilityChanged(resetSolverVariables<HighlightEpoxyModel_, HighlightEpoxyModel.Holder> onVisibilityChangedListener);

    HighlightEpoxyModelBuilder onVisibilityStateChanged(setDimensionRatio<HighlightEpoxyModel_, HighlightEpoxyModel.Holder> onVisibilityStateChangedListener);

    HighlightEpoxyModelBuilder spanSizeOverride(getVerticalBiasPercent.onTransact spanSizeOverrideCallback);

    HighlightEpoxyModelBuilder updatedBooksMap(HashMap<Key, Book> hashMap);
}
