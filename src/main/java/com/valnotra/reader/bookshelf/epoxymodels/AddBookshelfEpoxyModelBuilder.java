/*
 * Declares the chainable calls a caller uses to configure the add-bookshelf cell: span count, span
 * override, identity, layout, the list name, the two click listeners, and the bind, unbind and
 * visibility callbacks. Each method returns the builder, so a cell can be set up in one chained
 * expression.
 */
package com.valnotra.reader.bookshelf.epoxymodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface AddBookshelfEpoxyModelBuilder {
    AddBookshelfEpoxyModelBuilder spanCount(int spanCount);

    AddBookshelfEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * The id overloads set the model identity Epoxy uses to diff lists. Pick one scheme per cell
     * so the id stays stable across rebuilds.
     */
    AddBookshelfEpoxyModelBuilder id(long id);

    AddBookshelfEpoxyModelBuilder id(long id, long id2);

    AddBookshelfEpoxyModelBuilder id(CharSequence key);

    AddBookshelfEpoxyModelBuilder id(CharSequence key, long id);

    AddBookshelfEpoxyModelBuilder id(CharSequence key, CharSequence... keys);

    AddBookshelfEpoxyModelBuilder id(Number... ids);

    AddBookshelfEpoxyModelBuilder layout(int layoutRes);

    AddBookshelfEpoxyModelBuilder booksListName(String booksListName);

    AddBookshelfEpoxyModelBuilder onBookshelfAddClickListener(OnBookshelfAddClickListener onBookshelfAddClickListener);

    AddBookshelfEpoxyModelBuilder onBooksListOpenClickListener(OnBooksListOpenClickListener onBooksListOpenClickListener);

    /**
     * These callbacks are typed on AddBookshelfEpoxyModel_ and its Holder, so each one receives
     * the concrete model and its views.
     */
    AddBookshelfEpoxyModelBuilder onBind(OnModelBoundListener<AddBookshelfEpoxyModel_, AddBookshelfEpoxyModel.Holder> listener);

    AddBookshelfEpoxyModelBuilder onUnbind(OnModelUnboundListener<AddBookshelfEpoxyModel_, AddBookshelfEpoxyModel.Holder> listener);

    AddBookshelfEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AddBookshelfEpoxyModel_, AddBookshelfEpoxyModel.Holder> listener);

    AddBookshelfEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AddBookshelfEpoxyModel_, AddBookshelfEpoxyModel.Holder> listener);
}
