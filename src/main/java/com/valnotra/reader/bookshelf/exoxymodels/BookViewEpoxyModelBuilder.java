/*
 * Lists the chained setup calls for a book grid item; each returns the builder. Beyond ids and
 * layout it takes the Book to show, a BookDownloadManager, a changedAt long, two Key-to-Book maps,
 * click, long-click and download-action listeners, and bind, unbind and visibility callbacks typed
 * to BookViewEpoxyModel_ and its Holder.
 */
package com.valnotra.reader.bookshelf.exoxymodels;

import com.valnotra.reader.bookshelf.OnBookClickListener;
import com.valnotra.reader.bookshelf.OnBookDownloadingActionClickListener;
import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.model.book.Key;

import java.util.HashMap;

import common.BookDownloadManager;
import common.OnBookLongClickListener;
import common.OnModelBoundListener;
import common.OnModelUnboundListener;
import common.OnModelVisibilityChangedListener;
import common.OnModelVisibilityStateChangedListener;
import common.SpanSizeOverrides;

public interface BookViewEpoxyModelBuilder {
    /**
     * Six id overloads take a string, a long, several numbers, a string with a long, two longs, or
     * a string with more strings.
     */
    BookViewEpoxyModelBuilder id(CharSequence charSequence);

    BookViewEpoxyModelBuilder id(long j);

    BookViewEpoxyModelBuilder id(Number... numberArr);

    BookViewEpoxyModelBuilder id(CharSequence charSequence, long j);

    BookViewEpoxyModelBuilder id(long j, long j2);

    BookViewEpoxyModelBuilder id(CharSequence charSequence, CharSequence... charSequenceArr);

    BookViewEpoxyModelBuilder book(Book book);

    BookViewEpoxyModelBuilder bookDownloadManager(BookDownloadManager bookDownloadManager);

    BookViewEpoxyModelBuilder changedAt(long j);

    BookViewEpoxyModelBuilder layout(int i);

    /**
     * localBooksMap and updatedBooksMap share the type HashMap of Key to Book, so type checking
     * cannot catch a map passed to the wrong one; check which map each call receives.
     */
    BookViewEpoxyModelBuilder localBooksMap(HashMap<Key, Book> hashMap);

    BookViewEpoxyModelBuilder onBind(OnModelBoundListener<BookViewEpoxyModel_, BookViewEpoxyModel.Holder> onModelBoundListener);

    BookViewEpoxyModelBuilder onBookClickListener(OnBookClickListener onBookClickListener);

    BookViewEpoxyModelBuilder onBookDownloadingActionClickListener(OnBookDownloadingActionClickListener onBookDownloadingActionClickListener);

    BookViewEpoxyModelBuilder onBookLongClickListener(OnBookLongClickListener<Book> onBookLongClickListener);

    BookViewEpoxyModelBuilder onUnbind(OnModelUnboundListener<BookViewEpoxyModel_, BookViewEpoxyModel.Holder> onModelUnboundListener);

    BookViewEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<BookViewEpoxyModel_, BookViewEpoxyModel.Holder> onModelVisibilityChangedListener);

    BookViewEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BookViewEpoxyModel_, BookViewEpoxyModel.Holder> onModelVisibilityStateChangedListener);

    BookViewEpoxyModelBuilder spanSizeOverride(SpanSizeOverrides.Callback callback);

    BookViewEpoxyModelBuilder updatedBooksMap(HashMap<Key, Book> hashMap);
}
