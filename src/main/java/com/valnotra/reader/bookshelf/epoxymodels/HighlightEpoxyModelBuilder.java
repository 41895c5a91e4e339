/*
 * Declares the fluent setters that a highlight model exposes to a build block. Each method sets
 * one property or listener and returns the same builder, so calls can be chained in any order
 * inside the lambda passed to highlight in the extensions class. The id overloads, layout, bind
 * and visibility hooks and span override are the Epoxy-level settings. The rest carry the
 * highlight data, the two book maps and the click callbacks.
 */
package com.valnotra.reader.bookshelf.epoxymodels;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.valnotra.reader.bookshelf.OnBookClickListener;
import com.valnotra.reader.bookshelf.OnBookDownloadingActionClickListener;
import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.model.book.BooksHighlight;
import com.valnotra.reader.domain.model.book.Key;
import com.valnotra.reader.ui.common.contents.highlights.OnHighlightActionListener;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import shared.BookDownloadManager;
import com.valnotra.reader.bookshelf.OnItemLongClickListener;

public interface HighlightEpoxyModelBuilder {
    HighlightEpoxyModelBuilder id(long id);

    HighlightEpoxyModelBuilder id(long id1, long id2);

    HighlightEpoxyModelBuilder id(CharSequence charSequence);

    HighlightEpoxyModelBuilder id(CharSequence charSequence, long id);

    /**
     * The varargs forms let one id be composed from several values, for example a prefix plus
     * several strings, instead of a single long.
     */
    HighlightEpoxyModelBuilder id(CharSequence charSequence, CharSequence... otherCharSequences);

    HighlightEpoxyModelBuilder id(Number... ids);

    HighlightEpoxyModelBuilder layout(int layoutRes);

    HighlightEpoxyModelBuilder onBind(OnModelBoundListener<HighlightEpoxyModel_, HighlightEpoxyModel.Holder> onModelBoundListener);

    HighlightEpoxyModelBuilder onUnbind(OnModelUnboundListener<HighlightEpoxyModel_, HighlightEpoxyModel.Holder> onModelUnboundListener);

    HighlightEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HighlightEpoxyModel_, HighlightEpoxyModel.Holder> onModelVisibilityChangedListener);

    HighlightEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HighlightEpoxyModel_, HighlightEpoxyModel.Holder> onModelVisibilityStateChangedListener);

    HighlightEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    HighlightEpoxyModelBuilder bookDownloadManager(BookDownloadManager bookDownloadManager);

    HighlightEpoxyModelBuilder booksHighlight(BooksHighlight booksHighlight);

    HighlightEpoxyModelBuilder changedAt(long changedAt);

    /**
     * localBooksMap and updatedBooksMap share the type HashMap<Key, Book> but are separate
     * properties; passing a map to one leaves the other unchanged.
     */
    HighlightEpoxyModelBuilder localBooksMap(HashMap<Key, Book> hashMap);

    HighlightEpoxyModelBuilder onBookClickListener(OnBookClickListener onBookClickListener);

    HighlightEpoxyModelBuilder onBookDownloadingActionClickListener(OnBookDownloadingActionClickListener onBookDownloadingActionClickListener);

    HighlightEpoxyModelBuilder onBookLongClickListener(OnItemLongClickListener<Book> onBookLongClickListener);

    HighlightEpoxyModelBuilder onHighlightActionListener(OnHighlightActionListener onHighlightActionListener);

    /**
     * The function receives a View together with the BooksHighlight, so one function can serve
     * every highlight row.
     */
    HighlightEpoxyModelBuilder onMenuClickListener(Function2<? super View, ? super BooksHighlight, Unit> function2);

    HighlightEpoxyModelBuilder updatedBooksMap(HashMap<Key, Book> hashMap);
}
