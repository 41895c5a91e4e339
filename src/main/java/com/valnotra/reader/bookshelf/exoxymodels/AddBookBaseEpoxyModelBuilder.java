/*
 * Declares the chainable setters used to configure the add-book item model: id overloads, layout,
 * lifecycle and visibility listeners, and a span-size callback. Every method returns the builder,
 * so calls can be strung together.
 */
package com.valnotra.reader.bookshelf.exoxymodels;

import shared.SpanSizes;
import shared.OnModelBoundListener;
import shared.OnModelVisibilityChangedListener;
import shared.OnModelUnboundListener;
import shared.OnModelVisibilityStateChangedListener;

public interface AddBookBaseEpoxyModelBuilder {
    AddBookBaseEpoxyModelBuilder id(long id);

    AddBookBaseEpoxyModelBuilder id(long id1, long id2);

    AddBookBaseEpoxyModelBuilder id(CharSequence key);

    AddBookBaseEpoxyModelBuilder id(CharSequence key, long id1);

    /**
     * Key plus any number of extra keys, for ids built from several strings.
     */
    AddBookBaseEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    AddBookBaseEpoxyModelBuilder id(Number... ids);

    AddBookBaseEpoxyModelBuilder layout(int layoutRes);

    /**
     * Listener types name the concrete model class, so callbacks receive that class rather than
     * the abstract base.
     */
    AddBookBaseEpoxyModelBuilder onBind(OnModelBoundListener<AddBookBaseEpoxyModel_, AddBookBaseEpoxyModel.Holder> onModelBoundListener);

    AddBookBaseEpoxyModelBuilder onUnbind(OnModelUnboundListener<AddBookBaseEpoxyModel_, AddBookBaseEpoxyModel.Holder> onModelUnboundListener);

    AddBookBaseEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AddBookBaseEpoxyModel_, AddBookBaseEpoxyModel.Holder> onModelVisibilityStateChangedListener);

    AddBookBaseEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AddBookBaseEpoxyModel_, AddBookBaseEpoxyModel.Holder> onModelVisibilityChangedListener);

    AddBookBaseEpoxyModelBuilder spanSizeOverride(SpanSizes.SpanSizeCallback spanSizeCallback);
}
