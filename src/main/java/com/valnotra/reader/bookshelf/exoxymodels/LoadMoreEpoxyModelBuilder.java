/*
 * Chainable setter interface for the load-more model. Every method returns the builder, and the
 * listener types bind it to a plain View.
 */
package com.valnotra.reader.bookshelf.exoxymodels;

import android.view.View;

import o.ItemModel;
import o.OnBindListener;
import o.OnUnbindListener;
import o.OnVisibilityChangedListener;
import o.OnVisibilityStateChangedListener;

public interface LoadMoreEpoxyModelBuilder {
    LoadMoreEpoxyModelBuilder id(long id);

    LoadMoreEpoxyModelBuilder id(long id1, long id2);

    LoadMoreEpoxyModelBuilder id(CharSequence key);

    LoadMoreEpoxyModelBuilder id(CharSequence key, long id);

    LoadMoreEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    LoadMoreEpoxyModelBuilder id(Number... ids);

    /**
     * Replaces the layout resource; LoadMoreEpoxyModel supplies item_load_more only as the
     * default.
     */
    LoadMoreEpoxyModelBuilder layout(int layoutRes);

    LoadMoreEpoxyModelBuilder onBind(OnBindListener<LoadMoreEpoxyModel_, View> onBindListener);

    LoadMoreEpoxyModelBuilder onUnbind(OnUnbindListener<LoadMoreEpoxyModel_, View> onUnbindListener);

    LoadMoreEpoxyModelBuilder onVisibilityChanged(OnVisibilityChangedListener<LoadMoreEpoxyModel_, View> onVisibilityChangedListener);

    LoadMoreEpoxyModelBuilder onVisibilityStateChanged(OnVisibilityStateChangedListener<LoadMoreEpoxyModel_, View> onVisibilityStateChangedListener);

    /**
     * Takes an Integer so that null can be passed. LoadMoreEpoxyModel then falls back to the
     * inherited span size instead of a fixed count.
     */
    LoadMoreEpoxyModelBuilder spanCount(Integer spanCount);

    LoadMoreEpoxyModelBuilder spanSizeOverride(ItemModel.SpanSizeOverride spanSizeOverride);
}
