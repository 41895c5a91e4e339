package com.valnotra.reader.bookshelf.epoxymodels;

import com.valnotra.reader.bookshelf.OnBookClickListener;
import com.valnotra.reader.bookshelf.OnBookDownloadingActionClickListener;
import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.model.book.Key;

import java.util.HashMap;

import kotlin.Unit;

import o.BookDownloadManager;
import o.BookLongClickHandler;
import o.BookSelectionHandler;
import o.GridSpans;
import o.ItemSize;
import o.OnModelBoundListener;
import o.OnModelUnboundListener;
import o.OnModelVisibilityChangedListener;
import o.OnModelVisibilityStateChangedListener;

/**
 * A chainable setter interface for a book cell. Each call returns the builder, and the lifecycle
 * listeners are typed to BookViewEpoxyModel_ and its Holder.
 */
public interface BookViewEpoxyModelBuilder {
    BookViewEpoxyModelBuilder itemSize(ItemSize itemSize);

    BookViewEpoxyModelBuilder changedAt(long changedAt);

    BookViewEpoxyModelBuilder wasBookSelected(boolean wasBookSelected);

    BookViewEpoxyModelBuilder spanSizeOverride(GridSpans.SpanSizeLookup spanSizeOverride);

    BookViewEpoxyModelBuilder id(long id);

    BookViewEpoxyModelBuilder id(long id, long id2);

    BookViewEpoxyModelBuilder id(CharSequence key);

    BookViewEpoxyModelBuilder id(CharSequence key, long id);

    BookViewEpoxyModelBuilder id(CharSequence key, CharSequence... keys);

    BookViewEpoxyModelBuilder id(Number... ids);

    BookViewEpoxyModelBuilder layout(int layoutRes);

    BookViewEpoxyModelBuilder onBookDownloadingActionClickListener(OnBookDownloadingActionClickListener onBookDownloadingActionClickListener);

    /**
     * This takes a HashMap keyed by Key, not a general Map, so callers must pass that exact type.
     */
    BookViewEpoxyModelBuilder localBooksMap(HashMap<Key, Book> localBooksMap);

    /**
     * This takes the same HashMap<Key, Book> type as localBooksMap.
     */
    BookViewEpoxyModelBuilder updatedBooksMap(HashMap<Key, Book> updatedBooksMap);

    BookViewEpoxyModelBuilder onBookClickListener(OnBookClickListener onBookClickListener);

    BookViewEpoxyModelBuilder bookDownloadManager(BookDownloadManager bookDownloadManager);

    /**
     * The long-click handler is typed on Book, so it only accepts handlers for exactly that type.
     */
    BookViewEpoxyModelBuilder onBookLongClickListener(BookLongClickHandler<Book> onBookLongClickListener);

    /**
     * The wildcards accept a handler declared on any supertype of Book and Boolean, and it must
     * return Unit.
     */
    BookViewEpoxyModelBuilder onBookSelectionChangeListener(BookSelectionHandler<? super Book, ? super Boolean, Unit> onBookSelectionChangeListener);

    BookViewEpoxyModelBuilder withSelectionMode(boolean withSelectionMode);

    BookViewEpoxyModelBuilder book(Book book);

    /**
     * The bound listener receives BookViewEpoxyModel_ and BookViewEpoxyModel.Holder. A listener
     * typed on other classes will not compile here.
     */
    BookViewEpoxyModelBuilder onBind(OnModelBoundListener<BookViewEpoxyModel_, BookViewEpoxyModel.Holder> listener);

    BookViewEpoxyModelBuilder onUnbind(OnModelUnboundListener<BookViewEpoxyModel_, BookViewEpoxyModel.Holder> listener);

    BookViewEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BookViewEpoxyModel_, BookViewEpoxyModel.Holder> listener);

    BookViewEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<BookViewEpoxyModel_, BookViewEpoxyModel.Holder> listener);
}
