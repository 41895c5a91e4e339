/*
 * Declares the chainable calls that configure the book cell: item size, change stamp, selection
 * flags, identity and layout, the book itself, two maps of books keyed by Key, a download manager,
 * and click, long-click, selection and download-action listeners. It also covers the bind, unbind
 * and visibility callbacks. Each call returns the builder, so a cell can be set up in one chained
 * expression.
 */
package com.valnotra.reader.bookshelf.epoxymodels;

import com.valnotra.reader.bookshelf.OnBookClickListener;
import com.valnotra.reader.bookshelf.OnBookDownloadingActionClickListener;
import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.model.book.Key;

import java.util.HashMap;

import kotlin.Unit;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.valnotra.reader.bookshelf.OnItemLongClickListener;
import com.valnotra.reader.bookshelf.utils.ItemSize;

import kotlin.jvm.functions.Function2;

import shared.BookDownloadManager;

public interface BookViewEpoxyModelBuilder {
    BookViewEpoxyModelBuilder itemSize(ItemSize itemSize);

    BookViewEpoxyModelBuilder changedAt(long changedAt);

    BookViewEpoxyModelBuilder wasBookSelected(boolean wasBookSelected);

    BookViewEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    BookViewEpoxyModelBuilder id(long id);

    BookViewEpoxyModelBuilder id(long id, long id2);

    BookViewEpoxyModelBuilder id(CharSequence key);

    BookViewEpoxyModelBuilder id(CharSequence key, long id);

    BookViewEpoxyModelBuilder id(CharSequence key, CharSequence... keys);

    BookViewEpoxyModelBuilder id(Number... ids);

    BookViewEpoxyModelBuilder layout(int layoutRes);

    BookViewEpoxyModelBuilder onBookDownloadingActionClickListener(OnBookDownloadingActionClickListener onBookDownloadingActionClickListener);

    /**
     * Both maps are typed as HashMap<Key, Book>, so callers must pass that concrete class, not
     * just any Map.
     */
    BookViewEpoxyModelBuilder localBooksMap(HashMap<Key, Book> localBooksMap);

    BookViewEpoxyModelBuilder updatedBooksMap(HashMap<Key, Book> updatedBooksMap);

    BookViewEpoxyModelBuilder onBookClickListener(OnBookClickListener onBookClickListener);

    BookViewEpoxyModelBuilder bookDownloadManager(BookDownloadManager bookDownloadManager);

    /**
     * The long-click listener is parameterized with Book.
     */
    BookViewEpoxyModelBuilder onBookLongClickListener(OnItemLongClickListener<Book> onBookLongClickListener);

    /**
     * The selection callback takes a Book and a Boolean and returns Unit. The wildcards also allow
     * a function over wider types, such as Object, to be passed.
     */
    BookViewEpoxyModelBuilder onBookSelectionChangeListener(Function2<? super Book, ? super Boolean, Unit> onBookSelectionChangeListener);

    BookViewEpoxyModelBuilder withSelectionMode(boolean withSelectionMode);

    BookViewEpoxyModelBuilder book(Book book);

    /**
     * These callbacks are typed on BookViewEpoxyModel_ and its Holder, so each one receives the
     * concrete model and its views.
     */
    BookViewEpoxyModelBuilder onBind(OnModelBoundListener<BookViewEpoxyModel_, BookViewEpoxyModel.Holder> listener);

    BookViewEpoxyModelBuilder onUnbind(OnModelUnboundListener<BookViewEpoxyModel_, BookViewEpoxyModel.Holder> listener);

    BookViewEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BookViewEpoxyModel_, BookViewEpoxyModel.Holder> listener);

    BookViewEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<BookViewEpoxyModel_, BookViewEpoxyModel.Holder> listener);
}
