/*
 * Declares the chainable setters for the add-bookshelf item model: id overloads, layout, lifecycle
 * and visibility listeners, span-size callback, and the model's own span count, list name and two
 * click listeners. Every method returns this builder type.
 */
package com.valnotra.reader.bookshelf.exoxymodels;

import shared.SpanSizes;
import shared.OnModelBoundListener;
import shared.OnModelVisibilityChangedListener;
import shared.OnModelUnboundListener;
import shared.OnModelVisibilityStateChangedListener;

public interface AddBookshelfEpoxyModelBuilder {
    AddBookshelfEpoxyModelBuilder id(long id);

    AddBookshelfEpoxyModelBuilder id(long id1, long id2);

    AddBookshelfEpoxyModelBuilder id(CharSequence key);

    AddBookshelfEpoxyModelBuilder id(CharSequence key, long id1);

    AddBookshelfEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    AddBookshelfEpoxyModelBuilder id(Number... ids);

    AddBookshelfEpoxyModelBuilder layout(int layoutRes);

    /**
     * Listener types name AddBookshelfEpoxyModel_ with the two-view holder of
     * AddBookshelfEpoxyModel.
     */
    AddBookshelfEpoxyModelBuilder onBind(OnModelBoundListener<AddBookshelfEpoxyModel_, AddBookshelfEpoxyModel.Holder> onModelBoundListener);

    AddBookshelfEpoxyModelBuilder onUnbind(OnModelUnboundListener<AddBookshelfEpoxyModel_, AddBookshelfEpoxyModel.Holder> onModelUnboundListener);

    AddBookshelfEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AddBookshelfEpoxyModel_, AddBookshelfEpoxyModel.Holder> onModelVisibilityStateChangedListener);

    AddBookshelfEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AddBookshelfEpoxyModel_, AddBookshelfEpoxyModel.Holder> onModelVisibilityChangedListener);

    AddBookshelfEpoxyModelBuilder spanSizeOverride(SpanSizes.SpanSizeCallback spanSizeCallback);

    /**
     * Span count becomes the item's grid width regardless of the grid's total.
     */
    AddBookshelfEpoxyModelBuilder spanCount(int spanCount);

    /**
     * Name shown in the text view on each bind.
     */
    AddBookshelfEpoxyModelBuilder booksListName(String booksListName);

    /**
     * Called with no arguments when the image button is clicked.
     */
    AddBookshelfEpoxyModelBuilder onBookshelfAddClickListener(
            OnBookshelfAddClickListener onBookshelfAddClickListener);

    /**
     * Receives the books list text view when that view is clicked.
     */
    AddBookshelfEpoxyModelBuilder onBooksListOpenClickListener(
            OnBooksListOpenClickListener onBooksListOpenClickListener);
}
