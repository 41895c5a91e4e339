/*
 * Chainable setter interface for the no-book model, with listener types tied to
 * NoBookEpoxyModel.Holder rather than a bare view. NoBookEpoxyModel_ implements it and returns
 * itself from each method.
 */
package com.valnotra.reader.bookshelf.exoxymodels;

import o.ItemModel;
import o.OnBindListener;
import o.OnUnbindListener;
import o.OnVisibilityChangedListener;
import o.OnVisibilityStateChangedListener;

public interface NoBookEpoxyModelBuilder {
    NoBookEpoxyModelBuilder id(long id);

    NoBookEpoxyModelBuilder id(long id1, long id2);

    NoBookEpoxyModelBuilder id(CharSequence key);

    NoBookEpoxyModelBuilder id(CharSequence key, long id);

    NoBookEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * Like the other id overloads, this one only sets the model's identity; NoBookEpoxyModel_
     * forwards each overload to the superclass.
     */
    NoBookEpoxyModelBuilder id(Number... ids);

    /**
     * Overrides the default item_no_book layout.
     */
    NoBookEpoxyModelBuilder layout(int layoutRes);

    NoBookEpoxyModelBuilder onBind(OnBindListener<NoBookEpoxyModel_, NoBookEpoxyModel.Holder> onBindListener);

    NoBookEpoxyModelBuilder onUnbind(OnUnbindListener<NoBookEpoxyModel_, NoBookEpoxyModel.Holder> onUnbindListener);

    NoBookEpoxyModelBuilder onVisibilityChanged(OnVisibilityChangedListener<NoBookEpoxyModel_, NoBookEpoxyModel.Holder> onVisibilityChangedListener);

    NoBookEpoxyModelBuilder onVisibilityStateChanged(OnVisibilityStateChangedListener<NoBookEpoxyModel_, NoBookEpoxyModel.Holder> onVisibilityStateChangedListener);

    NoBookEpoxyModelBuilder spanSizeOverride(ItemModel.SpanSizeOverride spanSizeOverride);
}
