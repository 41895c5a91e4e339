/*
 * Declares the chained setters used to configure a current-book row model before it joins an Epoxy
 * list. Besides the usual id, layout, bind, visibility and span-override hooks, it takes a book, a
 * download manager and a change timestamp. It also takes two maps of books keyed by Key, one local
 * and one updated, plus click, long-click and download-action callbacks. Each call returns the
 * builder, so the whole setup fits in one chain.
 */
package com.valnotra.reader.bookshelf.epoxymodels;

import com.valnotra.reader.bookshelf.OnBookClickListener;
import com.valnotra.reader.bookshelf.OnBookDownloadingActionClickListener;
import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.model.book.Key;

import java.util.HashMap;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.valnotra.reader.bookshelf.OnItemLongClickListener;

import shared.BookDownloadManager;

public interface CurrentBookViewEpoxyModelBuilder {
    CurrentBookViewEpoxyModelBuilder book(Book book);

    CurrentBookViewEpoxyModelBuilder bookDownloadManager(BookDownloadManager downloadWorkManager);

    CurrentBookViewEpoxyModelBuilder changedAt(long j);

    CurrentBookViewEpoxyModelBuilder id(long j);

    CurrentBookViewEpoxyModelBuilder id(long j, long j2);

    CurrentBookViewEpoxyModelBuilder id(CharSequence charSequence);

    CurrentBookViewEpoxyModelBuilder id(CharSequence charSequence, long j);

    CurrentBookViewEpoxyModelBuilder id(CharSequence charSequence, CharSequence... charSequenceArr);

    CurrentBookViewEpoxyModelBuilder id(Number... numberArr);

    CurrentBookViewEpoxyModelBuilder layout(int i);

    /**
     * localBooksMap and updatedBooksMap have the same HashMap<Key, Book> type, so a map passed to
     * the wrong one still compiles.
     */
    CurrentBookViewEpoxyModelBuilder localBooksMap(HashMap<Key, Book> hashMap);

    /**
     * The bind and unbind hooks are typed on CurrentBookViewEpoxyModel_ and its Holder, so they
     * receive the concrete model.
     */
    CurrentBookViewEpoxyModelBuilder onBind(OnModelBoundListener<CurrentBookViewEpoxyModel_, CurrentBookViewEpoxyModel.Holder> bindCallback);

    CurrentBookViewEpoxyModelBuilder onBookClickListener(OnBookClickListener onBookClickListener);

    CurrentBookViewEpoxyModelBuilder onBookDownloadingActionClickListener(OnBookDownloadingActionClickListener onBookDownloadingActionClickListener);

    /**
     * Long clicks use the generic OnItemLongClickListener with Book as the item type, while plain
     * clicks use OnBookClickListener.
     */
    CurrentBookViewEpoxyModelBuilder onBookLongClickListener(OnItemLongClickListener<Book> bookLongClickCallback);

    CurrentBookViewEpoxyModelBuilder onUnbind(OnModelUnboundListener<CurrentBookViewEpoxyModel_, CurrentBookViewEpoxyModel.Holder> unbindCallback);

    CurrentBookViewEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CurrentBookViewEpoxyModel_, CurrentBookViewEpoxyModel.Holder> visibilityCallback);

    CurrentBookViewEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CurrentBookViewEpoxyModel_, CurrentBookViewEpoxyModel.Holder> visibilityStateCallback);

    CurrentBookViewEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    CurrentBookViewEpoxyModelBuilder updatedBooksMap(HashMap<Key, Book> hashMap);
}
