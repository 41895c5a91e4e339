/*
 * Declares the chainable configuration for the bookshelf add-book model: the same id, layout,
 * listener and span setters as the base item's builder, plus setters for the bookshelf and its
 * click listener. Every method returns this builder type.
 */
package com.valnotra.reader.bookshelf.exoxymodels;

import com.valnotra.reader.bookshelf.OnBookAddClickListener;
import com.valnotra.reader.domain.model.bookshelf.Bookshelf;

import shared.SpanSizes;
import shared.OnModelBoundListener;
import shared.OnModelVisibilityChangedListener;
import shared.OnModelUnboundListener;
import shared.OnModelVisibilityStateChangedListener;

public interface AddBookshelfBookEpoxyModelBuilder {
    AddBookshelfBookEpoxyModelBuilder id(long id);

    AddBookshelfBookEpoxyModelBuilder id(long id1, long id2);

    AddBookshelfBookEpoxyModelBuilder id(CharSequence key);

    AddBookshelfBookEpoxyModelBuilder id(CharSequence key, long id1);

    AddBookshelfBookEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    AddBookshelfBookEpoxyModelBuilder id(Number... ids);

    AddBookshelfBookEpoxyModelBuilder layout(int layoutRes);

    /**
     * The bind listeners take AddBookshelfBookEpoxyModel_ with the base item's holder, the holder
     * AddBookshelfBookEpoxyModel binds with.
     */
    AddBookshelfBookEpoxyModelBuilder onBind(OnModelBoundListener<AddBookshelfBookEpoxyModel_, AddBookBaseEpoxyModel.Holder> onModelBoundListener);

    AddBookshelfBookEpoxyModelBuilder onUnbind(OnModelUnboundListener<AddBookshelfBookEpoxyModel_, AddBookBaseEpoxyModel.Holder> onModelUnboundListener);

    AddBookshelfBookEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AddBookshelfBookEpoxyModel_, AddBookBaseEpoxyModel.Holder> onModelVisibilityStateChangedListener);

    AddBookshelfBookEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AddBookshelfBookEpoxyModel_, AddBookBaseEpoxyModel.Holder> onModelVisibilityChangedListener);

    AddBookshelfBookEpoxyModelBuilder spanSizeOverride(SpanSizes.SpanSizeCallback spanSizeCallback);

    /**
     * Supplies the bookshelf passed to the add-book click listener when the root view is clicked.
     */
    AddBookshelfBookEpoxyModelBuilder bookshelf(Bookshelf bookshelf);

    /**
     * Listener typed on Bookshelf, matching the value handed over on click.
     */
    AddBookshelfBookEpoxyModelBuilder onBookAddClickListener(
            OnBookAddClickListener<Bookshelf> onBookAddClickListener);
}
