package com.valnotra.reader.bookshelf.epoxymodels;

import com.valnotra.reader.bookshelf.OnBookClickListener;
import com.valnotra.reader.bookshelf.OnBookDownloadingActionClickListener;
import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.model.book.Key;

import java.util.HashMap;

import o.BindCallback;
import o.BookLongClickCallback;
import o.DownloadWorkManager;
import o.EpoxyOverride;
import o.UnbindCallback;
import o.VisibilityCallback;
import o.VisibilityStateCallback;

/**
 * Chainable setters for the current-book item model; each returns the builder so calls can follow
 * one another.
 */
public interface CurrentBookViewEpoxyModelBuilder {
    CurrentBookViewEpoxyModelBuilder book(Book book);

    /**
     * Download manager handed to the model together with the book it shows.
     */
    CurrentBookViewEpoxyModelBuilder bookDownloadManager(DownloadWorkManager downloadWorkManager);

    /**
     * Stored as a plain long alongside the book.
     */
    CurrentBookViewEpoxyModelBuilder changedAt(long j);

    /**
     * The id overloads offer alternative ways to give the item a stable identity.
     */
    CurrentBookViewEpoxyModelBuilder id(long j);

    CurrentBookViewEpoxyModelBuilder id(long j, long j2);

    CurrentBookViewEpoxyModelBuilder id(CharSequence charSequence);

    CurrentBookViewEpoxyModelBuilder id(CharSequence charSequence, long j);

    CurrentBookViewEpoxyModelBuilder id(CharSequence charSequence, CharSequence... charSequenceArr);

    CurrentBookViewEpoxyModelBuilder id(Number... numberArr);

    CurrentBookViewEpoxyModelBuilder layout(int i);

    /**
     * Both book maps are keyed by Key and passed as HashMap instances.
     */
    CurrentBookViewEpoxyModelBuilder localBooksMap(HashMap<Key, Book> hashMap);

    CurrentBookViewEpoxyModelBuilder onBind(BindCallback<CurrentBookViewEpoxyModel_, CurrentBookViewEpoxyModel.Holder> bindCallback);

    CurrentBookViewEpoxyModelBuilder onBookClickListener(OnBookClickListener onBookClickListener);

    CurrentBookViewEpoxyModelBuilder onBookDownloadingActionClickListener(OnBookDownloadingActionClickListener onBookDownloadingActionClickListener);

    /**
     * The long-click callback is typed on Book and is separate from the plain click listener.
     */
    CurrentBookViewEpoxyModelBuilder onBookLongClickListener(BookLongClickCallback<Book> bookLongClickCallback);

    CurrentBookViewEpoxyModelBuilder onUnbind(UnbindCallback<CurrentBookViewEpoxyModel_, CurrentBookViewEpoxyModel.Holder> unbindCallback);

    CurrentBookViewEpoxyModelBuilder onVisibilityChanged(VisibilityCallback<CurrentBookViewEpoxyModel_, CurrentBookViewEpoxyModel.Holder> visibilityCallback);

    CurrentBookViewEpoxyModelBuilder onVisibilityStateChanged(VisibilityStateCallback<CurrentBookViewEpoxyModel_, CurrentBookViewEpoxyModel.Holder> visibilityStateCallback);

    CurrentBookViewEpoxyModelBuilder spanSizeOverride(EpoxyOverride.SpanSizeOverride spanSizeOverride);

    CurrentBookViewEpoxyModelBuilder updatedBooksMap(HashMap<Key, Book> hashMap);
}
